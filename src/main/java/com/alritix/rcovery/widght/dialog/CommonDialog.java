/*
 * Wraps a plain Dialog with a chained setup API. builder() must be called first, because it
 * creates the dialog and looks up the title, message and button views. Every setter and show()
 * uses those fields and would hit null without it. Every button listener is wrapped so that it
 * also dismisses the dialog. The negative button is shown only when set, and setTitle shows the
 * title.
 */
package com.alritix.rcovery.widght.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alritix.rcovery.R;

/**
 * 提示对话框: title, message and up to two buttons; either button dismisses it.
 * Use as new CommonDialog(context).builder().setTitle(..).setMsg(..).setPositiveButton(..).show().
 */
public class CommonDialog {

    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView tvNegative;
    private TextView tvPositive;

    public CommonDialog(Context context) {
        this.context = context;
    }

    /**
     * Calling builder again builds a new dialog and rebinds all four views, dropping any earlier
     * settings.
     */
    public CommonDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_common);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        tvTitle = dialog.findViewById(R.id.tv_dialog_title);
        tvMsg = dialog.findViewById(R.id.tv_dialog_msg);
        tvNegative = dialog.findViewById(R.id.tv_dialog_negative);
        tvPositive = dialog.findViewById(R.id.tv_dialog_positive);
        // The positive button dismisses the dialog with no action by default, so a dialog without
        // setPositiveButton can still be closed.
        tvPositive.setOnClickListener(dismissing(null));
        return this;
    }

    public CommonDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    public CommonDialog setNegativeButton(String text, View.OnClickListener listener) {
        tvNegative.setText(text);
        tvNegative.setVisibility(View.VISIBLE);
        // Making the button visible here means a dialog has a negative button only when this is
        // called.
        tvNegative.setOnClickListener(dismissing(listener));
        return this;
    }

    public CommonDialog setPositiveButton(String text, View.OnClickListener listener) {
        tvPositive.setText(text);
        tvPositive.setOnClickListener(dismissing(listener));
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * The caller's listener runs before the dismiss. If it throws, the dialog stays open. A null
     * listener just dismisses.
     */
    private View.OnClickListener dismissing(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        };
    }
}
