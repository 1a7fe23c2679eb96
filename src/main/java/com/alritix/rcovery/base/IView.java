package com.alritix.rcovery.base;

import androidx.annotation.StringRes;

/**
 *
 * 基础View
 * 
 */ 
public interface IView {


    /**
     * 隐藏DialogProgress
     */
    void hideProgressDialog();

    /**
     * 显示DialogProgress
     */
    void showProgressDialog(String Msg);

    /**
     * 通过字符串 toast
     */
    void showToast(String text);

    /**
     * Called when no further page exists; list screens mark the adapter's end here.
     */
    void loadMoreEnd();
    /**
     * 通过注册资源文件Id
     * @param resourceId  toast内容
     */
    void showToast(@StringRes int resourceId);
   
}
