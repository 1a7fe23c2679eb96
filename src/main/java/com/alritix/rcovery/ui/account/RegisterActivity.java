/*
 * Runs the sign-up form, where a valid mobile number gates both actions: one asks
 * RegisterPresenter for a verification code, the other sends phone, password and code to register.
 * The presenter is created in initData and reports back through the RegisterContract.View
 * callbacks. A sent code starts the CodeCountDown built around btnGetCode in initView, and a
 * successful sign-up replaces the whole task with MainActivity. onDestroy cancels that countdown,
 * so initView must have created it.
 */
package com.alritix.rcovery.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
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
import com.alritix.rcovery.model.UserInfoBean;
import com.alritix.rcovery.ui.account.mvp.RegisterContract;
import com.alritix.rcovery.ui.account.mvp.RegisterPresenter;
import com.alritix.rcovery.ui.main.MainActivity;
import com.alritix.rcovery.utils.ValidatorUtils;

/**
 * 注册: 手机号 + 验证码 + 密码, 成功后(令牌已由presenter保存)进入首页
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private RegisterPresenter presenter;
    private CodeCountDown countDown;

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_register;
    }

    @Override
    public void initTitle() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        tvToolbarTitle.setText("注册");
        handleBack(ivToolbarLeft);
    }

    @Override
    public void initView() {
        countDown = new CodeCountDown(btnGetCode);
    }

    @Override
    public void initData() {
        presenter = new RegisterPresenter(mContext, this);
    }

    @OnClick({R.id.btn_get_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        // This check comes before the switch, so both buttons refuse a number that isMobile
        // rejects; submit then shows the phone toast and never reaches the empty-code check.
        String phone = etPhone.getText().toString().trim();
        if (!ValidatorUtils.isMobile(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_get_code:
                presenter.getPhoneCode(phone);
                break;
            case R.id.tv_submit:
                String code = etCode.getText().toString().trim();
                if (code.length() == 0) {
                    showToast("请输入验证码");
                    return;
                }
                String password = etPassword.getText().toString().trim();
                if (password.length() == 0) {
                    showToast("请输入密码");
                    return;
                }
                // The arguments go in the order phone, password, code, not the on-screen order of
                // phone, code, password.
                presenter.register(phone, password, code);
                break;
        }
    }

    @Override
    public void getPhoneCodeSucc(String result) {
        showToast("验证码已发送");
        // The countdown starts only once the presenter reports the code as sent; on failure it is
        // never started.
        countDown.begin();
    }

    @Override
    public void getPhoneCodeFail() {

    }

    @Override
    public void registerSucc(UserInfoBean result) {
        Intent intent = new Intent(mContext, MainActivity.class);
        // NEW_TASK combined with CLEAR_TASK empties the back stack, so Back from MainActivity
        // cannot return to this form or to any earlier account screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void registerFail() {

    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the countdown no longer acts on btnGetCode once the
        // screen is gone.
        countDown.cancel();
        super.onDestroy();
    }
}
