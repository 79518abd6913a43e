/*
 * When the ViewModel is cleared, the base cleanup runs first, then the subclass fills the list
 * with its repositories and onDispose is called on each one.
 */
package com.vallanex.kcdlan.mvvm.base.model;

import com.vallanex.kcdlan.mvvm.base.repository.BaseRepository;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRepositoryViewModel extends BaseViewModel {

    private List<BaseRepository> mRepositoryList = new ArrayList<>();


    @Override
    protected void onCleared() {
        super.onCleared();

        addRepository(mRepositoryList);
        for(BaseRepository repository : mRepositoryList) repository.onDispose();



    }

    /**
     * 填充维护的仓库列表，在ViewModel销毁时一并将仓库中的引用置空
     * @param list
     */
    public abstract void addRepository(List<BaseRepository> list);
}
