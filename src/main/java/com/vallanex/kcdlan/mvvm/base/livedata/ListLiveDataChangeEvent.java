/*
 * Carries one ListLiveDataState to list observers, telling them to redraw the list or stop
 * refreshing; the state may be replaced after construction.
 */
package com.vallanex.kcdlan.mvvm.base.livedata;

/**
 * @Desc  事件类型
 */
public class ListLiveDataChangeEvent {
    private ListLiveDataState listLiveDataState;
    public ListLiveDataChangeEvent(ListLiveDataState listLiveDataState){
        this.listLiveDataState=listLiveDataState;
    }

    public ListLiveDataState getListLiveDataState() {
        return listLiveDataState;
    }

    public void setListLiveDataState(ListLiveDataState listLiveDataState) {
        this.listLiveDataState = listLiveDataState;
    }
}
