package com.alritix.rcovery.widght.statuslayout;

import android.view.View;

/**
 * Does nothing; screens override the clicks they handle.
 */
public class DefaultOnStatusChildClickListener implements OnStatusChildClickListener {

    @Override
    public void onEmptyChildClick(View view) {
    }

    @Override
    public void onErrorChildClick(View view) {
    }
}
