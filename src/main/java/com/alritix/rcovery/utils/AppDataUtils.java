/*
 * Stores the login token and the user profile in Hawk under fixed keys. A user counts as logged in
 * when the token is non-empty, and logout overwrites both entries with an empty token and a blank
 * UserInfoBean instead of deleting them.
 */
package com.alritix.rcovery.utils;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.alritix.rcovery.model.UserInfoBean;

/**
 * 数据工具类
 */
public class AppDataUtils {

    public static void saveToken(String token){
        Hawk.put("user_token", token);
    }

    public static String getToken(){
        return Hawk.get("user_token", "");
    }

    public static void saveUserInfo(UserInfoBean userInfoBean){
        Hawk.put("user_info", userInfoBean);
    }

    public static UserInfoBean getUserInfo(){
        return Hawk.get("user_info", new UserInfoBean());
    }

    public static boolean isLogined() {
        return !TextUtils.isEmpty(AppDataUtils.getToken());
    }

    public static void logout() {
        saveToken("");
        saveUserInfo(new UserInfoBean());
    }

}
