/*
 * Wires RecoveryActivity's annotated fields and its click handler to the views of a layout, and
 * undoes that wiring in unbind. The constructor looks up each id in source, casts it to the
 * field's type and stores it on the target. The four clickable views are also kept in private
 * fields so that unbind can detach their listeners. Every click is routed to target.onViewClicked,
 * which switches on the view id. unbind may run only once, because it sets target to null and a
 * second call throws.
 */
package com.alritix.rcovery.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritix.rcovery.R;
import com.alritix.rcovery.widght.CommonRefreshLayout;

public class RecoveryActivity_ViewBinding implements Unbinder {
  private RecoveryActivity target;

  private View viewTvAddress;

  private View viewTvDisposal;

  private View viewTvMore;

  private View viewTvSubmit;

  /**
   * Binds against the activity's decor view, so the content view must already be set or the
   * required lookups fail.
   */
  @UiThread
  public RecoveryActivity_ViewBinding(RecoveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoveryActivity_ViewBinding(final RecoveryActivity target, View source) {
    this.target = target;

    // One holder is reused for each clickable view, so a single lookup serves both the field cast
    // and the listener.
    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.btnToolbarRight = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_right, "field 'btnToolbarRight'", TextView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ib_toolbar_right, "field 'ibToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etRecoveryType = Utils.findRequiredViewAsType(source, R.id.et_recovery_type, "field 'etRecoveryType'", EditText.class);
    target.etRecoveryWeight = Utils.findRequiredViewAsType(source, R.id.et_recovery_weight, "field 'etRecoveryWeight'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // This is a required lookup: if the layout lacks the id, binding throws with the quoted field
    // and method names in the message.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    // DebouncingOnClickListener ignores further clicks until it resets on the main thread, so a
    // quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disposal, "field 'tvDisposal' and method 'onViewClicked'");
    target.tvDisposal = Utils.castView(view, R.id.tv_disposal, "field 'tvDisposal'", TextView.class);
    viewTvDisposal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is bound only as a field and gets no listener here.
    target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mCommonRefreshLayout, "field 'mCommonRefreshLayout'", CommonRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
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
    // The target is copied to a local and cleared first, so the null check blocks a repeat call
    // even if a later step throws.
    RecoveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.btnToolbarRight = null;
    target.ibToolbarRight = null;
    target.toolbar = null;
    target.etRecoveryType = null;
    target.etRecoveryWeight = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.tvDisposal = null;
    target.tvMore = null;
    target.mCommonRefreshLayout = null;
    target.tvSubmit = null;

    // Removing the listeners stops the views from calling into the activity after unbind, and the
    // stored view references are then dropped.
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewTvDisposal.setOnClickListener(null);
    viewTvDisposal = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
