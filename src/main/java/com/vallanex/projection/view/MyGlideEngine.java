/*
 * Lets Matisse load thumbnails through Glide. Each one is decoded as a bitmap, resized to a
 * resize-by-resize square and centre-cropped, showing the placeholder until it loads.
 */
package com.vallanex.projection.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse 的图片加载：用 Glide 显示缩略图
 */
public class MyGlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context).asBitmap().load(uri).placeholder(placeholder).override(resize, resize).centerCrop().into(imageView);
    }
}
