/*
 * Finds the launcher activity through the package manager instead of naming a class, and runs it
 * with the intent a launcher would send.
 */
package com.vallanex.kcdlan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): starts the manifest's launcher activity as a user does, agrees to
 * the privacy dialog, follows the welcome countdown and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestApp.reset();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // Putting the resolved component on the intent makes it name the started activity
        // explicitly.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity welcome = TestApp.start(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher);
        System.out.println("screen: " + TestApp.screen(welcome));
        // Prints the texts of the dialog shown last, which the next step agrees to.
        System.out.println("dialog:" + TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        TestApp.tapInDialog("同意");
        // Moves the main looper's clock 1.5 s ahead so the countdown's delayed work runs.
        TestApp.idleFor(1500);
        Activity main = TestApp.next();
        TestApp.waitFor("the website grid", () -> TestApp.findText(main.getWindow().getDecorView(), "优酷") != null);
        System.out.println("screen: " + TestApp.screen(main));
    }
}
