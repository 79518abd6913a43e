/*
 * Stand-in for the Lelink cast SDK's EasyCastBean (not served here).
 */
package com.hpplay.sdk.source.easycast.bean;

public class EasyCastBean {
    public String url;
}
