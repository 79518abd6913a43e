/*
 * Stand-in for the Lelink cast SDK's IBindSdkListener (not served here).
 */
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
    void onBindCallback(boolean bindStatus);
}
