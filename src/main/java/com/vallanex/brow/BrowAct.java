/*
 * A browser screen built on a WebView that loads typed addresses or search terms and sniffs media
 * requests from the page. The WebView client puts each request that passes the format check on a
 * queue, which a VideoSniffer drains before calling back with VideoInfo results. Those results
 * collect in a URL-keyed map behind a floating button and a list dialog. Page starts, back
 * navigation and URL changes call clearMap to drop what was gathered. Everything from mainInit on
 * waits for the storage permission, and EventBus carries progress and back-button refresh events
 * back to the main thread.
 */
package com.vallanex.brow;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vallanex.brow.bean.DetectedVideoInfo;
import com.vallanex.brow.bean.RefreshGoBackButtonStateEvent;
import com.vallanex.brow.bean.VideoInfo;
import com.vallanex.brow.bean.WebViewProgressUpdateEvent;
import com.vallanex.brow.db.DBYoutubeHelper;
import com.vallanex.brow.dialog.BrowHintDialog;
import com.vallanex.brow.dialog.LinkInfoDialog;
import com.vallanex.brow.utils.BrowUtils;
import com.vallanex.brow.utils.M3U8Util;
import com.vallanex.brow.utils.ToastUtil;
import com.vallanex.brow.utils.UICommonUtils;
import com.vallanex.brow.utils.VideoFormatUtil;
import com.vallanex.brow.utils.VideoSniffer;
import com.vallanex.kcdlan.utils.SPUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowAct extends BaseActivity {
    /**
     * Set as the WebView's user-agent string, so sites get this iPhone browser identity instead of
     * the WebView default.
     */
    private static final String IPHONE_UA = "Mozilla/5.0 (iPhone; CPU iPhone OS 9_1 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13B143 Safari/601.1";
    /**
     * Address from the launching intent; it is loaded first, and while the WebView still shows it
     * the title bar shows the search prompt instead of the URL.
     */
    private String mBaseUrl = "";
    private ImageView mFinishTv;
    private View mBackBtn;
    private View mForwardBtn;
    private View bottomDownloadButton;
    private View mStarBtn;
    private View mReloadBtn;
    private View pageTitleButton;
    private TextView pageTitleView;
    private View searchInputPage;
    @BindView(R.id.headHintSearchSureTv)
    TextView mCancelTv;
    private EditText mEdit;
    private ImageView mStarIv;
    private View searchInputPageCancelButton;
    private View webViewProgressVIew;
    @BindView(R.id.headHintSearchRe)
    RelativeLayout mHintSearchRe;
    @BindView(R.id.mainActFl)
    FrameLayout mFl;
    @BindView(R.id.mainActCheckFab)
    FloatingActionButton mLinkCheckBtn;
    private LinkInfoDialog mLinkInfoDialog;
    private WebView mWv;
    /**
     * True for two seconds after the first back press on a page with no history, so a second press
     * within that time finishes the screen.
     */
    private boolean mIsExit;
    /**
     * Makes sure mainInit runs once even if the permission callback fires again, as it would
     * otherwise create a second WebView and a second sniffer.
     */
    private boolean initReady = false;
    private VideoSniffer videoSniffer;
    Map<String, VideoInfo> mDownloadLinkMap = new ConcurrentHashMap<>();//链接集合
    /**
     * Snapshot of the map's values, rebuilt before each dialog is opened or reloaded; it is the
     * list the dialog receives.
     */
    private List<VideoInfo> mData = new ArrayList<>();
    /**
     * Request URLs seen since the last clearMap; it is handed to M3U8Util when a result arrives.
     */
    private List<String> mUrlList = new CopyOnWriteArrayList<>();
    /**
     * Shared with the VideoSniffer, which takes entries from it; each entry pairs a request URL
     * with the page URL and title current when it was seen.
     */
    private LinkedBlockingQueue<DetectedVideoInfo> detectedTaskUrlQueue = new LinkedBlockingQueue<>();
    /**
     * Latest title from the chrome client, used in the title bar and attached to each queued
     * request.
     */
    private String currentTitle = "";
    /**
     * Page URL used to detect page changes in onProgressChanged and attached to queued requests.
     */
    private String currentUrl = "";

    /**
     * The address goes in the "open_url" extra, which initData reads back into mBaseUrl.
     */
    public static void startBrow(Context context, String url) {
        Intent starter = new Intent(context, BrowAct.class);
        starter.putExtra("open_url", url);
        context.startActivity(starter);
    }


    @Override
    protected int getContentId() {
        return R.layout.ac_brow;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without it the two @Subscribe methods below
        // never get events.
        EventBus.getDefault().register(this);
        mBaseUrl = getIntent().getStringExtra("open_url");
    }

    @Override
    public void initView() {
        mFinishTv = findViewById(R.id.headHintSearchIcon_iv);
        mStarIv = findViewById(R.id.imageView4);
        mBackBtn = findViewById(R.id.bottomGoBackButton);
        mForwardBtn = findViewById(R.id.bottomNewItemButton);
        bottomDownloadButton = findViewById(R.id.bottomDownloadButton);
        mStarBtn = findViewById(R.id.bottomRefreshButton);
        mReloadBtn = findViewById(R.id.bottomHomeButton);
        pageTitleButton = findViewById(R.id.pageTitleButton);
        pageTitleView = findViewById(R.id.pageTitleView);
        searchInputPage = findViewById(R.id.searchInputPage);
        searchInputPageCancelButton = findViewById(R.id.searchInputPageCancelButton);
        mEdit = findViewById(R.id.searchInput);
        webViewProgressVIew = findViewById(R.id.webViewProgressVIew);
        Glide.with(this).load(R.drawable.ic_action_star_brow).into(mStarIv);
    }

    @Override
    public void initListen() {

    }

    @Override
    public void processLogic() {
        // All WebView setup waits for the storage permission; if it is denied, nothing is created
        // and the screen stays empty.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        if (!initReady) {
                            mainInit();
                            initReady = true;
                        }
                        // Runs on every grant, including the first, so the sniffer created by
                        // mainInit is started here.
                        if (videoSniffer != null) {
                            videoSniffer.startSniffer();
                        }
                        if (mWv != null) {
                            mWv.resumeTimers();
                            mWv.setVisibility(View.VISIBLE);
                        }
                        // The "one_brow" flag starts at "0", so the hint dialog shows on the first
                        // grant only and the flag is then set to "1".
                        if (SPUtils.getData("one_brow", "0").equals("0")) {
                            new BrowHintDialog(BrowAct.this).show();
                            SPUtils.putData("one_brow", "1");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                });
    }

    /**
     * Creates the WebView, wires every button and starts the sniffer callback; processLogic guards
     * it so it runs once.
     */
    private void mainInit() {
        initWebView();
        mFinishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header icon acts as a close button while the search header is hidden, and as
                // a submit button for the typed text while it is shown.
                if (mHintSearchRe.getVisibility() == View.GONE) {
                    finish();
                } else {
                    loadOrSearch(mEdit.getText().toString());
                    hideSearchPage(true);
                }
            }
        });

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detected links belong to the page being left, so they are cleared before going
                // back.
                clearMap();
                if (!mWv.canGoBack()) {
                    refreshGoBackButtonStatus();
                    return;
                } else {
                    mWv.goBack();
                    refreshGoBackButtonStatus();
                }
            }
        });
        mStarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles a bookmark for the current URL and swaps the star icon to match.
                String webUrl = mWv.getUrl();
                if (UICommonUtils.isCollection(webUrl)) {
                    mStarIv.setImageResource(R.drawable.ic_action_star_brow);
                    UICommonUtils.deleteWebSite(webUrl);
                    ToastUtil.showToast(BrowAct.this,
                            "取消书签成功");
                } else {
                    mStarIv.setImageResource(R.drawable.ic_action_star_brow_true);
                    UICommonUtils.saveWebSite(mWv.getTitle(),
                            webUrl);
                    ToastUtil.showToast(BrowAct.this,
                            "成功添加书签");
                }
            }
        });
        mLinkCheckBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With links present it lists them with the sniffer's images; with none it opens
                // the hint dialog with just the images.
                if (mDownloadLinkMap.size() != 0) {
                    mData.clear();
                    for (Map.Entry<String, VideoInfo> infoEntry : mDownloadLinkMap.entrySet()) {
                        mData.add(infoEntry.getValue());
                    }
                    new LinkInfoDialog(BrowAct.this, mData, videoSniffer.getmImageList()).show();
                } else {
                    new BrowHintDialog(BrowAct.this, videoSniffer.getmImageList()).show();
                }
            }
        });
        mReloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the YouTube helper's stored data before reloading, as is done before
                // every other new load in this class.
                DBYoutubeHelper.getInstance().delete();
                mWv.reload();
            }
        });
        mForwardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWv.canGoForward()) {
                    mWv.goForward();
                }
            }
        });
        // The sniffer takes from detectedTaskUrlQueue and reports each media item through this
        // callback.
        videoSniffer = new VideoSniffer(detectedTaskUrlQueue, new VideoSniffer.IDetectedDataCallBack() {
            @Override
            public void detectedResult(VideoInfo videoInfo) {
                // The result updates views and the dialog, so it is run on the main thread;
                // runOnUiThread posts it when called from another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Keyed by URL, so a second result for the same URL replaces the first
                            // and the list holds one entry per link.
                            mDownloadLinkMap.put(videoInfo.getUrl(), videoInfo);
                            ColorStateList csl = ContextCompat.getColorStateList(getApplicationContext(),
                                    R.color.app_def);
                            if (mLinkCheckBtn != null) {
                                mLinkCheckBtn.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
                                mLinkCheckBtn.setBackgroundTintList(csl);
                                // Tag "1" with the accent tint marks links as found; clearMap sets
                                // it back to "0" with the grey tint.
                                mLinkCheckBtn.setTag("1");
                            }
                            if (mDownloadLinkMap.size() != 0) {
                                M3U8Util.saveKeyByteFuc2(videoInfo.getUrl(), mUrlList);
                                mData.clear();
                                for (Map.Entry<String, VideoInfo> infoEntry : mDownloadLinkMap.entrySet()) {
                                    mData.add(infoEntry.getValue());
                                }
                                // An open dialog gets the new list in place; otherwise a new
                                // dialog is made, and it is shown only if the activity is not
                                // finishing, which avoids a window error during teardown.
                                if (mLinkInfoDialog != null && mLinkInfoDialog.isShowing()) {
                                    mLinkInfoDialog.reload(mData, videoSniffer.getmImageList());
                                } else {
                                    mLinkInfoDialog = new LinkInfoDialog(BrowAct.this, mData, videoSniffer.getmImageList());
                                    if (!isFinishing()) {
                                        mLinkInfoDialog.show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        pageTitleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSearchPage(false);
            }
        });
        searchInputPageCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSearchPage(true);
            }
        });
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCurrentFocus can return null, in which case hiding the keyboard throws and
                // the catch ignores it; hideSearchPage has already hidden it for mEdit.
                hideSearchPage(true);
                try {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }
            }
        });
        mEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Submits on the keyboard's Go action or on a hardware Enter key; any other action
                // returns false so the editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_GO ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    loadOrSearch(v.getText().toString());
                    hideSearchPage(true);
                    return true;
                }

                return false;
            }
        });
        bottomDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast(BrowAct.this, "待完成");
            }
        });
    }

    private void initWebView() {
        // A new WebView is built in code on each call, and its cache is cleared before the
        // settings are applied.
        mWv = new WebView(this);
        mWv.clearCache(true);
        WebSettings webSettings = mWv.getSettings();
        webSettings.setAppCacheEnabled(true); // 启用应用缓存
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setUserAgentString(IPHONE_UA);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        mWv.requestFocus();
        CookieManager.getInstance().setAcceptCookie(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);

        webSettings.setAppCacheEnabled(true);// 开启离线缓存

        webSettings.setDomStorageEnabled(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // App cache, databases and geolocation data each go in a private app directory named after
        // their use.
        webSettings.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE)
                .getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0: always allow mixed content
            webSettings.setMixedContentMode(0);
        }
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        // Later settings win: zoom is turned on above and off again here, so the page ends with
        // zoom off.
        mWv.setWebViewClient(new MainWebViewClient(mWv));
        mWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                currentTitle = s;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Runs on every progress tick, so the YouTube data is cleared again for each tick
                // while a YouTube URL is loaded.
                String url = view.getUrl();
                if (StringUtils.isNotBlank(url) && url.contains("youtube")) {
                    DBYoutubeHelper.getInstance().delete();
                }
                // The last page URL is kept in SPUtils under "getPageUrl", with currentUrl as the
                // default; any change clears sniffed links and stores the new URL. For example,
                // moving from page A to page B clears A's links on the first tick that reports B.
                String getPageUrl = SPUtils.getData("getPageUrl", currentUrl);
                if (!getPageUrl.equals(url)) {
                    currentUrl = url;
                    clearMap();
                    SPUtils.putData("getPageUrl", url);
                }
                // Handled by onWebViewProgressUpdateEvent on the main thread, which moves the
                // progress bar and updates the title.
                EventBus.getDefault().post(new WebViewProgressUpdateEvent(newProgress));
            }
        });
        // The WebView must be in the layout before the first load, which starts with the intent's
        // address.
        mFl.addView(mWv);
        loadOrSearch(mBaseUrl);
    }

    /**
     * Empty input is ignored, and any error during encoding or loading is caught and printed.
     */
    private void loadOrSearch(String input) {
        try {
            if (TextUtils.isEmpty(input)) {
                return;
            }

            String url;
            // Text starting with "http" and containing a dot is loaded as is. Anything else is
            // URL-encoded as UTF-8 and sent to Baidu mobile search: "cats" becomes a search for
            // word=cats, and "example.com" is searched because it lacks the scheme.
            if (input.startsWith("http") && input.contains(".")) {
                url = input;
            } else {
                url = "https://m.baidu.com/from=844b/s?word=" + URLEncoder.encode(input, "UTF-8");
            }
            // Set before loading, so the first progress ticks and intercepted requests already
            // carry the new URL.
            currentUrl = url;
            DBYoutubeHelper.getInstance().delete();

            pageTitleView.setText(url);
            mEdit.setText(url);
            mWv.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks some URLs, clears state on each page start, sets the bookmark star when a page
     * finishes, and queues media requests for the sniffer.
     */
    class MainWebViewClient extends WebViewClient {

        public MainWebViewClient(WebView webView) {
            super();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning true when BrowUtils flags the URL stops the WebView from navigating to it;
            // other URLs go to the default handling.
            if (url != null) {
                Log.e("open_url_1", url);
                if (BrowUtils.isInterceptUrl(url)) {
                    return true;
                }
            }

            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A new page starts with no detected links and the YouTube helper's data cleared.
            DBYoutubeHelper.getInstance().delete();
            clearMap();

            Log.d("MainActivity", "onPageLoadStarted " + "url=" + url);
            Log.e("open_url_2", url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);

            // The star is set back to outline first and filled only if the finished URL is
            // bookmarked, so it never keeps the previous page's state.
            if (mStarIv != null) {
                mStarIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_star_brow));
            }
            final WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            if (UICommonUtils.isCollection(url)) {
                if (mStarIv != null) {
                    mStarIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_star_brow_true));
                }
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String taskUrl) {
            Log.e("video_start_check", "check taskUrl=" + taskUrl);
            // Requests that pass VideoFormatUtil's check are recorded and queued with the current
            // page URL and title. Since the queue and list are concurrent collections, this
            // callback and the UI thread can use them together. The request itself still goes on
            // to the default handling.
            if (VideoFormatUtil.isCheckUrl(taskUrl)) {
                M3U8Util.saveKeyByteFuc1(taskUrl);
                mUrlList.add(taskUrl);
                detectedTaskUrlQueue.add(new DetectedVideoInfo(taskUrl, currentUrl, currentTitle));
            }
            return super.shouldInterceptRequest(webView, taskUrl);
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Brings the WebView back the same way the permission callback does; mWv is null here if
        // permission was never granted.
        try {
            if (mWv != null) {
                mWv.resumeTimers();
                mWv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGoBackButtonStateEvent(RefreshGoBackButtonStateEvent event) {
        refreshGoBackButtonStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewProgressUpdateEvent(WebViewProgressUpdateEvent event) {
        int progress = event.getProgress();
        // The bar is hidden at 100 and shown at any other value.
        if (progress == 100) {
            webViewProgressVIew.setVisibility(View.INVISIBLE);
        } else {
            webViewProgressVIew.setVisibility(View.VISIBLE);
        }
        // The weight is progress over remaining: 25 gives 25/75 ≈ 0.33 and 50 gives 1. At 100 the
        // remaining is 0, so 999999 is used instead of dividing by zero.
        int rightProgress = 100 - progress;
        float weight;
        if (rightProgress > 0) {
            weight = ((float) progress / rightProgress);
        } else {
            weight = 999999;
        }
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                weight);
        webViewProgressVIew.setLayoutParams(layoutParams);

        // While the intent's starting address is showing, the title reads as the search prompt and
        // the input is empty. Otherwise the title uses the page title, then the URL, then the
        // prompt, whichever is first non-empty.
        if (mBaseUrl.equals(mWv.getUrl())) {
            pageTitleView.setText("搜索或输入网址");
            mEdit.setText("");
        } else {
            pageTitleView.setText(TextUtils.isEmpty(currentTitle) ? (TextUtils.isEmpty(currentUrl) ? "搜索或输入网址" : currentUrl) : currentTitle);
            mEdit.setText(currentUrl);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            if (mWv != null) {
                // Timers are paused and the view hidden before destroy. Sniffing stops and
                // EventBus is released so no more events reach this finished activity.
                mWv.pauseTimers();
                mWv.setVisibility(View.GONE);
                mWv.destroy();
            }
            if (videoSniffer != null) videoSniffer.stopSniffer();
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back button is grey when the WebView has no history and normal when it has; a null
     * WebView counts as no history.
     */
    private void refreshGoBackButtonStatus() {
        try {
            boolean canGoBack = false;
            if (mWv != null) {
                canGoBack = mWv.canGoBack();
            }
            if (canGoBack) {
                updateBottomButtonStatus(mBackBtn, false);
            } else {
                updateBottomButtonStatus(mBackBtn, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The button must be a ViewGroup with at least two children: child 0 is the normal look and
     * child 1 the grey look, and only one is visible at a time. Views of any other shape are left
     * unchanged.
     */
    private void updateBottomButtonStatus(View button, boolean isGrey) {
        if (!(button instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) button;
        if (viewGroup.getChildCount() < 2) {
            return;
        }
        if (isGrey) {
            viewGroup.getChildAt(0).setVisibility(View.INVISIBLE);
            viewGroup.getChildAt(1).setVisibility(View.VISIBLE);
        } else {
            viewGroup.getChildAt(0).setVisibility(View.VISIBLE);
            viewGroup.getChildAt(1).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Passing true hides the search page and its keyboard, and false shows it, focuses the input
     * and forces the keyboard. Each side returns early if the page is already in that state, so
     * repeated calls do nothing.
     */
    private void hideSearchPage(boolean hide) {
        if (hide) {
            if (searchInputPage.getVisibility() != View.VISIBLE) {
                return;
            }
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
            searchInputPage.setVisibility(View.GONE);
        } else {
            if (searchInputPage.getVisibility() == View.VISIBLE) {
                return;
            }
            searchInputPage.setVisibility(View.VISIBLE);
            mEdit.requestFocus();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(mEdit, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            // Acts on every back event other than key-up, so held-key repeats also count, and each
            // one clears the links. The order is: close search page, then go back in history, then
            // exit on a second press, then arm the two-second exit window. Returning true means
            // super never sees these events.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
                clearMap();
                if (searchInputPage.getVisibility() == View.VISIBLE) {
                    hideSearchPage(true);
                } else if (mWv.canGoBack()) {
                    mWv.goBack();
                    refreshGoBackButtonStatus();
                } else if (mIsExit) {
                    finish();
                } else {
                    Toast.makeText(this, "再按一次关闭", Toast.LENGTH_SHORT).show();
                    mIsExit = true;
                    new Handler().postDelayed(() -> mIsExit = false, 2000);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * @description : 清除链接
     */
    public void clearMap() {
        try {
            // The queue is emptied too, so requests not yet taken by the sniffer are dropped with
            // the rest.
            mUrlList.clear();
            detectedTaskUrlQueue.clear();
            mDownloadLinkMap.clear();
            mLinkCheckBtn.setTag("0");
            // If the sniffer does not exist yet, this call throws; the catch ends the method with
            // the lists cleared but the button tint unchanged.
            videoSniffer.clearImg();
            ColorStateList csl = ContextCompat.getColorStateList(getApplicationContext(), R.color.c777);
            mLinkCheckBtn.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            mLinkCheckBtn.setBackgroundTintList(csl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the file as UTF-8, one list entry per line, printing each line and the total count. If
     * the file cannot be opened it returns an empty list; if reading fails partway it returns the
     * lines read so far, and the reader is closed either way.
     */
    public static ArrayList<String> readCsvByBufferedReader(String filePath) {
        BufferedReader br = null;
        String line = "";
        File file = new File(filePath);
        file.setReadable(true);
        file.setWritable(true);
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), "UTF-8");
            br = new BufferedReader(inputStreamReader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<String> tempList = new ArrayList<String>();
        if (br == null) {
            return tempList;
        }
        try {
            while ((line = br.readLine()) != null) {
                System.out.println(line);
                tempList.add(line);
            }
            System.out.println("csv表格读取行数：" + tempList.size());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return tempList;
    }

}
