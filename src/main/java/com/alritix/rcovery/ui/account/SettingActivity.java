/*
 * Offers the account settings menu: two rows open UpdatePasswordActivity and
 * UpdateComparisonPhoneActivity, and the third asks SettingPresenter to log out. The local session
 * is dropped and the task restarted at LoginActivity only on the presenter's logoutSucc callback;
 * logoutFail leaves everything as it is.
 */
package com.alritix.rcovery.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.alritix.rcovery.R;
import com.alritix.rcovery.base.BaseActivity;
import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.ui.account.mvp.SettingContract;
import com.alritix.rcovery.ui.account.mvp.SettingPresenter;
import com.alritix.rcovery.utils.AppDataUtils;

/**
 * 设置: 修改密码, 修改手机号, 退出登录
 */
public class SettingActivity extends BaseActivity implements SettingContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_update_password)
    TextView tvUpdatePassword;
    @BindView(R.id.tv_update_phone)
    TextView tvUpdatePhone;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    private SettingPresenter presenter;

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initTitle() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        tvToolbarTitle.setText("设置");
        handleBack(ivToolbarLeft);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        presenter = new SettingPresenter(mContext, this);
    }

    @OnClick({R.id.tv_update_password, R.id.tv_update_phone, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_update_password:
                startAct(UpdatePasswordActivity.class);
                break;
            case R.id.tv_update_phone:
                // A phone change begins with the check of the current number, not at the
                // new-number screen.
                startAct(UpdateComparisonPhoneActivity.class);
                break;
            case R.id.tv_logout:
                // The presenter call comes first, and nothing local changes until logoutSucc.
                presenter.logout();
                break;
        }
    }

    @Override
    public void logoutSucc() {
        // This must run before LoginActivity starts, because that screen forwards to MainActivity
        // whenever AppDataUtils.isLogined() is true.
        AppDataUtils.logout();
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Clearing the task drops MainActivity and this screen from the back stack, so Back on the
        // sign-in screen leaves the app instead of reopening a signed-out session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void logoutFail() {

    }
}
