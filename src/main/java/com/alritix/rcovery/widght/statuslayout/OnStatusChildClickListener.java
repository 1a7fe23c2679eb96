package com.alritix.rcovery.widght.statuslayout;

import android.view.View;

/**
 * Clicks on the empty and error layouts of a StatusLayoutManager.
 */
public interface OnStatusChildClickListener {

    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);
}
