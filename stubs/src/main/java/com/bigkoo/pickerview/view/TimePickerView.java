// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.view.TimePickerView), written for this project:
// a DatePicker when any date column is on, a 24-hour TimePicker when hours or minutes are on,
// and a 0-59 NumberPicker for seconds; columns left off keep the value from setDate.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private Calendar date = Calendar.getInstance();
    private DatePicker datePicker;
    private TimePicker timePicker;
    private NumberPicker secondPicker;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    /**
     * Only stored here and read the next time show() builds the pickers, whereas the library also
     * moves already built wheels to the new date.
     */
    public void setDate(Calendar date) {
        this.date = date == null ? Calendar.getInstance() : date;
    }

    private boolean column(int index) {
        return options.type != null && index < options.type.length && options.type[index];
    }

    @Override
    protected void setUpContent(AlertDialog.Builder builder) {
        Context context = options.context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        if (options.bgColorWheel != 0) {
            layout.setBackgroundColor(options.bgColorWheel);
        }
        datePicker = null;
        timePicker = null;
        secondPicker = null;
        // Any one date column brings up the whole DatePicker, and hours or minutes bring up the
        // whole TimePicker, so columns that are off can still be changed; the library hides each
        // wheel whose column is off.
        if (column(0) || column(1) || column(2)) {
            datePicker = new DatePicker(context);
            datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
            layout.addView(datePicker);
        }
        if (column(3) || column(4)) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
            layout.addView(timePicker);
        }
        if (column(5)) {
            secondPicker = new NumberPicker(context);
            secondPicker.setMinValue(0);
            secondPicker.setMaxValue(59);
            secondPicker.setValue(date.get(Calendar.SECOND));
            layout.addView(secondPicker);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        builder.setView(scrollView);
    }

    @Override
    protected void onSubmit(View v) {
        Calendar result = (Calendar) date.clone();
        if (datePicker != null) {
            result.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            result.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            result.set(Calendar.MINUTE, timePicker.getMinute());
        }
        if (secondPicker != null) {
            result.set(Calendar.SECOND, secondPicker.getValue());
        }
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(result.getTime(), v);
        }
    }
}
