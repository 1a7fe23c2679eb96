/*
 * Calls lazyLoadData once per fragment instance, the first time its view exists while it is marked
 * visible to the user.
 */
package com.alritix.rcovery.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LazyLoadFragment extends BaseFragment {
    private boolean isInitFinished;//获取视图id完成标识
    private boolean isLoadDataFinishEd;//加载数据完成标识

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isInitFinished = true;
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is skipped; onViewCreated checks visibility
        // again.
        if (!isInitFinished) {
            return;
        }
        loadData();
    }

    //检查该过程是否已经进行
    private void loadData() {
        // The flag is set before lazyLoadData and never cleared, so later visibility changes load
        // nothing more.
        if (this.getUserVisibleHint() && !isLoadDataFinishEd) {
            isLoadDataFinishEd = true;
            lazyLoadData();
        }
    }

    /**
     * 懒加载数据
     */
    protected abstract void lazyLoadData();

}
