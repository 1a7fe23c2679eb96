/*
 * Acts as the sign-in screen: a session that already exists goes straight to MainActivity,
 * otherwise the phone and password are checked for blanks and handed to LoginPresenter. Control
 * starts in initData, which either leaves at once or creates the presenter and asks it about a
 * replacement version. The presenter answers through the LoginContract.View callbacks below:
 * loginSucc opens MainActivity, and isReplaceApp hands the VersionBean to checkVersionUpdate.
 */
package com.alritix.rcovery.ui.account;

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
import com.alritix.rcovery.model.VersionBean;
import com.alritix.rcovery.ui.account.mvp.LoginContract;
import com.alritix.rcovery.ui.account.mvp.LoginPresenter;
import com.alritix.rcovery.ui.main.MainActivity;
import com.alritix.rcovery.utils.AppDataUtils;


/**
 * 登录 (启动页): 已登录直接进入首页
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    /**
     * Created only in initData, and only when no session exists; on the early exit it stays null,
     * which is then what getPresenter returns.
     */
    private LoginPresenter presenter;

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_login;
    }

    @Override
    public void initTitle() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        tvToolbarTitle.setText("登录");
        // The back arrow is hidden here, unlike the other account screens, which wire theirs up
        // with handleBack.
        ivToolbarLeft.setVisibility(View.GONE);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        if (AppDataUtils.isLogined()) {
            startAct(MainActivity.class);
            // finish takes this screen off the stack, so Back from MainActivity does not land on
            // the sign-in form; the return also skips presenter creation and the version check.
            finish();
            return;
        }
        presenter = new LoginPresenter(mContext, this);
        presenter.isReplaceApp();
    }

    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // trim turns blank input such as three spaces into "", which the length check
                // refuses, and edge spaces are never passed to login.
                String phone = etPhone.getText().toString().trim();
                if (phone.length() == 0) {
                    showToast("请输入手机号");
                    return;
                }
                String password = etPassword.getText().toString().trim();
                if (password.length() == 0) {
                    showToast("请输入密码");
                    return;
                }
                presenter.login(phone, password);
                break;
            case R.id.tv_register:
                startAct(RegisterActivity.class);
                break;
            case R.id.tv_forget_password:
                startAct(ForgetPasswordActivity.class);
                break;
        }
    }

    @Override
    public void loginSucc() {
        startAct(MainActivity.class);
        finish();
    }

    @Override
    public void isReplaceApp(final VersionBean data) {
        checkVersionUpdate(data);
    }

    @Override
    public void loginFail() {

    }
}
