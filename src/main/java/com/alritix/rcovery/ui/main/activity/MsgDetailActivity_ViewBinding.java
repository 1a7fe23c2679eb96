/*
 * Binds the toolbar views and the title, time, message and content views of a MsgDetailActivity to
 * its fields, and nulls them again on unbind. Lookups use required finds, which throw when an id
 * is missing or has the wrong type, so the activity's layout must already be set when the binding
 * is created. The stored target is its only state; it is cleared on the first unbind, and a second
 * unbind throws.
 */
package com.alritix.rcovery.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritix.rcovery.R;

public class MsgDetailActivity_ViewBinding implements Unbinder {
  private MsgDetailActivity target;

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    // With no explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target, View source) {
    this.target = target;

    // Every field here is required, so a missing id fails fast at bind time, naming the field,
    // rather than giving a null field later.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.btnToolbarRight = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_right, "field 'btnToolbarRight'", TextView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ib_toolbar_right, "field 'ibToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // linearContent is bound like the rest, so the layout must contain this id even though only
    // its presence is checked here.
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetailActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields on an activity that no
    // longer owns this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding counts as released even while the field
    // nulling runs.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.btnToolbarRight = null;
    target.ibToolbarRight = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvMsg = null;
    target.linearContent = null;
  }
}
