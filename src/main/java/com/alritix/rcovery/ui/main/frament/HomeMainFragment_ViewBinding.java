/*
 * Connects HomeMainFragment's annotated fields and click handler to the views under source, and
 * detaches them again in unbind. The only constructor takes the source view from the caller, which
 * here would be the fragment's inflated root. Each id is looked up and cast to the field's type.
 * Three views also get listeners that forward to onViewClicked. unbind clears the target first, so
 * it may run only once.
 */
package com.alritix.rcovery.ui.main.frament;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritix.rcovery.R;
import com.alritix.rcovery.widght.CommonRefreshLayout;

public class HomeMainFragment_ViewBinding implements Unbinder {
  private HomeMainFragment target;

  private View viewIvMsg;

  private View viewLinearGuide;

  private View viewLinearGoods;

  @UiThread
  public HomeMainFragment_ViewBinding(final HomeMainFragment target, View source) {
    this.target = target;

    View view;
    // Only iv_msg, linear_guide and linear_goods get click listeners. They are kept in viewIvMsg,
    // viewLinearGuide and viewLinearGoods for unbind.
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    viewIvMsg = view;
    // The click passes the clicked view to onViewClicked, whose id picks the screen to open.
    // Debouncing turns a quick double tap into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field lookups carry no listener, so they need no stored view for unbind.
    target.flToolbar = Utils.findRequiredViewAsType(source, R.id.fl_toolbar, "field 'flToolbar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_guide, "field 'linearGuide' and method 'onViewClicked'");
    target.linearGuide = Utils.castView(view, R.id.linear_guide, "field 'linearGuide'", LinearLayout.class);
    viewLinearGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_goods, "field 'linearGoods' and method 'onViewClicked'");
    target.linearGoods = Utils.castView(view, R.id.linear_goods, "field 'linearGoods'", LinearLayout.class);
    viewLinearGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearHeader = Utils.findRequiredViewAsType(source, R.id.linear_header, "field 'linearHeader'", LinearLayout.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.linearGold = Utils.findRequiredViewAsType(source, R.id.linear_gold, "field 'linearGold'", LinearLayout.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.linearDelivery = Utils.findRequiredViewAsType(source, R.id.linear_delivery, "field 'linearDelivery'", LinearLayout.class);
    target.tvAllGold = Utils.findRequiredViewAsType(source, R.id.tv_all_gold, "field 'tvAllGold'", TextView.class);
    target.linearAllGold = Utils.findRequiredViewAsType(source, R.id.linear_all_gold, "field 'linearAllGold'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    target.linearRoot = Utils.findRequiredViewAsType(source, R.id.linear_root, "field 'linearRoot'", LinearLayout.class);
    target.tvMsgNumber = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tvMsgNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before anything else, so a second call throws "Bindings already
    // cleared." instead of nulling the fields twice.
    HomeMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are nulled, the fragment no longer holds its views, and any later access to
    // them sees null.
    target.ivMsg = null;
    target.flToolbar = null;
    target.linearGuide = null;
    target.linearGoods = null;
    target.linearHeader = null;
    target.tvGold = null;
    target.linearGold = null;
    target.tvDelivery = null;
    target.linearDelivery = null;
    target.tvAllGold = null;
    target.linearAllGold = null;
    target.mRefreshLayout = null;
    target.linearRoot = null;
    target.tvMsgNumber = null;

    // Removing the listeners means a late click cannot reach a fragment whose views were already
    // released.
    viewIvMsg.setOnClickListener(null);
    viewIvMsg = null;
    viewLinearGuide.setOnClickListener(null);
    viewLinearGuide = null;
    viewLinearGoods.setOnClickListener(null);
    viewLinearGoods = null;
  }
}
