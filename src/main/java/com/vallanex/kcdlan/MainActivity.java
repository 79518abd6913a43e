package com.vallanex.kcdlan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallanex.kcdlan.mvvm.fragment.ControlFragment;
import com.vallanex.kcdlan.mvvm.fragment.HomeFragment;
import com.vallanex.kcdlan.mvvm.fragment.MyFragment;

/**
 * 主界面：首页、遥控、我的三个标签
 */
public class MainActivity extends AppCompatActivity {

    private static final String[] TAGS = {"home", "control", "mine"};

    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_control), findViewById(R.id.tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    /**
     * Shows one tab's fragment, made the first time it is shown, and hides the others.
     */
    private void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TAGS[i]);
            if (i != index) {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            } else if (fragment != null) {
                transaction.show(fragment);
            } else {
                fragment = i == 0 ? HomeFragment.getInstance() : i == 1 ? ControlFragment.newInstance() : MyFragment.newInstance();
                transaction.add(R.id.main_container, fragment, TAGS[i]);
            }
            tabs[i].setSelected(i == index);
        }
        transaction.commitNow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment home = getSupportFragmentManager().findFragmentByTag(TAGS[0]);
        if (home != null) {
            ((HomeFragment) home).onActivityResults(requestCode, resultCode, data);
        }
    }
}
