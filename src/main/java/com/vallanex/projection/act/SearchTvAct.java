/*
 * Lists cast devices found by the Lelink SDK, connects to the one the user taps, and once
 * connected plays the media held in tvUrl and hands over to ControllerAct. Discovery results
 * arrive in onBrowse and are passed through the handler, which refills mData, the list the adapter
 * was built on. A row tap calls connect and records currentDevice; the connect listener's
 * onConnect then starts playback and finishes this screen. A video picked from the gallery
 * replaces tvUrl and, if a device was already tapped, is played on it at once.
 */
package com.vallanex.projection.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.IEasyCastListener;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;
import com.vallanex.projection.ProjectHelper;
import com.vallanex.projection.R;
import com.vallanex.projection.adapter.DevicesAdapter;
import com.vallanex.projection.util.CommUtils;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing IBrowseListener lets this activity be registered as the SDK's browse listener, so
 * discovery results land in onBrowse.
 */
public class SearchTvAct extends BaseActivity implements IBrowseListener {
    Activity activity;
    TextView title_name_tv, title_right_iv;
    ImageView title_left_iv;
    RecyclerView rvDevices;
    LinearLayout selectLayout;
    RelativeLayout topLayout;
    DevicesAdapter mAdapter;

    /**
     * The same list object is handed to the adapter, so the handler refills it in place rather
     * than replacing it.
     */
    List<LelinkServiceInfo> mData = new ArrayList<>();
    LelinkServiceInfo currentDevice = null;
    /**
     * Media to cast, first from the "tv_url" extra and later from a gallery path; whether it
     * starts with "http" decides how onConnect passes it to the SDK.
     */
    String tvUrl = null;
    /**
     * Sent to the picker in callGallery and matched in onActivityResult to recognise the picker's
     * result.
     */
    public static final int REQUEST_CODE_MOV = 1099;

    @Override
    protected int getContentId() {
        return R.layout.ac_search_tv;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        activity = this;
        topLayout = findViewById(R.id.titleLayout);
        topLayout.setBackgroundColor(getResources().getColor(R.color.black));

        title_name_tv = findViewById(R.id.title_name_tv);
        title_right_iv = findViewById(R.id.title_right_iv);
        rvDevices = findViewById(R.id.rvDevices);
        selectLayout = findViewById(R.id.selectLayout);
        title_left_iv = findViewById(R.id.title_left_iv);


        title_name_tv.setText("投屏设备");
        title_right_iv.setText("遥控界面");
        title_right_iv.setVisibility(View.GONE);
        // "tv_url" is the key startBrow writes.
        tvUrl = getIntent().getStringExtra("tv_url");

        mAdapter = new DevicesAdapter(mData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvDevices.setLayoutManager(linearLayoutManager);
        rvDevices.setAdapter(mAdapter);

        // A tap only starts the connection; playback waits for onConnect. currentDevice stays null
        // until a row is tapped; a gallery pick made before that plays on the device tapped next.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LelinkServiceInfo s = mData.get(position);

            LelinkSourceSDK.getInstance().connect(s);
            currentDevice = s;
            ToastUtils.showShort("选择"+s.getName());
        });

        LelinkSourceSDK.getInstance().startBrowse();
        LelinkSourceSDK.getInstance().setBrowseResultListener(this);

        selectLayout.setOnClickListener(v->{
            // The picker is limited to one video and returns its result to onActivityResult under
            // REQUEST_CODE_MOV.
            CommUtils.callGallery(Matisse.from(this),REQUEST_CODE_MOV);
        });
        title_right_iv.setOnClickListener(v->{
            ActivityUtils.startActivity(ControllerAct.class);
        });
        title_left_iv.setOnClickListener(v->{
            finish();
        });


