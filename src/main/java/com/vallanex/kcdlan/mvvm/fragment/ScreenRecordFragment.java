/*
 * Lists saved screen-casting records from the LitePal database, newest first, with delete and
 * cast-again actions for each item. initData sets up the toolbar, list and adapter, then calls
 * reload. reload queries the table, refills the shared mdata list and switches between the list
 * and the empty-state view. Each popup acts on the record captured when its button was tapped:
 * delete removes it from the database and reloads, cast opens SearchTvAct with the record's URL.
 */
package com.vallanex.kcdlan.mvvm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.vallanex.brow.bean.ScreenRecord;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.databinding.FragmentRecordBinding;
import com.vallanex.kcdlan.mvvm.adapter.RecordItemAdapter;
import com.vallanex.kcdlan.mvvm.base.BaseFragment;
import com.vallanex.projection.act.SearchTvAct;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class ScreenRecordFragment extends BaseFragment<FragmentRecordBinding> {

    public static ScreenRecordFragment getInstance() {
        return new ScreenRecordFragment();
    }

    RecyclerView recyclerView;
    RelativeLayout msgNull;
    /**
     * This list is handed to the adapter. reload clears and refills the same instance, so adapter
     * positions index into it.
     */
    List<ScreenRecord> mdata = new ArrayList<>();
    RecordItemAdapter mAdapter;

    @Override
    public void initData() {
        mBinding.setFragment(this);
        setSupportActionBarBackgroup(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mBinding.toolbar.setTitle("投屏记录");

        recyclerView = mBinding.rvCollect;
        msgNull = mBinding.msgNull;

        mAdapter = new RecordItemAdapter(mdata);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The record is taken before the popup opens, so both menu actions work on that record
            // even if the list is reloaded meanwhile.
            ScreenRecord screenRecord = mdata.get(position);

            if (view.getId() == R.id.clip_more) {
                // 56 dp converted to pixels is used as both the width and the height of each popup
                // action.
                int length = QMUIDisplayHelper.dp2px(getContext() ,56);
                QMUIQuickAction action = QMUIPopups.quickAction(getContext(), length, length).radius(15) ;

                action.addAction(new QMUIQuickAction.Action().icon(R.drawable.ic_baseline_delete_outline_24).text("删除").onClick((quickAction, action1, pos) -> {
                    quickAction.dismiss();
                    // This removes the row from the database. reload then queries again, so the
                    // list and the empty view match the table.
                    screenRecord.delete();
                    reload();
                }));
                action.addAction(new QMUIQuickAction.Action().icon(R.drawable.ic_baseline_desktop_windows_24).text("投屏").onClick((quickAction, action1, pos) -> {
                    quickAction.dismiss();
                    Intent intent = new Intent(context ,SearchTvAct.class);
                    intent.putExtra("tv_url" , screenRecord.getUrl());
                    ActivityUtils.startActivity(intent);
                }));
                action.show(view);
            }
        });

        reload();
    }

    private void reload() {
        // Sorting by createtime descending puts the newest record first.
        List<ScreenRecord> screenRecords = LitePal.order("createtime desc").find(ScreenRecord.class);
        mdata.clear();
        mdata.addAll(screenRecords);
        mAdapter.setNewData(mdata);

        // An empty result shows msgNull and hides the list, and a result with any records does the
        // reverse.
        if (ObjectUtils.isEmpty(screenRecords)) {
            msgNull.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            msgNull.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_record;
    }

    /**
     * Does nothing, so any click routed here has no effect.
     */
    public void onViewClicked(View view) {
    }
}
