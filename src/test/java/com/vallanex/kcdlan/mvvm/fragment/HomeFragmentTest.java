/*
 * Drives MainActivity's home screen under Robolectric against the test server that TestApp.reset
 * points server_root at. It checks that a site label opens BrowAct with its address, that search
 * text and a saved bookmark reach BrowAct as open_url, and that a picked local video goes to
 * SearchTvAct as tv_url. It also checks how the site area reacts to a stored enable_site value and
 * to an empty site list. open() builds the activity through its full lifecycle and keeps the
 * controller, so a test can pause and resume it.
 */
package com.vallanex.kcdlan.mvvm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.vallanex.brow.BrowAct;
import com.vallanex.brow.utils.UICommonUtils;
import com.vallanex.kcdlan.MainActivity;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.TestApp;
import com.vallanex.projection.act.SearchTvAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Kept so that a test can pause and resume MainActivity; the bookmark test needs this to see a
     * bookmark saved after the screen was built.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View root;

    /**
     * Runs before each test, so preferences, the utilcode store and the event bus start empty,
     * with server_root aimed at the test server; without it, state left by one test could change
     * the next.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.reset();
    }

    private void open() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        root = main.getWindow().getDecorView();
        // The site labels may not be there right after setup, so the main thread is run until one
        // shows, for at most 10 s of real time; the first four tests start this way.
        TestApp.waitFor("the sites", () -> TestApp.findText(root, "爱奇艺") != null);
    }

    @Test
    public void aServedSiteOpensInTheBrowser() throws Exception {
        open();
        assertNotNull(TestApp.findText(root, "优酷"));
        // The tap climbs from the label to its nearest clickable parent, so this goes through the
        // item's own click handler.
        TestApp.tap(root, "爱奇艺");
        Intent intent = TestApp.started();
        assertEquals(BrowAct.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://m.iqiyi.com", intent.getStringExtra("open_url"));
    }

    @Test
    public void searchOpensTheBrowserWithTheTextAndTheClearIconEmptiesTheBox() throws Exception {
        open();
        EditText search = main.findViewById(R.id.editSearch);
        View clear = main.findViewById(R.id.deleteIV);
        // The clear icon follows the box's text: it is hidden while the box is empty, shown once
        // text is set, and hidden again after a clear.
        assertEquals(View.GONE, clear.getVisibility());
        search.setText("电视剧");
        assertEquals(View.VISIBLE, clear.getVisibility());
        // Acts as the keyboard's search key; BrowAct receives the raw text as open_url, not an
        // address built from it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("电视剧", TestApp.started().getStringExtra("open_url"));

        clear.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void aSavedBookmarkShowsOnResumeShortenedAndOpens() throws Exception {
        open();
        assertNotNull(TestApp.findText(root, "暂无书签，在浏览器中点击星标添加"));
        // Saved after the screen was built, so the test runs the pause and resume below before it
        // looks for the bookmark.
        UICommonUtils.saveWebSite("Example Videos", "https://videos.example/");
        controller.pause().resume();
        TestApp.idle();
        assertNull(TestApp.findText(root, "暂无书签，在浏览器中点击星标添加"));
        // The label shows the title cut to its first three characters plus two dots, so "Example
        // Videos" becomes "Exa..", and that is the text tapped.
        TestApp.tap(root, "Exa..");
        assertEquals("https://videos.example/", TestApp.started().getStringExtra("open_url"));
    }

    @Test
    public void aPickedLocalVideoIsCast() throws Exception {
        // An empty file is enough, since the picker is only checked for its name.
        File video = new File(Environment.getExternalStorageDirectory(), "Movies/holiday.mp4");
        video.getParentFile().mkdirs();
        video.createNewFile();
        open();
        TestApp.tap(root, "本地视频");
        // Without the storage permissions, the tap shows no picker dialog.
        assertNull("nothing without the storage permission", ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestApp.tap(root, "本地视频");
        // The second tap, now permitted, shows a list whose first item is the file created above;
        // picking it starts SearchTvAct with the file's absolute path.
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("holiday.mp4", picker.getItems()[0].toString());
        picker.clickOnItem(0);
        Intent intent = TestApp.started();
        assertEquals(SearchTvAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), intent.getStringExtra("tv_url"));
    }

    @Test
    public void aBuildNamedInTheServersEnableSiteHidesTheSites() {
        // The value holds two comma-separated entries, each a name and a version joined by %%%. It
        // is stored before launch, and the site list is expected to be gone from the start, so no
        // wait is needed.
        com.blankj.utilcode.util.SPUtils.getInstance().put("enable_site", "huawei%%%1.0,official%%%1.0");
        main = TestApp.start(MainActivity.class, null);
        assertEquals(View.GONE, main.findViewById(R.id.rvWebsite).getVisibility());
    }

    @Test
    public void anEmptySiteListShowsTheSpaceHint() throws Exception {
        // Points server_root at a local server that answers every call with code 200 and an empty
        // list, replacing the address set by reset; it is stopped in finally, so its port is freed
        // even when an assertion fails.
        HttpServer server = TestApp.emptyServer();
        try {
            main = TestApp.start(MainActivity.class, null);
            View space = main.findViewById(R.id.homeSpace);
            TestApp.waitFor("the space hint", () -> space.getVisibility() == View.VISIBLE);
            // With an empty list, the space view shows and the site hint stays gone.
            assertEquals(View.GONE, main.findViewById(R.id.tvSiteHint).getVisibility());
        } finally {
            server.stop(0);
        }
    }
}
