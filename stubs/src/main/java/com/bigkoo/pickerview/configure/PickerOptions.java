// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.configure.PickerOptions), written for this project:
// the settings the builders collect. A colour of 0 means "not set".
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String titleText = "";
    public int textSizeContent = 18;
    public boolean isCenterLabel = true;
    public int outSideColor = -1;
    /**
     * The library gives these colour fields non-zero default colours, but here they start at 0
     * until a setter runs.
     */
    public int dividerColor;
    public int bgColorWheel;
    public int bgColorTitle;
    public int textColorTitle;
    public int textColorCancel;
    public int textColorConfirm;
    public int textColorCenter;
    public int option1;
    public int option2;
    public boolean isRestoreItem;
    public String label1;
    public String label2;
    public String label3;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
}
