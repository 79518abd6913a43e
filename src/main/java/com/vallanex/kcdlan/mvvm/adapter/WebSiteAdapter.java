/*
 * Lists website entries in rows built from website_item, the same layout used for saved websites,
 * and fills tvSite with each entry's name; BaseQuickAdapter handles inflation and recycling.
 */
package com.vallanex.kcdlan.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.bean.WebSites;

import java.util.List;

/**
 * 网站适配器
 */
public class WebSiteAdapter extends BaseQuickAdapter<WebSites, BaseViewHolder>  {

    List<WebSites> datas;

    public WebSiteAdapter(List<WebSites> data) {
        super(R.layout.website_item, data);
        this.datas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, WebSites item) {
        helper.setText(R.id.tvSite,item.getName());
    }
}
