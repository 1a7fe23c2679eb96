/*
 * Base for the app's fragments. It inflates the layout named by getContentId, binds ButterKnife
 * views to it, then runs initView and initData once the view exists. It also supplies the shared
 * IView behaviour: toasts, a loading dialog made on first use, and an empty loadMoreEnd. Teardown
 * follows the lifecycle: the dialog is dismissed when the view goes, and the presenter is
 * destroyed with the fragment.
 */
package com.alritix.rcovery.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alritix.rcovery.widght.dialog.LoadingDialog;

/**
 * 类的介绍: Fragment基类
 */
public abstract class BaseFragment extends Fragment implements IView {

    /**
     * Set only in onAttach; the toast, dialog and startAct helpers all depend on it.
     */
    protected Context mContext;
    /**
     * Created on the first showProgressDialog and reused afterwards, so later calls only change
     * its message.
     */
    private LoadingDialog dialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs the init hooks before onResume; subclasses that override this (LazyLoadFragment) call
     * super first, so views and the presenter are ready for them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps a loading dialog from outliving the view it was shown over.
        hideProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets subclasses that have no presenter return null from getPresenter.
        if (getPresenter() != null) {
            getPresenter().destroy();
        }
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int textId) {
        Toast.makeText(mContext, textId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog(String msg) {
        if (dialog == null) {
            dialog = new LoadingDialog(mContext);
        }
        dialog.setMessage(msg);
        dialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // Any exception thrown while dismissing is printed and swallowed, so teardown carries on.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No paging here; BaseSwipeMoreFragment overrides this to mark the adapter's end.
     */
    @Override
    public void loadMoreEnd() {
    }

    protected void startAct(Class clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    protected void startAct(Class clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public abstract int getContentId();

    public abstract void initView(View view);

    public abstract void initData();

    public abstract IPresenter getPresenter();
}
