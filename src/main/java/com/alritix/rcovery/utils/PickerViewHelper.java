/*
 * Builds and immediately shows one-column option pickers and date or time wheel pickers from the
 * pickerview library, all styled with the same app color resources. Each public method builds a
 * new picker on every call, so no state is shared or cached between calls. Each option picker
 * lists fixed strings, opens on the entry equal to the caller's current value, and on confirm
 * reports the chosen string and its index through OnItemSelectListener. The two time pickers get
 * their starting Calendar from calendarOf, format the confirmed Date with the same pattern they
 * parsed with, and report position 0.
 */
package com.alritix.rcovery.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alritix.rcovery.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Only static methods and a nested callback interface; each picker's list, formatter and listener
 * exist just for one call and its picker.
 */
public class PickerViewHelper {

    /**
     * Offers the whole numbers 1 to 50 as strings, so an item's index is always its value minus
     * one: for example, num "7" preselects index 6 and a confirm there reports ("7", 6). A num
     * that is null, "0", "51" or padded like "07" matches nothing, and the picker stays on index 0
     * ("1").
     */
    public static void showNum(Context context, String num, OnItemSelectListener onItemSelectListener) {
        // Items are stored as text because matching against num and the reported value are both
        // string comparisons, not numeric ones.
        List<String> optionsItems = new ArrayList<>();
        optionsItems.add("1");
        optionsItems.add("2");
        optionsItems.add("3");
        optionsItems.add("4");
        optionsItems.add("5");
        optionsItems.add("6");
        optionsItems.add("7");
        optionsItems.add("8");
        optionsItems.add("9");
        optionsItems.add("10");
        optionsItems.add("11");
        optionsItems.add("12");
        optionsItems.add("13");
        optionsItems.add("14");
        optionsItems.add("15");
        optionsItems.add("16");
        optionsItems.add("17");
        optionsItems.add("18");
        optionsItems.add("19");
        optionsItems.add("20");
        optionsItems.add("21");
        optionsItems.add("22");
        optionsItems.add("23");
        optionsItems.add("24");
        optionsItems.add("25");
        optionsItems.add("26");
        optionsItems.add("27");
        optionsItems.add("28");
        optionsItems.add("29");
        optionsItems.add("30");
        optionsItems.add("31");
        optionsItems.add("32");
        optionsItems.add("33");
        optionsItems.add("34");
        optionsItems.add("35");
        optionsItems.add("36");
        optionsItems.add("37");
        optionsItems.add("38");
        optionsItems.add("39");
        optionsItems.add("40");
        optionsItems.add("41");
        optionsItems.add("42");
        optionsItems.add("43");
        optionsItems.add("44");
        optionsItems.add("45");
        optionsItems.add("46");
        optionsItems.add("47");
        optionsItems.add("48");
        optionsItems.add("49");
        optionsItems.add("50");
        // The builder's setSelectOptions(0, 1) sets the default opening position; only the first
        // column is used, so index 0 is what shows unless the loop below finds a match.
        // setOutSideColor(0) passes the all-transparent ARGB value, and setLabels gives no unit
        // text here.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the confirmed row of the single column, so it indexes straight into
                // the captured list; the other two column indexes have no meaning for a one-column
                // picker.
                String msg = optionsItems.get(options1);
                // A null listener is allowed: the picker still opens and closes, but the choice is
                // dropped.
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(msg, options1);
                }
            }
        }).setTitleText("数量(个)")
                .setContentTextSize(20)
                .setDividerColor(ContextCompat.getColor(context, R.color.color_divider))
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(ContextCompat.getColor(context, R.color.color_gray))
                .setTitleColor(ContextCompat.getColor(context, R.color.color_333))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_999))
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_them))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.color_them))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setOutSideColor(0)
                .build();
        // The items must be loaded before the loop below, so that the index it sets refers to rows
        // that exist in the picker.
        optionsPickerView.setPicker(optionsItems);
        // The loop has no break, but the items are distinct, so at most one index is set; with no
        // match the builder default of index 0 stays.
        for (int i = 0; i < optionsItems.size(); i++) {
            String item = optionsItems.get(i);
            // TextUtils.equals treats two nulls as equal and a null against text as unequal, so a
            // null num never matches and needs no separate check.
            if (TextUtils.equals(item, num)) {
                optionsPickerView.setSelectOptions(i);
            }
        }
        // Shown last so that the picker opens already on the preselected row instead of moving
        // after it appears.
        optionsPickerView.show();
    }

    /**
     * Same flow as showNum over four fixed text entries; education must equal an entry exactly,
     * including its characters, or the picker opens on the first one.
     */
    public static void showEducation(Context context, String education, OnItemSelectListener onItemSelectListener) {
        List<String> optionsItems = new ArrayList<>();
        optionsItems.add("初中及以下");
        optionsItems.add("高中或中专");
        optionsItems.add("大专");
        optionsItems.add("本科及以上");
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The reported position is the row in this four-item list, 0 to 3, so callers that
                // store the index depend on this order.
                String msg = optionsItems.get(options1);
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(msg, options1);
                }
            }
        }).setTitleText("学历选择")
                .setContentTextSize(20)
                .setDividerColor(ContextCompat.getColor(context, R.color.color_divider))
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(ContextCompat.getColor(context, R.color.color_gray))
                .setTitleColor(ContextCompat.getColor(context, R.color.color_333))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_999))
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_them))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.color_them))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setOutSideColor(0)
                .build();
        // Loaded before preselection for the same reason as in showNum.
        optionsPickerView.setPicker(optionsItems);
        for (int i = 0; i < optionsItems.size(); i++) {
            String item = optionsItems.get(i);
            if (TextUtils.equals(item, education)) {
                optionsPickerView.setSelectOptions(i);
            }
        }
        optionsPickerView.show();
    }

    /**
     * Same flow over six fixed experience entries; a confirm on the third row, for example,
     * reports that entry's text with position 2.
     */
    public static void showExperience(Context context, String experience, OnItemSelectListener onItemSelectListener) {
        List<String> optionsItems = new ArrayList<>();
        optionsItems.add("应届生");
        optionsItems.add("1年以内");
        optionsItems.add("1-3年");
        optionsItems.add("3-5年");
        optionsItems.add("5-10年");
        optionsItems.add("10年以上");
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Text and index both come from the captured list, so reordering the list changes
                // both values seen by callers.
                String msg = optionsItems.get(options1);
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(msg, options1);
                }
            }
        }).setTitleText("工作经验")
                .setContentTextSize(20)
                .setDividerColor(ContextCompat.getColor(context, R.color.color_divider))
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(ContextCompat.getColor(context, R.color.color_gray))
                .setTitleColor(ContextCompat.getColor(context, R.color.color_333))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_999))
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_them))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.color_them))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setOutSideColor(0)
                .build();
        // The current value is matched by exact text only; any other text leaves index 0 selected.
        optionsPickerView.setPicker(optionsItems);
        for (int i = 0; i < optionsItems.size(); i++) {
            String item = optionsItems.get(i);
            if (TextUtils.equals(item, experience)) {
                optionsPickerView.setSelectOptions(i);
            }
        }
        optionsPickerView.show();
    }

    /**
     * Same flow over six range strings. Matching compares the whole range text, so minWage
     * "3000-5000" preselects index 1, while "3000" by itself matches nothing and the picker opens
     * on "0-3000".
     */
    public static void showWage(Context context, String minWage, OnItemSelectListener onItemSelectListener) {
        List<String> optionsItems = new ArrayList<>();
        optionsItems.add("0-3000");
        optionsItems.add("3000-5000");
        optionsItems.add("5000-10000");
        optionsItems.add("10000-20000");
        optionsItems.add("20000-50000");
        optionsItems.add("50000-100000");
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            // The reported text is the full range, such as "5000-10000", not a single bound;
            // callers that need the bounds must split it themselves.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String msg = optionsItems.get(options1);
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(msg, options1);
                }
            }
        }).setTitleText("薪酬范围")
                .setContentTextSize(20)
                .setDividerColor(ContextCompat.getColor(context, R.color.color_divider))
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(ContextCompat.getColor(context, R.color.color_gray))
                .setTitleColor(ContextCompat.getColor(context, R.color.color_333))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_999))
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_them))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.color_them))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("元", "", "")
                .setOutSideColor(0)
                .build();
        // Items are loaded first so that the matching loop's index refers to existing rows.
        optionsPickerView.setPicker(optionsItems);
        for (int i = 0; i < optionsItems.size(); i++) {
            String item = optionsItems.get(i);
            if (TextUtils.equals(item, minWage)) {
                optionsPickerView.setSelectOptions(i);
            }
        }
        optionsPickerView.show();
    }

    /**
     * Same flow over eight age ranges in steps of five, from "18-25" to "55-60"; age "30-35"
     * preselects index 2, and a confirm there reports ("30-35", 2).
     */
    public static void showAge(Context context, String age, OnItemSelectListener onItemSelectListener) {
        List<String> optionsItems = new ArrayList<>();
        optionsItems.add("18-25");
        optionsItems.add("25-30");
        optionsItems.add("30-35");
        optionsItems.add("35-40");
        optionsItems.add("40-45");
        optionsItems.add("45-50");
        optionsItems.add("50-55");
        optionsItems.add("55-60");
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String msg = optionsItems.get(options1);
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(msg, options1);
                }
            }
        }).setTitleText("年龄选择")
                .setContentTextSize(20)
                .setDividerColor(ContextCompat.getColor(context, R.color.color_divider))
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(ContextCompat.getColor(context, R.color.color_gray))
                .setTitleColor(ContextCompat.getColor(context, R.color.color_333))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_999))
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_them))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.color_them))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("岁", "", "")
                .setOutSideColor(0)
                .build();
        // An age outside these exact strings, for example "20", leaves the first range selected.
        optionsPickerView.setPicker(optionsItems);
        for (int i = 0; i < optionsItems.size(); i++) {
            String item = optionsItems.get(i);
            if (TextUtils.equals(item, age)) {
                optionsPickerView.setSelectOptions(i);
            }
        }
        optionsPickerView.show();
    }

    /**
     * Same flow over just two entries, so the reported position is only ever 0 or 1.
     */
    public static void showType(Context context, String type, OnItemSelectListener onItemSelectListener) {
        List<String> optionsItems = new ArrayList<>();
        optionsItems.add("短期工作");
        optionsItems.add("长期工作");
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String msg = optionsItems.get(options1);
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(msg, options1);
                }
            }
        }).setTitleText("工作类型选择")
                .setContentTextSize(20)
                .setDividerColor(ContextCompat.getColor(context, R.color.color_divider))
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(ContextCompat.getColor(context, R.color.color_gray))
                .setTitleColor(ContextCompat.getColor(context, R.color.color_333))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_999))
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_them))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.color_them))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setOutSideColor(0)
                .build();
        // Items are loaded before the loop that preselects the entry matching type.
        optionsPickerView.setPicker(optionsItems);
        for (int i = 0; i < optionsItems.size(); i++) {
            String item = optionsItems.get(i);
            if (TextUtils.equals(item, type)) {
                optionsPickerView.setSelectOptions(i);
            }
        }
        optionsPickerView.show();
    }

    /**
     * Date-only picker: the type flags turn on the year, month and day wheels and turn off hours,
     * minutes and seconds. The title comes from the caller, unlike the option pickers' fixed
     * titles.
     */
    public static void showDay(Context context, String day, String title, OnItemSelectListener onItemSelectListener) {
        // No builder default is set here; the starting position comes only from setDate below.
        TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same pattern as the one given to calendarOf, so a value this picker reports
                // reads back to the same day the next time it is opened.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                // The listener is called without a null check, so callers must pass a non-null
                // one; position is always 0 because there is no list index.
                onItemSelectListener.onItemSelect(sdf.format(date), 0);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(title)
                .setContentTextSize(20)
                .setDividerColor(ContextCompat.getColor(context, R.color.color_divider))
                .setBgColor(Color.WHITE)
                .setTitleBgColor(ContextCompat.getColor(context, R.color.color_gray))
                .setTitleColor(ContextCompat.getColor(context, R.color.color_333))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_999))
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_them))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.color_them))
                .isCenterLabel(false)
                .setOutSideColor(0)
                .build();
        // Opens on the given date, or on the current one when none can be read.
        timePickerView.setDate(calendarOf(day, "yyyy-MM-dd"));
        // setDate comes before show so that the wheels open on the parsed day.
        timePickerView.show();
    }

    /**
     * Time-only picker: only the hour, minute and second wheels are on. As in showDay, the
     * listener must be non-null and position is always 0.
     */
    public static void showTime(Context context, String time, String title, OnItemSelectListener onItemSelectListener) {
        TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The output is 24-hour text with seconds, for example "08:05:00", which matches
                // the pattern calendarOf parses, so values round-trip.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                // Only the time fields of the Date reach the caller; its date part is not
                // reported.
                onItemSelectListener.onItemSelect(sdf.format(date), 0);
            }
        }).setType(new boolean[]{false, false, false, true, true, true})
                .setTitleText(title)
                .setContentTextSize(20)
                .setDividerColor(ContextCompat.getColor(context, R.color.color_divider))
                .setBgColor(Color.WHITE)
                .setTitleBgColor(ContextCompat.getColor(context, R.color.color_gray))
                .setTitleColor(ContextCompat.getColor(context, R.color.color_333))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_999))
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_them))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.color_them))
                .isCenterLabel(false)
                .setOutSideColor(0)
                .build();
        // Opens on the given time, or on the current one when none can be read.
        timePickerView.setDate(calendarOf(time, "HH:mm:ss"));
        // Shown only after the starting time is set, as in showDay.
        timePickerView.show();
    }

    /**
     * The value read with the pattern, or the current time when it is empty or can't be read.
     */
    private static Calendar calendarOf(String value, String pattern) {
        // The current time in the default time zone, kept as the fallback for empty or unreadable
        // input.
        Calendar date = Calendar.getInstance();
        // Both null and "" return the current time without trying to parse.
        if (TextUtils.isEmpty(value)) return date;
        try {
            // A value read with only a time pattern gets its date fields from SimpleDateFormat's
            // defaults, the epoch day; showTime shows no date wheels, so only the hours, minutes
            // and seconds matter. The format is lenient by default, so out-of-range fields roll
            // over (a month of 13 moves into the next year), and text after a complete match is
            // ignored.
            date.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(value));
        } catch (ParseException e) {
            // On failure, for example "12:30" against "HH:mm:ss", the stack trace is printed and
            // the Calendar keeps the current time set above.
            e.printStackTrace();
        }
        // Always non-null, so the callers can pass it straight to setDate.
        return date;
    }

    /**
     * Same flow over seven fixed radius values, from "100" to "5000", with unit text as the first
     * label. Matching is by text, so mRadius "1000" preselects index 2, and a number not in the
     * list leaves "100" selected.
     */
    public static void showRadius(Context context, String mRadius, OnItemSelectListener onItemSelectListener) {
        List<String> optionsItems = new ArrayList<>();
        optionsItems.add("100");
        optionsItems.add("500");
        optionsItems.add("1000");
        optionsItems.add("2000");
        optionsItems.add("3000");
        optionsItems.add("4000");
        optionsItems.add("5000");
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Reports the value as text, without the unit label, together with its index in
                // this seven-item list.
                String msg = optionsItems.get(options1);
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(msg, options1);
                }
            }
        }).setTitleText("工作范围")
                .setContentTextSize(20)
                .setDividerColor(ContextCompat.getColor(context, R.color.color_divider))
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(ContextCompat.getColor(context, R.color.color_gray))
                .setTitleColor(ContextCompat.getColor(context, R.color.color_333))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_999))
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_them))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.color_them))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("米", "", "")
                .setOutSideColor(0)
                .build();
        // Loaded before the preselection loop so that the index it sets points at a loaded row.
        optionsPickerView.setPicker(optionsItems);
        for (int i = 0; i < optionsItems.size(); i++) {
            String item = optionsItems.get(i);
            if (TextUtils.equals(item, mRadius)) {
                optionsPickerView.setSelectOptions(i);
            }
        }
        optionsPickerView.show();
    }

    /**
     * The single callback for every picker here; it runs only when the user confirms a choice.
     */
    public interface OnItemSelectListener {
        /**
         * text is the chosen list entry or the formatted date or time; position is the entry's
         * index for option pickers and always 0 for the two time pickers.
         */
        void onItemSelect(String text, int position);
    }
}
