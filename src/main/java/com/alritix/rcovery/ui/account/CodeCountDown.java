/*
 * Runs a 60-second countdown in 1-second ticks on the given button's text.
 */
package com.alritix.rcovery.ui.account;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的60秒倒计时: 计时中按钮不可点
 */
public class CodeCountDown extends CountDownTimer {

    private final TextView button;

    public CodeCountDown(TextView button) {
        super(60000, 1000);
        this.button = button;
    }

    public void begin() {
        button.setEnabled(false);
        button.setText("60s");
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds, so 59400 ms left gives (59400+999)/1000 = 60 and shows
        // "60s", and 400 ms still shows "1s" rather than "0s".
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("获取验证码");
    }
}
