package com.vallanex.brow.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.brow.adapter.LinkInfoAdapter;
import com.vallanex.brow.bean.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现的视频列表：每行可投屏或复制链接，投屏后关闭
 */
public class LinkInfoDialog extends Dialog {

    private final LinkInfoAdapter mAdapter;

    private final TextView mTitle;

    public LinkInfoDialog(Context context, List<VideoInfo> videos, List<String> imageList) {
        super(context);
        // The adapter keeps its own list: reload clears it before refilling from the caller's.
        mAdapter = new LinkInfoAdapter(new ArrayList<>(videos), context, position -> dismiss());
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mTitle = new TextView(context);
        mTitle.setPadding(36, 36, 36, 12);
        mTitle.setTextSize(18);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(mTitle);
        content.addView(recyclerView);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        reload(videos, imageList);
    }

    public void reload(List<VideoInfo> videos, List<String> imageList) {
        mTitle.setText("发现 " + videos.size() + " 个视频");
        mAdapter.reload(videos);
    }
}
