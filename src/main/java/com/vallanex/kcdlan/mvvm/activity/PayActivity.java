/*
 * Shows a three-column grid of VIP packages fetched from the server, lets the user pick one
 * package and one of two payment channels, and asks PayHelper to create an order for the chosen
 * package name. Selection state lives in the fields selectVipType, price and comboId and in the
 * "y"/"n" tags on the two channel rows. Payment outcomes arrive either as messages on mHandler or
 * as MessageEvent strings over EventBus, and both success paths end in paySuccess, which refreshes
 * the stored VIP info, shows a dialog and returns result 265 to the caller. EventBus is registered
 * in onCreate and unregistered in onDestroy.
 */
package com.vallanex.kcdlan.mvvm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.vallanex.kcdlan.ConstantsBean;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.bean.PayResult;
import com.vallanex.kcdlan.bean.Result;
import com.vallanex.kcdlan.bean.VipType;
import com.vallanex.kcdlan.mvvm.adapter.PayTypeAdapter;
import com.vallanex.kcdlan.utils.BaiduMTJUtils;
import com.vallanex.kcdlan.utils.CommonUtils;
import com.vallanex.kcdlan.utils.DialogUtils;
import com.vallanex.kcdlan.utils.NetWorkHelper;
import com.vallanex.kcdlan.utils.PayHelper;
import com.vallanex.tools.MessageEvent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 支付页面
 */
public class PayActivity extends AppCompatActivity {

    //支付宝支付业务
    public static final int SDK_PAY_FLAG = 1;
    /**
     * mHandler switches on these what values: 0 must carry a Result in obj and 1 must carry a
     * Map<String, String>.
     */
    public static final int SDK_WECHAT_FLAG = 0;
    Activity activity;

    //支付宝
    ImageView mZfbIv;
    //微信
    ImageView mWxIv;
    //微信view
    RelativeLayout mWxRe;
    //支付宝view
    RelativeLayout mZfbRe;
    //支付按钮
    Button button_pay;
    //会员提示语
    TextView mVipHintTv;
    //商品列表
    RecyclerView rvPayList;
    //传入支付标识的键
    public static final String PAY_ID = "PAY_ID";

    //标识
    String payId = "";

    //商品适配器
    PayTypeAdapter adapter = null;
    //商品数据
    List<VipType> mdata = new ArrayList<>();
    //网格布局管理
    GridLayoutManager layoutManager = null;

    /**
     * Id of the selected package as a string, written both by a list click and by the delayed
     * preselection of row 0.
     */
    String comboId;

    /**
     * Name of the selected package and the value passed to PayHelper as the order key; it stays
     * null until the list loads or a row is clicked.
     */
    String selectVipType;

    /**
     * Money string of the selected package, set at the same two places as comboId.
     */
    String price;


