/*
 * Shows a form that creates, edits or deletes one address, with the mode taken from the launching
 * intent. initView reads the mode flag and the address id. In edit mode (flag 1) the delete button
 * appears, and initData asks the presenter to load the existing address into the form. Submit
 * validates both fields and then calls insertSite or updateSite depending on the flag, while
 * delete asks for confirmation first. The presenter reports back through the success callbacks,
 * which show a toast and close the screen.
 */
package com.alritix.rcovery.ui.main.activity;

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
import com.alritix.rcovery.model.AddressBean;
import com.alritix.rcovery.ui.main.mvp.AddAddressContract;
import com.alritix.rcovery.ui.main.mvp.AddAddressPresenter;
import com.alritix.rcovery.widght.CommonRefreshLayout;
import com.alritix.rcovery.widght.dialog.CommonDialog;

public class AddAddressActivity extends BaseActivity implements AddAddressContract.View {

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
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.mCommonRefreshLayout)
    CommonRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * 0 means add and 1 means edit; any other value makes submit do nothing after validation.
     */
    private int flag = 0;
    /**
     * Id of the address being edited or deleted; stays 0 when the intent carries none.
     */
    private long addressId = 0;
    private AddAddressPresenter presenter;

    @Override
    public int getContentId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {
        flag = getIntent().getIntExtra("INTENT_DATA_ONE", 0);
        addressId = getIntent().getLongExtra("INTENT_DATA_TWO", 0);
        if (flag == 1) {
            tvDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initTitle() {
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
        tvToolbarTitle.setText("添加地址");
        handleBack(ivToolbarLeft);
    }

    @Override
    public void initData() {
        presenter = new AddAddressPresenter(mContext, this);
        if (flag == 1) {
            presenter.selelctOneSite(addressId);
        }
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void insertSiteSucc() {
        showToast("添加地址成功");
        // Result code 200 tells the caller a new address was added; the update and delete paths
        // finish without setting a result.
        setResult(200);
        finish();
    }

    @Override
    public void insertSiteFail() {

    }

    @Override
    public void selelctOneSiteSucc(AddressBean.RowsBean data) {
        // A null result leaves both fields as they were.
        if (data != null) {
            etCity.setText(data.getSite());
            etAddress.setText(data.getHouse_number());
        }
    }

    @Override
    public void selelctOneSiteFail() {

    }

    @Override
    public void updateSiteSucc() {
        showToast("更新成功");
        finish();
    }

    @Override
    public void updateSiteFail() {

    }

    @Override
    public void deleteSiteSucc() {
        showToast("删除成功");
        finish();
    }

    @Override
    public void deleteSiteFail() {

    }

    @OnClick({R.id.tv_submit, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Input is trimmed first, so whitespace-only text counts as empty; the city is
                // checked before the address, so only the first empty field is reported.
                String city = etCity.getText().toString().trim();
                if (city.length() == 0) {
                    showToast("省/市/区 不能为空");
                    return;
                }
                String address = etAddress.getText().toString().trim();
                if (address.length() == 0) {
                    showToast("详细地址不能为空");
                    return;
                }
                if (flag == 0) {
                    presenter.insertSite(city, address);
                } else if (flag == 1) {
                    presenter.updateSite(addressId, city, address);
                }
                break;
            case R.id.tv_delete:
                // 弹出dialog
                final CommonDialog dialog = new CommonDialog(mContext);
                dialog.builder()
                        .setTitle("提示")
                        .setMsg("您确定要删除吗?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                presenter.deleteSite(addressId);
                            }
                        }).show();
                break;
        }
    }
}
