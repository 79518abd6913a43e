package com.vallanex.kcdlan.mvvm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.vallanex.kcdlan.TestApp;
import com.vallanex.kcdlan.mvvm.activity.ContentActivity;
import com.vallanex.kcdlan.mvvm.activity.HelpFeedBackAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    private ContentActivity about;
    private View root;

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        about = TestApp.start(ContentActivity.class, page(1));
        root = about.getWindow().getDecorView();
    }

    /**
     * ContentActivity chooses the page it hosts from the int extra "key_fragment".
     */
    private static Intent page(int key) {
        return new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("key_fragment", key);
    }

    @Test
    public void showsNameVersionAndCopyright() {
        assertNotNull(TestApp.findText(root, "快投屏\n Version 1.0"));
        assertNotNull(TestApp.findText(root, "Copyright © 2020-2025 \n示例工作室 版权所有"));
    }

    @Test
    public void theUpdateCheckOffersANewerVersionAndOtherwiseSaysUpToDate() throws Exception {
        // This call sets the server's reported version before the check; 2 is newer than the app's
        // 1.0, so a dialog offers 2.0.
        TestApp.call("/admin/appinfo?versionCode=2&versionName=2.0");
        TestApp.tap(root, "检查更新");
        TestApp.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本 2.0") != null);
        TestApp.tapInDialog("下载");
        // Tapping 下载 starts an activity whose data is the APK address returned by the server.
        assertEquals("https://download.example/kcdlan-2.0.apk", TestApp.started().getDataString());

        // With the reported version equal to the app's, the answer is a toast instead.
        TestApp.call("/admin/appinfo?versionCode=1&versionName=1.0");
        TestApp.tap(root, "检查更新");
        TestApp.waitFor("the answer", () -> "已经是最新版本".equals(TestApp.toast()));
    }

    @Test
    public void usageOpensItsPageAndFeedbackTheFeedbackScreen() throws Exception {
        TestApp.tap(root, "使用说明");
        // The intent the tap started is launched by hand; the page it opens is the first child of
        // the content view, a WebView pointed at a page under serverRoot().
        ContentActivity usage = TestApp.start(ContentActivity.class, TestApp.started());
        WebView web = (WebView) ((android.view.ViewGroup) usage.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(TestApp.serverRoot() + "/app/com.example.reversenote/note_privacy.html", shadowOf(web).getLastLoadedUrl());

        TestApp.tap(root, "意见反馈");
        ContentActivity page8 = TestApp.start(ContentActivity.class, TestApp.started());
        // This ContentActivity finishes at once and hands over to HelpFeedBackAct.
        assertTrue(page8.isFinishing());
        assertEquals(HelpFeedBackAct.class.getName(), TestApp.started().getComponent().getClassName());
    }
}
