package com.vallanex.kcdlan.mvvm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.databinding.FragmentAboutBinding;
import com.vallanex.kcdlan.mvvm.activity.ContentActivity;
import com.vallanex.kcdlan.mvvm.base.BaseFragment;
import com.vallanex.kcdlan.utils.updateapp.AppUpdateUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 关于我们 Fragment
 */
public class AboutFragment extends BaseFragment<FragmentAboutBinding> {

    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        // The arguments bundle is empty; setting it means the fragment always has one.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_about;
    }

    @Override
    public void initData() {
        // The layout's click bindings call onViewClicked through this reference.
        mBinding.setMFragment(this);
        setSupportActionBarBackgroup(mBinding.toolbar);
        // getSupportActionBar returns the toolbar only because the line before set it as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Builds a two-line label: the app name, a line break, then " Version " and the version
        // name read from the installed package.
        mBinding.aboutTvVer.setText( getContext().getString(R.string.app_name) + "\n Version " + AppUtils.getAppVersionName());
        mBinding.tvAboutCopyright.setText("Copyright © 2020-2025 \n示例工作室 版权所有" );
    }


    public void onViewClicked(View view) {
        // One intent is built up front, and only the branches that start an activity fill in its
        // extras.
        Intent intent = new Intent(context, ContentActivity.class);
        switch (view.getId()) {
            case R.id.tv_accord_update:
                // This stored flag marks the update check as started by the user.
                SPUtils.getInstance().put("isUserClick", true);
                Map<String, String > map = new HashMap<>();
                map.put("type", "home");
                StatService.onEvent(getActivity(),"click_update", "无", 1, map);
                AppUpdateUtil.updateApp("https://app.example/api/home/appconfig/appInfo", getActivity());
                break;
            // The usage and protocol rows send the same page number and address, so both open the
            // same page.
            case R.id.tv_mine_usage:
                intent.putExtra("key_fragment", 3);
                intent.putExtra("key_url", "http://203.0.113.10/app/com.example.reversenote/note_privacy.html");
                getActivity().startActivity(intent);
                break;
            case R.id.tv_mine_protocol:
                intent.putExtra("key_fragment", 3);
                intent.putExtra("key_url", "http://203.0.113.10/app/com.example.reversenote/note_privacy.html");
                getActivity().startActivity(intent);
                break;
            case R.id.tv_feedback:
                // This row passes only the page number, with no key_url.
                intent.putExtra("key_fragment", 8);
                getActivity().startActivity(intent);

                break;
            default:
                break;
        }
    }
}
