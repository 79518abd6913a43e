/*
 * Exercises the 我的 tab of MainActivity: login through LoginActivity and a WeChat auth answer fed
 * to WXEntryActivity, then the account-closing and logout dialogs. It also covers the VIP badge
 * after the test server marks the user as paid, and the links to the share, privacy, disclaimer
 * and about pages. setUp clears the stored state and opens the tab before each test, so every test
 * starts from that tab, with root as MainActivity's window.
 */
package com.vallanex.kcdlan.mvvm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vallanex.kcdlan.MainActivity;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.TestApp;
import com.vallanex.kcdlan.mvvm.activity.ContentActivity;
import com.vallanex.kcdlan.mvvm.activity.LoginActivity;
import com.vallanex.kcdlan.mvvm.activity.PriAct;
import com.vallanex.kcdlan.mvvm.activity.StatementAct;
import com.vallanex.kcdlan.wxapi.WXEntryActivity;
import com.vallanex.tools.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View root;

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        // Held as a controller so that the login test can pause and resume MainActivity after
        // logging in, which is when it looks for the user's name.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        root = main.getWindow().getDecorView();
        // Opens the tab labelled 我的; all tests then work on that tab's views inside MainActivity's
        // window.
        TestApp.tap(main, "我的");
    }

    /** WeChat's answer to the auth request, delivered to WXEntryActivity as WeChat delivers it. */
    static Intent weChatAnswer(String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the SDK's success value; each test passes its own code string.
        resp.errCode = 0;
        resp.code = code;
        Bundle extras = new Bundle();
        // toBundle stores the response in the extras, and the SDK reads it back when
        // WXEntryActivity handles the intent.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = 0x28000000;
        // The checksum extra is derived from the same content, version and package values that go
        // into the other extras, so a change to any of them has to go into that call as well.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    @Test
    public void loggedOutTheVipPanelLeadsToLoginAndWeChatsAnswerLogsIn() throws Exception {
        assertNotNull(TestApp.findText(root, "登录"));
        assertEquals(View.GONE, main.findViewById(R.id.tvExitLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fg_my_close_tv).getVisibility());
        // While logged out, a tap on the VIP panel only records a request for LoginActivity; the
        // test starts that activity itself, because Robolectric records started activities without
        // launching them.
        TestApp.tap(root, "开通VIP会员，享受更多权益");
        Intent login = TestApp.started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity loginActivity = TestApp.start(LoginActivity.class, login);
        // WXEntryActivity receives the auth answer while LoginActivity is alive; LoginActivity
        // finishing is the sign that the login went through.
        TestApp.start(WXEntryActivity.class, weChatAnswer("code-1"));
        TestApp.waitFor("the login", loginActivity::isFinishing);
        // After the resume, the tab shows 微信用户 followed by the user_id the login stored; for
        // example, user_id 7 gives 微信用户7.
        controller.pause().resume();
        String name = "微信用户" + com.blankj.utilcode.util.SPUtils.getInstance().getInt("user_id");
        TestApp.waitFor("the user's name", () -> TestApp.findText(root, name) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvExitLogin).getVisibility());

        // 注销账号 only shows a dialog with contact text; confirming it keeps the user logged in,
        // since 退出登录 is still there to tap below.
        TestApp.tap(root, "注销账号");
        assertNotNull(TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "账号注销请您联系人工QQ:123456789 协助您进行账号的数据留存和注销服务。"));
        TestApp.tapInDialog("确认");

        TestApp.tap(root, "退出登录");
        // Answering 是 logs out: the 登录 text returns and the logout entry is hidden again.
        TestApp.tapInDialog("是");
        assertNotNull(TestApp.findText(root, "登录"));
        assertEquals(View.GONE, main.findViewById(R.id.tvExitLogin).getVisibility());
    }

    @Test
    public void aVipUserSeesTheBadgeInsteadOfThePanel() throws Exception {
        // No pause or resume here: the test waits for the logout entry to appear on the tab while
        // the answer to query_vip comes in.
        LoginActivity login = TestApp.start(LoginActivity.class, null);
        TestApp.start(WXEntryActivity.class, weChatAnswer("code-vip"));
        TestApp.waitFor("the login", login::isFinishing);
        String userId = String.valueOf(com.blankj.utilcode.util.SPUtils.getInstance().getInt("user_id"));
        View badge = main.findViewById(R.id.ivVip);
        TestApp.waitFor("the answer to query_vip", () -> main.findViewById(R.id.tvExitLogin).getVisibility() == View.VISIBLE);
        assertEquals("not VIP until paid", View.GONE, badge.getVisibility());

        // The test server marks this user as VIP; then a query_vip MessageEvent on the default bus
        // makes the tab ask again, and since reset made a new bus, only current screens hear it.
        TestApp.call("/admin/vip?user_id=" + userId);
        MessageEvent query = new MessageEvent();
        query.setMessage("query_vip");
        EventBus.getDefault().post(query);
        TestApp.waitFor("the VIP badge", () -> badge.getVisibility() == View.VISIBLE);
        // For a VIP user, the badge shows and the layoutVip panel is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.layoutVip).getVisibility());
    }

    @Test
    public void shareAboutPrivacyAndDisclaimerOpen() throws Exception {
        // Sharing goes through the system chooser; the wrapped intent's text must contain 快投屏.
        TestApp.tap(root, "分享给好友");
        Intent share = TestApp.started();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("快投屏"));

        TestApp.tap(root, "隐私政策");
        // Each page is started by hand from the recorded intent; PriAct loads a bundled asset
        // page, with 快投屏 passed as its n parameter.
        PriAct pri = TestApp.start(PriAct.class, TestApp.started());
        assertTrue(shadowOf((android.webkit.WebView) pri.findViewById(R.id.statement_wv)).getLastLoadedUrl()
                .startsWith("file:///android_asset/l.html?n=快投屏"));

        TestApp.tap(root, "免责声明");
        StatementAct statement = TestApp.start(StatementAct.class, TestApp.started());
        assertNotNull(TestApp.findText(statement.getWindow().getDecorView(), statement.getString(R.string.statement)));

        TestApp.tap(root, "关于我们");
        Intent about = TestApp.started();
        assertEquals(ContentActivity.class.getName(), about.getComponent().getClassName());
        // About opens ContentActivity with key_fragment 1; 0 is the fallback when the extra is
        // missing, so the check also fails when the extra is absent.
        assertEquals(1, about.getIntExtra("key_fragment", 0));
    }
}
