/*
 * Tests for PickerViewHelper's list, date and time pickers, driven through the AlertDialogs they
 * show, plus DateUtils formatting and parsing. open() clears chosen and passes a listener that
 * records "text@position", so every picker result is checked as one string. submit() presses the
 * positive button and drains the main looper so the listener has run before the assertion.
 */
package com.alritix.rcovery.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.alritix.rcovery.AppTestCase;
import com.alritix.rcovery.utils.DateUtils;
import com.alritix.rcovery.utils.PickerViewHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.GregorianCalendar;

public class PickerAndDateTest extends AppTestCase {

    /**
     * One shape for the differing show methods, so their method references fit one case table.
     */
    interface Picker {
        void show(Context context, String value, PickerViewHelper.OnItemSelectListener listener);
    }

    /**
     * Rebuilt for each test method, since JUnit creates a new instance per test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private String chosen;

    private AlertDialog open(Picker picker, String value) {
        chosen = null;
        picker.show(activity, value, (text, position) -> chosen = text + "@" + position);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void submit(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree that returns the first view of the given type, or null
     * when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void listPickersPreselectGivenValueAndReportChosenTextAndIndex() {
        // Columns: picker, preset value, expected checked index, index to click, text at that
        // index. For example, showNum with "7" checks index 6, and clicking 49 reports "50@49".
        Object[][] cases = {
                {(Picker) PickerViewHelper::showNum, "7", 6, 49, "50"},
                {(Picker) PickerViewHelper::showEducation, "大专", 2, 3, "本科及以上"},
                {(Picker) PickerViewHelper::showExperience, "1-3年", 2, 5, "10年以上"},
                {(Picker) PickerViewHelper::showWage, "3000-5000", 1, 0, "0-3000"},
                {(Picker) PickerViewHelper::showAge, "25-30", 1, 7, "55-60"},
                {(Picker) PickerViewHelper::showType, "长期工作", 1, 0, "短期工作"},
                {(Picker) PickerViewHelper::showRadius, "500", 1, 6, "5000"},
        };
        for (Object[] c : cases) {
            AlertDialog dialog = open((Picker) c[0], (String) c[1]);
            assertEquals((String) c[1], c[2], dialog.getListView().getCheckedItemPosition());
            shadowOf(dialog).clickOnItem((Integer) c[3]);
            submit(dialog);
            assertEquals(c[4] + "@" + c[3], chosen);
        }

        // A value not in the list, such as 600, leaves index 0 checked, so submitting without a
        // click reports the first item, "100@0".
        AlertDialog dialog = open(PickerViewHelper::showRadius, "600");
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        submit(dialog);
        assertEquals("100@0", chosen);
        dialog = open(PickerViewHelper::showNum, "3");
        // Cancelling never calls the listener, so chosen stays at the null set by open().
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, chosen);
    }

    @Test
    public void dayAndTimePickersReportFormattedChoice() {
        AlertDialog dialog = open((c, v, l) -> PickerViewHelper.showDay(c, v, "日期", l), null);
        // DatePicker months start at 0, so month 1 is February. The listener reports "2024-02-09"
        // with position 0.
        find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(2024, 1, 9);
        submit(dialog);
        assertEquals("2024-02-09@0", chosen);

        dialog = open((c, v, l) -> PickerViewHelper.showTime(c, v, "时间", l), null);
        TimePicker time = find(dialog.getWindow().getDecorView(), TimePicker.class);
        time.setHour(21);
        time.setMinute(5);
        ((NumberPicker) ((ViewGroup) time.getParent()).getChildAt(1)).setValue(7);
        submit(dialog);
        assertEquals("21:05:07@0", chosen);
    }

    @Test
    public void dateUtilsFormatsAndParsesWithPattern() {
        // GregorianCalendar months start at 0, so this is 9 February 2024 at 21:05:07, in the
        // default time zone that DateUtils also uses.
        long time = new GregorianCalendar(2024, 1, 9, 21, 5, 7).getTimeInMillis();
        assertEquals("2024-02-09 21:05:07", DateUtils.timeToString(time));
        assertEquals("2024/02/09 21:05", DateUtils.timeToString(time, "yyyy/MM/dd HH:mm"));
        assertEquals(time, DateUtils.StringToTime("2024-02-09 21:05:07", "yyyy-MM-dd HH:mm:ss"));
        // A pattern without seconds parses to 21:05:00, which is 7000 ms before the full time.
        assertEquals(time - 7000, DateUtils.StringToTime("2024/02/09 21:05", "yyyy/MM/dd HH:mm"));
        // Text that does not fit the pattern yields 0 rather than an exception.
        assertEquals(0, DateUtils.StringToTime("昨天", "yyyy-MM-dd"));
    }
}
