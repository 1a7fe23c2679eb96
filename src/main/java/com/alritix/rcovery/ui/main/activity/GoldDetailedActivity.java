/*
 * Shows the user's gold records as a paged list with pull-to-refresh and load-more.
 * GoldDetailedPresenter serves pages through getData, with true for a fresh first page and false
 * for the next one. It calls back getDataSuccess or getDataEmpty with the same flag, and those
 * pass it to the base helpers showPage and showPageError. The presenter is created in initData,
 * which also fires the first load and shows the loading layout. Rows have no click handling here.
 */
package com.alritix.rcovery.ui.main.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.alritix.rcovery.R;
import com.alritix.rcovery.adapter.GoldDetailedAdapter;
import com.alritix.rcovery.base.BaseSwipeMoreActivity;
import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.model.GoldInfoBean;
import com.alritix.rcovery.ui.main.mvp.GoldDetailedContract;
import com.alritix.rcovery.ui.main.mvp.GoldDetailedPresenter;
import com.alritix.rcovery.widght.CommonRefreshLayout;

import java.util.List;

/**
 * 金币明细: paged list of gold income and spending.
 */
public class GoldDetailedActivity extends BaseSwipeMoreActivity implements GoldDetailedContract.View {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.btn_toolbar_right)
    TextView btnToolbarRight;
    @BindView(R.id.ib_toolbar_right)
    ImageView ibToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mCommonRefreshLayout)
    CommonRefreshLayout mCommonRefreshLayout;

    /**
     * Created in initData. Both onRefresh and onLoadMore dereference it.
     */
    private GoldDetailedPresenter presenter;
    private GoldDetailedAdapter mAdapter;

    @Override
    public void onLoadMore() {
        // With false, the rows come back through getDataSuccess marked as not a refresh, so
        // showPage appends them instead of replacing the list.
        presenter.getData(false);
    }

    @Override
    public void onRefresh() {
        presenter.getData(true);
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initTitle() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        tvToolbarTitle.setText("金币明细");
        handleBack(ivToolbarLeft);
    }

    @Override
    public void initView() {
        // The status handling and the refresh handling share one CommonRefreshLayout, and the
        // statusLayout used in initData belongs to the base class.
        bindStatusLayout(mCommonRefreshLayout);
        bindRefreshLayout(mCommonRefreshLayout);
        mAdapter = new GoldDetailedAdapter();
        bindSwipeRecycler(mRecyclerView, mAdapter);
    }

    @Override
    public void initData() {
        presenter = new GoldDetailedPresenter(mContext, this);
        // The request is fired first and the loading layout shown right after, on the one
        // presenter created just above.
        presenter.getData(true);
        statusLayout.showLoadingLayout();
    }

    @Override
    public void getDataSuccess(List<GoldInfoBean.RowsBean> list, boolean isRefresh) {
        showPage(list, isRefresh);
    }

    @Override
    public void getDataEmpty(boolean isRefresh) {
        // An empty result goes through showPageError, carrying the refresh flag so that a first
        // page can be told apart from a later one.
        showPageError(isRefresh);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_gold_detailed;
    }
}
