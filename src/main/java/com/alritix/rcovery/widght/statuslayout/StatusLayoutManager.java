/*
 * The Builder collects the content view and an optional click listener, and build() reparents the
 * content at once. Each show call creates its status view on first use, adds it to the frame after
 * the views already there, and hands it to show(). show() sets exactly that child visible and
 * every other child GONE. The empty and error views report clicks to the listener, and with none
 * set those clicks do nothing. Building twice on the same content view would wrap it again in a
 * second frame.
 */
package com.alritix.rcovery.widght.statuslayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alritix.rcovery.R;

/**
 * Swaps a content view for a loading, empty or error view. On build the content is moved into a
 * FrameLayout that takes its place (and LayoutParams) in the parent; the status views are created
 * in that frame on first use, and exactly one child of the frame is visible at a time.
 */
public class StatusLayoutManager {

    private final View contentLayout;
    private final OnStatusChildClickListener listener;
    private final Context context;
    private final FrameLayout rootLayout;
    private View loadingLayout;
    private View emptyLayout;
    private View errorLayout;

    private StatusLayoutManager(Builder builder) {
        contentLayout = builder.contentLayout;
        listener = builder.listener;
        // Every status view is created with the content view's context.
        context = contentLayout.getContext();
        rootLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) contentLayout.getParent();
        if (parent != null) {
            // The index and LayoutParams are read before the removal, so the frame takes the
            // content's exact slot. For example, content at index 1 of three children leaves the
            // frame at index 1 with the same params.
            int index = parent.indexOfChild(contentLayout);
            ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(rootLayout, index, params);
        }
        // Inside the frame, the content always fills the whole area, whatever its params were in
        // the parent.
        rootLayout.addView(contentLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showLoadingLayout() {
        // Each status view is built once and reused. The frame's children are the content first,
        // then status views in the order they were first shown.
        if (loadingLayout == null) {
            LinearLayout layout = newStatusLayout(R.id.status_layout_loading);
            layout.addView(new ProgressBar(context));
            layout.addView(newText("加载中", R.color.color_999));
            loadingLayout = layout;
        }
        show(loadingLayout);
    }

    public void showSuccessLayout() {
        // Showing the content hides every status view that has been created so far.
        show(contentLayout);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            LinearLayout layout = newStatusLayout(R.id.status_layout_empty);
            layout.addView(newText("暂无数据", R.color.color_999));
            // The retry text gets its own id, but any tap on the empty view also counts, because
            // setClick covers the layout and all its texts.
            TextView retry = newText("点击重试", R.color.color_them);
            retry.setId(R.id.status_layout_retry);
            layout.addView(retry);
            setClick(layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The view passed on is whichever one was tapped: the layout or one of its
                        // texts.
                        listener.onEmptyChildClick(v);
                    }
                }
            });
            emptyLayout = layout;
        }
        show(emptyLayout);
    }

    public void showErrorLayout() {
        if (errorLayout == null) {
            // The error view has a single text, and the whole view acts as the retry target.
            LinearLayout layout = newStatusLayout(R.id.status_layout_error);
            layout.addView(newText("加载失败，点击重试", R.color.color_999));
            setClick(layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onErrorChildClick(v);
                    }
                }
            });
            errorLayout = layout;
        }
        show(errorLayout);
    }

    private void show(View target) {
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            View child = rootLayout.getChildAt(i);
            // Views are hidden with GONE rather than removed, so a status view keeps its listeners
            // between shows.
            child.setVisibility(child == target ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The whole status view and each of its texts take the click.
     */
    private void setClick(LinearLayout layout, View.OnClickListener l) {
        // The texts get the listener as well, so a tap on a text reports that text as the clicked
        // view.
        layout.setOnClickListener(l);
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setOnClickListener(l);
        }
    }

    private LinearLayout newStatusLayout(int id) {
        LinearLayout layout = new LinearLayout(context);
        layout.setId(id);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // A white background keeps each status view opaque over the frame.
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        rootLayout.addView(layout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    private TextView newText(String text, int colorRes) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        textView.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp, so it looks smaller on denser screens.
        textView.setPadding(0, 12, 0, 12);
        return textView;
    }

    /**
     * Only the content view is required. Without a listener, the empty and error clicks are
     * ignored.
     */
    public static class Builder {
        private final View contentLayout;
        private OnStatusChildClickListener listener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