    //服务回调
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_WECHAT_FLAG:
                   // Only a failed order creation is reported here; a Result with code 200 needs
                   // no further action in this handler.
                   Result message = (Result) msg.obj;
                   if (message.getCode() != 200) {
                       ToastUtils.showShort("创建订单失败");
                   }
                    break;
                case SDK_PAY_FLAG: {
                        // The cast is unchecked, so a message with what 1 and any other obj type
                        // fails with ClassCastException when the map is read.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        // TextUtils.equals tolerates a null status; every status other than "9000"
                        // falls through with no message to the user.
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            paySuccess();
                        }
                    }break;
                default:
                    break;
            }
        }
    };

    /**
     * 支付成功调用
     */
    private void paySuccess() {
        //调用查会员接口
        PayHelper.getInstance().isVIP(this,(b, result) -> {
            // When the VIP query fails, vip_info is overwritten with an empty string so a value
            // from an earlier session is not kept.
            if(b) {
                SPUtils.getInstance().put("vip_info",result.getData());
            } else {
                SPUtils.getInstance().put("vip_info","");
            }
        });

        // The dialog is built and shown in this same call, not inside the isVIP callback, so it
        // does not wait for the stored VIP info to change.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("充值提示")
                .setMessage("支付完成")
                .addAction(0, "关闭", 0, (dialog, index) -> {
                    dialog.dismiss();
                    // payId is null when the intent carried no PAY_ID extra; isNotBlank rejects
                    // both null and blank before the stat event is added.
                    if(StringUtils.isNotBlank(payId)) {
                        BaiduMTJUtils.add(this,"pay_s_id",payId);
                    }
                    MessageEvent messageEvent = new MessageEvent();
                    // Any registered subscriber receives "query_vip"; this activity's own Event
                    // method ignores it because it only acts on "200" and "400".
                    messageEvent.setMessage("query_vip");
                    EventBus.getDefault().post(messageEvent);
                    Intent intent = new Intent();
                    intent.putExtra("count", "count");
                    // onBackPressed returns the same result code 265 and "count" extra, so the
                    // caller gets the same result whether the user paid or left.
                    setResult(265, intent);
                    finish();
                }).create(ConstantsBean.mCurrentDialogStyle).show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);

        activity = this;

        // Registers the app id with the WeChat open SDK before any wx order can be launched; the
        // msgApi reference is not kept.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",false);
        msgApi.registerApp("YOUR_WX_APP_ID");

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        payId = intent.getStringExtra(PAY_ID);

        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering the same subscriber twice is an error in EventBus, hence the
            // isRegistered guard.
            EventBus.getDefault().register(this);
        }

        mVipHintTv = findViewById(R.id.ac_vip_hint_vip_tv);

        rvPayList = findViewById(R.id.rv_pay_type_list);

        button_pay = findViewById(R.id.button_pay);

        mWxRe = findViewById(R.id.ac_vip_wx_re);

        mZfbRe = findViewById(R.id.ac_vip_zfb_re);

        mZfbIv = findViewById(R.id.ac_vip_zfb_iv);

        mWxIv = findViewById(R.id.ac_vip_wx_iv);

        BarUtils.transparentStatusBar(this);

        // The adapter is built over mdata, and the click handler later indexes mdata by position,
        // so mdata must hold the rows the grid shows.
        adapter = new PayTypeAdapter(mdata, PayActivity.this);
        layoutManager = new GridLayoutManager(PayActivity.this, 3);
        rvPayList.setLayoutManager(layoutManager);
        rvPayList.setAdapter(adapter);

        //列表点击事件
        adapter.setOnItemClickListener((v, position) -> {
            // getTouchables walks the whole list hierarchy, so every touchable view under it gets
            // bg_vip_false before the clicked view v is highlighted.
            for (View touchable : rvPayList.getTouchables()) {
                //首先讲所有的会员都设置为false
                touchable.setBackground(getResources().getDrawable(R.drawable.bg_vip_false));
            }
            //在讲当前点击的的会员设置为true
            v.setBackground(getResources().getDrawable(R.drawable.bg_vip_true));

            VipType vipType = mdata.get(position);
            // The button price goes through Float.valueOf, which throws on a non-numeric money
            // string, and then through NumberFormat in the default locale, which drops trailing
            // zeros: "30.00" becomes 30.0f and shows as "30", and "1234.5" shows as "1,234.5"
            // under a US locale.
            NumberFormat numberFormat = NumberFormat.getInstance();

            price = vipType.getMoney();
            comboId = String.valueOf(vipType.getId());
            //修改支付按钮的文案
            button_pay.setText("立即支付" + numberFormat.format(Float.valueOf(vipType.getMoney())) + "元");
            //设置要选择的的会员权益
            selectVipType = vipType.getName();
            //修改会员权益提示
            mVipHintTv.setText(vipType.getInfo());
        });

        button_pay.setOnClickListener(view -> {
            // The tag on mZfbRe picks the channel: "y" sends a zfb order request, and any other
            // value sends a wx order request.
            if(mZfbRe.getTag().equals("y")) {
                PayHelper.getInstance().reqZfbOrderInfo(this,selectVipType,mHandler);
            }else {
                PayHelper.getInstance().reqWeChatOrderInfo(this,selectVipType,mHandler);
            }
        });

        //微信支付点击事件
        mWxRe.setOnClickListener(view -> {
            // The two row handlers always write opposite tags and matching check images, so
            // exactly one row reads "y" after either click.
            mWxRe.setTag("y");
            mZfbRe.setTag("n");
            mWxIv.setImageResource(R.drawable.cm_blue_check_checked);
            mZfbIv.setImageResource(R.drawable.cm_blue_check_uncheck);
        });

        //支付宝点击事件
        mZfbRe.setOnClickListener(view -> {
            mWxRe.setTag("n");
            mZfbRe.setTag("y");
            mZfbIv.setImageResource(R.drawable.cm_blue_check_checked);
            mWxIv.setImageResource(R.drawable.cm_blue_check_uncheck);
        });

        // After 300 ms, row 0 is highlighted and its price, id and button text are applied; if the
        // request has not filled the grid by then, findViewByPosition returns null and the whole
        // block is skipped.
        rvPayList.postDelayed(() -> {
            //当布局的所有元素都绘制完后，设置背后的颜色
            View view = layoutManager.findViewByPosition(0);
            if(ObjectUtils.isNotEmpty(view)) {
                view.setBackground(getResources().getDrawable(R.drawable.bg_vip_true));

                VipType vipType = mdata.get(0);
                if(ObjectUtils.isNotEmpty(vipType)) {
                    price = vipType.getMoney();
                    comboId = String.valueOf(vipType.getId());
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    button_pay.setText("立即支付" + numberFormat.format(Float.valueOf(vipType.getMoney())) + "元");
                }
            }
        }, 300);
        // The request starts only after all listeners are attached, so the first response can be
        // shown and clicked at once.
        getTypeData();
    }

    /**
     * 获取商品列表
     */
    public void getTypeData() {
        // When offline, no request is sent and only the toast appears.
        if(NetworkUtils.isConnected()) {
            RequestParams xParams = NetWorkHelper.getInstance().getXParams("http://203.0.113.10:8080/fastpass/viptype/query");
            NetWorkHelper.getInstance().requestByNetwork(this, xParams, result -> {
                if (result.getCode() == 200) {
                    String response = result.getData();
                    Gson gson = new Gson();
                    // The data string must be a JSON array; getAsJsonArray throws
                    // IllegalStateException for any other JSON shape.
                    JsonElement el = new JsonParser().parse(response);
                    List<VipType> fromJson = gson.fromJson(el.getAsJsonArray(), new TypeToken<List<VipType>>() {
                    }.getType());
                    // An empty list leaves the adapter untouched, so rows from an earlier load
                    // stay on screen.
                    if (fromJson.isEmpty()) {
                        ToastUtils.showShort("暂无数据");
                        return;
                    }
                    // Only the name and info hint of the first item are preselected here; its
                    // price, id and button text come from the delayed block in onCreate.
                    selectVipType = fromJson.get(0).getName();
                    mVipHintTv.setText(fromJson.get(0).getInfo());
                    adapter.reload(fromJson);
                } else {
                    ToastUtils.showShort("暂无数据");
                }
            });
        } else {
            ToastUtils.showShort("网络异常，请您检查网络");
        }
    }

    /**
     * Runs on the main thread; "200" follows the same path as a zfb "9000", "400" shows a failure
     * toast, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        String content = messageEvent.getMessage();
        if (ObjectUtils.equals("200", content)) {
            paySuccess();
        }
        if (ObjectUtils.equals("400", content)) {
            ToastUtils.showShort("支付失败");
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly: the first callback returns 265 and finishes, and
        // the second only records a "c_pay_id" stat event outside the "tencent" channel.
        DialogUtils.getCommonDialog(this, "#999999", true, false, "现在开通即可享受优惠，并可使用VIP优质引擎，您确定要退出吗", "放弃", "继续", () -> {
            Intent intent = new Intent();
            intent.putExtra("count", "count");
            setResult(265, intent);
            finish();
        }, () -> {
            if(!CommonUtils.getChannel().equals("tencent")) {
                StatService.onEvent(this, "c_pay_id", "无", 1);
            }
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering here matches the registration in onCreate, so no events reach a
            // destroyed activity.
            EventBus.getDefault().unregister(this);
        }
    }
}
