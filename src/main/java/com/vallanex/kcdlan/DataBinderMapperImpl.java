package com.vallanex.kcdlan;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallanex.kcdlan.databinding.ActivityWelcomeBindingImpl;
import com.vallanex.kcdlan.databinding.FragmentAboutBindingImpl;
import com.vallanex.kcdlan.databinding.FragmentControlBindingImpl;
import com.vallanex.kcdlan.databinding.FragmentHomeBindingImpl;
import com.vallanex.kcdlan.databinding.FragmentMyBindingImpl;
import com.vallanex.kcdlan.databinding.FragmentRecordBindingImpl;

/**
 * The binding class of each layout that has one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_welcome:
                return new ActivityWelcomeBindingImpl(component, view);
            case R.layout.fragment_home:
                return new FragmentHomeBindingImpl(component, view);
            case R.layout.fragment_record:
                return new FragmentRecordBindingImpl(component, view);
            case R.layout.fragment_control:
                return new FragmentControlBindingImpl(component, view);
            case R.layout.fragment_my:
                return new FragmentMyBindingImpl(component, view);
            case R.layout.fragment_about:
                return new FragmentAboutBindingImpl(component, view);
            default:
                return null;
        }
    }
}
