/*
 * Looks up each of AddressActivity's views in the activity's decor view, and fails through Utils
 * when an id is missing or the view is not of the expected class. The toolbar's right-hand view is
 * both a field and a click target. It is kept in viewRight so that unbind can detach its listener
 * after nulling the activity's fields. Bindings can be released only once, because unbind throws
 * when target is already null.
 */
package com.alritix.rcovery.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritix.rcovery.R;
import com.alritix.rcovery.widght.CommonRefreshLayout;

/**
 * Binds AddressActivity's fields by view id and sends the toolbar's 添加 clicks to onViewClicked.
 */
public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null to reject a second call.
   */
  private AddressActivity target;

  /**
   * Held only so unbind can remove the click listener installed on it.
   */
  private View viewRight;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Searches the whole window, so the content layout must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // Looked up as a plain View first, so the same object can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_right, "field 'btnToolbarRight' and method 'onViewClicked'");
    target.btnToolbarRight = Utils.castView(view, R.id.btn_toolbar_right, "field 'btnToolbarRight'", TextView.class);
    viewRight = view;
    // The debouncing listener ignores a click delivered before the previous one has been handled,
    // so a fast double tap on the add button does not open two add screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view unchanged. onViewClicked is only bound to this one id.
        target.onViewClicked(p0);
      }
    });
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ib_toolbar_right, "field 'ibToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mCommonRefreshLayout, "field 'mCommonRefreshLayout'", CommonRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // target is nulled just below, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.btnToolbarRight = null;
    target.ibToolbarRight = null;
    target.toolbar = null;
    target.mRecyclerView = null;
    target.mCommonRefreshLayout = null;

    // Detaching the listener drops the anonymous class's hold on the activity through a view that
    // may outlive it.
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
