/*
 * Checks the cast history screen, which is ContentActivity opened with key_fragment 16. Records
 * saved straight to storage must be listed newest first with their size. Each row's more button
 * opens a popup whose items cast the row's address again through SearchTvAct or delete the row,
 * and the empty view shows once no row is left.
 */
package com.vallanex.kcdlan.mvvm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.brow.bean.ScreenRecord;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.TestApp;
import com.vallanex.kcdlan.mvvm.activity.ContentActivity;
import com.vallanex.projection.act.SearchTvAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenRecordFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
    }

    /**
     * Saves a row directly with save(), without casting anything; a size of 2048 is shown as
     * 2.00KB (2048 / 1024 = 2, with two decimals).
     */
    private static void record(String title, String url, long time) {
        ScreenRecord record = new ScreenRecord();
        record.setTitle(title);
        record.setUrl(url);
        record.setSize(2048);
        record.setCreatetime(time);
        record.save();
    }

    /**
     * Clicks clip_more on the row at that adapter position, runs the main thread so the popup
     * shows, and returns the latest popup; the row must be laid out, or
     * findViewHolderForAdapterPosition gives null.
     */
    private static PopupWindow moreOf(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.clip_more).performClick();
        TestApp.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void historyListsNewestFirstDeletesAndCastsAgain() throws Exception {
        // Created times are 1000 and 2000, and the older record is saved first, so the newer one
        // showing first means rows are ordered by time, not by insertion.
        record("旧的视频", "http://videos.example/old.mp4", 1_000L);
        record("新的视频", "http://videos.example/new.mp4", 2_000L);
        ContentActivity activity = TestApp.start(ContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("key_fragment", 16));
        RecyclerView list = activity.findViewById(R.id.rvCollect);
        View root = activity.getWindow().getDecorView();
        assertNotNull(TestApp.findText(root, "投屏记录"));
        assertEquals("新的视频", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.clip_title)).getText());
        assertNotNull(TestApp.findText(root, "大小：2.00KB"));

        // 投屏 in the popup starts SearchTvAct with the row's url as tv_url.
        TestApp.tap(moreOf(list, 0).getContentView(), "投屏");
        Intent cast = TestApp.started();
        assertEquals(SearchTvAct.class.getName(), cast.getComponent().getClassName());
        assertEquals("http://videos.example/new.mp4", cast.getStringExtra("tv_url"));

        // After the newest row is deleted, the old one moves to position 0, so the same position
        // is used twice; the second delete empties the list and msgNull shows.
        TestApp.tap(moreOf(list, 0).getContentView(), "删除");
        assertNull(TestApp.findText(root, "新的视频"));
        assertNotNull(TestApp.findText(root, "旧的视频"));
        TestApp.tap(moreOf(list, 0).getContentView(), "删除");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.msgNull).getVisibility());
    }
}
