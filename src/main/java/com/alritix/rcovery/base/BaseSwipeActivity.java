/*
 * Adds pull-to-refresh to a screen. bindRefreshLayout puts a header on the given layout and routes
 * each pull to the subclass's onRefresh, and stopRefresh closes the header once data is back.
 */
package com.alritix.rcovery.base;

import com.alritix.rcovery.widght.CommonRefreshLayout;
import com.alritix.rcovery.widght.JCPtrClassicDefaultHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class BaseSwipeActivity extends BaseActivity {
    /**
     * Shared with subclasses in this package: isRefreshing is set while a pull runs and
     * isLoadMoreing while a load-more runs, so one can hold off the other.
     */
    boolean isRefreshing;
    boolean isLoadMoreing;

    CommonRefreshLayout mRefresh;

    public void bindRefreshLayout(CommonRefreshLayout mRefresh) {
        this.mRefresh = mRefresh;
        JCPtrClassicDefaultHeader header = new JCPtrClassicDefaultHeader(mContext);
        this.mRefresh.setHeaderView(header);
        this.mRefresh.addPtrUIHandler(header);
        this.mRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull during a load-more is closed at once without calling onRefresh.
                if (!isLoadMoreing) {
                    isRefreshing = true;
                    onRefresh();
                } else {
                    BaseSwipeActivity.this.mRefresh.refreshComplete();
                }
            }
        });
    }

    public void bindRefreshLayout(CommonRefreshLayout mRefresh,JCPtrClassicDefaultHeader.OnUIPositionChangeListener listener) {
        this.mRefresh = mRefresh;
        JCPtrClassicDefaultHeader header = new JCPtrClassicDefaultHeader(mContext);
        header.setLastUpdateTimeKey(this.getClass().getSimpleName());
        this.mRefresh.setHeaderView(header);
        this.mRefresh.addPtrUIHandler(header);
        // Here each pull calls onRefresh directly; neither flag is checked or set.
        this.mRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });
        header.setOnUIPositionChangeListener(listener);
    }

    public void stopRefresh() {
        isRefreshing = false;
        // With no layout bound, only the flag is cleared.
        if (mRefresh != null)
            mRefresh.refreshComplete();
    }

    /**
     * Pull Refresh
     */
    public abstract void onRefresh();
}
