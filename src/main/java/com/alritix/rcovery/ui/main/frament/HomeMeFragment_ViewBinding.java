/*
 * Binds views from a fragment's layout into fields of a HomeMeFragment, wires click handling, and
 * undoes both on unbind. The constructor looks up each view in the source view by resource id,
 * casts it and assigns it to the target. Five of those views also get a debounced click listener
 * that forwards to target.onViewClicked, and this object keeps its own reference to each of the
 * five. unbind clears the target's fields and detaches and forgets those listeners, and it may run
 * only once per binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeMeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private HomeMeFragment target;

  /**
   * Views that received a click listener are held here only so unbind can remove the listener
   * later. The matching fields on target are cleared separately.
   */
  private View ivHeaderClickView;

  private View tvUsernameClickView;

  private View linearMyRecoveryClickView;

  private View linearMyExchangeClickView;

  private View linearMyMessageClickView;

  /**
   * Must run on the UI thread. Every lookup is required, so binding stops at the first missing or
   * mistyped view with an exception whose message includes the quoted description.
   */
  @UiThread
  public HomeMeFragment_ViewBinding(final HomeMeFragment target, View source) {
    this.target = target;

    View view;
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.flToolbar = Utils.findRequiredViewAsType(source, R.id.fl_toolbar, "field 'flToolbar'", FrameLayout.class);
    // For clickable views the plain View is looked up first and then cast, so one reference can
    // fill the typed field and also carry the listener. The description names both uses, so an
    // error points at the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    ivHeaderClickView = view;
    // The debouncing listener drops rapid repeat taps. All five bound views route to the same
    // onViewClicked, which must tell them apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    tvUsernameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed get a field and no listener.
    target.linearHeader = Utils.findRequiredViewAsType(source, R.id.linear_header, "field 'linearHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_my_recovery, "field 'linearMyRecovery' and method 'onViewClicked'");
    target.linearMyRecovery = Utils.castView(view, R.id.linear_my_recovery, "field 'linearMyRecovery'", LinearLayout.class);
    linearMyRecoveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_exchange, "field 'linearMyExchange' and method 'onViewClicked'");
    target.linearMyExchange = Utils.castView(view, R.id.linear_my_exchange, "field 'linearMyExchange'", LinearLayout.class);
    linearMyExchangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_message, "field 'linearMyMessage' and method 'onViewClicked'");
    target.linearMyMessage = Utils.castView(view, R.id.linear_my_message, "field 'linearMyMessage'", LinearLayout.class);
    linearMyMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.linearGold = Utils.findRequiredViewAsType(source, R.id.linear_gold, "field 'linearGold'", LinearLayout.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.linearDelivery = Utils.findRequiredViewAsType(source, R.id.linear_delivery, "field 'linearDelivery'", LinearLayout.class);
    target.tvAllGold = Utils.findRequiredViewAsType(source, R.id.tv_all_gold, "field 'tvAllGold'", TextView.class);
    target.linearAllGold = Utils.findRequiredViewAsType(source, R.id.linear_all_gold, "field 'linearAllGold'", LinearLayout.class);
    target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mCommonRefreshLayout, "field 'mCommonRefreshLayout'", CommonRefreshLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because the first call nulled target. A subclass
   * that overrides this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else makes any later call fail fast instead of
    // touching a released fragment.
    this.target = null;

    target.ivSetting = null;
    target.flToolbar = null;
    target.ivHeader = null;
    target.tvUsername = null;
    target.linearHeader = null;
    target.linearMyRecovery = null;
    target.linearMyExchange = null;
    target.linearMyMessage = null;
    target.tvGold = null;
    target.linearGold = null;
    target.tvDelivery = null;
    target.linearDelivery = null;
    target.tvAllGold = null;
    target.linearAllGold = null;
    target.mCommonRefreshLayout = null;
    target.tvPhone = null;

    // Listeners are removed through the saved view fields, because target's fields were just set
    // to null. Setting each listener to null drops the anonymous listener's hold on the fragment.
    ivHeaderClickView.setOnClickListener(null);
    ivHeaderClickView = null;
    tvUsernameClickView.setOnClickListener(null);
    tvUsernameClickView = null;
    linearMyRecoveryClickView.setOnClickListener(null);
    linearMyRecoveryClickView = null;
    linearMyExchangeClickView.setOnClickListener(null);
    linearMyExchangeClickView = null;
    linearMyMessageClickView.setOnClickListener(null);
    linearMyMessageClickView = null;
  }
}
