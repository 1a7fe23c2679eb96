/*
 * Shows shipping details for one order. It reads the order id from the launching intent and asks
 * the presenter for that order's tracking data. The results fill the courier fields, a status
 * label derived from a status code, and a RecyclerView of tracking entries. The presenter answers
 * through getDataSuccess or getDataEmpty. A StatusLayoutManager over the refresh layout switches
 * between loading, success and empty views. initData uses manager and orderId, which initView
 * sets, so initView has to run first. Every request here passes isRefresh true, so the two
 * callbacks only act on refresh results.
 */
package com.alritix.rcovery.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.alritix.rcovery.R;
import com.alritix.rcovery.adapter.LogisticsAdapter;
import com.alritix.rcovery.base.BaseActivity;
import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.model.LogisticsInfoBean;
import com.alritix.rcovery.ui.main.mvp.LogisticsInfoContract;
import com.alritix.rcovery.ui.main.mvp.LogisticsInfoPresenter;
import com.alritix.rcovery.widght.CommonRefreshLayout;
import com.alritix.rcovery.widght.statuslayout.DefaultOnStatusChildClickListener;
import com.alritix.rcovery.widght.statuslayout.StatusLayoutManager;

public class LogisticsInfoActivity extends BaseActivity implements LogisticsInfoContract.View {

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
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.tv_express_number)
    TextView tvExpressNumber;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Holds the tracking entries; getDataSuccess replaces its whole list on each result.
     */
    private LogisticsAdapter mAdapter;
    @BindView(R.id.mCommonRefreshLayout)
    CommonRefreshLayout mCommonRefreshLayout;
    private StatusLayoutManager manager;
    @BindView(R.id.tv_express_status)
    TextView tvExpressStatus;

    /**
     * Zero when the launching intent carries no order id.
     */
    private long orderId;
    /**
     * Null until initData; the refresh button and both retry listeners call it.
     */
    private LogisticsInfoPresenter presenter;

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initTitle() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        handleBack(ivToolbarLeft);
        tvToolbarTitle.setText("物流详情");
        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setText("刷新");
        btnToolbarRight.setTextColor(getResources().getColor(R.color.color_333));
        btnToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the same order as a refresh and keeps the loading layout up until a
                // callback replaces it.
                presenter.getData(orderId, true);
                manager.showLoadingLayout();
            }
        });
    }

    @Override
    public void initView() {

        // Read here and not in initData, because initData needs it to make the first request.
        orderId = getIntent().getLongExtra("INTENT_DATA_ONE", 0L);

        manager = new StatusLayoutManager.Builder(mCommonRefreshLayout)
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View v) {
                        //加载失败、网络错误，点击事件
                        presenter.getData(orderId, true);
                        manager.showLoadingLayout();
                    }

                    @Override
                    public void onEmptyChildClick(View v) {
                        //暂无数据,点击事件
                        presenter.getData(orderId, true);
                        manager.showLoadingLayout();
                    }
                }).build();
        mAdapter = new LogisticsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // Created before the first request so the callbacks have a presenter to reach.
        presenter = new LogisticsInfoPresenter(mContext, this);
        presenter.getData(orderId, true);
        manager.showLoadingLayout();
    }

    @Override
    public void getDataSuccess(LogisticsInfoBean infoBean, boolean isRefresh) {


        // Results with isRefresh false are ignored, since nothing on this screen asks for more
        // pages.
        if (isRefresh) {
            // The success layout is shown first so the header fields become visible; the list
            // check below may still switch to the empty layout.
            manager.showSuccessLayout();
            if (infoBean != null) {
                tvExpressCompany.setText(infoBean.getCompany());
                tvExpressNumber.setText(infoBean.getNo());
                // A null status code gets the same unknown label as a code the switch does not
                // list.
                if (infoBean.getStatus_detail() != null) {
                    // A switch on a String compares with equals, so matching is exact and
                    // case-sensitive; for example, "signed" falls through to the unknown label.
                    switch (infoBean.getStatus_detail()) {
                        case "PENDING":
                            tvExpressStatus.setText("待查询");
                            break;
                        case "NO_RECORD":
                            tvExpressStatus.setText("无记录");
                            break;
                        case "ERROR":
                            tvExpressStatus.setText("查询异常");
                            break;
                        case "IN_TRANSIT":
                            tvExpressStatus.setText("运输中");
                            break;
                        case "DELIVERING":
                            tvExpressStatus.setText("派送中");
                            break;
                        case "SIGNED":
                            tvExpressStatus.setText("已签收");
                            break;
                        case "REJECTED":
                            tvExpressStatus.setText("拒签");
                            break;
                        case "PROBLEM":
                            tvExpressStatus.setText("疑难件");
                            break;
                        case "INVALID":
                            tvExpressStatus.setText("无效件");
                            break;
                        case "TIMEOUT":
                            tvExpressStatus.setText("超时件");
                            break;
                        case "FAILED":
                            tvExpressStatus.setText("派送失败");
                            break;
                        case "SEND_BACK":
                            tvExpressStatus.setText("退回");
                            break;
                        case "TAKING":
                            tvExpressStatus.setText("揽件");
                            break;
                        default:
                            tvExpressStatus.setText("未知");
                            break;
                    }
                } else {
                    tvExpressStatus.setText("未知");

                }


                // Three entries, for example, replace the list and show the success layout; zero
                // entries clear the list and show the empty layout over the header fields already
                // filled in.
                if (infoBean.getLists().size() > 0) {
                    mAdapter.setNewData(infoBean.getLists());
                    manager.showSuccessLayout();
                } else {
                    // Passing null clears the entries left over from an earlier result.
                    mAdapter.setNewData(null);
                    manager.showEmptyLayout();
                }
            }
        }
    }

    @Override
    public void getDataEmpty(LogisticsInfoBean infoBean, boolean isRefresh) {
        // The bean is ignored; a refresh with no data just shows the empty layout, whose click
        // retries the request.
        if (isRefresh) {
            manager.showEmptyLayout();
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_logistics_info;
    }
}
