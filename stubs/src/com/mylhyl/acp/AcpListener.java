/*
 * Stand-in for the Acp permission library's AcpListener (not served here).
 */
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
