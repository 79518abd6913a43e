/*
 * Stand-in for RxGalleryFinal (not served here): a small working picker. openGallery lists the video
 * files on the device's storage and hands the picked one's path to the subscriber as an
 * ImageRadioResultEvent. Only the calls the app makes.
 */
package cn.finalteam.rxgalleryfinal;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.BaseResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the library, which opens its own gallery screen, this picker walks external storage
 * itself, at most four folder levels below the storage root, and lists matching file names in a
 * dialog; video, radio, crop and imageLoader only return this.
 */
public class RxGalleryFinal {

    private static final String VIDEO_SUFFIXES = " mp4 m4v 3gp mkv avi mov flv wmv webm ts mpg mpeg rmvb ";

    private final Context mContext;
    private RxBusResultDisposable<BaseResultEvent> mSubscriber;

    private RxGalleryFinal(Context context) {
        mContext = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal video() {
        return this;
    }

    public RxGalleryFinal radio() {
        return this;
    }

    public RxGalleryFinal crop() {
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<BaseResultEvent> subscriber) {
        mSubscriber = subscriber;
        return this;
    }

    public void openGallery() {
        List<File> videos = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), videos, 4);
        String[] names = new String[videos.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = videos.get(i).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle("选择视频");
        if (names.length == 0) {
            builder.setMessage("没有找到视频");
        }
        builder.setItems(names, (dialog, which) -> {
            dialog.dismiss();
            mSubscriber.onNext(new ImageRadioResultEvent(new ImageCropBean(videos.get(which).getAbsolutePath())));
        }).show();
    }

    private static void collect(File dir, List<File> out, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory() && depth > 0) {
                collect(file, out, depth - 1);
            } else if (name.contains(".") && VIDEO_SUFFIXES.contains(" " + name.substring(name.lastIndexOf('.') + 1) + " ")) {
                out.add(file);
            }
        }
    }
}
