package com.alritix.rcovery.base;

/**
 *
 * 基类Presenter
 * 
 */ 
public interface IPresenter {
    /**
     * 此方法在Activity/Fragment destroy时，执行
     */
    void destroy();
}
