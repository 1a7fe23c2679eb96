/*
 * A DialogFragment pinned full-width to the bottom of the screen, offering an album pick, a camera
 * shot or cancel. Each click dismisses the dialog first. Then the album and camera choices are
 * forwarded to the listener, while cancel only dismisses. With no listener set, every choice just
 * closes the dialog.
 */
package com.alritix.rcovery.widght.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alritix.rcovery.R;

/**
 * 头像来源选择: 相册 / 拍照 / 取消 at the bottom of the screen; each choice dismisses first.
 */
public class BottomHeadSelectDialog extends DialogFragment implements View.OnClickListener {

    private OnItemSelectListener listener;

    /**
     * The framework re-creates fragments through this no-argument constructor, so it must stay
     * public and empty.
     */
    public BottomHeadSelectDialog() {
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown as a plain embedded fragment, not as a
        // dialog.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_bottom_head_select, container, false);
        view.findViewById(R.id.tv_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_make_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        // Window settings are applied after super.onStart, once the dialog's window exists. A
        // transparent background lets the layout's own shape show.
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissing before calling the listener means a listener that opens another screen does
        // not leave this sheet behind. Cancel has no case below, so dismissing is all it does.
        dismiss();
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_photo:
                listener.onPhotoSelect();
                break;
            case R.id.tv_make_photo:
                listener.onMakePhotoSelect();
                break;
        }
    }

    public interface OnItemSelectListener {
        void onPhotoSelect();

        void onMakePhotoSelect();
    }
}
