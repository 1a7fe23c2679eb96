/*
 * A pull-to-refresh header that the PtrFrameLayout drives through its PtrUIHandler callbacks.
 * Reset and prepare show the pull text and reload the stored time, begin shows the refreshing
 * text, and complete shows the done text and stores the current time. The pull and release texts
 * swap as a drag crosses the refresh offset. Refresh times live in a private SharedPreferences
 * file under a caller-chosen key. Without a key, the time row stays hidden and nothing is stored.
 */
package com.alritix.rcovery.widght;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alritix.rcovery.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新头部: a status line (下拉刷新/释放刷新/刷新中/刷新完成) and, when a key is set, the last
 * update time.
 */
public class JCPtrClassicDefaultHeader extends LinearLayout implements PtrUIHandler {

    private static final String PREFS = "jc_ptr_last_update";

    private final TextView tvTitle;
    private final TextView tvTime;
    private String lastUpdateTimeKey;
    private OnUIPositionChangeListener listener;

    public JCPtrClassicDefaultHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 14 dp is converted to pixels, so the padding scales with screen density.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(14);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_53));
        tvTitle.setText("下拉刷新");
        addView(tvTitle);
        tvTime = new TextView(context);
        tvTime.setTextSize(12);
        tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_999));
        tvTime.setVisibility(GONE);
        addView(tvTime);
    }

    /**
     * Setting the key shows any time already stored under it right away.
     */
    public void setLastUpdateTimeKey(String key) {
        lastUpdateTimeKey = key;
        showLastUpdateTime();
    }

    public void setOnUIPositionChangeListener(OnUIPositionChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        tvTitle.setText("下拉刷新");
        showLastUpdateTime();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        tvTitle.setText("下拉刷新");
        showLastUpdateTime();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        tvTitle.setText("刷新中");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        tvTitle.setText("刷新完成");
        if (!TextUtils.isEmpty(lastUpdateTimeKey)) {
            // The write uses apply, so it finishes in the background. The stored time appears at
            // the next reset or prepare.
            prefs().edit().putLong(lastUpdateTimeKey, System.currentTimeMillis()).apply();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // The text only changes while the finger is down in the prepare state. Releases and
        // automatic scrolling leave it as it is.
        if (status == PtrFrameLayout.PTR_STATUS_PREPARE && isUnderTouch) {
            int offset = ptrIndicator.getOffsetToRefresh();
            int current = ptrIndicator.getCurrentPosY();
            int last = ptrIndicator.getLastPosY();
            // With an offset of 100, a move from 110 to 95 crosses back above the threshold and
            // restores the pull text. A position exactly equal to the offset changes nothing in
            // either branch.
            if (current < offset && last >= offset) {
                tvTitle.setText("下拉刷新");
            } else if (current > offset && last <= offset) {
                // A move from 90 to 105 crosses the offset. In pull-to-refresh mode the refresh
                // starts on crossing, so the text reads refreshing instead of release.
                tvTitle.setText(frame.isPullToRefresh() ? "刷新中" : "释放刷新");
            }
        }
        if (listener != null) {
            // The listener hears every move in every status, not only the threshold crossings.
            listener.onUIPositionChanged(status);
        }
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void showLastUpdateTime() {
        // An empty key reads as 0, and any time of 0 or less hides the row.
        long time = TextUtils.isEmpty(lastUpdateTimeKey) ? 0 : prefs().getLong(lastUpdateTimeKey, 0);
        if (time > 0) {
            // The time is shown as month-day hour:minute. A new formatter is built on each call.
            tvTime.setText("上次更新: " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time)));
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }
    }

    /**
     * Told of every header movement with the PtrFrameLayout status (PTR_STATUS_*).
     */
    public interface OnUIPositionChangeListener {
        void onUIPositionChanged(int status);
    }
}
