/*
 * Collects the old password and the new one twice. The form is refused locally when a field is
 * blank or the two new entries differ; otherwise all three values go to UpdatePasswordPresenter. A
 * success callback shows a confirmation and closes the screen, and the failure callback does
 * nothing here.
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
import com.alritix.rcovery.ui.account.mvp.UpdatePasswordContract;
import com.alritix.rcovery.ui.account.mvp.UpdatePasswordPresenter;

/**
 * 修改密码: 原密码 + 新密码两次
 */
public class UpdatePasswordActivity extends BaseActivity implements UpdatePasswordContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_new_password_two)
    EditText etNewPasswordTwo;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private UpdatePasswordPresenter presenter;

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_update_password;
    }

    @Override
    public void initTitle() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        tvToolbarTitle.setText("修改密码");
        handleBack(ivToolbarLeft);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        presenter = new UpdatePasswordPresenter(mContext, this);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // All three values are trimmed, so a password typed with a trailing space is compared and
        // sent without it.
        String oldPassword = etOldPassword.getText().toString().trim();
        if (oldPassword.length() == 0) {
            showToast("请输入原密码");
            return;
        }
        String newPassword = etNewPassword.getText().toString().trim();
        if (newPassword.length() == 0) {
            showToast("请输入新密码");
            return;
        }
        String newPasswordTwo = etNewPasswordTwo.getText().toString().trim();
        // The repeat entry needs no blank check of its own: newPassword is already non-empty, so
        // an empty repeat fails this equality, e.g. "abc" against "" shows the mismatch toast.
        if (!newPassword.equals(newPasswordTwo)) {
            showToast("两次输入的密码不一致");
            return;
        }
        // Both new entries are passed on even though they are equal by this point.
        presenter.alterPasswordByPassword(oldPassword, newPassword, newPasswordTwo);
    }

    @Override
    public void alterPasswordByPasswordSucc() {
        showToast("密码修改成功");
        finish();
    }

    @Override
    public void alterPasswordByPasswordFail() {

    }
}
