/*
 * Fills GiftH5InfoActivity's five view fields from the decor view, and fails through Utils when an
 * id is missing or the view is not of the expected class. The exchange button gets a debounced
 * listener that forwards to onViewClicked. That button is kept in viewExchange so that unbind can
 * remove the listener after clearing the activity's fields. A second unbind throws because target
 * is already null.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritix.rcovery.R;

/**
 * Binds GiftH5InfoActivity's fields by view id and sends 立即兑换 clicks to onViewClicked.
 */
public class GiftH5InfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null to detect a repeated call.
   */
  private GiftH5InfoActivity target;

  /**
   * Held only so unbind can detach the click listener installed on it.
   */
  private View viewExchange;

  @UiThread
  public GiftH5InfoActivity_ViewBinding(GiftH5InfoActivity target) {
    // Searches the whole window, so the content layout must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftH5InfoActivity_ViewBinding(final GiftH5InfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Found as a plain View first, so the same object can be cast into tvExchange and also receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    viewExchange = view;
    // The debounce ignores a click delivered before the previous one has been handled, so one fast
    // double tap does not open ExchangeActivity twice.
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
    GiftH5InfoActivity target = this.target;
    // target is nulled just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.webView = null;
    target.tvExchange = null;

    // Removing the listener drops the anonymous class's hold on the activity through a view that
    // may outlive it.
    viewExchange.setOnClickListener(null);
    viewExchange = null;
  }
}
