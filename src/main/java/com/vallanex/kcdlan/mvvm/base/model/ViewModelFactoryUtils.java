/*
 * Obtains a BaseViewModel for an activity or fragment, records that screen as its owner and
 * subscribes the screen to the model's status LiveData. Each status code is then turned into an
 * action: ending refresh or load, or marking no more data, on an optional SmartRefreshLayout, or
 * finishing the hosting activity. Codes without a case, including 0, fall to default and do
 * nothing.
 */
package com.vallanex.kcdlan.mvvm.base.model;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.vallanex.kcdlan.utils.refresh.RefreshUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ViewModelFactoryUtils {

    /**
     * 获取ViewModel
     *
     * @param activity     activity
     * @param viewModelCls ViewModel类
     * @param <ViewModel>  泛型
     * @return ViewModel
     */
    public static <ViewModel extends BaseViewModel> ViewModel getViewModel(FragmentActivity activity, Class<ViewModel> viewModelCls, SmartRefreshLayout smartRefreshLayout) {

        // ViewModelProvider hands back the same instance for this activity and class across
        // configuration changes, so repeated calls reuse it and only overwrite its owner.
        ViewModel viewModel = new ViewModelProvider(activity).get(viewModelCls);
        viewModel.setOwner(activity);

        viewModel.mCommonStatusLiveData.doObserver(activity, (status) -> {
            switch (status.getState()) {
                case BaseViewModel.ViewModelStatus.STOP_REFRESH_LOAD: {
                    // A null layout is allowed for screens without pull to refresh; refresh
                    // statuses are then skipped.
                    if (smartRefreshLayout != null) {
                        RefreshUtil.stopRefreshOrLoad(smartRefreshLayout);
                    }
                }
                break;
                case BaseViewModel.ViewModelStatus.NO_MORE_DATA: {
                    if (smartRefreshLayout != null) {
                        RefreshUtil.noData(smartRefreshLayout);
                    }
                }
                break;
                case BaseViewModel.ViewModelStatus.FINISH_ACTIVITY: {
                    activity.finish();
                }
                break;

                default:
                    break;
            }

        });

        return viewModel;
    }

    /**
     * 获取ViewModel
     *
     * @param fragment     fragment
     * @param viewModelCls ViewModel类
     * @param <ViewModel>  泛型
     * @return ViewModel
     */
    public static <ViewModel extends BaseViewModel> ViewModel getViewModel(Fragment fragment, Class<ViewModel> viewModelCls, SmartRefreshLayout smartRefreshLayout) {

        // The instance is scoped to the fragment, not its activity, so each fragment gets its own.
        ViewModel viewModel = new ViewModelProvider(fragment).get(viewModelCls);
        viewModel.setOwner(fragment);

        viewModel.mCommonStatusLiveData.doObserver(fragment, (status) -> {
            switch (status.getState()) {
                case BaseViewModel.ViewModelStatus.STOP_REFRESH_LOAD: {
                    if (smartRefreshLayout != null) {
                        RefreshUtil.stopRefreshOrLoad(smartRefreshLayout);
                    }
                }
                break;
                case BaseViewModel.ViewModelStatus.NO_MORE_DATA: {
                    if (smartRefreshLayout != null) {
                        RefreshUtil.noData(smartRefreshLayout);
                    }
                }
                break;
                case BaseViewModel.ViewModelStatus.FINISH_ACTIVITY: {

                    // getActivity returns null once the fragment is detached, so finishing is
                    // skipped in that case.
                    FragmentActivity activity=fragment.getActivity();

                    if(activity!=null)
                        activity.finish();
                }
                break;

                default:
                    break;
            }

        });
        return viewModel;
    }

}
