/*
 * Base observer for Api calls that unwraps BaseResult. A success code hands data to onSuccess; any
 * other code, and any transport error, reaches onError(code, msg), which by default shows the
 * message as a toast.
 */
package com.alritix.rcovery.net;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * 统一处理返回：code 200 交给 onSuccess，其余交给 onError(code, msg)，错误后也会调用 onComplete
 */
public abstract class ErrorDisposableObserver<T> extends DisposableObserver<BaseResult<T>> {

    protected Context mContext;

    public ErrorDisposableObserver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onNext(BaseResult<T> result) {
        // A non-200 code goes to the (int, String) overload, not the Throwable one, so the stream
        // itself does not fail.
        if (result.getCode() == BaseResult.SUCCESS) {
            onSuccess(result.getData());
        } else {
            onError(result.getCode(), result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // HttpException keeps its HTTP status as the code; any other failure uses -1. onComplete
        // runs afterwards so subclass cleanup happens on both paths.
        if (e instanceof HttpException) {
            onError(((HttpException) e).code(), "服务器错误");
        } else {
            onError(-1, "网络连接失败");
        }
        onComplete();
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T data);

    protected void onError(int code, String errorInfo) {
        // An empty or null message, or a missing context, shows no toast.
        if (mContext != null && !TextUtils.isEmpty(errorInfo)) {
            Toast.makeText(mContext, errorInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
