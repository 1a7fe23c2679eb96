/*
 * Handles the second step of changing the phone number. A new number is validated, a code is
 * requested for it through UpdatePhonePresenter, and submit sends the old number, the new number
 * and the code. The old number arrives as the INTENT_DATA_ONE extra and is read once in initView.
 * The CodeCountDown built there starts when a code is delivered and is cancelled in onDestroy.
 * This layout uses a FrameLayout bar with an ImageView back control, and no title text is set.
 */
package com.alritix.rcovery.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.alritix.rcovery.R;
import com.alritix.rcovery.base.BaseActivity;
import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.ui.account.mvp.UpdatePhoneContract;
import com.alritix.rcovery.ui.account.mvp.UpdatePhonePresenter;
import com.alritix.rcovery.utils.ValidatorUtils;

/**
 * 修改手机号第二步: 新手机号 + 验证码; 原手机号由上一步通过 INTENT_DATA_ONE 传入
 */
public class UpdatePhoneActivity extends BaseActivity implements UpdatePhoneContract.View {

    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.fl_toolbar)
    FrameLayout flToolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private UpdatePhonePresenter presenter;
    private CodeCountDown countDown;
    private String oldPhone;

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_update_phone;
    }

    @Override
    public void initTitle() {
        ImmersionBar.with(this).titleBar(flToolbar).statusBarDarkFont(true).init();
        handleBack(ivBlack);
    }

    @Override
    public void initView() {
        // Null when the extra is missing; the value is passed as is to updatePhonePhone.
        oldPhone = getIntent().getStringExtra("INTENT_DATA_ONE");
        countDown = new CodeCountDown(btnGetCode);
    }

    @Override
    public void initData() {
        presenter = new UpdatePhonePresenter(mContext, this);
    }

    @OnClick({R.id.btn_get_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        // This check covers only the new number; oldPhone is not validated again here.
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
                // The order is old number, new number, code.
                presenter.updatePhonePhone(oldPhone, phone, code);
                break;
        }
    }

    @Override
    public void getPhoneCodeSucc(String result) {
        showToast("验证码已发送");
        countDown.begin();
    }

    @Override
    public void getPhoneCodeFail() {

    }

    @Override
    public void updatePhonePhoneSucc(String result) {
        showToast("手机号修改成功");
        // The comparison step finishes itself when it opens this screen, so closing here normally
        // lands back on the screen that started the phone change.
        finish();
    }

    @Override
    public void updatePhonePhoneFail() {

    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the countdown stops along with the screen.
        countDown.cancel();
        super.onDestroy();
    }
}
