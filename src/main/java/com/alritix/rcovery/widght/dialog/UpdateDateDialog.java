/*
 * A dialog for entering a nickname. The sure button trims the input and refuses an empty result
 * with a toast, leaving the dialog open. Otherwise it passes the trimmed name to the listener and
 * then dismisses. There is no separate cancel handling here.
 */
package com.alritix.rcovery.widght.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.alritix.rcovery.R;

/**
 * 修改昵称对话框: an empty name is refused with a toast and the dialog stays open.
 */
public class UpdateDateDialog extends Dialog {

    public UpdateDateDialog(Context context, final OnSureListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update_name);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        final EditText etName = findViewById(R.id.et_dialog_name);
        findViewById(R.id.tv_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so whitespace alone counts as empty and "  Tom " is
                // passed on as "Tom".
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getContext(), "请输入昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A null listener still lets a valid name close the dialog.
                if (listener != null) {
                    listener.onSure(name);
                }
                dismiss();
            }
        });
    }

    public interface OnSureListener {
        void onSure(String name);
    }
}
