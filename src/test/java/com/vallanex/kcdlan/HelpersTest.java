/*
 * Unit checks for small helpers: newest-first sorting of FileBean by time, MD5-based request keys,
 * the theme name kept in the "initData" preferences, turning typed text into a URL or a search,
 * formatting seconds as durations, and a view model passing status to a SmartRefreshLayout and to
 * its activity.
 */
package com.vallanex.kcdlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.vallanex.brow.utils.UICommonUtils;
import com.vallanex.kcdlan.mvvm.base.model.ViewModelFactoryUtils;
import com.vallanex.kcdlan.mvvm.viewmodel.FeedBackViewModel;
import com.vallanex.kcdlan.utils.MD5Utils;
import com.vallanex.kcdlan.utils.produceReqArg;
import com.vallanex.projection.util.CommUtils;
import com.vallanex.tools.SortUtils;
import com.vallanex.tools.phone.bean.FileBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * A FileBean with only its time set, which is enough for sorting by time.
     */
    private static FileBean file(long time) {
        FileBean bean = new FileBean();
        bean.setTime(time);
        return bean;
    }

    @Test
    public void sortingPutsTheNewestFileFirst() {
        List<FileBean> files = new ArrayList<>(Arrays.asList(file(6), file(9), file(7)));
        List<FileBean> sorted = SortUtils.sortingData(files);
        // Times 6, 9, 7 must come out as 9, 7, 6.
        assertEquals(9, sorted.get(0).getTime());
        assertEquals(6, sorted.get(2).getTime());
    }

    @Test
    public void requestKeysAreTheMd5OfTheirInputs() {
        // The standard MD5 test vector for "abc", as lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.MD5("abc"));
        Map<String, String> args = produceReqArg.generate("user");
        // The key is the MD5 of the input, ConstantsBean.MD5_CODE and the returned tm value, in
        // that order; the feedback key uses the literal "feedback" in place of MD5_CODE.
        assertEquals(MD5Utils.MD5("user" + ConstantsBean.MD5_CODE + args.get("tm")), args.get("key"));
        Map<String, String> feedback = produceReqArg.generateFeedback("hi");
        assertEquals(MD5Utils.MD5("hi" + "feedback" + feedback.get("tm")), feedback.get("key"));
    }

    @Test
    public void theKeptThemeIsNamed() {
        Context context = RuntimeEnvironment.getApplication();
        // With no stored value the name is "blue"; 8 maps to "red" and 9 maps to no name at all.
        assertEquals("blue", UICommonUtils.getTheme(context));
        context.getSharedPreferences("initData", Context.MODE_PRIVATE).edit().putInt("theme", 8).commit();
        assertEquals("red", UICommonUtils.getTheme(context));
        context.getSharedPreferences("initData", Context.MODE_PRIVATE).edit().putInt("theme", 9).commit();
        assertNull(UICommonUtils.getTheme(context));
    }

    @Test
    public void keywordsBecomeAddressesOrSearches() {
        // Surrounding spaces are trimmed and a scheme is added only when missing; text with a
        // space becomes a search query, with '+' for the space.
        assertEquals("http://www.example.com", UICommonUtils.converKeywordLoadOrSearch(" www.example.com "));
        assertEquals("http://example.com/a", UICommonUtils.converKeywordLoadOrSearch("example.com/a"));
        assertEquals("https://example.com", UICommonUtils.converKeywordLoadOrSearch("https://example.com"));
        assertEquals("http://www.baidu.com/s?wd=hello+world&ie=UTF-8", UICommonUtils.converKeywordLoadOrSearch("hello world"));
    }

    @Test
    public void secondsReadAsDurations() {
        assertEquals("00:59", CommUtils.convertTime(59));
        // 3725 s = 1 h 2 min 5 s; 90061 s = 86400 + 3661, which is one day and then 1:01:01.
        assertEquals("1:02:05", CommUtils.convertTime(3725));
        assertEquals("1天1:01:01", CommUtils.convertTime(90061));
        // 90030 s is one day plus 3630 s, and the expected text keeps only the day and the hour.
        assertEquals("1天1小时", CommUtils.convertTime(90030));
    }

    @Test
    public void viewModelStatusesReachTheRefreshLayoutAndTheActivity() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SmartRefreshLayout refresh = new SmartRefreshLayout(activity);
        FeedBackViewModel model = ViewModelFactoryUtils.getViewModel(activity, FeedBackViewModel.class, refresh);
        model.stopRefreshOrLoad(true);
        // The no-more-data flag is private, so reflection reads it after stopRefreshOrLoad(true).
        Field noMoreData = SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
        noMoreData.setAccessible(true);
        assertTrue((Boolean) noMoreData.get(refresh));
        model.finish();
        assertTrue(activity.isFinishing());
    }
}
