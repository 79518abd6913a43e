/*
 * Works with HLS (M3U8) playlists: it totals segment durations, pulls key URIs out of #EXT-X-KEY
 * tags, obtains 16-byte AES keys and decrypts segment bytes with AES/CBC. getKeyByte looks a key
 * up in DBKeyHelper by exact URL, then through a stored key file path, then by a LIKE match, and
 * only then makes up to three rounds of getKeyByNetWork. Each round tries HttpURLConnection, then
 * OkHttp, then xUtils. Every downloaded body passes through cheakIn, which accepts a raw 16-byte
 * body or a JSON object holding a Base64 value of 16 bytes. getKeyByIn then saves that key to a
 * file and records it in DBKeyHelper, so later lookups hit the cache. The static block registers
 * the Bouncy Castle provider when the class loads, which makes it available to the Cipher lookup
 * in decrypt.
 */
package com.vallanex.brow.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.vallanex.brow.DownloadInit;
import com.vallanex.brow.bean.KeyDataInfo;
import com.vallanex.brow.db.DBKeyHelper;
import com.vallanex.kcdlan.utils.NetWorkHelper;
import com.vallanex.kcdlan.utils.SPUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.json.JSONArray;
import org.json.JSONObject;

public class M3U8Util {

    static {
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * Used as both the connect and the read timeout in getKeyByNetWork, and cast to int there, so
     * one second applies to each phase of a request.
     */
    private static long timeoutMillisecond = 1000;

    /**
     * Fetches the playlist text and adds up every #EXTINF duration. When it sees #EXT-X-STREAM-INF
     * (a master playlist), it recurses into the first URI line after that tag, so only the first
     * variant is measured. Any exception, such as a network failure, yields 0.
     */
    public static double figureM3U8Duration(String M3U8string) {
        try {

            String M3U8Str = HttpRequestUtil.getResponseM3U8String(M3U8string);

            String[] split = M3U8Str.split("\n");
            // Flips to true once a stream-inf tag is seen, after which the very next line decides
            // the outcome.
            boolean IsList = false;
            double allTime = 0;

            for (String ts : split) {
                ts = ts.trim();

                //判定属性
                if (!IsList) {
                    //ignore line
                    if (ts.startsWith("#")) {

                        //判定是否有playlist
                        if (ts.startsWith("#EXT-X-STREAM-INF")) {
                            IsList = true;
                        } else if (ts.startsWith("#EXTINF:")) {
                            int second;
                            try {
                                // "#EXTINF:" is 8 characters, so the number starts at index 8. For
                                // "#EXTINF:9.5," the comma is at 11 and substring(8, 11) is "9.5".
                                // With no comma, indexOf gives -1, which is at most 8, so the rest
                                // of the line is used: "#EXTINF:10" gives "10".
                                second = ts.indexOf(",");
                                if (second <= 8) {
                                    second = ts.length();
                                }
                                allTime += Double.parseDouble(ts.substring(8, second).trim());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();

                                Log.d("M3U8Util", "格式错误3");
                                // One unparsable duration discards the whole sum rather than
                                // skipping that segment.
                                return 0;
                            }
                        }
                    }
                } else {
                    //m3u8List的处理
                    if (ts.startsWith("#")) {
                        // A second tag right after #EXT-X-STREAM-INF, where a variant URI was
                        // expected, is treated as a malformed playlist.
                        Log.d("M3U8Util", "格式错误1");
                        return 0;
                    } else {
                        //更新M3U8string为正确的文件
                        return figureM3U8Duration(new URL(new URL(M3U8string), ts).toString());
                    }
                }

            }
            // A media playlist with no #EXTINF lines returns 0, the same value as a failure.
            return allTime;

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("lxy_video", "m3u8文件时长检测失败");
            return 0;
        }
    }

    public static boolean isExistsFile(String filePath) {
        // Removes every occurrence of "yqdata_de" from the path before testing whether the file
        // exists.
        File file = new File(filePath.replace("yqdata_de", ""));
        if (file.exists()) {
            return true;
        }
        return false;
    }


    /**
     * strKey is a key URI, not key material: the raw key is obtained through getKeyByte, so this
     * can hit the cache or the network. The method returns null when method is blank or lacks
     * "AES", when strKey is blank, or on any exception, including a null iv, a key of the wrong
     * length or bad padding. Only the first dataLength bytes of data are decrypted.
     */
    public static byte[] decrypt(byte[] data, int dataLength, String strKey, String iv, String method, String keyPath) {
        byte[] raw = new byte[]{};
        try {
            if (StringUtils.isBlank(method) || !method.contains("AES")) {
                return null;
            }

            if (StringUtils.isBlank(strKey)) {
                return null;
            }

            raw = M3U8Util.getKeyByte(strKey);

            // 执行解码
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

            // 如果m3u8有IV标签，那么IvParameterSpec构造函数就把IV标签后的内容转成字节数组传进去
            byte[] ivB;
            // An IV of the form "0x..." is parsed as hex; any other string is used as its
            // default-charset bytes.
            if (iv.startsWith("0x")) {
                ivB = hexStringToByteArray(iv.substring(2));
            } else {
                ivB = iv.getBytes();
            }
            // Any IV that is not exactly 16 bytes becomes 16 zero bytes. For example, "0x1" pads
            // to "01", which is a single byte, so the all-zero IV is used.
            if (ivB.length != 16) {
                ivB = new byte[16];
            }
            AlgorithmParameterSpec paramSpec = new IvParameterSpec(ivB);

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, paramSpec);

            // Removes the PKCS7 padding, so the result is 1 to 16 bytes shorter than dataLength.
            byte[] bt = cipher.doFinal(data, 0, dataLength);

            Log.e("keyTe", "keyLength=" + (raw == null ? 0 : raw.length));

            return bt;

        } catch (Exception e) {
            Log.e("keyTe1", "keyLength=" + (raw == null ? 0 : raw.length));
            e.printStackTrace();
            return null;
        }
    }

