/*
 * Handles the first step of changing the phone number. The user re-enters the current number,
 * UpdateComparisonPhonePresent checks it, and on success the number is carried on to
 * UpdatePhoneActivity. The oldPhone field links the click to the later callback.
 */
package com.alritix.rcovery.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.alritix.rcovery.R;
import com.alritix.rcovery.base.BaseActivity;
import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.ui.account.mvp.UpdateComparisonPhoneContract;
import com.alritix.rcovery.ui.account.mvp.UpdateComparisonPhonePresent;
import com.alritix.rcovery.utils.ValidatorUtils;

/**
 * 修改手机号第一步: 核对原手机号
 */
public class UpdateComparisonPhoneActivity extends BaseActivity implements UpdateComparisonPhoneContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private UpdateComparisonPhonePresent presenter;
    /**
     * Holds the number from the last submitted click, not the live field text, so edits made while
     * the check is pending do not change what is passed on.
     */
    private String oldPhone;

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_update_comparison_phone;
    }

    @Override
    public void initTitle() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        tvToolbarTitle.setText("修改手机号");
        handleBack(ivToolbarLeft);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        presenter = new UpdateComparisonPhonePresent(mContext, this);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        if (!ValidatorUtils.isMobile(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        oldPhone = phone;
        presenter.comparisonPhonePhone(phone);
    }

    @Override
    public void comparisonPhonePhoneSucc(String result) {
        Bundle bundle = new Bundle();
        // The key must match the getStringExtra call in UpdatePhoneActivity.initView, or the next
        // screen gets null for the old number.
        bundle.putString("INTENT_DATA_ONE", oldPhone);
        startAct(UpdatePhoneActivity.class, bundle);
        // Finishing here means Back from the second step goes to the screen before this one rather
        // than to this check.
        finish();
    }

    @Override
    public void comparisonPhonePhoneFail() {

    }
}
