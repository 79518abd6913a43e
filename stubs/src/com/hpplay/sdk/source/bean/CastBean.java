/*
 * Stand-in for the Lelink cast SDK's CastBean (not served here): the address being cast.
 */
package com.hpplay.sdk.source.bean;

public class CastBean {

    public final String url;

    public CastBean(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "CastBean{" + url + "}";
    }
}
