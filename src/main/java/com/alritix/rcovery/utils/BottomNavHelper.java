/*
 * Highlights one tab of a three-tab bottom bar. Every label is first reset to the grey color and
 * its unselected icon, then the chosen index gets the yellow color and its selected icon. The two
 * icon arrays are indexed in parallel with the view lists.
 */
package com.alritix.rcovery.utils;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alritix.rcovery.R;
import com.alritix.rcovery.RcoveryApplication;

import java.util.List;

public class BottomNavHelper {

    private static int[] mTabImagesUnselects = new int[]{
            R.mipmap.icon_tab_shouye_2x,
            R.mipmap.icon_tab_shangcheng_2x,
            R.mipmap.icon_tab_wode_2x
    };

    private static int[] mTabImagesSelects = new int[]{
            R.mipmap.icon_tab_shouyezhong_2x,
            R.mipmap.icon_tab_shangchengzhong_2x,
            R.mipmap.icon_tab_wodezhong_2x
    };

    public static void setTabSelect(int position, List<TextView> textViews, List<ImageView> imageViews) {

        // Bails out unless both lists exist, have the same size, and hold exactly as many entries
        // as there are selected icons (three), so the loop below cannot index past either icon
        // array.
        if (textViews == null || imageViews == null || textViews.size() != imageViews.size() || mTabImagesSelects.length != textViews.size())
            return;

        // A position at or beyond the list size leaves every tab as it was.
        if (position < textViews.size()) {

            int colorUnSelect = ContextCompat.getColor(RcoveryApplication.getInstance(), R.color.color_999);

            // Resetting every tab first means the previously selected tab loses its highlight
            // without the caller tracking which one it was.
            for (int i = 0; i < textViews.size(); i++) {
                textViews.get(i).setTextColor(colorUnSelect);
                imageViews.get(i).setImageResource(mTabImagesUnselects[i]);
            }

            textViews.get(position).setTextColor(ContextCompat.getColor(RcoveryApplication.getInstance(), R.color.color_yellow));
            imageViews.get(position).setImageResource(mTabImagesSelects[position]);
        }
    }


}
