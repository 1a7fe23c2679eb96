/*
 * Shows a paged list of messages with pull-to-refresh and load-more. presenter.getData(true)
 * reloads the first page and getData(false) fetches the next one. The presenter reports back
 * through getDataSuccess or getDataEmpty, and the status layout switches between loading, content,
 * empty and error. Tapping a row opens MsgDetailActivity with that message's id. The list also
 * reloads from the first page each time the screen resumes.
 */
package com.alritix.rcovery.ui.main.activity;

import android.annotation.TargetApi;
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
import com.alritix.rcovery.adapter.MsgAdapter;
import com.alritix.rcovery.base.BaseSwipeMoreActivity;
import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.model.MsgBean;
import com.alritix.rcovery.ui.main.mvp.MsgContract;
import com.alritix.rcovery.ui.main.mvp.MsgPresenter;
import com.alritix.rcovery.widght.CommonRefreshLayout;
import com.alritix.rcovery.widght.statuslayout.DefaultOnStatusChildClickListener;
import com.alritix.rcovery.widght.statuslayout.StatusLayoutManager;

import java.util.List;

public class MsgActivity extends BaseSwipeMoreActivity implements MsgContract.View {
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

    private StatusLayoutManager manager;
    private MsgPresenter presenter;
    private MsgAdapter mAdapter;
    @Override
    public void onLoadMore() {
        // false asks for the next page, which getDataSuccess appends to the current rows.
        presenter.getData(false);
    }

    @Override
    public void onRefresh() {
        // true asks for the first page, which replaces the list.
        presenter.getData(true);
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initTitle() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        tvToolbarTitle.setText("消息中心");
        handleBack(ivToolbarLeft);

    }

    @Override
    public void initView() {
        manager = new StatusLayoutManager.Builder(mCommonRefreshLayout)
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View v) {
                        //加载失败、网络错误，点击事件
                        presenter.getData(true);
                        manager.showLoadingLayout();
                    }

                    @Override
                    public void onEmptyChildClick(View v) {
                        //暂无数据,点击事件
                        presenter.getData(true);
                        manager.showLoadingLayout();
                    }
                }).build();
        // The refresh layout and the list go to base-class helpers; the adapter has to exist
        // before bindSwipeRecycler receives it.
        bindRefreshLayout(mCommonRefreshLayout);
        mAdapter = new MsgAdapter();
        bindSwipeRecycler(mRecyclerView, mAdapter);

    }

    @Override
    public void initData() {
        presenter = new MsgPresenter(mContext, this);
        // The first page is requested with the loading layout showing; a callback swaps it for
        // content, empty or error.
        presenter.getData(true);
        manager.showLoadingLayout();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Bundle bundle = new Bundle();
        // Passes the id of the tapped row under INTENT_DATA_ONE; position indexes the adapter's
        // current rows.
        bundle.putLong("INTENT_DATA_ONE",mAdapter.getItem(position).getId());
        startAct(MsgDetailActivity.class, bundle);
    }

    @Override
    @TargetApi(24)
    public void getDataSuccess(List<MsgBean.RowsBean> list, boolean isRefresh) {
        // A refresh with 5 rows, for example, replaces the list and shows it; a refresh with 0
        // rows clears the list and shows the empty layout.
        if (isRefresh) {
            stopRefresh();
            if (list.size() > 0) {
                mAdapter.setNewData(list);
                manager.showSuccessLayout();
            } else {
                mAdapter.setNewData(null);
                manager.showEmptyLayout();
            }
        } else {
            // Load-more results are appended without changing the status layout, so an empty page
            // adds nothing.
            mAdapter.addData(list);
            stopLoadMore();
        }
    }

    @Override
    public void getDataEmpty(boolean isRefresh) {
        if (isRefresh) {
            stopRefresh();
            // A refresh that yields nothing shows the error layout, so tapping it goes through
            // onErrorChildClick to reload.
            manager.showErrorLayout();
        } else {
            stopLoadMore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads the first page, which replaces any pages loaded
        // earlier.
        presenter.getData(true);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_msg;
    }
}
