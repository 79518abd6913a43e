/*
 * Stand-in for the Lelink cast SDK's IEasyCastListener (not served here).
 */
package com.hpplay.sdk.source.easycast;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;

public interface IEasyCastListener {
    EasyCastBean onCast(LelinkServiceInfo selectInfo);

    void onCastStart(LelinkServiceInfo info, EasyCastBean easyCastBean);

    void onCastPause(LelinkServiceInfo info, EasyCastBean easyCastBean);

    void onCastLoading(LelinkServiceInfo info, EasyCastBean easyCastBean);

    void onCastPositionUpdate(LelinkServiceInfo info, EasyCastBean easyCastBean, long position, long duration);

    void onCastStop(LelinkServiceInfo info, EasyCastBean easyCastBean);

    void onCastError(LelinkServiceInfo info, EasyCastBean easyCastBean, int error, int extra);

    void onCastCompletion(LelinkServiceInfo info, EasyCastBean easyCastBean);

    void onDismiss();
}
