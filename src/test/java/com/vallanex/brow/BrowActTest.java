/*
 * Robolectric tests that drive the BrowAct browser through its views. Each test resets TestApp and
 * opens a fixed page. A local HTTP server answers under /v/ with either a two-segment HLS playlist
 * or a ten-byte body, so video detection, sizes and durations can be checked offline. The tests
 * cover typed addresses and searches, the first-visit hint, bookmarks, the found-video list with
 * copy and cast, and the back key.
 */
package com.vallanex.brow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.vallanex.brow.bean.ScreenRecord;
import com.vallanex.brow.utils.UICommonUtils;
import com.vallanex.kcdlan.TestApp;
import com.vallanex.projection.act.SearchTvAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class BrowActTest {

    private static final String PAGE = "http://videos.example/page.html";

    private HttpServer media;
    private BrowAct brow;

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Port 0 lets the system pick a free loopback port; the video test reads the real port
        // back from getAddress.
        media = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        media.createContext("/v/", exchange -> {
            // Paths ending in .m3u8 get the playlist, whose entries last 10.0 and 5.5 seconds.
            // Every other path under /v/, style.css included, gets ten bytes labelled video/mp4.
            boolean playlist = exchange.getRequestURI().getPath().endsWith(".m3u8");
            byte[] body = (playlist ? "#EXTM3U\n#EXTINF:10.0,\na.ts\n#EXTINF:5.5,\nb.ts\n#EXT-X-ENDLIST\n"
                    : "0123456789").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", playlist ? "application/vnd.apple.mpegurl" : "video/mp4");
            boolean head = exchange.getRequestMethod().equals("HEAD");
            // Content-Length is sent for HEAD too, so a client can learn the 10-byte size without
            // a body.
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            // A length of -1 tells HttpServer there is no body, as HEAD requires; GET sends the
            // exact byte count.
            exchange.sendResponseHeaders(200, head ? -1 : body.length);
            if (!head) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        media.start();
        brow = TestApp.start(BrowAct.class, new Intent().putExtra("open_url", PAGE));
    }

    @After
    public void tearDown() {
        media.stop(0);
    }

    private WebView webView() {
        return find(brow.findViewById(R.id.fragmentPlaceHolder));
    }

    /**
     * Searches depth-first for the first WebView under the placeholder, whatever the nesting.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private String loaded() {
        return shadowOf(webView()).getLastLoadedUrl();
    }

    @Test
    public void loadsTheAddressFromHomeAndWhatIsTypedShowingTheHintOnce() {
        assertEquals(PAGE, loaded());
        // The first-visit hint dialog is expected right after launch.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        brow.findViewById(R.id.pageTitleButton).performClick();
        EditText input = brow.findViewById(R.id.searchInput);
        input.setText("http://videos.example/other.html");
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("http://videos.example/other.html", loaded());
        assertEquals(View.GONE, brow.findViewById(R.id.searchInputPage).getVisibility());

        brow.findViewById(R.id.pageTitleButton).performClick();
        input.setText("热门 电影&1");
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        // Text that isn't an address becomes a form-encoded search: the space as +, & as %26, and
        // Chinese characters as UTF-8 percent escapes.
        assertEquals("https://m.baidu.com/from=844b/s?word=%E7%83%AD%E9%97%A8+%E7%94%B5%E5%BD%B1%261", loaded());

        // The dialog count must not change on a second launch; any new hint would raise it.
        int dialogs = ShadowDialog.getShownDialogs().size();
        TestApp.start(BrowAct.class, new Intent().putExtra("open_url", PAGE));
        assertEquals("the hint shows on the first visit only", dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theStarBookmarksThePageAndTakesTheBookmarkAway() {
        // The star uses the bottomRefreshButton id, and each click toggles the current page's
        // bookmark.
        View star = brow.findViewById(R.id.bottomRefreshButton);
        star.performClick();
        assertTrue(UICommonUtils.isCollection(PAGE));
        assertEquals("成功添加书签", ShadowToast.getTextOfLatestToast());
        star.performClick();
        assertFalse(UICommonUtils.isCollection(PAGE));
        assertEquals("取消书签成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videosThePageLoadsAreListedAndCastOrCopied() throws Exception {
        String root = "http://127.0.0.1:" + media.getAddress().getPort() + "/v/";
        brow.findViewById(R.id.ac_brow_link_btn).performClick();
        // With nothing intercepted yet, the button reports that no video was found.
        assertEquals("还没有发现视频", shadowOf(ShadowDialog.getLatestDialog()).getTitle());

        // Requests are fed straight to the WebViewClient as if the page fetched them. The
        // stylesheet checks that only the mp4 and m3u8 count.
        shadowOf(webView()).getWebViewClient().shouldInterceptRequest(webView(), root + "movie.mp4");
        shadowOf(webView()).getWebViewClient().shouldInterceptRequest(webView(), root + "list.m3u8");
        shadowOf(webView()).getWebViewClient().shouldInterceptRequest(webView(), root + "style.css");
        View check = brow.findViewById(R.id.ac_brow_link_btn);
        // The check finishes asynchronously, so the test polls until a dialog reports 2 videos.
        TestApp.waitFor("two videos", () -> ShadowDialog.getLatestDialog() != null
                && TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现 2 个视频") != null);
        ShadowDialog.getLatestDialog().dismiss();

        // A second click lists the videos; idle runs pending main-thread work so the rows exist.
        check.performClick();
        TestApp.idle();
        Dialog list = ShadowDialog.getLatestDialog();
        View rows = list.getWindow().getDecorView();
        assertNotNull(TestApp.findText(rows, "MP4"));
        assertNotNull(TestApp.findText(rows, "M3U8"));
        // The playlist's 10.0 + 5.5 = 15.5 seconds is expected to show truncated as 00:15.
        assertNotNull(TestApp.findText(rows, "时间：00:15"));
        assertNotNull(TestApp.findText(rows, "大小：10B"));

        // Copy should put an address on the local server onto the clipboard.
        TestApp.tap(rows, "复制");
        ClipboardManager clipboard = (ClipboardManager) brow.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(root));

        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Casting should close the list, start SearchTvAct with the copied address as tv_url, and
        // save one ScreenRecord for it.
        TestApp.tap(rows, "投屏");
        assertFalse(list.isShowing());
        Intent cast = TestApp.started();
        assertEquals(SearchTvAct.class.getName(), cast.getComponent().getClassName());
        assertEquals(copied, cast.getStringExtra("tv_url"));
        assertEquals(1, LitePal.where("url = ?", copied).find(ScreenRecord.class).size());
    }

    @Test
    public void backGoesBackThenNeedsTwoPressesOnTheFirstPage() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        brow.findViewById(R.id.pageTitleButton).performClick();
        EditText input = brow.findViewById(R.id.searchInput);
        input.setText("http://videos.example/second.html");
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        // History is pushed by hand so the shadow WebView has a page to go back to.
        shadowOf(webView()).pushEntryToHistory(PAGE);
        shadowOf(webView()).pushEntryToHistory("http://videos.example/second.html");

        // The first back press returns to the earlier page instead of leaving.
        brow.dispatchKeyEvent(back);
        assertEquals(PAGE, webView().getUrl());
        // On the first page one press only shows a toast; the next press finishes the activity.
        brow.dispatchKeyEvent(back);
        assertFalse(brow.isFinishing());
        assertEquals("再按一次关闭", ShadowToast.getTextOfLatestToast());
        brow.dispatchKeyEvent(back);
        assertTrue(brow.isFinishing());
    }
}