        // Fires after connect(s) from a row tap.
        LelinkSourceSDK.getInstance().setConnectListener(new IConnectListener() {
            @Override
            public void onConnect(LelinkServiceInfo lelinkServiceInfo, int i) {
                LogUtils.d("onConnect：" + lelinkServiceInfo.getName());
                if (tvUrl.startsWith("http")) {
                    LelinkSourceSDK.getInstance().startPlayMediaImmed(ProjectHelper.getInstance().getRecentlyTV(), tvUrl, 102, false);
                    ActivityUtils.startActivity(new Intent(activity, ControllerAct.class));
                }else{
                    Uri uri = Uri.parse(tvUrl);
                    LelinkSourceSDK.getInstance().startPlayMediaImmed(ProjectHelper.getInstance().getRecentlyTV(), uri, 102);
                    ActivityUtils.startActivity(new Intent(activity, ControllerAct.class));
                }

                // Finishing runs onDestroy, which stops browsing and detaches the listeners.
                finish();//关闭当前界面
            }

            @Override
            public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int i, int i1) {

                LogUtils.d("onDisconnect：" + lelinkServiceInfo.getName());
            }
        });

    }

    /**
     * 选择回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first path is used, since the picker allows one item.
        if (requestCode == REQUEST_CODE_MOV && resultCode == Activity.RESULT_OK) {
            List<String> obtainPathResult = Matisse.obtainPathResult(data);
            if (!obtainPathResult.isEmpty() && obtainPathResult.size() != 0) {
                String path = obtainPathResult.get(0);
                Uri uri = Uri.parse(path);
                // Storing the path means a later onConnect plays this pick, taking the Uri branch
                // because a file path does not start with "http".
                tvUrl = path;
                if (currentDevice != null) {
                    // Plays straight on the device already tapped, without waiting for another
                    // connect.
                    LelinkSourceSDK.getInstance().startPlayMediaImmed(currentDevice, uri, 102);
                }
            }
        }
    }

    /**
     * The context is only used to build the Intent; ActivityUtils does the launch.
     */
    public static void startBrow(Context context,String tvUrl){
        Intent intent = new Intent(context,SearchTvAct.class);
        intent.putExtra("tv_url",tvUrl);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListen() {

    }

    @Override
    public void processLogic() {

    }






    @Override
    public void onBrowse(int i, List<LelinkServiceInfo> list) {
        // Code 2 and empty lists are ignored. For code 1, the first non-empty batch is posted to
        // the handler and browsing is stopped right after; code 3 only stops browsing.
        if (i == 2) {
            return;
        }
        if (list.size() == 0) { //没有搜索到设备
            return;
        }
        if (i == 1) {
            // what = 22 is the value the handler's switch acts on.
            Message msg = Message.obtain();
            msg.what = 22;
            msg.obj = list;
            handler.sendMessage(msg);
            LelinkSourceSDK.getInstance().stopBrowse();
        }
        if (i == 3) { //搜索完毕
            LelinkSourceSDK.getInstance().stopBrowse();
        }

    }

    @Override
    protected void onDestroy() {
        // Browsing stops on every exit, including the finish() after a connect, and the SDK lets go
        // of this screen's listeners.
        LelinkSourceSDK.getInstance().stopBrowse();
        LelinkSourceSDK.getInstance().setBrowseResultListener(null);
        LelinkSourceSDK.getInstance().setConnectListener(null);
        super.onDestroy();
    }


    /*控制点回调*/
    private IEasyCastListener mCastListener = new IEasyCastListener() {

        @Override
        public EasyCastBean onCast(LelinkServiceInfo selectInfo) {
            EasyCastBean easyCastBean = new EasyCastBean();
            // The url is read at callback time, so it reflects any gallery pick made since launch.
            easyCastBean.url = tvUrl;
            //DLNA or Airplay投屏的模式需要在这里装载url
            Intent intent = new Intent(activity, ControllerAct.class);
            // 传递选中的设备信息给到遥控器
            intent.putExtra("lelinkServiceInfo", selectInfo);
            ActivityUtils.startActivity(intent);
            return easyCastBean;
        }

        @Override
        public void onCastStart(LelinkServiceInfo info, EasyCastBean easyCastBean) {
        }

        @Override
        public void onCastPause(LelinkServiceInfo info, EasyCastBean easyCastBean) {
        }

        @Override
        public void onCastLoading(LelinkServiceInfo info, EasyCastBean easyCastBean) {
        }

        @Override
        public void onCastPositionUpdate(LelinkServiceInfo info, EasyCastBean easyCastBean, long position, long duration) {
        }

        @Override
        public void onCastStop(LelinkServiceInfo info, EasyCastBean easyCastBean) {
        }

        @Override
        public void onCastError(LelinkServiceInfo info, EasyCastBean easyCastBean, int error, int extra) {
        }

        @Override
        public void onCastCompletion(LelinkServiceInfo info, EasyCastBean easyCastBean) {
        }

        @Override
        public void onDismiss() {
        }
    };
    /**
     * Created during field initialisation, this Handler binds to the looper of the thread building
     * the activity, so the list and adapter are updated on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 22: {
                        List<LelinkServiceInfo> list = (List<LelinkServiceInfo>) msg.obj;
                        // Clearing and refilling keeps the adapter's backing list the same object,
                        // and a new batch replaces the old one instead of adding to it.
                        mData.clear();
                        mData.addAll(list);
                        mAdapter.setNewData(mData);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };





}
