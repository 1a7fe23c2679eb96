// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.view.BasePickerView), written for this project:
// the picker is shown as an AlertDialog with a coloured title, 取消 and 确定.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    private AlertDialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
    }

    /** Puts the picker body into the dialog. */
    protected abstract void setUpContent(AlertDialog.Builder builder);

    /** Reports the choice; v is the confirm button. */
    protected abstract void onSubmit(View v);

    public void show() {
        Context context = options.context;
        TextView title = new TextView(context);
        title.setText(options.titleText);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        if (options.textColorTitle != 0) {
            title.setTextColor(options.textColorTitle);
        }
        if (options.bgColorTitle != 0) {
            title.setBackgroundColor(options.bgColorTitle);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> onSubmit(dialog.getButton(AlertDialog.BUTTON_POSITIVE)));
        setUpContent(builder);
        dialog = builder.create();
        dialog.show();
        if (options.textColorConfirm != 0) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(options.textColorConfirm);
        }
        if (options.textColorCancel != 0) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(options.textColorCancel);
        }
        // Only the alpha of outSideColor is used here, as the dialog's dim amount, whereas the
        // library paints the area around the picker in that colour.
        if (options.outSideColor != -1 && dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(Color.alpha(options.outSideColor) / 255f);
        }
    }
}