    /**
     * An odd-length input gets a leading zero, so "abc" becomes "0abc" and then {0x0a, 0xbc}. A
     * character that is not a hex digit makes Character.digit return -1, and that value is folded
     * into the byte rather than rejected.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();

        if ((len & 0x1) == 0x1) {
            s = "0".concat(s);
            len++;
        }

        byte[] data = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }

        return data;
    }


    // 解析key
    public static void saveKeyByteFuc1(String url) {

        // Only URLs containing ".m3u8" are processed; anything else returns at once without
        // starting a thread.
        if (!url.contains(".m3u8")) {
            return;
        }


        final String m3u8Url = url;

        // Runs on a new thread, so the caller does not wait. Failures are only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    String m3u8Content = NetWorkHelper.getInstance().requestNetByOkhttpGet(m3u8Url);

                    List<String> keyList = getKey(m3u8Url, m3u8Content);

                    if (keyList.size() == 0) {
                        return;
                    }

                    for (String item : keyList) {
                        // The returned bytes are discarded. The call is made so that getKeyByIn
                        // stores each key in DBKeyHelper ahead of the decrypt calls.
                        M3U8Util.getKeyByte(item);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }


    // 异步下载Key
    public static void saveKeyByteFuc2(String url, final List<String> list) {

        // Asynchronously prefetches keys, but only for entries of list that correspond to a key
        // URI found in the playlist, rather than for the playlist URIs themselves.
        final String m3u8Url = url;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    String m3u8Content = NetWorkHelper.getInstance().requestNetByOkhttpGet(m3u8Url);

                    List<String> keyList = getKey(m3u8Url, m3u8Content);

                    if (keyList.size() == 0) {
                        return;
                    }

                    for (String item : keyList) {

                        for (String url : list) {
                            if (url.equals(item)) {
                                continue;
                            }

                            if (!url.contains(item.replace("http://", "").replace("https://", ""))) {
                                continue;
                            }

                            M3U8Util.getKeyByte(url);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }


    /**
     * Collects every URI attribute from lines starting with "#EXT-X-KEY:". Parsing stops at the
     * first exception, and the URIs gathered so far are still returned.
     */
    public static List<String> getKey(String url, String indexInfo) {
        List<String> keyUrlList = new ArrayList<>();
        try {
            String[] split = indexInfo.split("\n");

            for (String ts : split) {
                if (!ts.startsWith("#EXT-X-KEY:")) {
                    continue;
                }

                // Attributes are separated by splitting on every comma.
                String[] items = ts.split(",");

                for (String item : items) {

                    if (item.contains("URI")) {
                        // The split is limited to 2 parts so that '=' characters inside the URI
                        // survive. An attribute without '=' makes values[1] throw, which ends the
                        // whole scan.
                        String[] values = item.split("=", 2);
                        String val = values[1];
                        // Skips an empty value and any attribute containing "NONE", which covers
                        // METHOD=NONE keys.
                        if (StringUtils.isBlank(val) || item.contains("NONE")) {
                            continue;
                        }

                        val = val.replaceAll("\"", "");

                        // A value without "http" is treated as relative to the playlist URL. If
                        // resolution throws MalformedURLException, the unresolved value is still
                        // added.
                        if (!val.contains("http")) {
                            try {
                                val = new URL(new URL(url), val).toString();
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }

                        keyUrlList.add(val);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return keyUrlList;
    }


    // 获取key
    public static byte[] getKeyByte(String url) {

        // Lookup order is: cached key bytes for the exact URL, then the saved key file, then a
        // LIKE match, then up to three network rounds. If getData returns null, the dereference
        // throws and control jumps to the fallback at the end, so no network attempt is made.
        try {

            Log.e("lx_key", url);

            KeyDataInfo keyDataIn = DBKeyHelper.getInstance().getData(url);

            String keyData = keyDataIn.getKeyData();

            if (StringUtils.isNotBlank(keyData)) {
                // Keys are cached as Gson JSON arrays of bytes, the same form getKeyByIn writes.
                return DataParseTools.gson.fromJson(keyData, byte[].class);
            }


            String keyPath = keyDataIn.getKeyPath();
            if (StringUtils.isNotBlank(keyPath)) {
                // A single read into a 128-byte buffer must return exactly 16 bytes; a longer or
                // shorter file falls through to the next source.
                byte[] bytes = new byte[128];
                try (FileInputStream in = new FileInputStream(keyPath)) {

                    if (in.read(bytes) == 16) {
                        return Arrays.copyOf(bytes, 16);
                    }
                }
            }

            keyData = DBKeyHelper.getInstance().getDataByLike(url).getKeyData();
            if (StringUtils.isNotBlank(keyData)) {
                return DataParseTools.gson.fromJson(keyData, byte[].class);
            }


            // Each round already tries three clients, so a fully failing key costs up to nine
            // requests.
            int count = 3;
            int i = 0;
            while (i < count) {

                byte[] keyBytes = getKeyByNetWork(url);
                if (keyBytes != null) {
                    return keyBytes;
                }
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("lxy_getKeyByte", url + "下载失败，count");

        // When every source fails, the caller still gets a non-null array: the URL's UTF-8 bytes
        // on API 19 and above, otherwise 16 zero bytes. decrypt then fails at cipher init,
        // returning null, unless the URL's byte length happens to be 16, 24 or 32.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return url.getBytes(StandardCharsets.UTF_8);
        }

        return new byte[16];
    }


    /**
     * Tries three HTTP clients in turn, and each later client runs only while bytes is still null.
     * Every success passes through getKeyByIn, so it is also saved and recorded in the database.
     */
    public static byte[] getKeyByNetWork(String url) {

        HttpURLConnection connection = null;

        byte[] bytes = null;

        try {
            Log.e("lxy_getKeyByte", "下载HttpURLConnection");

            URL httpUrl = new URL(url);
            connection = (HttpURLConnection) httpUrl.openConnection();
            connection.setConnectTimeout((int) timeoutMillisecond);
            connection.setReadTimeout((int) timeoutMillisecond);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.addRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.108 Safari/537.36");

            // The stream is closed by getKeyByIn, via cheakIn; the connection itself is released
            // in the finally block.
            InputStream in = connection.getInputStream();
            bytes = getKeyByIn(in, url);

        } catch (Exception e) {
            Log.e("lxy_getKeyByte", url + "下载失败，开始重试");
            e.printStackTrace();

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }


        if (bytes != null) {
            Log.e("lxy_getKeyByte", "httpURLConnection 成功");
        }

        if (bytes == null) {
            Log.e("lxy_getKeyByte", "下载OKHTTP");

            InputStream inputStream = NetWorkHelper.getInstance().requestInByOkhttpGet(url);
            bytes = getKeyByIn(inputStream, url);

            if (bytes != null) {
                Log.e("lxy_getKeyByte", "OKHTTP 成功");
            }
        }

        if (bytes == null) {
            Log.e("lxy_getKeyByte", "下载xutils");
            InputStream inputStream = NetWorkHelper.getInstance().requestInByXutilsGet(url);
            bytes = getKeyByIn(inputStream, url);

            if (bytes != null) {
                Log.e("lxy_getKeyByte", "xutils 成功");
            }
        }

        if (bytes != null) {
            return bytes;
        } else {
            return null;
        }
    }


    // 获取key
    public static byte[] getKeyByIn(InputStream inputStream, String url) {
        // Validates the body with cheakIn, writes the 16-byte key to a new file under the key save
        // path, and reads it back. On success it inserts url, file path and Gson bytes into
        // DBKeyHelper. The passed-in stream is closed in every case, and null is returned on
        // failure.
        byte[] result = null;

        FileInputStream fileInputStream = null;
        InputStream keyIn = null;
        OutputStream outSm = null;


        try {

            Log.e("M3U8_key", url);

            keyIn = cheakIn(inputStream);

            if (keyIn == null) {
                return null;
            }


            // A fresh UUID name is used on each call, so downloading the same URL twice leaves two
            // key files.
            String name = SPUtils.getKeySavePath() + File.separator + UUIDUtil.genUUID() + ".key";

            File file = new File(name);
            if (!file.exists()) {
                file.createNewFile();
            }

            outSm = new FileOutputStream(name);

            byte[] bytes = new byte[8192];
            int b = 0;
            while ((b = keyIn.read(bytes)) != -1) {
                outSm.write(bytes, 0, b);
            }

            outSm.flush();


            byte[] bytes2 = new byte[128];
            fileInputStream = new FileInputStream(name);

            // cheakIn only returns streams of exactly 16 bytes, so this read normally returns 16.
            // Any other count leaves result null and records nothing.
            if (fileInputStream.read(bytes2) == 16) {
                result = Arrays.copyOf(bytes2, 16);
                DBKeyHelper.getInstance().insert(url, name, DataParseTools.gson.toJson(result));
            }

        } catch (Exception e) {
            Log.e("lxy_getKeyByte", url + "下载失败");
            e.printStackTrace();
        } finally {

            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (keyIn != null) {
                try {
                    keyIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outSm != null) {
                try {
                    outSm.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }


    /**
     * Asks the media scanner to scan the external storage root. The callback only logs the path
     * and the resulting URI.
     */
    public static void refMedia() {

// 第一个参数表示上下文，第二个参数表示需要扫描的路径，这里扫描外部存储根目录。
// 扫描完成后回调OnScanCompletedListener。
        MediaScannerConnection.scanFile(DownloadInit.globalContext,
                new String[]{Environment.getExternalStorageDirectory().toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {

                        Log.i("ExternalStorage", "Scanned " + path + ":");

                        Log.i("ExternalStorage", "-> uri=" + uri);

                    }

                });

    }

    /**
     * Same as refMedia() but for one path; exceptions from starting the scan are printed and
     * swallowed.
     */
    public static void refMedia(String filePath) {
        try {
            MediaScannerConnection.scanFile(DownloadInit.globalContext,
                    new String[]{filePath}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                            Log.i("ExternalStorage", "Scanned " + path + ":");

                            Log.i("ExternalStorage", "-> uri=" + uri);

                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes tt's own character bytes, not its Base64-decoded form, to test111.key.
     */
    public static void main(String[] args) throws IOException {

        String tt = "Nzk1NjA0M2E4Y2Q3NDUxOA==";


        byte[] decode = Base64.decode(tt);

        fileToBytes(tt.getBytes(), "D:\\", "test111.key");

    }

    /**
     * filePath and fileName are joined with no separator added, so filePath must end with one.
     * Missing parent directories are created first.
     */
    public static void fileToBytes(byte[] content, String filePath, String fileName) {
        OutputStream out = null;
        FileOutputStream fos = null;

        try {
            File file = new File(filePath + fileName);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            fos = new FileOutputStream(file);
            out = new BufferedOutputStream(fos);


            out.write(content);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // fos was already closed through out, so closing it again has no further effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }


    /**
     * Buffers the whole stream in memory and returns a stream of exactly 16 key bytes, or null. It
     * always closes the stream passed in.
     */
    public static InputStream cheakIn(InputStream in) {
        ByteArrayOutputStream bos = null;
        ByteArrayInputStream in1 = null;
        ByteArrayInputStream in2 = null;
        InputStream resultIn = null;


        try {
            bos = FileUtil.cloneInputStream(in);
            in1 = new ByteArrayInputStream(bos.toByteArray());
            in2 = new ByteArrayInputStream(bos.toByteArray());


                byte[] bytes = new byte[128];
            // ByteArrayInputStream.read returns min(remaining, 128), so a count of 16 means the
            // body is exactly 16 bytes long and is taken as a raw key.
            if (in1.read(bytes) == 16) {
                resultIn = new ByteArrayInputStream(bos.toByteArray());
                return resultIn;
            }



            // For a ByteArrayInputStream, available() is the full remaining length, so the whole
            // body is read as text.
            byte[] bytes1 = new byte[in2.available()];
            in2.read(bytes1);
            String str = new String(bytes1);

            // Matches only the literal lowercase "<html>" tag. Other non-JSON text reaches the
            // JSONObject constructor, which throws, and the method returns null.
            if (str.contains("<html>")) {
                return null;
            }

            JSONObject jsonObject = new JSONObject(str);

            JSONArray jsonArray = jsonObject.names();
            if (jsonArray == null) {
                return null;
            }


            byte[] bytes2 = null;
            // Each value, with quotes stripped, is Base64-decoded; the first value that decodes to
            // 16 bytes wins.
            for (int i = 0; i < jsonArray.length(); i++) {

                String key = jsonArray.get(i).toString();

                Object value = jsonObject.get(key);

                String val = value.toString().replace("\"", "");

                bytes2 = Base64.decode(val);
                if (bytes2 != null && bytes2.length == 16) {

                    break;
                }

            }

            // If no value decodes to 16 bytes, bytes2 holds the last attempt, this check fails,
            // and the method returns the still-null resultIn.
            if (bytes2 != null && bytes2.length == 16) {
                return new ByteArrayInputStream(bytes2);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (in1 != null) {
                try {
                    in1.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (in2 != null) {
                try {
                    in2.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return resultIn;
    }

}
