/*
 * Generic envelope Gson fills for every Api response; ErrorDisposableObserver compares code with
 * SUCCESS to route either data or msg.
 */
package com.alritix.rcovery.net;

/**
 * 接口统一返回：code 200 为成功，data 为数据（可为 null），msg 为提示
 */
public class BaseResult<T> {

    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
