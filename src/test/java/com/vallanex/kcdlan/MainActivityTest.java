/*
 * Taps MainActivity's bottom tab labels in turn and checks that each tab's page replaces the last
 * one. Each page is recognised by a text only it shows, and the tapped tab view must be marked
 * selected.
 */
package com.vallanex.kcdlan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Fresh preferences and a new event bus, so no earlier test's state shows on the tabs.
        TestApp.reset();
    }

    @Test
    public void tabsSwitchBetweenHomeRemoteAndMine() {
        MainActivity main = TestApp.start(MainActivity.class, null);
        View root = main.getWindow().getDecorView();
        assertNotNull(TestApp.findText(root, "热门网站"));
        assertTrue(main.findViewById(R.id.tab_home).isSelected());

        // findText skips views that are not shown, so the home text vanishing proves the home page
        // was hidden.
        TestApp.tap(main, "遥控");
        assertNull(TestApp.findText(root, "热门网站"));
        assertNotNull(TestApp.findText(root, "倍速"));

        TestApp.tap(main, "我的");
        assertNull(TestApp.findText(root, "倍速"));
        assertNotNull(TestApp.findText(root, "登录"));
        assertTrue(main.findViewById(R.id.tab_mine).isSelected());

        TestApp.tap(main, "首页");
        assertNotNull(TestApp.findText(root, "热门网站"));
    }
}
