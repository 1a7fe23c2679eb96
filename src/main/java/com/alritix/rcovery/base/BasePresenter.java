/*
 * Keeps the view and context a presenter was built with, passes observables through RxObservable
 * with a request tag, and tracks the page number for paged lists.
 */
package com.alritix.rcovery.base;

import android.content.Context;

import com.alritix.rcovery.net.RxObservable;

import io.reactivex.Observable;

/**
 *
 * 基类Presenter
 */
public class BasePresenter<T extends IView> implements IPresenter {

    /**
     * 请求的Tag，便于管理请求
     */
    private String mTag = getClass().getName();

    protected T mView;
    protected Context mContext;


    /**
     * page counts from 1. totalPage also starts at 1, so until a subclass raises it the first
     * load-more already ends.
     */
    protected int page = 1;
    protected int totalPage = 1;

    public BasePresenter(Context context, T view) {
        mView = view;
        this.mContext = context;
    }

    /**
     * 继承Observable的仓库创建，便于统一处理
     */
    protected <E> Observable<E> createObservable(Observable<E> observable) {
        return RxObservable.create(observable, mTag);
    }


    public String getTag() {
        return mTag;
    }

    public void setTag(String mTag) {
        this.mTag = mTag;
    }

    /**
     * With page 2 and totalPage 2, a load-more makes page 3, which is past the total. The view's
     * loadMoreEnd then runs, false is returned and page stays at 3.
     */
    protected boolean handlePage(boolean refresh) {
        if (refresh) {
            page = 1;
            return true;
        } else {
            page++;
            if (totalPage < page) {
                mView.loadMoreEnd();
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Undoes the page++ of a failed load-more so the same page is asked for again.
     */
    protected void loadMoreError() {
        page--;
    }

    /**
     * 在BaseActivity的onDestroy的时候会调用
     */
    @Override
    public void destroy() {
    }
}
