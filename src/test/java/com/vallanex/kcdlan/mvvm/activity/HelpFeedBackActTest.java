/*
 * Sends feedback through HelpFeedBackAct and compares the server's stored list, fetched by uid,
 * before and after sending. Whitespace-only input must only raise a toast, and a second screen
 * must load the sent messages back.
 */
package com.vallanex.kcdlan.mvvm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.TestApp;
import com.vallanex.kcdlan.mvvm.viewmodel.FeedBackViewModel;
import com.vallanex.kcdlan.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class HelpFeedBackActTest {

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
    }

    /**
     * Turns the checked IOException into an AssertionError so the call fits inside a
     * BooleanSupplier for waitFor.
     */
    private static String held(String path) {
        try {
            return TestApp.call(path);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void messagesAreSentListedAndKeptByTheServerButAnEmptyOneIsNot() throws Exception {
        // The uid is the value of SPUtils.getSingleValue(), URL-encoded for the query.
        String held = "/fastpass/feedback/query?uid=" + URLEncoder.encode(SPUtils.getSingleValue(), "UTF-8");
        String before = TestApp.call(held);
        HelpFeedBackAct feedback = TestApp.start(HelpFeedBackAct.class, null);
        FeedBackViewModel model = new ViewModelProvider(feedback).get(FeedBackViewModel.class);
        // The server's list replaces what the screen shows, so it has to be in before anything is sent.
        TestApp.waitFor("the server's list", () -> model.feedBacksLiveData.getValue() != null);
        EditText input = feedback.findViewById(R.id.et_feedback);
        View send = feedback.findViewById(R.id.btn_feedback_send);

        // Three spaces count as empty: nothing is sent and only a toast appears.
        input.setText("   ");
        send.performClick();
        assertEquals("请输入反馈内容", TestApp.toast());
        for (String message : new String[]{"投屏很流畅", "希望支持更多格式"}) {
            input.setText(message);
            send.performClick();
        }
        TestApp.idle();
        View root = feedback.getWindow().getDecorView();
        assertNotNull(TestApp.findText(root, "投屏很流畅"));
        assertNotNull(TestApp.findText(root, "希望支持更多格式"));
        TestApp.waitFor("the server to hold both", () -> held(held).contains("投屏很流畅") && held(held).contains("希望支持更多格式"));
        TestApp.waitFor("the success toast", () -> "反馈成功".equals(TestApp.toast()));
        String after = held(held);
        // Each stored message adds one "content" to the reply, so split gives exactly two more
        // pieces: 3 before means 5 after, and a sent empty message would make 6.
        assertEquals("the empty message was not sent", before.split("content").length + 2, after.split("content").length);

        HelpFeedBackAct again = TestApp.start(HelpFeedBackAct.class, null);
        // A new screen starts without these texts, so finding one proves it fetched them from the
        // server.
        TestApp.waitFor("the earlier messages", () -> TestApp.findText(again.getWindow().getDecorView(), "希望支持更多格式") != null);
    }
}
