/*
 * Shows the privacy policy page from a bundled HTML asset in a WebView, with JavaScript and
 * geolocation enabled. A loading dialog is shown before the load starts and is dismissed when the
 * page finishes.
 */
package com.vallanex.kcdlan.mvvm.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.dialog.LoadDialog;
import com.vallanex.kcdlan.mvvm.base.BaseActivity;
import com.vallanex.kcdlan.utils.DialogUtils;

public class PriAct extends BaseActivity {

    WebView statementWv;

    @Override
    public void initEvent() {
        setTitle("隐私政策");

        statementWv = findViewById(R.id.statement_wv);

        //显示加载框
        LoadDialog loadDialog = DialogUtils.getLoadDialog(this, "加载中");

        loadDialog.show();

        WebSettings settings = statementWv.getSettings();

        //支持javaScript
        settings.setJavaScriptEnabled(true);

        settings.setGeolocationEnabled(true);

        // The app name is appended to the query as raw text with no URL encoding, followed by a
        // fixed q parameter.
        statementWv.loadUrl("file:///android_asset/l.html?n=" + this.getResources().getString(R.string.app_name) +"&q=100000001");

        statementWv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The dialog is closed only from onPageFinished, so it stays open if the page
                // never finishes loading.
                super.onPageFinished(view, url);
                //当页面加载完毕后，加载框消失
                loadDialog.dismiss();
            }
        });

    }

    @Override
    public int getRootViewId() {
        return R.layout.ac_pri;
    }
}
