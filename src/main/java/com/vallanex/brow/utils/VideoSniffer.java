package com.vallanex.brow.utils;

import android.net.Uri;

import com.vallanex.brow.bean.DetectedVideoInfo;
import com.vallanex.brow.bean.VideoFormat;
import com.vallanex.brow.bean.VideoInfo;

import com.vallanex.tools.LogcatHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 视频嗅探：在自己的线程中取出网页加载的地址，询问其类型和大小，发现视频时回调
 */
public class VideoSniffer {

    private final LinkedBlockingQueue<DetectedVideoInfo> mQueue;

    private final IDetectedDataCallBack mCallBack;

    private final List<String> mImageList = new CopyOnWriteArrayList<>();

    private final Set<String> mChecked = ConcurrentHashMap.newKeySet();

    private Thread mThread;

    public interface IDetectedDataCallBack {
        void detectedResult(VideoInfo videoInfo);
    }

    public VideoSniffer(LinkedBlockingQueue<DetectedVideoInfo> queue, IDetectedDataCallBack callBack) {
        mQueue = queue;
        mCallBack = callBack;
    }

    public synchronized void startSniffer() {
        if (mThread != null) {
            return;
        }
        mThread = new Thread(() -> {
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    check(mQueue.take());
                }
            } catch (InterruptedException e) {
                // stopped
            }
        }, "VideoSniffer");
        mThread.start();
    }

    public synchronized void stopSniffer() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
    }

    /**
     * 本页发现的图片
     */
    public List<String> getmImageList() {
        return mImageList;
    }

    public void clearImg() {
        mImageList.clear();
        mChecked.clear();
    }

    /**
     * Each address is asked once (HEAD) for its type and size; an m3u8 also gets its duration.
     */
    private void check(DetectedVideoInfo detected) {
        String url = detected.getUrl();
        if (!mChecked.add(url)) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            String mime = connection.getContentType();
            long size = connection.getContentLengthLong();
            connection.disconnect();
            if (mime != null && mime.startsWith("image/")) {
                mImageList.add(url);
                return;
            }
            VideoFormat format = VideoFormatUtil.detectVideoFormat(url, mime);
            if (format == null) {
                return;
            }
            double duration = "m3u8".equals(format.getName()) ? M3U8Util.figureM3U8Duration(url) : 0;
            String name = Uri.parse(url).getLastPathSegment();
            String fileName = name == null ? UUIDUtil.genUUID() : name.replaceFirst("\\.[^.]*$", "");
            mCallBack.detectedResult(new VideoInfo(url, fileName, format, size, duration,
                    detected.getSourcePageUrl(), detected.getSourcePageTitle()));
        } catch (Exception e) {
            LogcatHelper.getInstance().log(e);
        }
    }
}
