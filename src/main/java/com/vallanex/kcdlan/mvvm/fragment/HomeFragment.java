/*
 * Home screen with a search box, a grid of saved collections and a grid of websites fetched from a
 * server, plus entries for screen recording and for casting a local video. initData wires the
 * views and adapters and starts the website request. The request's result is parsed in its
 * callback and posted to mHandler, which refills sitesList and the adapter. onResume reloads the
 * collections each time, shortening names for the grid. Taps on either grid, or the search action,
 * open the browser activity with a URL.
 */
package com.vallanex.kcdlan.mvvm.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.BaseResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.vallanex.brow.BrowAct;
import com.vallanex.brow.bean.CollectionWeb;
import com.vallanex.brow.utils.UICommonUtils;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.bean.WebSites;
import com.vallanex.kcdlan.databinding.FragmentHomeBinding;
import com.vallanex.kcdlan.mvvm.activity.ContentActivity;
import com.vallanex.kcdlan.mvvm.adapter.CollectionWebAdapter;
import com.vallanex.kcdlan.mvvm.adapter.WebSiteAdapter;
import com.vallanex.kcdlan.mvvm.base.BaseFragment;
import com.vallanex.kcdlan.utils.CommonUtils;
import com.vallanex.kcdlan.utils.NetWorkHelper;
import com.vallanex.projection.act.SearchTvAct;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.xutils.http.RequestParams;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    /**
     * Request code that onActivityResults accepts for a picked video.
     */
    public static final int REQUEST_CODE_MOV = 1088;
    HomeFragment mFragment;
    TextView btn_update;
    ImageView ivWifiStat;
    EditText editSearch;
    RecyclerView rvCollect,rvWebsite;
    WebSiteAdapter adapter;
    /**
     * Backing list shared with WebSiteAdapter. It is changed only in the Handler, and click
     * handlers read it by position.
     */
    List<WebSites> sitesList = new ArrayList<>();

    CollectionWebAdapter collectionAdapter;
    /**
     * Backing list for collectionAdapter, rebuilt in each onResume.
     */
    List<CollectionWeb> collections = new ArrayList<>();

    private static final int WEBSITE_UPDATE = 36;
    /**
     * Messages posted from the request callback are handled on the thread that created the
     * fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == WEBSITE_UPDATE) {
                    List<WebSites> sites = (List<WebSites>) msg.obj;
                    // Cleared before filling, so a repeated request replaces the list instead of
                    // appending to it.
                    sitesList.clear();
                    // A null or empty result shows the empty placeholder and hides the hint. The
                    // adapter still gets the list, now empty.
                    if(sites==null || sites.size()==0){
                        mBinding.homeSpace.setVisibility(View.VISIBLE);
                        mBinding.tvSiteHint.setVisibility(View.GONE);
                    }
                    if (sites != null) {
                        sitesList.addAll(sites);
                    }
                    adapter.setNewData(sitesList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    public HomeFragment() {
    }

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        mBinding.setFragment(this);
        mFragment = this;

        btn_update = mBinding.btnUpdate;
        ivWifiStat = mBinding.ivWifiStat;
        editSearch = mBinding.editSearch;
        rvCollect = mBinding.rvCollect;
        rvWebsite = mBinding.rvWebsite;

        collectionAdapter = new CollectionWebAdapter(collections);
        // Three-column grid with vertical scrolling turned off in the list itself.
        rvCollect.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvCollect.setAdapter(collectionAdapter);
        adapter = new WebSiteAdapter(sitesList);
        rvWebsite.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvWebsite.setAdapter(adapter);

        // Hides the website grid when the stored string contains this build's channel, "%%%" and
        // version name run together. For example, channel "a" and version "1.0" look for
        // "a%%%1.0".
        String enables = SPUtils.getInstance().getString("enable_site", "");
        if(ObjectUtils.isNotEmpty(enables)){
            String versionName = AppUtils.getAppVersionName();
            if(enables.contains(CommonUtils.getChannel() + "%%%"+versionName)){
                rvWebsite.setVisibility(View.GONE);
            }
        }

        // The icon is tinted green when Wi-Fi is enabled and red otherwise. This is read once here
        // and not updated afterwards.
        if (NetworkUtils.getWifiEnabled()) {
            ivWifiStat.setImageTintList(ColorStateList.valueOf(Color.parseColor("#06C062")));
        } else {
            ivWifiStat.setImageTintList(ColorStateList.valueOf(Color.RED));
        }

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is shown only while the box holds text.
                if (charSequence.toString().isEmpty()) {
                    mBinding.deleteIV.setVisibility(View.GONE);
                } else {
                    mBinding.deleteIV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editSearch.setOnEditorActionListener((v, actionId, event) -> {

            // The search action passes the raw text as the browser address. Other actions return
            // false, so default handling goes on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索
                String url = editSearch.getText().toString();
                ToastUtils.showShort("搜索："+url);
                BrowAct.startBrow(getContext(),url);
                return true;
            }
            return false;
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes sitesList, the same list the adapter shows.
            WebSites webSites = sitesList.get(position);
            BrowAct.startBrow(getContext(),webSites.getWebUrl());
        });
        collectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            CollectionWeb webSites = collections.get(position);
            BrowAct.startBrow(getContext(),webSites.getWebUrl());
        });
        request();

    }

    private void request() {
        RequestParams params =NetWorkHelper.getInstance().getXParams("http://203.0.113.20:8080/fastpass/websites/query");
        NetWorkHelper.getInstance().requestByXutilString(params,result ->{
            // An empty result posts no message, so the grid keeps what it had.
            if(ObjectUtils.isEmpty(result)){
                return;
            }
            String data = result.getData();
            Gson gson = new Gson();
            // If data is null, Gson returns null, and the Handler then shows the empty state.
            List<WebSites> sites = gson.fromJson(data, new TypeToken<List<WebSites>>() {
            }.getType());
            Message msg = Message.obtain();
            msg.what = WEBSITE_UPDATE;
            msg.obj = sites;
            mHandler.sendMessage(msg);
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 录屏直播
            case R.id.layoutRecord: {
                Intent intent = new Intent(getActivity(), ContentActivity.class);
                intent.putExtra("key_fragment", 16);
                startActivity(intent);
                break;
            }
            // 播放本地视频
            case R.id.layoutLocalMov: {

                // Both storage permissions must be granted. A partial grant returns without
                // opening the gallery, and a denial does nothing.
                XXPermissions.with(getActivity())
                        .permission(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (!all) {
                                    return;
                                }

                                // Single-video picker: the chosen file's original path goes to
                                // SearchTvAct, and blank paths are skipped.
                                RxGalleryFinal
                                        .with(context)
                                        .video()
                                        .radio()
                                        .crop()
                                        .imageLoader(ImageLoaderType.GLIDE)
                                        .subscribe(new RxBusResultDisposable<BaseResultEvent>() {

                                            @Override
                                            protected void onEvent(BaseResultEvent baseResultEvent) throws Exception {

                                                Log.e("app_test", "onactivity1");
                                                // The cast relies on radio mode delivering an
                                                // ImageRadioResultEvent.
                                                ImageRadioResultEvent re = (ImageRadioResultEvent)baseResultEvent;
                                                String path = re.getResult().getOriginalPath();
                                                if (StringUtils.isBlank(path))
                                                    return;
                                                SearchTvAct.startBrow(getContext(), path);

                                            }
                                        })
                                        .openGallery();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }
                        });

                break;
            }
            case R.id.deleteIV:{
                // Clearing the text makes the watcher hide this same button.
                editSearch.setText("");
            }
        }
    }

    public void onActivityResults(int requestCode, int resultCode, Intent data) {
        Log.e("app_test", "onactivity2");

        // Only a successful result for REQUEST_CODE_MOV is used, and only the first path Matisse
        // returns is passed on.
        if (requestCode == REQUEST_CODE_MOV && resultCode == Activity.RESULT_OK) {
            Log.e("app_test", "onactivity3");

            List<String> pathList = Matisse.obtainPathResult(data);
            if (pathList.isEmpty() || pathList.size() == 0)
                return;

            String localPath = pathList.get(0);

            SearchTvAct.startBrow(getContext(), localPath);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so collections saved elsewhere appear when the user comes
        // back.
        List<CollectionWeb> list = UICommonUtils.queryCollection();
        if(list!=null && list.size()!=0){
            mBinding.tvStarNull.setVisibility(View.GONE);
            rvCollect.setVisibility(View.VISIBLE);
            for(CollectionWeb web : list){
                String webName = web.getWebName();
                // Names over three characters are cut to three plus "..", so "Example" becomes
                // "Exa..". This changes the objects in the returned list.
                if(webName.length()>3) {
                    web.setWebName(webName.substring(0,3)+"..");
                }
            }
        }else{
            mBinding.tvStarNull.setVisibility(View.VISIBLE);
            rvCollect.setVisibility(View.GONE);
        }
        // collections is the list the adapter was built with, so it is refilled in place.
        collections.clear();
        if (list != null) {
            collections.addAll(list);
        }
        collectionAdapter.setNewData(collections);
    }
}
