/*
 * Shows a list of saved websites in a RecyclerView through BaseQuickAdapter, inflating
 * website_item for each row and writing only the site's web name into its tvSite text view.
 */
package com.vallanex.kcdlan.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallanex.brow.bean.CollectionWeb;
import com.vallanex.kcdlan.R;

import java.util.List;

/**
 * 网站适配器
 */
public class CollectionWebAdapter extends BaseQuickAdapter<CollectionWeb, BaseViewHolder>  {

    List<CollectionWeb> datas;

    public  CollectionWebAdapter (List<CollectionWeb> data) {
        super(R.layout.website_item, data);
        this.datas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionWeb item) {
        helper.setText(R.id.tvSite,item.getWebName());
    }
}
