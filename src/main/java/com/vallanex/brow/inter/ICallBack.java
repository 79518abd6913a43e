package com.vallanex.brow.inter;

/**
 * 列表行的回调
 */
public interface ICallBack {
    void onCallBack(int position);
}
