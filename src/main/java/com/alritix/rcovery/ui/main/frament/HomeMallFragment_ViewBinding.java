/*
 * Binds HomeMallFragment's views for ButterKnife. The constructor finds each view in the inflated
 * layout by id and assigns it to the fragment's field. It also connects the three rows that have
 * click handlers to onViewClicked through debouncing listeners, and keeps those rows in their own
 * fields so unbind can detach the listeners later. unbind clears every field and works only once;
 * a second call throws.
 */
package com.alritix.rcovery.ui.main.frament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritix.rcovery.R;
import com.alritix.rcovery.widght.CommonRefreshLayout;

public class HomeMallFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there, which is how a repeated unbind is detected.
     */
    private HomeMallFragment target;

    /**
     * The three rows that carry click listeners, kept only so unbind can remove those listeners.
     */
    private View linearGoldDetailedClickView;
    private View linearExchangeRecordClickView;
    private View linearGoldRuleClickView;

    /**
     * The required-view lookups throw if an id is missing from the layout or the view has the
     * wrong type. The quoted description strings name the field, and the method where one applies,
     * in that error message.
     */
    @UiThread
    public HomeMallFragment_ViewBinding(HomeMallFragment target, View source) {
        this.target = target;

        View view;
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.btnToolbarRight = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_right, "field 'btnToolbarRight'", TextView.class);
        target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ib_toolbar_right, "field 'ibToolbarRight'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
        target.linearGold = Utils.findRequiredViewAsType(source, R.id.linear_gold, "field 'linearGold'", LinearLayout.class);
        // Each click row is first fetched as a plain View, so the same object can be cast into the
        // field and also given a listener.
        view = Utils.findRequiredView(source, R.id.linear_gold_detailed, "field 'linearGoldDetailed' and method 'onViewClicked'");
        target.linearGoldDetailed = Utils.castView(view, R.id.linear_gold_detailed, "field 'linearGoldDetailed'", LinearLayout.class);
        linearGoldDetailedClickView = view;
        // The debouncing listener ignores further clicks until the first one has been handled, so
        // a quick double tap starts one activity, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_exchange_record, "field 'linearExchangeRecord' and method 'onViewClicked'");
        target.linearExchangeRecord = Utils.castView(view, R.id.linear_exchange_record, "field 'linearExchangeRecord'", LinearLayout.class);
        linearExchangeRecordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mCommonRefreshLayout, "field 'mCommonRefreshLayout'", CommonRefreshLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.mHotExchangeRecyclerView = Utils.findRequiredViewAsType(source, R.id.mHotExchangeRecyclerView, "field 'mHotExchangeRecyclerView'", RecyclerView.class);
        target.cvGift = Utils.findRequiredViewAsType(source, R.id.cv_gift, "field 'cvGift'", CardView.class);
        view = Utils.findRequiredView(source, R.id.linear_gold_rule, "field 'linearGoldRule' and method 'onViewClicked'");
        target.linearGoldRule = Utils.castView(view, R.id.linear_gold_rule, "field 'linearGoldRule'", LinearLayout.class);
        linearGoldRuleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local variable and the field is cleared before any other work,
        // so the null check rejects any later call.
        HomeMallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.btnToolbarRight = null;
        target.ibToolbarRight = null;
        target.toolbar = null;
        target.tvGold = null;
        target.linearGold = null;
        target.linearGoldDetailed = null;
        target.linearExchangeRecord = null;
        target.mCommonRefreshLayout = null;
        target.tvMore = null;
        target.mHotExchangeRecyclerView = null;
        target.cvGift = null;
        target.linearGoldRule = null;

        // Removes the listeners so the views stop holding anonymous listeners that reference the
        // fragment.
        linearGoldDetailedClickView.setOnClickListener(null);
        linearGoldDetailedClickView = null;
        linearExchangeRecordClickView.setOnClickListener(null);
        linearExchangeRecordClickView = null;
        linearGoldRuleClickView.setOnClickListener(null);
        linearGoldRuleClickView = null;
    }
}
