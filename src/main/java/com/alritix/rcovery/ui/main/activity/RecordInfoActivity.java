/*
 * Shows one order of either kind "1" (recycling) or "2" (exchange), chosen by a string intent
 * extra that also decides which section is visible. initView reads the order id and kind, initData
 * makes the presenter and requests the order, and selectByIdInfoSucc fills the fields and maps the
 * order status to a label and a button state. orderType is shared between initView and the success
 * callback, so the kind chosen at start also picks which fields are filled. Tapping the express
 * row opens the logistics screen, and the submit button asks the presenter to confirm receipt,
 * which reloads the order on success.
 */
package com.alritix.rcovery.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.alritix.rcovery.R;
import com.alritix.rcovery.base.BaseActivity;
import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.model.RecordBean;
import com.alritix.rcovery.ui.main.mvp.RecordInfoContract;
import com.alritix.rcovery.ui.main.mvp.RecordInfoPresenter;
import com.alritix.rcovery.widght.CommonRefreshLayout;

public class RecordInfoActivity extends BaseActivity implements RecordInfoContract.View {

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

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
    @BindView(R.id.tv_rcovery_name)
    TextView tvRcoveryName;
    @BindView(R.id.tv_rcovery_weight)
    TextView tvRcoveryWeight;
    @BindView(R.id.linear_rcovery)
    LinearLayout linearRcovery;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.linear_goods)
    LinearLayout linearGoods;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_submit_goods)
    Button btnSubmitGoods;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.tv_express_number)
    TextView tvExpressNumber;
    @BindView(R.id.linear_express)
    LinearLayout linearExpress;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_integral)
    TextView tvOrderIntegral;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.mCommonRefreshLayout)
    CommonRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.card_express)
    CardView cardExpress;
    private RecordInfoPresenter presenter;

    private long orderId;
    /**
     * Overwritten in initView by getStringExtra, which returns null when the extra is absent, and
     * switching on a null String throws NullPointerException; the "INTENT_DATA_TWO" extra is
     * therefore required.
     */
    private String orderType="";

    @Override
    public void initTitle() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        tvToolbarTitle.setText("订单详情");
        handleBack(ivToolbarLeft);
    }

    @Override
    public void initView() {
        orderId=getIntent().getLongExtra("INTENT_DATA_ONE",0);
        orderType=getIntent().getStringExtra("INTENT_DATA_TWO");
        // Kinds other than "1" and "2" match no case and leave the sections and button as the
        // layout defines them.
        switch (orderType){
            case "1":
                tvOrderType.setText("我的回收");
                linearRcovery.setVisibility(View.VISIBLE);
                linearGoods.setVisibility(View.GONE);
                // Recycling orders hide the receipt button here, and the status handling below
                // only enables or disables it, so it stays hidden for them except when it sets
                // GONE for status "4".
                btnSubmitGoods.setVisibility(View.GONE);
                break;
            case "2":
                tvOrderType.setText("我的兑换");
                linearRcovery.setVisibility(View.GONE);
                linearGoods.setVisibility(View.VISIBLE);
                btnSubmitGoods.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void initData() {
        presenter = new RecordInfoPresenter(mContext,this);
        presenter.selectByIdInfo(orderId);
    }


    @OnClick({R.id.linear_express, R.id.btn_submit_goods})
    public void onViewClicked(View view) {
        // A fresh bundle per click carries only the order id to the logistics screen.
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.linear_express:
                bundle.clear();
                bundle.putLong("INTENT_DATA_ONE",orderId);
                // The id goes under "INTENT_DATA_ONE", the same key this screen reads its own id
                // from.
                startAct(LogisticsInfoActivity.class,bundle);
                break;
            case R.id.btn_submit_goods:
                // The result comes back through confirmReceiptSucc or confirmReceiptFail.
                presenter.confirmReceipt(orderId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window's decor view, so the content layout must be set
        // by the time super.onCreate returns; the required lookups throw otherwise.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_record_info;
    }

    @Override
    public void selectByIdInfoSucc(RecordBean.RowsBean rowsBean) {
        // A null record leaves every view unchanged.
        if(rowsBean!=null){
            // The kind stored in initView chooses which section is filled, matching the section
            // made visible there.
            switch (orderType){
                case "1":
                    tvRcoveryName.setText(rowsBean.getClothes());
                    tvRcoveryWeight.setText(rowsBean.getWeight());
                    break;
                case "2":
                    tvGoodsName.setText(rowsBean.getGoodsDO().getGoods_name());
                    tvGoodsPrice.setText(String.valueOf(rowsBean.getGoodsDO().getGoods_price()));
                    break;
            }
                // Name and phone are shown for both kinds of order.
                tvName.setText(rowsBean.getName());
                tvPhone.setText(rowsBean.getPhone());
                if(rowsBean.getSiteDO()!=null){
                    // Site and house number are joined with no separator, so "A Road" and "12"
                    // show as "A Road12"; with no site object the address keeps its earlier text.
                    tvAddress.setText(rowsBean.getSiteDO().getSite()+rowsBean.getSiteDO().getHouse_number());
                }

            // A null or empty company or tracking number shows "未运输" and hides the express row.
            if (TextUtils.isEmpty(rowsBean.getExpressCompanyName()) ||
                    TextUtils.isEmpty(rowsBean.getExpress_delivery_no())){
                tvExpressCompany.setText("未运输");
                tvExpressNumber.setText("");
                linearExpress.setVisibility(View.GONE);
            }else{
                tvExpressCompany.setText(rowsBean.getExpressCompanyName());
                tvExpressNumber.setText(rowsBean.getExpress_delivery_no());
                linearExpress.setVisibility(View.VISIBLE);
            }
            // The id is turned into text first, so it is shown as a number rather than passed to
            // setText as a number.
            tvOrderNumber.setText(String.valueOf(rowsBean.getId()));
            tvOrderIntegral.setText(rowsBean.getIntegral());
            tvOrderTime.setText(rowsBean.getOrder_time().toString());

            // Status "1" and "2" keep the button enabled, "3" relabels and disables it, and "4"
            // hides both the button and the express card; any other status leaves the state text
            // and the button as they were.
            switch (rowsBean.getOrder_status()){
                case "1":
                    tvState.setText("已下订单");
                    btnSubmitGoods.setEnabled(true);
                    break;
                case "2":
                    tvState.setText("运输中");
                    btnSubmitGoods.setEnabled(true);
                    break;
                case "3":
                    tvState.setText("订单已到达");
                    btnSubmitGoods.setText("已收货");
                    // Disabling stops a second confirmation once the order has arrived, including
                    // after the reload that follows a successful confirm.
                    btnSubmitGoods.setEnabled(false);
                    break;
                case "4":
                    tvState.setText("订单已取消");
                    btnSubmitGoods.setVisibility(View.GONE);
                    btnSubmitGoods.setEnabled(false);
                    // A cancelled order hides the whole express card, including the express row
                    // that was set above.
                    cardExpress.setVisibility(View.GONE);
                    break;
            }

        }
    }

    /**
     * Failure leaves the screen as it was, with no message.
     */
    @Override
    public void selectByIdInfoFail() {

    }

    @Override
    public void confirmReceiptSucc() {
        showToast("确认收货成功");
        // Re-fetches the order so the status text and the button follow the confirmed receipt,
        // usually through the "3" branch.
        presenter.selectByIdInfo(orderId);
    }

    @Override
    public void confirmReceiptFail() {

    }
}
