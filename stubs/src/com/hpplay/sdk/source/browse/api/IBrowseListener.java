/*
 * Stand-in for the Lelink cast SDK's IBrowseListener (not served here): code 1 carries the receivers found.
 */
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
