/*
 * Picks the screen from the key_fragment extra in onCreate. One value forwards to HelpFeedBackAct,
 * one shows a page in a WebView built in code, and any other value hosts a fragment in
 * content_frame.
 */
package com.vallanex.kcdlan.mvvm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.mvvm.fragment.AboutFragment;
import com.vallanex.kcdlan.mvvm.fragment.ScreenRecordFragment;
import com.vallanex.kcdlan.utils.NetWorkHelper;

/**
 * 内容页：key_fragment 1 关于我们，3 网页（key_url），8 用户反馈，16 投屏记录
 */
public class ContentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int page = getIntent().getIntExtra("key_fragment", 0);
        // Finishes right after forwarding, so going back skips this empty screen.
        if (page == 8) {
            startActivity(new Intent(this, HelpFeedBackAct.class));
            finish();
            return;
        }
        if (page == 3) {
            WebView webView = new WebView(this);
            webView.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient keeps link navigation inside this WebView instead of passing
            // it to a browser.
            webView.setWebViewClient(new WebViewClient());
            setContentView(webView);
            webView.loadUrl(NetWorkHelper.serverUrl(getIntent().getStringExtra("key_url")));
            return;
        }
        setContentView(R.layout.activity_content);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // Any value other than 16, including the default 0, shows AboutFragment.
            Fragment fragment = page == 16 ? ScreenRecordFragment.getInstance() : AboutFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home button just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
