/*
 * Keeps app-wide settings and device identity in one private preferences file named initData, read
 * and written through the static getData and putData overloads that the other methods build on. A
 * per-install identifier is created on first request from the device model and ANDROID_ID (or a
 * timestamp fallback), and is stored together with its creation time. Channel and version come
 * from the package manager. The video and search flags compare a stored comma list with the
 * current channel and version. Login state is a stored string that is removed to log out. The
 * preferences handle is opened when the class loads, so MainApp.mContext must already be set by
 * then.
 */
package com.vallanex.kcdlan.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.vallanex.brow.DownloadInit;
import com.vallanex.brow.utils.DateUtils;
import com.vallanex.kcdlan.MainApp;
import com.vallanex.tools.OSUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class SPUtils {

    /**
     * Opened once at class load; every getter and putter below shares this one instance.
     */
    public static SharedPreferences sp = MainApp.mContext.getSharedPreferences("initData",Context.MODE_PRIVATE);
    /**
     * Returns the stored id if present; otherwise it builds model:androidId and commits it along
     * with today's time under createTime, so both values stay fixed from the first call on.
     */
    public static String getSingleValue(){
        String value = sp.getString("singleValue",null);
        if (value==null){
            value = Build.MODEL+":"+getAndroidId();
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("singleValue",value);
            edit.putString("createTime", DateUtils.getTodayTime());
            edit.commit();
            edit.clear();
        }
        return value;
    }

    /**
     * Empty string until getSingleValue has stored an id at least once.
     */
    public static String getCreateTime(){
        return sp.getString("createTime","");
    }

    public static String getCreateTimeAndChannel() {
        // Joined with a three-percent separator, the same one that isVideoState and isSearchState
        // split their stored pairs on.
        return getCreateTime()+"%%%"+getChannel();
    }

    /**
     * Reads the channel meta-data entry as a string first. When that is blank, for example because
     * the manifest holds a number (getString does not return it), the entry is read as an int, so
     * a missing entry yields "0".
     */
    public static String getChannel() {
        ApplicationInfo appInfo = null;
        try {
            appInfo = DownloadInit.globalContext.getPackageManager()
                    .getApplicationInfo(DownloadInit.globalContext.getPackageName(),
                            PackageManager.GET_META_DATA);
            String key = appInfo.metaData.getString("BaiduMobAd_CHANNEL");
            if (StringUtils.isBlank(key)){
                return appInfo.metaData.getInt("BaiduMobAd_CHANNEL")+"";
            }else
                return key;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return appInfo.metaData.getInt("BaiduMobAd_CHANNEL")+"";
        }

    }

    public static final String NAVIGATION_KEY = "NAVIGATION_KEY";


    public static String getSavePath(){
        // Defaults to a KCDownload folder under the public DCIM directory until setSavePath stores
        // rootDataPath.
        return getData("rootDataPath", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() +File.separator+"KCDownload");
    }

    public static String getKeySavePath(){
        // Derived on each call, so it follows any later setSavePath.
        return getSavePath()+File.separator+"keyLoc";
    }

    public static void setSavePath(String path){
        putData("rootDataPath",path);
    }

    public static String getAppVersionName() {
        try {
            PackageInfo pi = DownloadInit.globalContext.getPackageManager().getPackageInfo(
                    DownloadInit.globalContext.getPackageName(), 0);
            String versionName = pi.versionName;
            // A null or empty version name and any lookup failure both give an empty string.
            return versionName != null && versionName.length() > 0 ? versionName : "";
        } catch (Exception e) {
            return "";
        }
    }


    public static String getAndroidId() {
        String devId = null;
        try {
            devId = Settings.Secure.getString(DownloadInit.globalContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {

        }
        // fall back to a date-based id when the ANDROID_ID is missing, the known shared value, or too short
        if (devId == null || devId.equals("9774d56d682e549c") || devId.length() < 5) {
            // The "a" prefix plus a timestamp, so this value differs between calls; getSingleValue
            // stores it once to keep it stable.
            return "a" + getDeviceIdByDate();
        }
        return devId;
    }

    /**
     * Formats local time as two-digit year/month/day-hour:minute:second:millis with no zero
     * padding. One is added to the month because Calendar counts months from 0, so the seventh
     * month reads 7 and a 5 ms value stays 5.
     */
    public static String getDeviceIdByDate() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int h = c.get(Calendar.HOUR_OF_DAY);
        int m = c.get(Calendar.MINUTE);
        int s = c.get(Calendar.SECOND);
        int ms = c.get(Calendar.MILLISECOND);
        return (year + "").substring(2, 4) + "/" + month +
                "/" + day + '-' + h + ':' + m + ":" + s + ":" + ms;
    }

    /**
     * versionName is parsed as a Double, e.g. "2.5" gives 2.5; the result stays 0.0 when the
     * package is not found.
     */
    public static Double getLocalVersionName(Context context) {
        Double localVersion = 0.0;
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            localVersion = Double.valueOf(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return localVersion;
    }

    public static String getSystemModel(){
        return android.os.Build.MODEL;
    }

    /**
     * Logged in means login_info is present and differs from the fixed logged-out marker string.
     */
    public static boolean isLogin(){
        String login_info = getData("login_info", null);
        if (login_info!=null&&!login_info.equals("未登录"))
            return true;
        else
            return false;
    }

    /**
     * Text of the first clipboard item, or empty when there is no clip or its text is empty;
     * String.valueOf turns null text into the word null, which is returned as is.
     */
    private static String paste() {
        ClipboardManager clipboard = (ClipboardManager) DownloadInit.globalContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard!=null&&clipboard.hasPrimaryClip()&&clipboard.getPrimaryClip().getItemCount()>0){
            String string = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
            if (!TextUtils.isEmpty(string))
                return string;
        }
        return "";
    }

    public static void setCurrentSearch(String text,String url) {
        // Stored as the text and url joined by four percent signs.
        SPUtils.putData("current_search_",text+"%%%%"+url);
    }

    public static void quitLogin() {
        // Putting a null string makes the editor remove the key, so isLogin then returns false.
        SPUtils.putData("login_info",null);
    }

    /**
     * The stored value is a comma list of channel%%%version pairs; e.g. "c1%%%1.0,c2%%%2.0" gives
     * true when this build's channel is c2 and its version is 1.0 or 2.0 as paired. The default
     * has no separator, so indexing [1] throws and the catch returns false.
     */
    public static boolean isVideoState() {
        try {
            String s = getData("sys_cof_data_no_video", "无");
            String[] ss = s.split(",");
            for (String str :ss){
                String[] channelAndVersion = str.split("%%%");
                if (channelAndVersion[0].equals(SPUtils.getChannel())&&channelAndVersion[1].equals(SPUtils.getAppVersionName()))
                    return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Same parsing as isVideoState, applied to sys_cof_data_search_state.
     */
    public static boolean isSearchState() {
        try {
            String s = getData("sys_cof_data_search_state", "无");
            String[] ss = s.split(",");
            for (String str :ss){
                String[] channelAndVersion = str.split("%%%");
                if (channelAndVersion[0].equals(SPUtils.getChannel())&&channelAndVersion[1].equals(SPUtils.getAppVersionName()))
                    return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * True once per install on devices OSUtils.isVivo accepts: the first call stores a marker, and
     * later calls find it non-blank.
     */
    public static boolean isVivoOneOpen(){
        String one_open_vivo1 = getData("one_open_vivo", "");
        if (OSUtils.isVivo()&&StringUtils.isBlank(one_open_vivo1)) {
            putData("one_open_vivo","1");
            return true;
        }
        return false;
    }

    /**
     * Returns the package name from PackageInfo, or null if the lookup throws.
     */
    public static String getPageName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String pageName=packageInfo.packageName;
            return pageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only this String overload is synchronized; commit writes to disk synchronously on the
     * calling thread.
     */
    public synchronized static void putData(String key, String value){
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key,value);
        edit.commit();
        edit.clear();
    }

    public static void putData(String key, long value){
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(key,value);
        edit.commit();
        edit.clear();
    }

    public static void putData(String key, int value){
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key,value);
        edit.commit();
        edit.clear();
    }

    public static void putSetData(String key, Set<String> value){
        SharedPreferences.Editor edit = sp.edit();
        edit.putStringSet(key,value);
        edit.commit();
        edit.clear();
    }

    /**
     * Returns null when the key is absent, unlike getDataNotNull, which returns the literal "not
     * null".
     */
    public static String getData(String key){
        return sp.getString(key,null);
    }
    public static String getData(String key, String defStr){
        return sp.getString(key,defStr);
    }

    public static long getData(String key, long defStr){
        return sp.getLong(key,defStr);
    }

    public static int getData(String key, int defStr){
        return sp.getInt(key,defStr);
    }

    public static String getDataNotNull(String key){
        return sp.getString(key,"not null");
    }

}
