/*
 * Renders membership pay options as RecyclerView rows and reports row taps to one listener.
 * Binding copies the row position into the item view's tag, and the shared click handler reads
 * that tag back to tell the listener which option was tapped, so the tag must be set before any
 * click can arrive.
 */
package com.vallanex.kcdlan.mvvm.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.bean.VipType;

import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<VipType> mData;

    private Activity activity;

    public PayTypeAdapter(List<VipType> data, Activity activity) {
        this.mData = data;
        this.activity = activity;
    }

    /**
     * Replaces the contents of the list held since construction in place, then redraws every row;
     * the adapter keeps the same list object rather than switching to the one passed in.
     */
    public void reload(List<VipType> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter itself becomes each row's click handler, so one onClick serves all rows.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_item, parent, false);
        //将创建的View注册点击事件
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        //将位置保存在itemView的Tag中，以便点击时进行获取
        viewHolder.setData(position);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    //重写的方法
    @Override
    public void onClick(View v) {
        // Taps that arrive before a listener is set are dropped.
        if (ObjectUtils.isNotEmpty(mOnItemClickListener)) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_money,tv_vip_name,ac_vip_old_tv;

        public ViewHolder(View view) {
            super(view);

            tv_money = view.findViewById(R.id.tv_money);
            tv_vip_name = view.findViewById(R.id.tv_vip_name);
            ac_vip_old_tv = view.findViewById(R.id.ac_vip_old_tv3);
        }

        public void setData(int position) {
            // setFlags replaces the paint's whole flag set, leaving the old price drawn with
            // strike-through only.
            ac_vip_old_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            VipType vipType = mData.get(position);
            tv_vip_name.setText(vipType.getName());
            // Prices get a yuan sign prefix, so a money value of 30 shows as ￥30.
            tv_money.setText("￥"+ vipType.getMoney());
            ac_vip_old_tv.setText("￥"+ vipType.getRemark1());
        }
    }
}
