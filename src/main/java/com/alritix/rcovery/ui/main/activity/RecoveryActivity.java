/*
 * Collects a recycling order (item type, weight, name, phone and an address picked on another
 * screen) and hands it to RecoveryPresenter. The presenter is created in initData, so the submit
 * branch of onViewClicked needs initData to have run before the user taps. Address picking goes
 * out through startActForResult with request code 101 and comes back through onActivityResult,
 * which fills addressId and the address text. Submit checks the fields in a fixed order, stops at
 * the first gap with a toast, and the presenter answers through recycleOrderSucc or
 * recycleOrderFail.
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
import com.alritix.rcovery.ui.main.mvp.RecoveryContract;
import com.alritix.rcovery.ui.main.mvp.RecoveryPresenter;
import com.alritix.rcovery.utils.ValidatorUtils;
import com.alritix.rcovery.widght.CommonRefreshLayout;

/*
 * 回收物品
 * */
public class RecoveryActivity extends BaseActivity implements RecoveryContract.View {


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
    //回收物品类型
    @BindView(R.id.et_recovery_type)
    EditText etRecoveryType;
    //回收物品重量
    @BindView(R.id.et_recovery_weight)
    EditText etRecoveryWeight;
    //姓名
    @BindView(R.id.et_name)
    EditText etName;
    //联系电话
    @BindView(R.id.et_phone)
    EditText etPhone;
    //地址
    @BindView(R.id.tv_address)
    TextView tvAddress;
    //常见问题/处理方式
    @BindView(R.id.tv_disposal)
    TextView tvDisposal;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.mCommonRefreshLayout)
    CommonRefreshLayout mCommonRefreshLayout;
    //提交
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private RecoveryPresenter presenter;

    /**
     * 0 means no address chosen yet. Submit refuses while it stays 0, and onActivityResult also
     * falls back to 0 when the result carries no id extra.
     */
    private long addressId = 0;

    @Override
    public int getContentId() {
        return R.layout.activity_recovery;
    }


    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initTitle() {

        //初始化状态栏 和 toolbar
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        tvToolbarTitle.setText("回收物品");
        handleBack(ivToolbarLeft);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        presenter = new RecoveryPresenter(mContext, this);
    }


    /**
     * tv_disposal and tv_more share one case, so both open the same guide page.
     */
    @OnClick({R.id.tv_address, R.id.tv_disposal,R.id.tv_more , R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                //地址
                startActForResult(AddressActivity.class, 101);
                break;
            case R.id.tv_disposal:
            case R.id.tv_more:
                //常见问题/处理方式
                startAct(GuideH5Activity.class);
                break;
            case R.id.tv_submit:
                //提交

                String type = etRecoveryType.getText().toString().trim();
                if (type.length() == 0) {
                    showToast("请填写回收物品信息");
                    return;
                }

                String weight = etRecoveryWeight.getText().toString().trim();
                if (weight.length() == 0) {
                    showToast("请填写回收物品重量");
                    return;
                }

                String name = etName.getText().toString().trim();
                if (name.length() == 0) {
                    showToast("请填写姓名");
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                if (phone.length() == 0) {
                    showToast("请填写联系电话");
                    return;
                }
                // This runs only after the empty check, so an empty phone gets the fill-in message
                // rather than the format message.
                if (!ValidatorUtils.isMobile(phone)) {
                    showToast("联系电话格式不正确");
                    return;
                }

                if (addressId == 0) {
                    showToast("请选择地址");
                    return;
                }


                // Weight goes on as the trimmed string, and nothing here checks that it is
                // numeric.
                presenter.recycleOrder(type, weight, name, phone, addressId);

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both resultCode 200 and a non-null Intent are required. Any other result, such as the
        // user backing out, leaves the earlier address and id in place.
        if (resultCode == 200 && data != null) {
            if (requestCode == 101) {
                //选择地址
                addressId = data.getLongExtra("INTENT_DATA_ONE", 0);
                tvAddress.setText(data.getStringExtra("INTENT_DATA_TWO"));
            }
        }
    }

    @Override
    public void recycleOrderFail() {


    }

    @Override
    public void recycleOrderSucc() {
        showToast("下单成功");
        // Closing the screen after success drops the form, so the same order cannot be sent again
        // from it.
        finish();
    }
}
