/*
 * Stand-in for Matisse's picker screen (not served here): lists the files on the device's storage with
 * the chosen suffixes, each with its thumbnail and name; tapping rows picks them (up to the maximum),
 * and "完成" returns the picked paths.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zhihu.matisse.engine.ImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_SUFFIXES = "extra_suffixes";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";
    public static final String EXTRA_THEME = "extra_theme";

    public static ImageEngine sImageEngine;

    private final List<File> mFiles = new ArrayList<>();
    private final ArrayList<String> mPicked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        List<String> suffixes = getIntent().getStringArrayListExtra(EXTRA_SUFFIXES);
        int max = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        // Unlike Matisse, which reads the media store, this walks external storage four folders
        // deep and keeps files whose lowercased suffix after the last dot is in the list.
        collect(Environment.getExternalStorageDirectory(), suffixes, 4);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            // Only paths are returned, while Matisse also returns the picked content URIs.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, mPicked));
            finish();
        });
        ListView list = new ListView(this);
        list.setChoiceMode(max > 1 ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new FileAdapter());
        list.setOnItemClickListener((parent, view, position, id) -> {
            String path = mFiles.get(position).getAbsolutePath();
            if (!mPicked.remove(path)) {
                // When the maximum is reached the oldest pick is dropped to make room, whereas
                // Matisse refuses the new item and tells the user.
                if (mPicked.size() >= max) {
                    mPicked.remove(0);
                }
                mPicked.add(path);
            }
        });
        root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }

    private void collect(File dir, List<String> suffixes, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory() && depth > 0) {
                collect(file, suffixes, depth - 1);
            } else if (name.contains(".") && suffixes.contains(name.substring(name.lastIndexOf('.') + 1))) {
                mFiles.add(file);
            }
        }
    }

    private class FileAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mFiles.size();
        }

        @Override
        public Object getItem(int position) {
            return mFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = new LinearLayout(MatisseActivity.this);
            ImageView thumbnail = new ImageView(MatisseActivity.this);
            TextView name = new TextView(MatisseActivity.this);
            name.setText(mFiles.get(position).getName());
            row.addView(thumbnail, new LinearLayout.LayoutParams(120, 120));
            row.addView(name);
            if (sImageEngine != null) {
                sImageEngine.loadThumbnail(MatisseActivity.this, 120, null, thumbnail,
                        Uri.fromFile(mFiles.get(position)));
            }
            return row;
        }
    }
}
