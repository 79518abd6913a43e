/*
 * Starts WelcomeActivity on a first launch and checks three things: the consent dialog appears
 * only once, agreeing leads to a single MainActivity after the 1.5 s countdown, and refusing
 * closes the screen without starting anything.
 */
package com.vallanex.kcdlan.mvvm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vallanex.kcdlan.MainActivity;
import com.vallanex.kcdlan.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
    }

    @Test
    public void firstLaunchAsksForConsentOnceThenCountsDownToMainActivity() throws Exception {
        TestApp.start(WelcomeActivity.class, null);
        TestApp.tapInDialog("同意");
        TestApp.idleFor(1500);
        assertTrue(TestApp.next() instanceof MainActivity);
        // started() takes the next launched intent off the queue, so null here means MainActivity
        // was launched only once.
        assertNull("MainActivity opens once", TestApp.started());

        // Agreeing is remembered, so a second WelcomeActivity shows no new dialog and goes
        // straight to the countdown.
        int dialogs = ShadowDialog.getShownDialogs().size();
        TestApp.start(WelcomeActivity.class, null);
        assertEquals("no dialog on the second launch", dialogs, ShadowDialog.getShownDialogs().size());
        TestApp.idleFor(1500);
        assertTrue(TestApp.next() instanceof MainActivity);
    }

    @Test
    public void refusingTheDialogLeavesTheApp() throws Exception {
        WelcomeActivity welcome = TestApp.start(WelcomeActivity.class, null);
        TestApp.tapInDialog("不同意");
        TestApp.idleFor(1500);
        assertTrue(welcome.isFinishing());
        assertNull(TestApp.started());
    }
}
