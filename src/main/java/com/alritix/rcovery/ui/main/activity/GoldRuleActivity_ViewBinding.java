/*
 * Binds GoldRuleActivity's four views into its package-private fields, looking each one up by id
 * in a source view. With only an activity given, the source is its window's decor view. Each
 * lookup is required: a missing view or a view of the wrong type fails here rather than later as a
 * null field. unbind releases the activity and its views, and it may run only once.
 */
package com.alritix.rcovery.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritix.rcovery.R;

/**
 * Binds GoldRuleActivity's toolbar and web view fields; unbind clears them.
 */
public class GoldRuleActivity_ViewBinding implements Unbinder {
  private GoldRuleActivity target;

  @UiThread
  public GoldRuleActivity_ViewBinding(GoldRuleActivity target) {
    // The decor view is used so that the whole window's hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldRuleActivity_ViewBinding(GoldRuleActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldRuleActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binder holds no
    // activity after the call.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.webView = null;
  }
}
