/*
 * Shows the disclaimer layout and sets the title, while BaseActivity inflates and binds it.
 */
package com.vallanex.kcdlan.mvvm.activity;

import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.mvvm.base.BaseActivity;

/**
 * 免责声明
 */
public class StatementAct extends BaseActivity {

    @Override
    public void initEvent() {
        setTitle("免责声明");
    }

    @Override
    public int getRootViewId() {
        return R.layout.ac_statement;
    }
}
