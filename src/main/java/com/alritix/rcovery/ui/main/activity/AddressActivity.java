/*
 * Shows the user's saved addresses as a paged, pull-to-refresh list that serves both as an address
 * picker and as the way into adding or editing. AddressPresenter fetches pages and answers through
 * getDataSuccess or getDataEmpty, which pass the rows and the refresh flag on to the base list
 * helpers. A refresh asks for the first page with true, and load-more asks for the next page with
 * false. Every trip to AddAddressActivity uses request code 100, so onActivityResult can tell
 * those returns apart. The presenter stays null until initData runs, yet the paging, result and
 * click paths all call it.
 */
package com.alritix.rcovery.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.alritix.rcovery.R;
import com.alritix.rcovery.adapter.AddressAdapter;
import com.alritix.rcovery.base.BaseSwipeMoreActivity;
import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.model.AddressBean;
import com.alritix.rcovery.ui.main.mvp.AddressContract;
import com.alritix.rcovery.ui.main.mvp.AddressPresenter;
import com.alritix.rcovery.widght.CommonRefreshLayout;

import java.util.List;

/**
 * 地址列表. Opened for a result, a tapped address goes back with result 200 (INTENT_DATA_ONE id,
 * INTENT_DATA_TWO text); otherwise a tap edits it. Deleting is done on the edit screen.
 */
public class AddressActivity extends BaseSwipeMoreActivity implements AddressContract.View {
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
     * Created in initData. The refresh, load-more and result callbacks all dereference it.
     */
    private AddressPresenter presenter;
    private AddressAdapter mAdapter;

    @Override
    public void onLoadMore() {
        // With false, the list comes back through getDataSuccess marked as not a refresh, so
        // showPage can append it instead of replacing the list.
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
        // titleBar(toolbar) keeps the toolbar clear of the status bar, and statusBarDarkFont(true)
        // draws the status-bar icons dark.
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        tvToolbarTitle.setText("地址管理");
        // The right-hand text button is hidden by default in other screens' use of this toolbar;
        // here it is made visible and acts as the add action handled by onViewClicked.
        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setText("添加");
        handleBack(ivToolbarLeft);
    }

    @Override
    public void initView() {
        // The status handling and the refresh handling are bound to the same CommonRefreshLayout.
        // The statusLayout used in initData belongs to the base class.
        bindStatusLayout(mCommonRefreshLayout);
        bindRefreshLayout(mCommonRefreshLayout);
        mAdapter = new AddressAdapter();
        bindSwipeRecycler(mRecyclerView, mAdapter);
    }

    @Override
    public void initData() {
        // The presenter must exist before getData is called. The loading layout is shown once the
        // first request has been fired.
        presenter = new AddressPresenter(mContext, this);
        presenter.getData(true);
        statusLayout.showLoadingLayout();
    }

    @OnClick(R.id.btn_toolbar_right)
    public void onViewClicked(View view) {
        // Mode 0 in INTENT_DATA_ONE asks AddAddressActivity for a new address and sends no id. The
        // edit method sends mode 1 plus the id.
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_DATA_ONE", 0);
        startActForResult(AddAddressActivity.class, bundle, 100);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AddressBean.RowsBean item = mAdapter.getItem(position);
        // getCallingActivity is null unless this screen was started for a result. That is how a
        // plain visit, which edits on tap, is told apart from picker use, which returns the tapped
        // address.
        if (getCallingActivity() == null) {
            edit(item);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("INTENT_DATA_ONE", item.getId());
        // The two parts are joined with no separator. For example, a site of "Park Rd" and a house
        // number of "12" give "Park Rd12".
        intent.putExtra("INTENT_DATA_TWO", item.getSite() + item.getHouse_number());
        // ExchangeActivity accepts a picked address only when this result code is 200 and its own
        // request code is 101.
        setResult(200, intent);
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A click on any child view of a row goes straight to editing, even when the screen was
        // opened as a picker.
        edit(mAdapter.getItem(position));
    }

    private void edit(AddressBean.RowsBean item) {
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_DATA_ONE", 1);
        // The id goes as a long under INTENT_DATA_TWO, next to mode 1 in INTENT_DATA_ONE.
        bundle.putLong("INTENT_DATA_TWO", item.getId());
        startActForResult(AddAddressActivity.class, bundle, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Adding returns 200, but update and delete return no result, so any return reloads.
        if (requestCode == 100) {
            // The result code is not checked, so even backing out of the edit screen reloads the
            // list from the first page.
            presenter.getData(true);
        }
    }

    @Override
    public void getDataSuccess(List<AddressBean.RowsBean> list, boolean isRefresh) {
        // The refresh flag lets showPage tell a first page from an appended one.
        showPage(list, isRefresh);
    }

    @Override
    public void getDataEmpty(boolean isRefresh) {
        // An empty page goes through showPageError, with the same refresh flag.
        showPageError(isRefresh);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_address;
    }
}
