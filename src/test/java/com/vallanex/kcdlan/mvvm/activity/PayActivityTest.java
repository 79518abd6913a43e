/*
 * Drives PayActivity for logged-in user 7 against the test server. It covers the listed VIP types,
 * the price shown after picking one, an empty type list, both pay methods ending without VIP, and
 * the confirmation asked on back. setUp waits until three types are listed before any test runs.
 */
package com.vallanex.kcdlan.mvvm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.sun.net.httpserver.HttpServer;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private PayActivity pay;
    private RecyclerView list;
    private Button button;

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        // Login data goes into utilcode's SPUtils, which reset() also clears, so each test starts
        // logged in as user 7.
        SPUtils.getInstance().put("isLogin", "{\"id\":7,\"name\":\"微信用户7\"}");
        SPUtils.getInstance().put("user_id", 7);
        pay = TestApp.start(PayActivity.class, null);
        list = pay.findViewById(R.id.rv_pay_type_list);
        button = pay.findViewById(R.id.button_pay);
        TestApp.waitFor("the VIP types", () -> list.getAdapter().getItemCount() == 3);
        TestApp.idleFor(500);
    }

    @Test
    public void theServersTypesAreListedAndPickingOneSetsThePrice() {
        // The first type is selected on opening, so the button shows its 12 yuan; position 1 is
        // the 30 yuan quarterly type.
        assertEquals("立即支付12元", button.getText());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("立即支付30元", button.getText());
        assertEquals("季度会员：投屏无广告，支持全部视频格式，优先客服",
                ((TextView) pay.findViewById(R.id.ac_vip_hint_vip_tv)).getText());
    }

    @Test
    public void anEmptyTypeListFromTheServerSaysSoAndLeavesTheScreenOpen() throws Exception {
        // emptyServer() repoints server_root, so only activities started after this line get the
        // empty list; setUp's activity already has its three types.
        HttpServer empty = TestApp.emptyServer();
        try {
            PayActivity none = TestApp.start(PayActivity.class, null);
            TestApp.waitFor("the empty list", () -> "暂无数据".equals(TestApp.toast()));
            assertEquals(0, ((RecyclerView) none.findViewById(R.id.rv_pay_type_list)).getAdapter().getItemCount());
            assertFalse(none.isFinishing());
        } finally {
            empty.stop(0);
        }
    }

    @Test
    public void payingWithEitherMethodLeavesTheUserNotVip() throws Exception {
        // Dialogs are counted before paying; the 1.5 s real sleep leaves time for background work
        // before the looper runs.
        int dialogs = ShadowDialog.getShownDialogs().size();
        button.performClick();
        Thread.sleep(1500);
        TestApp.idle();
        // The default method must not end in a new dialog, such as a payment-finished one.
        assertEquals("no 支付完成 dialog", dialogs, ShadowDialog.getShownDialogs().size());

        TestApp.tap(pay, "微信支付");
        // The selected method is marked by view tags: "y" for the chosen one and "n" for the
        // other.
        assertEquals("y", pay.findViewById(R.id.ac_vip_wx_re).getTag());
        assertEquals("n", pay.findViewById(R.id.ac_vip_zfb_re).getTag());
        button.performClick();
        TestApp.waitFor("the WeChat order", () -> "请先安装微信".equals(TestApp.toast()));
        TestApp.idleFor(500);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // The server still answers code 201 for user 7's VIP info, and no vip_info is saved
        // locally.
        assertTrue(TestApp.call("/fastpass/vip/getvipinfo?user_id=7").contains("\"code\":201"));
        assertEquals("", SPUtils.getInstance().getString("vip_info", ""));
    }

    @Test
    public void backAsksBeforeLeaving() {
        pay.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("现在开通即可享受优惠，并可使用VIP优质引擎，您确定要退出吗", shadowOf(dialog).getMessage());
        // The positive button keeps the screen open; the negative one finishes it with result code
        // 265.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertFalse(pay.isFinishing());

        pay.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.idle();
        assertTrue(pay.isFinishing());
        assertEquals(265, shadowOf(pay).getResultCode());
    }
}
