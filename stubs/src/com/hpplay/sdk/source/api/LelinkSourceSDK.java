/*
 * Stand-in for the Lelink cast SDK (not served here; its receiver is a device). The receivers it finds
 * are named by the system property "cast.receivers" (names separated by commas). The receiver that
 * plays is simulated: a clip of DURATION seconds whose position advances once a second at the set rate.
 * Each change of its state is logged under the tag "LelinkReceiver" and told to the player listener,
 * on the main thread. Only the calls the app makes.
 */
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the real SDK, which reaches receivers over the network, all state lives in this one
 * process-wide instance: a connection is an entry in a list of names, and playback is mTick
 * reposting itself each second until the position reaches DURATION or a pause or stop removes it.
 */
public class LelinkSourceSDK {

    private static final long DURATION = 600;
    private static final String TAG = "LelinkReceiver";
    private static final LelinkSourceSDK sInstance = new LelinkSourceSDK();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<LelinkServiceInfo> mConnected = new ArrayList<>();
    private IConnectListener mConnectListener;
    private INewPlayerListener mPlayerListener;
    private IBrowseListener mBrowseListener;
    private CastBean mCast;
    private boolean mPlaying;
    private double mPosition;
    private float mRate = 1f;
    private int mVolume = 50;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mPosition = Math.min(DURATION, mPosition + mRate);
            if (mPlayerListener != null) {
                mPlayerListener.onPositionUpdate(mCast, DURATION, (long) mPosition);
            }
            if (mPosition >= DURATION) {
                mPlaying = false;
                Log.i(TAG, "complete");
                if (mPlayerListener != null) {
                    mPlayerListener.onCompletion(mCast, 0);
                }
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public static LelinkSourceSDK getInstance() {
        return sInstance;
    }

    /** Starts a new session: nothing connected, nothing playing. */
    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        mHandler.removeCallbacks(mTick);
        mConnected.clear();
        mCast = null;
        mPlaying = false;
        mRate = 1f;
        // appId and appSecret are never checked, and the bind always reports success, where the
        // real SDK authenticates them with its service.
        mHandler.post(() -> listener.onBindCallback(true));
    }

    public void unBindSdk() {
        stopPlay();
        mConnected.clear();
    }

    public void setConnectListener(IConnectListener listener) {
        mConnectListener = listener;
    }

    public void setNewPlayListener(INewPlayerListener listener) {
        mPlayerListener = listener;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        mBrowseListener = listener;
    }

    public void startBrowse() {
        mHandler.post(() -> {
            List<LelinkServiceInfo> found = new ArrayList<>();
            for (String name : System.getProperty("cast.receivers", "").split(",")) {
                if (!name.trim().isEmpty()) {
                    found.add(new LelinkServiceInfo(name.trim(), connected(name.trim()) != null));
                }
            }
            if (mBrowseListener != null) {
                mBrowseListener.onBrowse(1, found);
            }
        });
    }

    /**
     * This is empty because startBrowse posts one result and ends, while the real SDK keeps
     * searching until this is called.
     */
    public void stopBrowse() {
    }

    public void connect(LelinkServiceInfo info) {
        LelinkServiceInfo old = connected(info.getName());
        if (old != null) {
            mConnected.remove(old);
        }
        LelinkServiceInfo receiver = new LelinkServiceInfo(info.getName(), true);
        mConnected.add(receiver);
        Log.i(TAG, "connect " + info.getName());
        mHandler.post(() -> {
            if (mConnectListener != null) {
                mConnectListener.onConnect(receiver, 0);
            }
        });
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        return new ArrayList<>(mConnected);
    }

    public void startPlayMediaImmed(LelinkServiceInfo info, String url, int mediaType, boolean isLocalFile) {
        play(info, url);
    }

    public void startPlayMediaImmed(LelinkServiceInfo info, Uri uri, int mediaType) {
        play(info, String.valueOf(uri));
    }

    private void play(LelinkServiceInfo info, String url) {
        CastBean cast = new CastBean(url);
        if (info == null || connected(info.getName()) == null) {
            if (mPlayerListener != null) {
                mPlayerListener.onError(cast, -1, -1);
            }
            return;
        }
        mHandler.removeCallbacks(mTick);
        mCast = cast;
        mPosition = 0;
        Log.i(TAG, "play " + url + " on " + info.getName());
        resume();
    }

    public void pause() {
        if (mCast != null && mPlaying) {
            mPlaying = false;
            mHandler.removeCallbacks(mTick);
            Log.i(TAG, "pause");
            if (mPlayerListener != null) {
                mPlayerListener.onPause(mCast);
            }
        }
    }

    public void resume() {
        if (mCast != null && !mPlaying) {
            mPlaying = true;
            Log.i(TAG, "play from " + (long) mPosition);
            if (mPlayerListener != null) {
                mPlayerListener.onStart(mCast);
            }
            mHandler.postDelayed(mTick, 1000);
        }
    }

    public void seekTo(int position) {
        if (mCast != null) {
            mPosition = Math.max(0, Math.min(DURATION, position));
            Log.i(TAG, "seek " + (long) mPosition);
            if (mPlayerListener != null) {
                mPlayerListener.onSeekComplete(mCast, (int) mPosition);
                mPlayerListener.onPositionUpdate(mCast, DURATION, (long) mPosition);
            }
        }
    }

    public void setRate(float rate) {
        mRate = rate;
        Log.i(TAG, "rate " + rate);
    }

    public void addVolume() {
        changeVolume(10);
    }

    public void subVolume() {
        changeVolume(-10);
    }

    private void changeVolume(int step) {
        if (!mConnected.isEmpty()) {
            // Volume is a local 0 to 100 value that starts at 50 and moves in steps of 10; it is
            // not read from any receiver.
            mVolume = Math.max(0, Math.min(100, mVolume + step));
            Log.i(TAG, "volume " + mVolume);
            if (mPlayerListener != null) {
                mPlayerListener.onVolumeChanged(mCast, mVolume / 100f);
            }
        }
    }

    public void stopPlay() {
        if (mCast != null) {
            mHandler.removeCallbacks(mTick);
            mPlaying = false;
            mPosition = 0;
            Log.i(TAG, "stop");
            if (mPlayerListener != null) {
                mPlayerListener.onStop(mCast);
            }
            mCast = null;
        }
    }

    private LelinkServiceInfo connected(String name) {
        for (LelinkServiceInfo info : mConnected) {
            if (info.getName().equals(name)) {
                return info;
            }
        }
        return null;
    }
}
