/*
 * Shows the mall tab: the user's points balance, rows that open points detail, exchange records
 * and rules, and a three-column grid of goods loaded page by page through pull-to-refresh and
 * load-more. initData and onRefresh both ask the presenter for the balance and for page one of
 * goods, while onLoadMore asks only for the next page. The presenter answers through the Succ and
 * Fail callbacks, which stop the spinner or footer and update the adapter, the status layout and
 * the gift card. The presenter field is set only in initData, so every other path that calls it
 * relies on initData having run first.
 */
package com.alritix.rcovery.ui.main.frament;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.alritix.rcovery.R;
import com.alritix.rcovery.adapter.MallCommodityAdapter;
import com.alritix.rcovery.base.BaseSwipeMoreFragment;
import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.model.GoodsBean;
import com.alritix.rcovery.model.UserInfoBean;
import com.alritix.rcovery.ui.main.activity.ExchangeRecordActivity;
import com.alritix.rcovery.ui.main.activity.GiftH5InfoActivity;
import com.alritix.rcovery.ui.main.activity.GoldDetailedActivity;
import com.alritix.rcovery.ui.main.activity.GoldRuleActivity;
import com.alritix.rcovery.ui.main.mvp.HomeMallContract;
import com.alritix.rcovery.ui.main.mvp.HomeMallPresenter;
import com.alritix.rcovery.widght.CommonRefreshLayout;
import com.alritix.rcovery.widght.statuslayout.DefaultOnStatusChildClickListener;
import com.alritix.rcovery.widght.statuslayout.StatusLayoutManager;

import java.util.List;

public class HomeMallFragment extends BaseSwipeMoreFragment implements HomeMallContract.View {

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
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.linear_gold)
    LinearLayout linearGold;
    @BindView(R.id.linear_gold_detailed)
    LinearLayout linearGoldDetailed;
    @BindView(R.id.linear_exchange_record)
    LinearLayout linearExchangeRecord;
    @BindView(R.id.mCommonRefreshLayout)
    CommonRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.mHotExchangeRecyclerView)
    RecyclerView mHotExchangeRecyclerView;
    @BindView(R.id.cv_gift)
    CardView cvGift;
    @BindView(R.id.linear_gold_rule)
    LinearLayout linearGoldRule;
    /**
     * Assigned in initData and null until then.
     */
    private HomeMallPresenter presenter;

    /**
     * Wraps the refresh layout and switches it between loading, content and error views; its retry
     * clicks reload page one.
     */
    private StatusLayoutManager statusLayoutManager;
    private MallCommodityAdapter mAdapter;

    /**
     * Passing true asks for page one in place of the current list. Both requests end in callbacks
     * that call stopRefresh, so whichever returns first stops the spinner.
     */
    @Override
    public void onRefresh() {
        presenter.personalCenter();
        presenter.getHomeData(true);
    }

    /**
     * Passing false asks for the following page; getHomeDataSucc appends that page instead of
     * replacing the list.
     */
    @Override
    public void onLoadMore() {
        presenter.getHomeData(false);
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
        ivToolbarLeft.setVisibility(View.GONE);
        tvToolbarTitle.setText("商城");
        bindRefreshLayout(mCommonRefreshLayout);
        // Both retry paths below request page one and show the loading view at once; the later
        // getHomeDataSucc or getHomeDataFail replaces it with content or error.
        statusLayoutManager = new StatusLayoutManager.Builder(mCommonRefreshLayout)
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        presenter.getHomeData(true);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onEmptyChildClick(View view) {
                        presenter.getHomeData(true);
                        statusLayoutManager.showLoadingLayout();
                    }
                })
                .build();


        // Declares that the grid's own size does not change with its contents, so adding items
        // does not make RecyclerView re-lay out its bounds.
        mHotExchangeRecyclerView.setHasFixedSize(true);
        mAdapter = new MallCommodityAdapter();
        // Three columns: with 7 goods the grid shows rows of 3, 3 and 1.
        bindSwipeRecycler(mHotExchangeRecyclerView, new GridLayoutManager(mContext, 3), mAdapter);
        // Set after bindSwipeRecycler, which registers the fragment's empty onItemClick.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked position indexes the adapter's own list. The goods id is passed as a
                // long under "INTENT_DATA_ONE".
                bundle.putLong("INTENT_DATA_ONE", mAdapter.getItem(position).getId());
                startAct(GiftH5InfoActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        // The presenter is created before the first two requests, which match the pair sent by
        // onRefresh.
        presenter = new HomeMallPresenter(mContext, this);
        presenter.personalCenter();
        presenter.getHomeData(true);
    }


    @OnClick({R.id.linear_gold_detailed, R.id.linear_exchange_record, R.id.linear_gold_rule})
    public void onViewClicked(View view) {
        // One bundle serves every case, but only the exchange-record case fills it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.linear_gold_detailed:
                startAct(GoldDetailedActivity.class);
                break;
            case R.id.linear_exchange_record:
                bundle.clear();
                // ExchangeRecordActivity receives 2 under INTENT_DATA_ONE; HomeMeFragment sends 1
                // or 2 to the same screen for its two record rows.
                bundle.putInt("INTENT_DATA_ONE", 2);
                startAct(ExchangeRecordActivity.class, bundle);
                break;
            case R.id.linear_gold_rule:
                startAct(GoldRuleActivity.class);
                break;
        }
    }

    @Override
    public void personalCenterSucc(UserInfoBean.UserBean bean) {
        stopRefresh();
        if (bean != null) {
            tvGold.setText(String.valueOf(bean.getIntegral()));
        }
    }

    @Override
    public void personalCenterFail() {
        stopRefresh();
    }

    @Override
    public void getHomeDataSucc(boolean isRefresh, List<GoodsBean.RowsBean> records) {
        // A refresh replaces the list. A non-empty page fills the grid and shows the gift card. An
        // empty page clears the grid and hides the card, and the content layout stays in place
        // with no separate empty view. records.size() means records must be non-null on this path.
        if (isRefresh) {
            stopRefresh();
            if (records.size() > 0) {
                mAdapter.setNewData(records);
                statusLayoutManager.showSuccessLayout();
                cvGift.setVisibility(View.VISIBLE);
            } else {
                mAdapter.setNewData(null);
                statusLayoutManager.showSuccessLayout();
                cvGift.setVisibility(View.GONE);
            }
        } else {
            // Load-more appends the page, even an empty one, and always leaves the gift card
            // visible.
            mAdapter.addData(records);
            stopLoadMore();
            cvGift.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getHomeDataFail(boolean isRefresh) {
        // A failed refresh swaps in the error view, whose retry listener reloads page one. A
        // failed load-more only stops the footer and keeps the items already loaded.
        if (isRefresh) {
            stopRefresh();
            statusLayoutManager.showErrorLayout();
        } else {
            stopLoadMore();
        }
    }

    /**
     * Refetches only the balance, so coming back from another screen updates the points without
     * reloading the goods.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.personalCenter();
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_home_mall;
    }
}
