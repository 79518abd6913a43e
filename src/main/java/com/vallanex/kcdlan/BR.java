package com.vallanex.kcdlan;

/**
 * Ids of the layouts' binding variables, as the committed binding classes compare them.
 */
public class BR {
    public static final int _all = 0;
    public static final int fragment = 1;
    public static final int MFragment = 2;
}
