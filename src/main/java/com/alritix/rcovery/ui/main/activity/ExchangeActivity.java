/*
 * Lets the user exchange one goods item for gold. ExchangePresenter first loads the item's name,
 * price and image, then the screen collects a quantity from a picker, a name, a phone number and
 * an address chosen in AddressActivity, and submits them as one order. goodsId is read in
 * initView, and both the lookup in initData and the submit use it. addressId changes only in
 * onActivityResult, and submit is refused until it is set. A successful order shows a toast and
 * closes the screen, while the two failure callbacks leave the screen as it is.
 */
package com.alritix.rcovery.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.alritix.rcovery.R;
import com.alritix.rcovery.base.BaseActivity;
import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.model.GoodsBean;
import com.alritix.rcovery.ui.main.mvp.ExchangeContract;
import com.alritix.rcovery.ui.main.mvp.ExchangePresenter;
import com.alritix.rcovery.utils.GlideUtil;
import com.alritix.rcovery.utils.PickerViewHelper;
import com.alritix.rcovery.utils.ValidatorUtils;

/**
 * 兑换商品: the goods id comes in INTENT_DATA_ONE (long); quantity, name, phone and an address
 * picked from AddressActivity (request 101, result 200) go into the exchange order.
 */
public class ExchangeActivity extends BaseActivity implements ExchangeContract.View {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private ExchangePresenter presenter;
    /**
     * Zero when the intent has no INTENT_DATA_ONE, and that zero is passed unchanged to both
     * presenter calls.
     */
    private long goodsId;
    /** Zero until an address is picked. */
    private long addressId = 0;

    @Override
    public void initTitle() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        tvToolbarTitle.setText("兑换商品");
        handleBack(ivToolbarLeft);
    }

    @Override
    public void initView() {
        goodsId = getIntent().getLongExtra("INTENT_DATA_ONE", 0);
    }

    @Override
    public void initData() {
        presenter = new ExchangePresenter(mContext, this);
        // The presenter has to exist before this lookup. Its answer arrives in selectOneGoodsSucc
        // or selectOneGoodsFail.
        presenter.selectOneGoods(goodsId);
    }

    @OnClick({R.id.tv_num, R.id.tv_address, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_num:
                // The picker starts from the quantity currently shown and writes the chosen text
                // straight back into tvNum. That text, not a parsed number, is what the order
                // later sends.
                PickerViewHelper.showNum(mContext, tvNum.getText().toString(), new PickerViewHelper.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(String text, int position) {
                        tvNum.setText(text);
                    }
                });
                break;
            case R.id.tv_address:
                // Request code 101 is matched in onActivityResult. AddressActivity returns 200
                // only when an address is tapped, so backing out keeps the previous choice.
                startActForResult(AddressActivity.class, 101);
                break;
            case R.id.tv_submit:
                // The checks run in order and stop at the first failure: a blank name, then a
                // phone number that ValidatorUtils.isMobile rejects, then no address. Trimming
                // makes a name of only spaces count as blank.
                String name = etName.getText().toString().trim();
                if (name.length() == 0) {
                    showToast("请输入姓名");
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                if (!ValidatorUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (addressId == 0) {
                    showToast("请选择地址");
                    return;
                }
                // The quantity goes as the displayed string, exactly as the picker left it.
                presenter.conversionOrder(goodsId, tvNum.getText().toString(), name, phone, addressId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. For example, backing out of AddressActivity gives
        // RESULT_CANCELED rather than 200 and may carry no data, so addressId keeps its old value.
        if (requestCode == 101 && resultCode == 200 && data != null) {
            // Falls back to 0 when the extra is missing, and submit treats 0 as no address picked.
            addressId = data.getLongExtra("INTENT_DATA_ONE", 0);
            tvAddress.setText(data.getStringExtra("INTENT_DATA_TWO"));
        }
    }

    @Override
    public void selectOneGoodsSucc(GoodsBean.RowsBean data) {
        // A null item leaves the name, price and image views as the layout set them.
        if (data != null) {
            tvGoodsName.setText(data.getGoods_name());
            // The price is shown as the number followed by 金币. For example, 500 becomes "500金币".
            tvGoodsPrice.setText(data.getGoods_price() + "金币");
            // The mipmap icon is the placeholder image handed to GlideUtil.
            GlideUtil.loadImage(mContext, data.getGoods_img(), ivGoods, R.mipmap.icon_default_header_3x);
        }
    }

    @Override
    public void selectOneGoodsFail() {

    }

    @Override
    public void conversionOrderSucc() {
        showToast("兑换成功");
        // Closing here returns to whichever screen started the exchange.
        finish();
    }

    @Override
    public void conversionOrderFail() {

    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_exchange;
    }
}
