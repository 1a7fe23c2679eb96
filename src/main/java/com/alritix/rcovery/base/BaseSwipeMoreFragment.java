/*
 * Fragment counterpart of BaseSwipeMoreActivity, without a status layout. bindSwipeRecycler wires
 * the RecyclerView and adapter, and load-more requests reach onLoadMore unless a refresh is
 * running.
 */
package com.alritix.rcovery.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class BaseSwipeMoreFragment extends BaseSwipeFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private BaseQuickAdapter quickAdapter;
    protected RecyclerView mRecyclerView;

    public void bindSwipeRecycler(RecyclerView swipeRecyclerView, BaseQuickAdapter quickAdapter) {
        bindSwipeRecycler(swipeRecyclerView, new LinearLayoutManager(mContext), quickAdapter);
    }

    public void bindSwipeRecycler(RecyclerView mRecyclerView, RecyclerView.LayoutManager layoutManager, BaseQuickAdapter quickAdapter) {
        this.mRecyclerView = mRecyclerView;
        this.quickAdapter = quickAdapter;
        // Only item click and long click are routed to this fragment. The defaults below do
        // nothing and report long clicks as unhandled.
        this.quickAdapter.setOnItemClickListener(this);
        this.quickAdapter.setOnItemLongClickListener(this);
        this.quickAdapter.setEnableLoadMore(true);
        this.quickAdapter.setOnLoadMoreListener(this, mRecyclerView);

        this.mRecyclerView.setLayoutManager(layoutManager);
        this.mRecyclerView.setAdapter(quickAdapter);
    }

    public abstract void onLoadMore();

    @Override
    public void onLoadMoreRequested() {
        // Skipped during a pull-to-refresh. Setting isLoadMoreing makes a new pull close at once.
        if (!isRefreshing) {
            isLoadMoreing = true;
            onLoadMore();
        }
    }

    /**
     * quickAdapter is set only by bindSwipeRecycler, so this method and loadMoreEnd need that call
     * first.
     */
    public void stopLoadMore() {
        quickAdapter.loadMoreComplete();
        isLoadMoreing = false;
    }

    @Override
    public void loadMoreEnd() {
        quickAdapter.loadMoreEnd();
        isLoadMoreing = false;
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }
}
