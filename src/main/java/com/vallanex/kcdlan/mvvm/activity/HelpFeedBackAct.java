/*
 * Sends user feedback and lists earlier entries. A FeedBackViewModel posts new text and loads the
 * history, and each LiveData result replaces the rows of mData, the list FeedBackAdapter shows.
 * The same user id, read from SPUtils, goes into both the send parameters and the history query.
 */
package com.vallanex.kcdlan.mvvm.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.bean.APICommon;
import com.vallanex.kcdlan.bean.FeedBacks;
import com.vallanex.kcdlan.mvvm.adapter.FeedBackAdapter;
import com.vallanex.kcdlan.mvvm.base.model.ViewModelFactoryUtils;
import com.vallanex.kcdlan.mvvm.viewmodel.FeedBackViewModel;
import com.vallanex.kcdlan.utils.SPUtils;
import com.vallanex.kcdlan.utils.produceReqArg;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 用户反馈：发送反馈，列出之前的反馈
 */
public class HelpFeedBackAct extends AppCompatActivity {

    /**
     * Shared with mAdapter: the observer and the send button both change this list and then hand
     * it back to the adapter.
     */
    private final List<FeedBacks.FeedBack> mData = new ArrayList<>();

    private FeedBackAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_help_feedback);
        setTitle("用户反馈");
        RecyclerView recyclerView = findViewById(R.id.rv_feedback);
        EditText editText = findViewById(R.id.et_feedback);
        mAdapter = new FeedBackAdapter(mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        FeedBackViewModel viewModel = ViewModelFactoryUtils.getViewModel(this, FeedBackViewModel.class, null);
        viewModel.feedBacksLiveData.doObserver(this, feedBacks -> {
            mData.clear();
            // A null result or null list leaves the list empty instead of failing.
            if (feedBacks != null && feedBacks.getList() != null) {
                mData.addAll(feedBacks.getList());
            }
            mAdapter.setNewData(mData);
        });

        // Read once here, so every send and the history query from this screen use this value.
        String uid = SPUtils.getSingleValue();
        findViewById(R.id.btn_feedback_send).setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            // Trimmed first, so input made only of whitespace counts as empty.
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            // produceReqArg supplies the base parameters, and content and uid are then put on top,
            // replacing any keys of the same name.
            Map<String, String> params = produceReqArg.generateFeedback(content);
            params.put("content", content);
            params.put("uid", uid);
            viewModel.subMessage(APICommon.FEED_BACK, params);
            // The entry is shown at once, stamped with the current time, without waiting for the
            // server's answer.
            mData.add(new FeedBacks.FeedBack(content, new Date()));
            mAdapter.setNewData(mData);
            editText.setText("");
        });

        // The history request is sent last, after the observer and the click handler are in place.
        Map<String, String> query = produceReqArg.generate(uid);
        query.put("uid", uid);
        viewModel.subGetFeedBackList(query);
    }
}
