/*
 * Home screen that shows the user's points, delivery count and total earnings plus an
 * unread-message badge, with shortcuts to messages, the recycling guide and the order form.
 * HomeMainPresenter is created in initData and asked for user data right away. onResume asks again
 * and also requests the message count, and onRefresh repeats the user-data request. Results come
 * back through personalCenterSucc, personalCenterFail and getMsgNumber, and both user-data
 * callbacks stop the refresh. onResume calls the presenter, so initData must run before the first
 * onResume.
 */
package com.alritix.rcovery.ui.main.frament;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.alritix.rcovery.R;
import com.alritix.rcovery.base.BaseSwipeFragment;
import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.model.UserInfoBean;
import com.alritix.rcovery.ui.main.activity.GuideH5Activity;
import com.alritix.rcovery.ui.main.activity.MsgActivity;
import com.alritix.rcovery.ui.main.activity.RecoveryActivity;
import com.alritix.rcovery.ui.main.mvp.HomeMainContract;
import com.alritix.rcovery.ui.main.mvp.HomeMainPresenter;
import com.alritix.rcovery.widght.CommonRefreshLayout;

/*
 * 回收人
 * */
public class HomeMainFragment extends BaseSwipeFragment implements HomeMainContract.View {


    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.fl_toolbar)
    FrameLayout flToolbar;
    @BindView(R.id.linear_guide)
    LinearLayout linearGuide;
    @BindView(R.id.linear_goods)
    LinearLayout linearGoods;
    @BindView(R.id.linear_header)
    LinearLayout linearHeader;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.linear_gold)
    LinearLayout linearGold;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.linear_delivery)
    LinearLayout linearDelivery;
    @BindView(R.id.tv_all_gold)
    TextView tvAllGold;
    @BindView(R.id.linear_all_gold)
    LinearLayout linearAllGold;
    @BindView(R.id.mRefreshLayout)
    CommonRefreshLayout mRefreshLayout;
    @BindView(R.id.linear_root)
    LinearLayout linearRoot;
    @BindView(R.id.tv_msg_number)
    TextView tvMsgNumber;

    private HomeMainPresenter presenter;

    /**
     * Holds the last user data received. Each success replaces it, possibly with null.
     */
    private UserInfoBean.UserBean userBean;

    @Override
    public int getContentId() {
        return R.layout.fragment_home_main;
    }

    @Override
    public void onRefresh() {
        presenter.personalCenter();
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this).titleBar(flToolbar).statusBarDarkFont(true).init();
        bindRefreshLayout(mRefreshLayout);
    }

    @Override
    public void initData() {
        presenter = new HomeMainPresenter(mContext, this);
        presenter.personalCenter();
    }


    @OnClick({R.id.iv_msg, R.id.linear_guide, R.id.linear_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_msg:
                //消息
                startAct(MsgActivity.class);
                break;
            case R.id.linear_guide:
                //回收指南
                startAct(GuideH5Activity.class);
                break;
            case R.id.linear_goods:
                //回收物品
                startAct(RecoveryActivity.class);
                break;
        }
    }

    @Override
    public void personalCenterFail() {
        stopRefresh();
    }

    @Override
    public void personalCenterSucc(UserInfoBean.UserBean data) {
        userBean = data;
        // Refresh stops before the null check, so the indicator ends even when the data is null.
        stopRefresh();
        if (userBean != null) {
            // Points, sends and earnings go through String.valueOf, so each shows as its plain
            // text form.
            tvGold.setText(String.valueOf(userBean.getIntegral()));
            tvDelivery.setText(String.valueOf(userBean.getSumUpSend()));
            tvAllGold.setText(String.valueOf(userBean.getSumUpEarnings()));
        }
    }

    @Override
    public void getMsgNumber(int number) {
        // The badge shows the count up to 99 and "99+" from 100 on: 5 shows "5" and 150 shows
        // "99+". A count of 0 or less hides the badge with INVISIBLE, which keeps its layout
        // space.
        if (number > 0) {
            tvMsgNumber.setVisibility(View.VISIBLE);
            if (number < 100) {
                tvMsgNumber.setText(String.valueOf(number));
            } else {
                tvMsgNumber.setText("99+");
            }
        } else {
            tvMsgNumber.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both values are reloaded each time the fragment returns to the front, for example after
        // an order is placed in RecoveryActivity.
        presenter.personalCenter();
        presenter.getMsgNumber();
    }
}
