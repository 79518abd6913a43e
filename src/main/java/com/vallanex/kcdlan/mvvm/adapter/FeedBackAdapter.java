/*
 * Fills each feedback_item row with a feedback entry's text and its creation time.
 */
package com.vallanex.kcdlan.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.bean.FeedBacks;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 反馈记录适配器
 */
public class FeedBackAdapter extends BaseQuickAdapter<FeedBacks.FeedBack, BaseViewHolder> {

    public FeedBackAdapter(List<FeedBacks.FeedBack> data) {
        super(R.layout.feedback_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBacks.FeedBack item) {
        helper.setText(R.id.tv_feedback_content, item.getContent());
        // A missing time shows as an empty string. Otherwise the format is year.month.day and a
        // 24-hour clock, so half past two in the afternoon reads 14:30.
        helper.setText(R.id.tv_feedback_time, item.getCreateTime() == null ? ""
                : new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(item.getCreateTime()));
    }
}
