/*
 * Binds screen-casting history entries to screen_record_item rows, showing each record's title,
 * last casting time and formatted file size, and reports taps on its more button through the
 * adapter's item child click listener.
 */
package com.vallanex.kcdlan.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallanex.brow.bean.ScreenRecord;
import com.vallanex.brow.utils.FileUtil;
import com.vallanex.kcdlan.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 投屏记录适配器
 */
public class RecordItemAdapter extends BaseQuickAdapter<ScreenRecord, BaseViewHolder> {

    List<ScreenRecord> datas;

    public RecordItemAdapter(List<ScreenRecord> data) {
        super(R.layout.screen_record_item, data);
        this.datas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenRecord item) {
        helper.setText(R.id.clip_title, item.getTitle());
        // The time is shown in 24-hour year.month.day hour:minute:second form with the Chinese
        // locale.
        helper.setText(R.id.update_time,"最近一次投屏时间：" + new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINA).format(item.getCreatetime()));
        helper.setText(R.id.clip_size,"大小：" + FileUtil.getFormatedFileSize(item.getSize()));
        helper.addOnClickListener(R.id.clip_more);
    }
}
