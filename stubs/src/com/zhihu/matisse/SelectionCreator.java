/*
 * Stand-in for Matisse's SelectionCreator (not served here): the picker's settings, then forResult.
 */
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

public final class SelectionCreator {

    private final Matisse mMatisse;
    private final ArrayList<String> mSuffixes = new ArrayList<>();
    private int mMaxSelectable = 1;
    private int mTheme;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        for (MimeType type : mimeTypes) {
            mSuffixes.addAll(Arrays.asList(type.suffixes));
        }
    }

    /**
     * Ignored here, as are restrictOrientation, thumbnailScale, capture, showSingleMediaType and
     * captureStrategy; in Matisse these change the picker's look and options, such as numbered
     * checks and a camera entry.
     */
    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator theme(int themeId) {
        mTheme = themeId;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        MatisseActivity.sImageEngine = imageEngine;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(mMatisse.mActivity, MatisseActivity.class)
                .putStringArrayListExtra(MatisseActivity.EXTRA_SUFFIXES, mSuffixes)
                .putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, mMaxSelectable)
                .putExtra(MatisseActivity.EXTRA_THEME, mTheme);
        mMatisse.mActivity.startActivityForResult(intent, requestCode);
    }
}
