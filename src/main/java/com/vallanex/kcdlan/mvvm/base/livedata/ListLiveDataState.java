package com.vallanex.kcdlan.mvvm.base.livedata;

/**
 * @Desc 列表事件状态
 */
public enum ListLiveDataState {

    /**
     * 状态改变
     */
    CHANGED,

    /**
     * 停止刷新、加载更多
     */
    STOP_REFRESH
}
