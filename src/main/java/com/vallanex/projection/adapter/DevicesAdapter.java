/*
 * Binds each discovered cast device to a device_item row, showing its name and a state label.
 */
package com.vallanex.projection.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.vallanex.projection.R;

import java.util.List;

public class DevicesAdapter extends BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder> {
    /**
     * Holds the same list passed to the base adapter.
     */
    List<LelinkServiceInfo> datas;

    public DevicesAdapter(List<LelinkServiceInfo> data) {
        super(R.layout.device_item, data);
        this.datas = data;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LelinkServiceInfo lelinkServiceInfo) {
        baseViewHolder.setText(R.id.tvDeviceName, lelinkServiceInfo.getName());
        if (lelinkServiceInfo.isOnLine()) {
            baseViewHolder.setText(R.id.tvDeviceState, "在线");
        } else {
            baseViewHolder.setText(R.id.tvDeviceState, "离线");
        }

        // This check runs after the online test, so "已连接" overrides either label; a device that is
        // online and connected shows "已连接".
        if (lelinkServiceInfo.isConnect()) {
            baseViewHolder.setText(R.id.tvDeviceState, "已连接");
        }


    }
}
