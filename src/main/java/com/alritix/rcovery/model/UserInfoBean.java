/*
 * Gson target for the login and register responses: login_token is the session token and user
 * holds the profile. UserBean is also the personalCenter payload, carrying id, name, phone, avatar
 * reference and integer coin, send and earnings totals.
 */
package com.alritix.rcovery.model;

/**
 * 登录、注册返回的用户信息
 */
public class UserInfoBean {

    private String login_token;
    private UserBean user;

    /**
     * The public no-argument constructor lets Gson create the instance before it fills the fields.
     */
    public UserInfoBean() {
    }

    public String getLogin_token() {
        return login_token;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * 个人中心
     */
    public static class UserBean {
        private long id;
        private String name;
        private String phone;
        private String img;
        private int integral;
        private int sumUpSend;
        private int sumUpEarnings;
        private int todayEarnings;
        private int todaySend;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getImg() {
            return img;
        }

        public int getIntegral() {
            return integral;
        }

        public int getSumUpSend() {
            return sumUpSend;
        }

        public int getSumUpEarnings() {
            return sumUpEarnings;
        }

        public int getTodayEarnings() {
            return todayEarnings;
        }

        public int getTodaySend() {
            return todaySend;
        }
    }
}
