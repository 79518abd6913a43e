/*
 * Reacts to list change events by redrawing the whole RecyclerView adapter on CHANGED or hiding
 * the SwipeRefreshLayout spinner on STOP_REFRESH; a null event is ignored.
 */
package com.vallanex.kcdlan.mvvm.base.livedata;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseViewHolder;

public class ListLiveDataObserver implements Observer<ListLiveDataChangeEvent> {

    private final RecyclerView.Adapter<BaseViewHolder> mAdapter;

    private SwipeRefreshLayout refreshLayout;

    public ListLiveDataObserver(RecyclerView.Adapter<BaseViewHolder> adapter, SwipeRefreshLayout refreshLayout) {
        mAdapter = adapter;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Without a refresh layout, STOP_REFRESH events do nothing and only CHANGED has an effect.
     */
    public ListLiveDataObserver(RecyclerView.Adapter<BaseViewHolder> adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onChanged(ListLiveDataChangeEvent listLiveDataChangeEvent) {

        if(listLiveDataChangeEvent==null)
            return;

        switch (listLiveDataChangeEvent.getListLiveDataState())
        {
            case CHANGED://列表改变
                // notifyDataSetChanged rebinds every visible row, since the event says nothing
                // about which items changed.
                mAdapter.notifyDataSetChanged();
                break;

            case STOP_REFRESH://停止刷新、加载更多

                if(refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                break;


        }

    }
}
