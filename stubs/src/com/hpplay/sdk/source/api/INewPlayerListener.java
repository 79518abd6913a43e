/*
 * Stand-in for the Lelink cast SDK's INewPlayerListener (not served here).
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.bean.CastBean;

public interface INewPlayerListener {
    void onStart(CastBean castBean);

    void onLoading(CastBean castBean);

    void onPause(CastBean castBean);

    void onCompletion(CastBean castBean, int type);

    void onPositionUpdate(CastBean castBean, long duration, long position);

    void onVolumeChanged(CastBean castBean, float percent);

    void onError(CastBean castBean, int what, int extra);

    void onStop(CastBean castBean);

    void onSeekComplete(CastBean castBean, int position);

    void onInfo(CastBean castBean, int what, int extra);

    void onInfo(CastBean castBean, int what, String data);
}
