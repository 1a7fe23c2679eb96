// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.view.OptionsPickerView), written for this project:
// one column, shown as a single-choice list; each row is the item's text followed by label1.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items = new ArrayList<>();
    private int selected;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    /**
     * Only stored here, so it takes effect the next time show() builds the list, whereas the
     * library also moves an already built wheel at once.
     */
    public void setSelectOptions(int option1) {
        options.option1 = option1;
    }

    @Override
    protected void setUpContent(AlertDialog.Builder builder) {
        String label = options.label1 == null ? "" : options.label1;
        CharSequence[] rows = new CharSequence[items.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = items.get(i) + label;
        }
        selected = options.option1 >= 0 && options.option1 < rows.length ? options.option1 : 0;
        builder.setSingleChoiceItems(rows, selected, (d, which) -> selected = which);
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null && selected < items.size()) {
            options.optionsSelectListener.onOptionsSelect(selected, 0, 0, v);
        }
    }
}
