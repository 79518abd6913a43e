/*
 * Startup setup for downloads. init stores the application in a static field, creates the save and
 * key directories, and builds an AppConfig. It then starts a WebServerManager on the configured
 * port, serving the save path, and keeps both objects in static fields for other code.
 */
package com.vallanex.brow;

import android.app.Application;

import com.vallanex.brow.utils.AppConfig;
import com.vallanex.brow.utils.WebServerManager;
import com.vallanex.kcdlan.utils.SPUtils;

import java.io.File;

public class DownloadInit {

    public static Application globalContext;

    public void createFileRoot(){
        // Exceptions are printed and swallowed, so init goes on to start the server even if a
        // directory could not be made.
        try {
            File file = new File(SPUtils.getSavePath());
            if (!file.exists()){
                file.mkdirs();
            }
            File keyFile = new File(SPUtils.getKeySavePath());
            if (!keyFile.exists()){
                keyFile.mkdirs();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static AppConfig appConfig;
    public static WebServerManager webServerManager;

    public void init(Application application){
        globalContext = application;
        createFileRoot();
        appConfig = new AppConfig();
        webServerManager = new WebServerManager();
        webServerManager.startServer(appConfig.webServerPort,SPUtils.getSavePath());
    }
}
