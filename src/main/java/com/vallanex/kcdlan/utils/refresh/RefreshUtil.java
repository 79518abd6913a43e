/*
 * Ends a SmartRefreshLayout's refresh and load-more together. Alternatively it ends load-more
 * while marking that no more data remains.
 */
package com.vallanex.kcdlan.utils.refresh;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 刷新控件
 */
public class RefreshUtil {

    public static void stopRefreshOrLoad(SmartRefreshLayout layout) {
        layout.finishRefresh();
        layout.finishLoadMore();
    }

    public static void noData(SmartRefreshLayout layout) {
        layout.finishLoadMoreWithNoMoreData();
    }
}
