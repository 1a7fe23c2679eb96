/*
 * Shows the profile tab: avatar, name, phone and earnings figures, plus rows that open record
 * lists, messages and settings. Profile data comes from the presenter's personal-center request.
 * That request is sent from initData, on refresh, on resume and after a successful avatar upload
 * or name change, and personalCenterSucc caches the result and fills the views. Tapping the avatar
 * opens a dialog to pick from the gallery or the camera, each behind a runtime permission request.
 * The chosen image returns through onActivityResult with request code 188, which uploads it.
 * Tapping the name opens an edit dialog whose confirmed text goes to saveOrUpdate.
 */
package com.alritix.rcovery.ui.main.frament;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.alritix.rcovery.R;
import com.alritix.rcovery.base.BaseSwipeFragment;
import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.model.UserInfoBean;
import com.alritix.rcovery.ui.account.SettingActivity;
import com.alritix.rcovery.ui.main.activity.ExchangeRecordActivity;
import com.alritix.rcovery.ui.main.activity.MsgActivity;
import com.alritix.rcovery.ui.main.mvp.HomeMeContract;
import com.alritix.rcovery.ui.main.mvp.HomeMePresenter;
import com.alritix.rcovery.utils.GlideUtil;
import com.alritix.rcovery.widght.CommonRefreshLayout;
import com.alritix.rcovery.widght.dialog.BottomHeadSelectDialog;
import com.alritix.rcovery.widght.dialog.UpdateDateDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HomeMeFragment extends BaseSwipeFragment implements HomeMeContract.View {


    @BindView(R.id.linear_header)
    LinearLayout linearHeader;
    Unbinder unbinder;
    @BindView(R.id.fl_toolbar)
    FrameLayout flToolbar;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_all_gold)
    TextView tvAllGold;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.linear_all_gold)
    LinearLayout linearAllGold;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.linear_gold)
    LinearLayout linearGold;
    @BindView(R.id.linear_delivery)
    LinearLayout linearDelivery;
    @BindView(R.id.linear_my_recovery)
    LinearLayout linearMyRecovery;
    @BindView(R.id.linear_my_exchange)
    LinearLayout linearMyExchange;
    @BindView(R.id.mCommonRefreshLayout)
    CommonRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.linear_my_message)
    LinearLayout linearMyMessage;
    private HomeMePresenter presenter;

    /**
     * The last profile received, kept so uploadFail can restore the avatar it showed.
     */
    private UserInfoBean.UserBean userBean;
    /**
     * Path of the last image sent for upload: the cropped file if cropping produced one, otherwise
     * the original.
     */
    private String photo_path;

    /**
     * Reloads only the profile, because this tab has no paged list.
     */
    @Override
    public void onRefresh() {
        presenter.personalCenter();
    }


    @Override
    public void initView(View view) {
        ImmersionBar.with(this)
                .titleBar(flToolbar)
                .statusBarDarkFont(true)
                .init();
        bindRefreshLayout(mCommonRefreshLayout);
        // Settings gets its own plain listener here instead of being part of the @OnClick list
        // below.
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(SettingActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        presenter = new HomeMePresenter(mContext, this);
        presenter.personalCenter();
    }


    @OnClick({R.id.iv_header, R.id.tv_username, R.id.linear_my_recovery, R.id.linear_my_exchange, R.id.linear_my_message})
    public void onViewClicked(View view) {
        // One bundle serves every case, but only the two record rows fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header:
                BottomHeadSelectDialog dialog = new BottomHeadSelectDialog();
                dialog.setListener(new BottomHeadSelectDialog.OnItemSelectListener() {
                    @Override
                    public void onPhotoSelect() {
                        // RxPermissions emits true only when every requested permission is
                        // granted; if it is denied, a refusal toast appears and no picker opens.
                        new RxPermissions(HomeMeFragment.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            // Allows one image, with cropping, and skips
                                            // compression for images under 100 KB. Request code
                                            // 188 must match the case in onActivityResult.
                                            PictureSelector.create(HomeMeFragment.this)
                                                    .openGallery(PictureMimeType.ofImage())
                                                    .maxSelectNum(1)
                                                    .compress(true)
                                                    .minimumCompressSize(100)
                                                    .enableCrop(true)
                                                    .forResult(188);
                                        } else {
                                            showToast("你已拒绝权限");
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onMakePhotoSelect() {
                        // Two permissions here: the Boolean is true only if both camera and
                        // storage are granted, and denying either shows the refusal toast.
                        new RxPermissions(HomeMeFragment.this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            PictureSelector.create(HomeMeFragment.this)
                                                    .openCamera(PictureMimeType.ofImage())
                                                    .enableCrop(true)
                                                    .compress(true)
                                                    .minimumCompressSize(100)
                                                    .maxSelectNum(1)
                                                    .forResult(188);
                                        } else {
                                            showToast("你已拒绝权限");
                                        }
                                    }
                                });
                    }
                });
                dialog.show(getFragmentManager(), "dialog");
                break;
            case R.id.tv_username:
                // The dialog returns the typed name, and the presenter reports the outcome through
                // saveOrUpdateSucc or saveOrUpdateFail.
                UpdateDateDialog updateDateDialog = new UpdateDateDialog(mContext, new UpdateDateDialog.OnSureListener() {
                    @Override
                    public void onSure(String name) {
                        presenter.saveOrUpdate(name);
                    }
                });
                updateDateDialog.show();
                break;
            case R.id.linear_my_recovery:
                bundle.clear();
                // Values 1 and 2 under INTENT_DATA_ONE open ExchangeRecordActivity on its two
                // lists; the mall tab's exchange-record row also sends 2.
                bundle.putInt("INTENT_DATA_ONE", 1);
                startAct(ExchangeRecordActivity.class, bundle);
                break;
            case R.id.linear_my_exchange:
                bundle.clear();
                bundle.putInt("INTENT_DATA_ONE", 2);
                startAct(ExchangeRecordActivity.class, bundle);
                break;
            case R.id.linear_my_message:
                startAct(MsgActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code, so nothing is uploaded and
        // photo_path keeps its old value.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // With maxSelectNum(1) the list holds at most one entry, and an empty list
                    // uploads nothing.
                    if (selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        // Because cropping is enabled, isCut shows whether a cropped file exists;
                        // otherwise the original path is uploaded.
                        if (media.isCut()) {
                            photo_path = media.getCutPath();
                        } else {
                            photo_path = media.getPath();
                        }
                        presenter.upload(photo_path);
                    }
                    break;
            }
        }
    }

    @Override
    public void personalCenterSucc(UserInfoBean.UserBean bean) {
        // The bean is cached even when null, so a later uploadFail then falls back to the default
        // icon.
        this.userBean = bean;
        stopRefresh();
        if (userBean != null) {
            GlideUtil.loadImage(mContext, userBean.getImg(), ivHeader, R.mipmap.icon_default_header_3x);
            // An empty or null name is replaced by a fixed default string.
            tvUsername.setText(
                    TextUtils.equals("", userBean.getName()) || TextUtils.equals(null, userBean.getName())
                            ? "益回收"
                            : userBean.getName());
            tvPhone.setText(userBean.getPhone());
            tvAllGold.setText(String.valueOf(userBean.getSumUpEarnings()));
            tvGold.setText(String.valueOf(userBean.getTodayEarnings()));
            tvDelivery.setText(String.valueOf(userBean.getTodaySend()));
        }
    }

    @Override
    public void personalCenterFail() {
        stopRefresh();
    }

    @Override
    public void uploadSucc() {
        presenter.personalCenter();
    }

    @Override
    public void uploadFail() {

        // Restores the avatar from the cached profile, or sets the default icon if no profile has
        // loaded yet.
        if (userBean != null) {
            GlideUtil.loadImage(mContext, userBean.getImg(), ivHeader, R.mipmap.icon_default_header_3x);
        } else {
            ivHeader.setImageResource(R.mipmap.icon_default_header_3x);
        }
    }

    @Override
    public void saveOrUpdateSucc() {
        showToast("修改成功");
        // Reloads the profile so the new name appears.
        presenter.personalCenter();
    }

    @Override
    public void saveOrUpdateFail() {
        showToast("修改失败");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the profile each time the tab resumes, for example after coming back from
        // settings or the record screens.
        presenter.personalCenter();
    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_home_me;
    }
}
