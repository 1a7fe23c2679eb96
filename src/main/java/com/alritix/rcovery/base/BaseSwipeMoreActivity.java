/*
 * Builds a paged list screen on top of pull-to-refresh. bindSwipeRecycler connects a RecyclerView
 * and its adapter, adapter load-more requests reach onLoadMore, and showPage or showPageError end
 * whichever load was running. The refresh and load-more flags keep the two from running together,
 * and a status layout shows loading, empty and error states over the list.
 */
package com.alritix.rcovery.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alritix.rcovery.widght.statuslayout.DefaultOnStatusChildClickListener;
import com.alritix.rcovery.widght.statuslayout.StatusLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BaseSwipeMoreActivity extends BaseSwipeActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private BaseQuickAdapter quickAdapter;
    protected RecyclerView mRecyclerView;
    protected StatusLayoutManager statusLayout;


    public void bindSwipeRecycler(RecyclerView swipeRecyclerView, BaseQuickAdapter quickAdapter) {
        // Defaults to a vertical LinearLayoutManager.
        bindSwipeRecycler(swipeRecyclerView, new LinearLayoutManager(mContext), quickAdapter);
    }

    public void bindSwipeRecycler(RecyclerView mRecyclerView,  RecyclerView.LayoutManager layoutManager, BaseQuickAdapter quickAdapter) {
        this.mRecyclerView = mRecyclerView;
        this.quickAdapter = quickAdapter;
        // This screen becomes all four item listeners. The defaults below do nothing and return
        // false for long clicks, so subclasses override only what they need.
        this.quickAdapter.setOnItemClickListener(this);
        this.quickAdapter.setOnItemLongClickListener(this);
        this.quickAdapter.setOnItemChildClickListener(this);
        this.quickAdapter.setOnItemChildLongClickListener(this);
        this.quickAdapter.setEnableLoadMore(true);
        // Load-more is turned on and tied to this RecyclerView, so the adapter calls
        // onLoadMoreRequested.
        this.quickAdapter.setOnLoadMoreListener(this, mRecyclerView);

        this.mRecyclerView.setLayoutManager(layoutManager);
        this.mRecyclerView.setAdapter(quickAdapter);
    }

    public abstract void onLoadMore();

    @Override
    public void onLoadMoreRequested() {
        // Ignored while a pull-to-refresh runs, so a refresh and a page append never overlap.
        if (!isRefreshing) {
            isLoadMoreing = true;
            onLoadMore();
        }
    }

    /**
     * Ends a page that may be followed by more. loadMoreEnd below marks the end of data instead,
     * and BasePresenter.handlePage calls it once page passes totalPage.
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
    /**
     * Puts the status layout over the list; a tap on its error or empty layout shows loading and
     * asks for the first page again through onRefresh.
     */
    public void bindStatusLayout(View content) {
        statusLayout = new StatusLayoutManager.Builder(content)
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View v) {
                        onRefresh();
                        statusLayout.showLoadingLayout();
                    }

                    @Override
                    public void onEmptyChildClick(View v) {
                        onRefresh();
                        statusLayout.showLoadingLayout();
                    }
                }).build();
    }

    /**
     * Shows a page that arrived: a refresh replaces the list, or shows the empty layout when it
     * has no rows; a later page is appended.
     */
    protected void showPage(List list, boolean isRefresh) {
        // bindStatusLayout and bindSwipeRecycler must have run first, since statusLayout and
        // quickAdapter are used without null checks.
        if (isRefresh) {
            stopRefresh();
            if (list.size() > 0) {
                quickAdapter.setNewData(list);
                statusLayout.showSuccessLayout();
            } else {
                // An empty first page also clears the old rows, so nothing stale stays under the
                // empty layout.
                quickAdapter.setNewData(null);
                statusLayout.showEmptyLayout();
            }
        } else {
            // An empty later page is still appended, and the load-more is ended as complete, not
            // as the end of data.
            quickAdapter.addData(list);
            stopLoadMore();
        }
    }

    /**
     * A failed refresh shows the error layout; a failed later page only ends the load-more.
     */
    protected void showPageError(boolean isRefresh) {
        if (isRefresh) {
            stopRefresh();
            statusLayout.showErrorLayout();
        } else {
            stopLoadMore();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }


}
