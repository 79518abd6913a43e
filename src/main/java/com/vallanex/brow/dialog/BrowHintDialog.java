package com.vallanex.brow.dialog;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

/**
 * 浏览器提示：首次使用的说明，或还没有发现视频的提示
 */
public class BrowHintDialog extends AlertDialog {

    public BrowHintDialog(Context context) {
        super(context);
        setTitle("使用提示");
        setMessage("打开视频所在的网页并播放，发现视频后右下角的按钮会变色，点击它即可选择视频投屏。");
        setButton(BUTTON_POSITIVE, "知道了", (dialog, which) -> dismiss());
    }

    public BrowHintDialog(Context context, List<String> imageList) {
        this(context);
        setTitle("还没有发现视频");
        setMessage("请先在网页中播放视频，发现视频后按钮会变色。"
                + (imageList.isEmpty() ? "" : "本页已发现 " + imageList.size() + " 张图片。"));
    }
}
