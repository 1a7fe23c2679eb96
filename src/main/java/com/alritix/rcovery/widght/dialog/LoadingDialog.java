/*
 * A spinner dialog with a transparent window and a message row. The row is hidden whenever the
 * message is empty.
 */
package com.alritix.rcovery.widght.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alritix.rcovery.R;

/**
 * 加载中对话框: a spinner with an optional message; not cancelled by touches outside.
 */
public class LoadingDialog extends Dialog {

    private final TextView tvMsg;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Only outside touches are blocked. Cancelability itself is left at its default, so the
        // back key can still close the dialog.
        setCanceledOnTouchOutside(false);
        tvMsg = findViewById(R.id.tv_loading_msg);
    }

    public void setMessage(String msg) {
        tvMsg.setText(msg);
        // Both null and "" hide the row, so a spinner can be shown without text.
        tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}
