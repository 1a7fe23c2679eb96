/*
 * Gives every screen a common frame. onCreate inflates the layout from getContentId, binds views
 * and sets up the status bar, then runs initTitle, initView and initData in that order. The class
 * also implements IView with a reused loading dialog and short toasts. It hides the soft keyboard
 * when a touch lands outside the focused EditText or when the screen finishes, and reports resume
 * and pause to the analytics agent. onDestroy releases the dialog, the keyboard service and the
 * presenter from getPresenter.
 */
package com.alritix.rcovery.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.alritix.rcovery.model.VersionBean;
import com.alritix.rcovery.utils.CheckVersionUtil;
import com.alritix.rcovery.widght.dialog.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

/**
 * 类的介绍: Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements IView {

    /**
     * Built from the runtime class, so each subclass logs under its own name.
     */
    protected final String TAG = getClass().getName();
    protected Context mContext;
    private InputMethodManager mInputMethodManager;
    /**
     * Created by the first showProgressDialog and reused after that; null until then.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, since binding looks the annotated
        // views up in that layout.
        setContentView(getContentId());
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .init();
        // mContext and the input service are set before the three init hooks run, so subclasses
        // may use them there.
        mContext = this;
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initTitle();
        initView();
        initData();
        Log.e(TAG, "onCreate: 当前进入的Activity: "+getLocalClassName() );
    }

    @Override
    protected void onResume() {
        // Every screen is forced to portrait each time it resumes, before super.onResume.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void hideProgressDialog() {
        try {
            // Any exception from dismissing is printed and swallowed, so callers such as onDestroy
            // carry on.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void showProgressDialog(String Msg) {
        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }
        dialog.setMessage(Msg);
        dialog.show();
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(mContext, text,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int textId) {
        Toast.makeText(mContext, textId,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, which only schedules the teardown, so the focused view still
        // has a window token to hide the keyboard from.
        hideSoftKeyBoard();
    }

    /**
     * 点击屏幕其他地方隐藏软件盘   -->只要不是输入框的视图点击就要隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isNeedHideKeyboard()) {
            // Only ACTION_DOWN is checked, so a gesture hides the keyboard at most once. The event
            // is always passed on to super, so the touch still reaches its target.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (mInputMethodManager.isActive() && isShouldHideKeyboard(getCurrentFocus(), ev)) {//判断手指是否在EditText范围内
                    hideSoftKeyBoard();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 判断是否在编辑框范围
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent e) {
        // Returns true only when the focused view is an EditText and the touch is outside it. Any
        // other focus, including null, leaves the keyboard as it is.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            // Both sides use window coordinates, with strict bounds. For a field at left 100 and
            // top 200, 300 wide and 50 high, a touch at (150, 220) is inside and returns false,
            // while a touch at exactly x 100 counts as outside.
            if (e.getX() > left && e.getX() < right && e.getY() > top && e.getY() < bottom) {
                // 表示事件在输入框的范围内，所以不应该被隐藏
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        // The manager is looked up again because onDestroy sets it to null; with no focused view
        // there is nothing to hide.
        if (mInputMethodManager == null) {
            mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if (localView != null && mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgressDialog();
        mInputMethodManager = null;
        // getPresenter may return null for screens without a presenter; otherwise its destroy is
        // called here.
        if (getPresenter()!=null){
            getPresenter().destroy();
        }
        ImmersionBar.with(this).destroy();
    }

    /**
     * Subclasses return false to leave the keyboard alone on outside touches.
     */
    protected boolean isNeedHideKeyboard() {
        return true;
    }
    protected void handleBack(View vwBack) {
        vwBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    protected void startAct(Class Clazz) {
        Intent intent = new Intent(mContext, Clazz);
        startActivity(intent);
    }

    protected void startAct(Class Clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, Clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    protected void startActForResult(Class Clazz,int requestCode) {
        Intent intent = new Intent(mContext, Clazz);
        startActivityForResult(intent,requestCode);
    }
    protected void startActForResult(Class Clazz, Bundle bundle,int requestCode) {
        Intent intent = new Intent(mContext, Clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent,requestCode);
    }

    /**
     * 有存储权限时交给CheckVersionUtil检查版本更新
     */
    protected void checkVersionUpdate(final VersionBean data) {
        RxPermissions rxPermission = new RxPermissions(this);
        // Asks for storage write permission. Only a grant passes the version data to
        // CheckVersionUtil; a refusal is only logged.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // 用户已允许权限
                            CheckVersionUtil.checkVersionUpdate(BaseActivity.this, data);
                        } else {
                            // 用户拒绝了该权限
                            Log.e(TAG, "accept: 没有同意权限");
                        }
                    }
                });
    }


    /**
     * 获取presenter
     */
    public abstract IPresenter getPresenter();

    /**
     * 设置layout内容
     */
    public abstract int getContentId();

    /**
     * 初始化标题
     */
    public abstract void initTitle();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();


}
