/*
 * Stand-in for XPopup (not served here): the bottom list is a dialog of choices with the checked one
 * marked; a pick closes it and reaches the listener with its position and text.
 */
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {

        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            return this;
        }

        public AlertDialog asBottomList(CharSequence title, String[] data, int[] iconIds, int checkedPosition,
                                        OnSelectListener listener) {
            return new AlertDialog.Builder(mContext)
                    .setTitle(title)
                    .setSingleChoiceItems(data, checkedPosition, (dialog, which) -> {
                        dialog.dismiss();
                        listener.onSelect(which, data[which]);
                    })
                    .create();
        }
    }
}
