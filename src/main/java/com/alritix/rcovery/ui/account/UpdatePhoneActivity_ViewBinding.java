/*
 * Binds the views of an UpdatePhoneActivity layout to the activity's fields with ButterKnife, and
 * sends clicks on the get-code button and the submit text to the activity's single onViewClicked
 * handler. The constructor looks up each view by id in the given root. unbind reverses every step:
 * it clears the fields, detaches both click listeners and drops its own references. The layout
 * must already be in place when the binding is built, and unbind may run only once.
 */
package com.alritix.rcovery.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritix.rcovery.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. unbind sets it to null, which is how a second
   * call is detected.
   */
  private UpdatePhoneActivity target;

  /**
   * The two clickable views are held apart from the activity's fields so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View viewBtnGetCode;

  private View viewTvSubmit;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's view tree when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted text only
    // names the field in that error message.
    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    target.flToolbar = Utils.findRequiredViewAsType(source, R.id.fl_toolbar, "field 'flToolbar'", FrameLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Found once as a plain View and then cast, so the same instance serves both as the field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    viewBtnGetCode = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. Both listeners pass the clicked view,
    // so onViewClicked can tell the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.flToolbar = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.tvSubmit = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
