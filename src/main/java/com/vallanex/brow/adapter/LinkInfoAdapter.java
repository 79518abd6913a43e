/*
 * RecyclerView adapter that lists detected videos. Each row shows a numbered name, the format, and
 * either the duration or the size, plus buttons to cast the video to a TV or copy its link. reload
 * replaces the contents of the list passed to the constructor, so the caller's list changes too.
 * Casting takes the m3u8 path or the general TV search screen, stores a ScreenRecord once per URL
 * through LitePal, then reports the row's one-based number to the ICallBack.
 */
package com.vallanex.brow.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.vallanex.brow.R;
import com.vallanex.brow.bean.ScreenRecord;
import com.vallanex.brow.bean.VideoInfo;
import com.vallanex.brow.inter.ICallBack;
import com.vallanex.brow.utils.ClingUtils;
import com.vallanex.brow.utils.FileUtil;
import com.vallanex.brow.utils.TimeUtil;
import com.vallanex.projection.act.SearchTvAct;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.litepal.LitePal;

public class LinkInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ICallBack iCallBack;
    private final List<VideoInfo> mData;
    private final Context context;

    public LinkInfoAdapter(List<VideoInfo> mData, Context context, ICallBack iCallBack) {
        this.mData = mData;
        this.context = context;
        this.iCallBack = iCallBack;
    }

    /**
     * Passing mData itself as data leaves the list empty, since clear runs before addAll.
     */
    public void reload(List<VideoInfo> data){
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_link_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type exists, so the cast holds for every holder this adapter creates.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mNameTv, mSizeTv, mTimeTv, mDlanTv, mDownloadTv,mVideoType,mCopyLink;

        public ViewHolder(View itemView) {
            super(itemView);
            mNameTv = itemView.findViewById(R.id.item_link_info_name_tv);
            mSizeTv = itemView.findViewById(R.id.item_link_info_size_tv);
            mTimeTv = itemView.findViewById(R.id.item_link_info_time_tv);
            mDlanTv = itemView.findViewById(R.id.item_link_info_dlan_tv);
            mDownloadTv = itemView.findViewById(R.id.item_link_info_download_tv);
            mVideoType = itemView.findViewById(R.id.downloadingItemVideoType);
            mCopyLink  = itemView.findViewById(R.id.item_link_info_copy_tv);
        }

        public void setData(int position) {
            VideoInfo vi = mData.get(position);
            String format = vi.getVideoFormat().getName();
            // A blank format name falls back to a placeholder label, which then also fills the
            // type badge and sends the row down the non-m3u8 branch.
            if (StringUtils.isBlank(format)){
                format = "未知";
            }
            String name;
            // The page title is preferred over the file name: with an empty title, file name
            // "clip" and format "mp4", the name is "clip.mp4".
            if (TextUtils.isEmpty(vi.getSourcePageTitle())){
                name = vi.getFileName() + "." +format;
            }else {
                name = vi.getSourcePageTitle()+"."+format;
            }
            if (mData.size() > 0) {
                // Rows are numbered from one, so position 0 shows as video 1; this incremented
                // value is also what finalP later passes to the callback.
                position++;
                name = "视频" + position+"："+name;
            }
            mNameTv.setText(name);
            mVideoType.setText(format.toUpperCase());
            // Only m3u8 entries show a duration, and their size is shown as unknown; other formats
            // show their size and an unknown time.
            if ("m3u8".equals(format)) {
                mTimeTv.setText("时间：" + TimeUtil.formatTime((int) vi.getDuration()));
                mSizeTv.setText("大小：" + "未知");
            }else {
                mTimeTv.setText("时间：" +"未知");
                mSizeTv.setText("大小：" + FileUtil.getFormatedFileSize(vi.getSize()));
            }

            // Copies into effectively final locals so the anonymous click listeners can capture
            // them.
            String finalFormatName = format;
            final int finalP = position;
            mDlanTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ScreenRecord record = new ScreenRecord();
                    record.setType(2);
                    record.setTitle(vi.getSourcePageTitle());
                    record.setSize(vi.getSize());
                    record.setUrl(vi.getUrl());
                    record.setCreatetime(System.currentTimeMillis());

                    if ("m3u8".equals(finalFormatName)){
                        ClingUtils.startM3U8DLAN(context,vi.getUrl());
                    }else {
                        SearchTvAct.startBrow(context,vi.getUrl());
                    }
                    // The record is saved only when no ScreenRecord with this URL exists yet, so
                    // repeated casts of one link keep a single row.
                    List<ScreenRecord> screenRecords = LitePal.where("url = ?", vi.getUrl()).find(ScreenRecord.class);
                    if (ObjectUtils.isEmpty(screenRecords)) {
                        record.save();
                    }

                    iCallBack.onCallBack(finalP);
                }
            });

            mDownloadTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            mCopyLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Copies the video URL as plain text to the system clipboard; any
                        // exception is only printed.
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label",vi.getUrl());
                        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                        clipboard.setPrimaryClip(clip);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
