package com.vallanex.brow.utils;

import com.vallanex.tools.LogcatHelper;

import java.io.File;
import java.io.IOException;

import fi.iki.elonen.SimpleWebServer;

/**
 * 本地文件服务：通过 HTTP 提供下载目录中的文件（如投屏本地视频）
 */
public class WebServerManager {

    private static SimpleWebServer sServer;

    /**
     * Serves rootPath on the port; a server started before is stopped first.
     */
    public void startServer(int port, String rootPath) {
        synchronized (WebServerManager.class) {
            if (sServer != null) {
                sServer.stop();
            }
            sServer = new SimpleWebServer(null, port, new File(rootPath), true);
            try {
                sServer.start();
            } catch (IOException e) {
                LogcatHelper.getInstance().log(e);
            }
        }
    }
}
