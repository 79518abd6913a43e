/*
 * Casts a video address to receivers named in the cast.receivers system property, and reads back
 * what the LelinkReceiver log tag records. It checks that SearchTvAct plays on the tapped
 * receiver, and that both ControllerAct and MainActivity's 遥控 tab send pause, play, seek, volume,
 * rate and stop, in order. setUp names two receivers, clears the log and switches to a locale with
 * a decimal comma, which the speed label must not pick up; tearDown restores the property and the
 * locale.
 */
package com.vallanex.projection.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;
import com.vallanex.kcdlan.MainActivity;
import com.vallanex.kcdlan.TestApp;
import com.vallanex.projection.R;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CastTest {

    /**
     * Passed to SearchTvAct as tv_url; the receiver log echoes it in its play line.
     */
    private static final String VIDEO = "http://videos.example/a.mp4";

    /**
     * Captured when the instance is built, before setUp switches the locale, so tearDown can
     * restore it for the tests that run later in this JVM.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        // Two comma-separated names; castOn asserts that both show.
        System.setProperty("cast.receivers", "客厅电视,卧室电视");
        // Cleared so that receiver() sees only this test's entries.
        ShadowLog.clear();
        // A comma for the decimal point, as on a German phone.
        Locale.setDefault(Locale.GERMANY);
    }

    @After
    public void tearDown() {
        System.clearProperty("cast.receivers");
        Locale.setDefault(locale);
    }

    /** What the receiver stand-in did, in order. */
    private static String receiver() {
        StringBuilder out = new StringBuilder();
        // Each entry is followed by |, so two steps read as "pause|stop|".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LelinkReceiver")) {
            out.append(item.msg).append('|');
        }
        return out.toString();
    }

    /** Opens the casting screen with the address, waits for the receivers and taps one. */
    private static SearchTvAct castOn(String name) {
        SearchTvAct search = TestApp.start(SearchTvAct.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchTvAct.class).putExtra("tv_url", VIDEO));
        // The main thread is run once so that the receivers show before the asserts.
        TestApp.idle();
        View root = search.getWindow().getDecorView();
        assertNotNull(TestApp.findText(root, "客厅电视"));
        assertNotNull(TestApp.findText(root, "卧室电视"));
        TestApp.tap(root, name);
        return search;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestApp.idle();
    }

    @Test
    public void aTappedReceiverPlaysTheAddressAndTheRemoteDrivesIt() throws Exception {
        SearchTvAct search = castOn("卧室电视");
        // Tapping a receiver finishes SearchTvAct and asks for ControllerAct, which next() then
        // starts from the recorded intent.
        assertTrue(search.isFinishing());
        assertTrue(receiver().contains("play " + VIDEO + " on 卧室电视"));
        ControllerAct remote = TestApp.next();
        TextView speed = remote.findViewById(R.id.tvSpeed);
        RangeSeekBar bar = remote.findViewById(R.id.sb_single);

        // Three seconds of main-thread time move the position to 00:03 of 10:00; the bar is in
        // percent of the 600 s, so 3 / 600 × 100 = 0.5.
        TestApp.idleFor(3000);
        assertEquals("00:03", ((TextView) remote.findViewById(R.id.tvStart)).getText());
        assertEquals("10:00", ((TextView) remote.findViewById(R.id.tvEnd)).getText());
        assertEquals(0.5f, bar.getProgressLeft(), 0.001f);

        // Cleared so that the next assert compares the exact sequence of steps.
        ShadowLog.clear();
        tap(remote, R.id.dvd_ok);
        tap(remote, R.id.dvd_ok);
        tap(remote, R.id.dvd_right);
        tap(remote, R.id.dvd_left);
        tap(remote, R.id.dvd_up);
        tap(remote, R.id.sound_sub);
        // The first ok pauses and the second plays again from 3 s; right seeks 10 s ahead (3 to
        // 13) and left 10 s back (13 to 3); up raises the volume from 50 to 60, and sound_sub
        // lowers it back.
        assertEquals("pause|play from 3|seek 13|seek 3|volume 60|volume 50|", receiver());

        tap(remote, R.id.dvd_power);
        // dvd_power opens a speed list in which item 4 is 1.5× and item 0 is 0.5×; the label must
        // show 1.5 with a point despite the German locale.
        shadowOfLatestList().clickOnItem(4);
        assertEquals("1.5倍速", speed.getText());
        assertTrue(receiver().endsWith("rate 1.5|"));

        int[] place = new int[2];
        bar.getLocationOnScreen(place);
        long now = SystemClock.uptimeMillis();
        float y = place[1] + bar.getHeight() / 2f;
        float right = place[0] + bar.getWidth() - bar.getPaddingRight();
        // A press and release at the right end of the track, inside the padding and at the bar's
        // vertical middle, must seek to 600, the full length.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, right, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, right, y, 0));
        TestApp.idle();
        assertTrue("a drag to the end seeks near the end: " + receiver(), receiver().contains("seek 600|"));

        // dvd_exit sends stop and resets the remote: the speed label goes back to 倍速 and the bar
        // to 0.
        tap(remote, R.id.dvd_exit);
        assertTrue(receiver().endsWith("stop|"));
        assertEquals("倍速", speed.getText());
        assertEquals(0f, bar.getProgressLeft(), 0.001f);
    }

    @Test
    public void aLocalVideoPickedOnTheCastingScreenIsWhatPlays() throws Exception {
        // A video and a text file sit in the same folder; the picker is expected to list only the
        // video, hence the count of 1 below.
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/trip.mkv");
        video.getParentFile().mkdirs();
        video.createNewFile();
        new File(video.getParentFile(), "notes.txt").createNewFile();
        SearchTvAct search = TestApp.start(SearchTvAct.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchTvAct.class).putExtra("tv_url", VIDEO));
        TestApp.tap(search, "选择本地视频投屏");
        // The picker is started for a result, so the test runs MatisseActivity itself and hands
        // its result back with receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(search).getNextStartedActivityForResult();
        MatisseActivity picker = TestApp.start(MatisseActivity.class, pick.intent);
        // The file list is reached by position, as the second child of the content view's first
        // child, so a change to the picker's layout breaks this line.
        ListView files = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals(1, files.getAdapter().getCount());
        shadowOf(files).performItemClick(0);
        TestApp.tap(picker, "完成");
        shadowOf(search).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        TestApp.tap(search.getWindow().getDecorView(), "客厅电视");
        // The tapped receiver must play the picked file's path, not the VIDEO address from the
        // intent.
        assertTrue(receiver(), receiver().contains("play " + video.getAbsolutePath() + " on 客厅电视"));
    }

    private static ShadowAlertDialog shadowOfLatestList() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theRemoteTabRefusesUntilACastStartsThenDrivesTheReceiver() throws Exception {
        // Before any cast, the ok button on the 遥控 tab only shows the toast 您还没有开始投屏, and nothing
        // reaches the receiver.
        MainActivity main = TestApp.start(MainActivity.class, null);
        TestApp.tap(main, "遥控");
        tap(main, R.id.dvd_ok);
        assertEquals("您还没有开始投屏", TestApp.toast());
        assertEquals("", receiver());

        // castOn works on a separate SearchTvAct, and the tab in MainActivity follows the running
        // cast: its bar shows 1 s of 600, and 1 / 600 × 100 ≈ 0.17.
        castOn("客厅电视");
        TestApp.idleFor(1000);
        assertEquals("1 s of 10:00", 0.17f, ((RangeSeekBar) main.findViewById(R.id.sb_single)).getProgressLeft(), 0.001f);
        ShadowLog.clear();
        tap(main, R.id.dvd_ok);
        tap(main, R.id.dvd_up);
        tap(main, R.id.dvd_power);
        shadowOfLatestList().clickOnItem(0);
        assertEquals("0.5倍速", ((TextView) main.findViewById(R.id.tvSpeed)).getText());
        TestApp.idleFor(2000);
        tap(main, R.id.dvd_exit);
        // The idleFor(2000) between the rate change and exit adds no entry, so only the four
        // commands appear.
        assertEquals("pause|volume 60|rate 0.5|stop|", receiver());

        // This is the entry count after stop; the ok tapped next must not add to it.
        List<ShadowLog.LogItem> none = ShadowLog.getLogsForTag("LelinkReceiver");
        tap(main, R.id.dvd_ok);
        assertEquals("stopped: refused again", none.size(), ShadowLog.getLogsForTag("LelinkReceiver").size());
    }
}
