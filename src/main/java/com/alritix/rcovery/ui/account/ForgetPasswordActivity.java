/*
 * Screen for resetting a password by phone. Taps on the code button and on submit both go through
 * onViewClicked, which checks the phone number first. It then asks ForgetPasswordPresenter either
 * to send a code or to change the password. The presenter reports back through the Succ and Fail
 * callbacks. A successful send starts the 60-second countdown, and a successful change closes the
 * screen.
 */
package com.alritix.rcovery.ui.account;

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
import com.alritix.rcovery.ui.account.mvp.ForgetPasswordContract;
import com.alritix.rcovery.ui.account.mvp.ForgetPasswordPresenter;
import com.alritix.rcovery.utils.ValidatorUtils;

/**
 * 忘记密码: 手机号 + 验证码 + 新密码, 成功后回到登录页
 */
public class ForgetPasswordActivity extends BaseActivity implements ForgetPasswordContract.View {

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
    /**
     * Created in initData; getPresenter returns null until then.
     */
    private ForgetPasswordPresenter presenter;
    private CodeCountDown countDown;

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initTitle() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        tvToolbarTitle.setText("忘记密码");
        handleBack(ivToolbarLeft);
    }

    @Override
    public void initView() {
        // The countdown must exist before any callback can start it, and onDestroy cancels it.
        countDown = new CodeCountDown(btnGetCode);
    }

    @Override
    public void initData() {
        presenter = new ForgetPasswordPresenter(mContext, this);
    }

    @OnClick({R.id.btn_get_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        // Both buttons check the phone number first, so neither request is sent with a malformed
        // number.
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
                // The text is trimmed first, so a field holding only spaces counts as empty.
                if (code.length() == 0) {
                    showToast("请输入验证码");
                    return;
                }
                // Trimming means leading and trailing spaces never become part of the new
                // password.
                String password = etPassword.getText().toString().trim();
                if (password.length() == 0) {
                    showToast("请输入新密码");
                    return;
                }
                presenter.alterPasswordByPhone(phone, password, code);
                break;
        }
    }

    @Override
    public void getPhoneCodeSucc(String result) {
        showToast("验证码已发送");
        // The countdown starts only after a successful send, so a failed send leaves the button
        // enabled for another try.
        countDown.begin();
    }

    @Override
    public void getPhoneCodeFail() {

    }

    @Override
    public void alterPasswordByPhoneSucc() {
        showToast("密码修改成功");
        finish();
    }

    @Override
    public void alterPasswordByPhoneFail() {

    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super so no further ticks touch the button after the
        // activity is gone.
        countDown.cancel();
        super.onDestroy();
    }
}
