/*
 * Static helpers for a browser UI. They turn typed text into a loadable URL or a Baidu search URL,
 * map the current theme code to a color name and resource, and guess whether the soft keyboard is
 * open. The bookmark methods share LitePal's CollectionWeb table and match rows on webUrl.
 * saveWebSite writes rows with state 1, which queryCollection then lists.
 */
package com.vallanex.brow.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.vallanex.brow.bean.CollectionWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.litepal.LitePal;

public class UICommonUtils {
    private static final String HTTP = "http://" ;
    private static final String HTTPS = "https://" ;
    private static final String FILE = "file://" ;

    /**
     * Looks up the color resource named themeName plus "_backup" in the app's own package;
     * getIdentifier yields 0 when no such resource exists.
     */
    public static int getThemeColorId(Context activity, String themeName){
        return activity.getResources().getIdentifier(themeName+"_backup","color",activity.getPackageName());
    }
    /**
     * Maps ThemeHelper codes 1 to 8 to a color name, so 3 gives "blue"; any other code leaves the
     * result null.
     */
    public static String getTheme(Context context){
        String colorVal=null;
        if(ThemeHelper.getTheme(context)==3){
            colorVal = "blue";

        }else if(ThemeHelper.getTheme(context)==2){
            colorVal = "purple";
        }
        else if(ThemeHelper.getTheme(context)==4){
            colorVal = "green";
        }
        else if(ThemeHelper.getTheme(context)==5){
            colorVal = "green_light";
        }
        else if(ThemeHelper.getTheme(context)==6){
            colorVal = "yellow";

        }
        else if(ThemeHelper.getTheme(context)==7){
            colorVal = "orange";
        }
        else if(ThemeHelper.getTheme(context)==8){
            colorVal = "red";
        }
        else if(ThemeHelper.getTheme(context)==1){
            colorVal = "pink";
        }
        return colorVal;
    }
    public static String converKeywordLoadOrSearch(String keyword){
        String url = keyword.trim();
        if(url.startsWith("www.")){
            url = HTTP + url;
        }else if(url.startsWith("ftp.")){
            url = "ftp://" + url;
        }
        boolean hasSpace = url.contains(" ");
        //包含点 并且不包含空格
        boolean urlBool = false;
        //是否未ip
        boolean ipBool = false;

        boolean aboutBool = false;

        boolean httpBool = true;

        if (url.contains(".") && !hasSpace){
            urlBool = true;
        }
        if (TextUtils.isDigitsOnly(url.replace(".","")) && url.replace(".","").length() >= 4 && url.contains(".")){
            ipBool = true;
        }

        if (url.contains("about:")){
            aboutBool = true;
        }

        if (url.startsWith("ftp://") || url.startsWith(HTTP) || url.startsWith(FILE) || url.startsWith(HTTPS) || ipBool){
            httpBool = true;
        }else {
            httpBool = false;
        }

        // From here hasSpace means search instead of load. It is false only for dotted input
        // without spaces, or for anything containing "about:".
        if (!hasSpace && urlBool || aboutBool){
            hasSpace = false;
        }else {
            hasSpace = true;
        }


        if (ipBool && (!url.startsWith(HTTP) || !url.startsWith(HTTPS))){
            url = HTTP + url;
        }
        if(hasSpace){
            try {
                url = URLEncoder.encode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            url = "http://www.baidu.com/s?wd=" + url + "&ie=UTF-8";
        }else {
            if (!httpBool) {
                url= HTTP + url ;
            }
        }
        return url;
    }


    /**
     * Judges the keyboard from the visible frame. With a 1920 px decor view the threshold is 1280,
     * so a frame bottom of 1100 counts as showing.
     */
    public static boolean isSoftShowing(Activity activity) {
        //获取当前屏幕的大小
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight * 2 / 3 > rect.bottom;
    }
    public static void deleteWebSite(String url){
        // Removes every row with this URL, duplicates included.
        LitePal.deleteAll(CollectionWeb.class,"webUrl = ?",url);
    }

    /**
     * Inserts without checking for an existing row, so one URL can be stored more than once;
     * returns LitePal's save result.
     */
    public static boolean saveWebSite(String webName,String url){
        CollectionWeb collectionWeb = new CollectionWeb();
        collectionWeb.setWebName(webName);
        collectionWeb.setWebUrl(url);
        collectionWeb.setState(1);
        collectionWeb.setCreateTime(System.currentTimeMillis());
        return collectionWeb.save();
    }
    public static List<CollectionWeb> queryCollection(){
        // Lists only rows with state 1, newest createTime first.
        return LitePal.where("state = ?","1").order("createTime desc").find(CollectionWeb.class);
    }

    /**
     * Matches on URL alone, whatever the row's state.
     */
    public static boolean isCollection(String url){
        List<CollectionWeb> collectionWebs = LitePal.where("webUrl = ?",url).find(CollectionWeb.class);
        if (ObjectUtils.isEmpty(collectionWebs)){
            return false;
        }
        return true;
    }

}
