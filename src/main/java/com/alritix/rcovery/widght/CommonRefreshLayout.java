/*
 * A pull-to-refresh container whose three constructors all chain to the last one, so every way of
 * creating it gets the same horizontal-move setting.
 */
package com.alritix.rcovery.widght;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新容器; the header is set by BaseSwipeActivity/BaseSwipeFragment.bindRefreshLayout.
 */
public class CommonRefreshLayout extends PtrFrameLayout {

    public CommonRefreshLayout(Context context) {
        this(context, null);
    }

    public CommonRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A mostly horizontal drag is not taken as a pull, which leaves sideways swipes to
        // children that scroll horizontally.
        disableWhenHorizontalMove(true);
    }
}
