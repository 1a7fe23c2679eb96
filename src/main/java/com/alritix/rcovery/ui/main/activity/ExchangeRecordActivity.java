/*
 * Lists the user's orders page by page, either recycling orders or exchange orders depending on an
 * int type taken from the intent. It also lets the user open an order's details or confirm receipt
 * from a row. ExchangeRecordPresenter answers getOrderData through getHomeDataSucc or
 * getHomeDataFail with the refresh flag, and those callbacks feed the base list helpers. orderType
 * is set in initTitle and reused by every later request. A successful receipt confirmation reloads
 * from the first page, and so does coming back to the screen.
 */
package com.alritix.rcovery.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.alritix.rcovery.R;
import com.alritix.rcovery.adapter.ExchangeRecordAdapter;
import com.alritix.rcovery.base.BaseSwipeMoreActivity;
import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.model.RecordBean;
import com.alritix.rcovery.ui.main.mvp.ExchangeRecordContract;
import com.alritix.rcovery.ui.main.mvp.ExchangeRecordPresenter;
import com.alritix.rcovery.widght.CommonRefreshLayout;

import java.util.List;

/**
 * Order records. INTENT_DATA_ONE (int): 1 = 我的回收, 2 = 我的兑换.
 */
public class ExchangeRecordActivity extends BaseSwipeMoreActivity implements ExchangeRecordContract.View {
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

    private ExchangeRecordPresenter presenter;
    private ExchangeRecordAdapter mAdapter;
    /**
     * Holds 1 or 2 as sent by the caller. Any value other than 1 gets the 我的兑换 title but is still
     * passed as is to the presenter.
     */
    private int orderType;

    @Override
    public void onLoadMore() {
        presenter.getOrderData(orderType, false);
    }

    @Override
    public void onRefresh() {
        presenter.getOrderData(orderType, true);
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initTitle() {
        // Defaults to 1, so an intent without the extra shows 我的回收.
        orderType = getIntent().getIntExtra("INTENT_DATA_ONE", 1);
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        tvToolbarTitle.setText(orderType == 1 ? "我的回收" : "我的兑换");
        handleBack(ivToolbarLeft);
    }

    @Override
    public void initView() {
        bindStatusLayout(mCommonRefreshLayout);
        bindRefreshLayout(mCommonRefreshLayout);
        mAdapter = new ExchangeRecordAdapter();
        bindSwipeRecycler(mRecyclerView, mAdapter);
    }

    @Override
    public void initData() {
        presenter = new ExchangeRecordPresenter(mContext, this);
        presenter.getOrderData(orderType, true);
        statusLayout.showLoadingLayout();
    }

    @Override
    protected void onRestart() {
        // onRestart runs only when a stopped screen comes back, not on first start, so it does not
        // repeat the initial load from initData.
        super.onRestart();
        // The detail screen may have confirmed receipt.
        presenter.getOrderData(orderType, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_DATA_ONE", mAdapter.getItem(position).getId());
        // The type goes on as a String ("1" or "2") under INTENT_DATA_TWO, unlike the int this
        // screen received.
        bundle.putString("INTENT_DATA_TWO", String.valueOf(orderType));
        startAct(RecordInfoActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A click on any child view of a row confirms receipt of that row's order straight away.
        // The list reloads only through confirmReceiptSucc.
        presenter.confirmReceipt(mAdapter.getItem(position).getId());
    }

    @Override
    public void getHomeDataSucc(boolean isRefresh, List<RecordBean.RowsBean> list) {
        showPage(list, isRefresh);
    }

    @Override
    public void getHomeDataFail(boolean isRefresh) {
        showPageError(isRefresh);
    }

    @Override
    public void confirmReceiptSucc() {
        showToast("确认收货成功");
        // Reloading from page one lets the confirmed row show its new state.
        presenter.getOrderData(orderType, true);
    }

    @Override
    public void confirmReceiptFail() {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_exchange_record;
    }
}
