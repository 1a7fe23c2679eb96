/*
 * Connects UpdatePasswordActivity's three password inputs, toolbar views and submit button to the
 * layout by id, and wires only the submit button for clicks. The binding alone holds the submit
 * view reference kept for cleanup. unbind returns the activity's fields to null, once.
 */
package com.alritix.rcovery.ui.account;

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

/**
 * Binds UpdatePasswordActivity's views and sends the submit click to onViewClicked; unbind undoes both.
 */
public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; null means this binding is already spent.
   */
  private UpdatePasswordActivity target;

  private View viewTvSubmit;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    // Each input must exist with the EditText type, or construction throws before the submit
    // listener is installed.
    target.etNewPasswordTwo = Utils.findRequiredViewAsType(source, R.id.et_new_password_two, "field 'etNewPasswordTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // The debouncing listener stops a rapid double tap from sending two password-change requests
    // in one main-thread turn.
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
    UpdatePasswordActivity target = this.target;
    // Enforces the single-use rule; a second call would otherwise reach viewTvSubmit after it was
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etNewPasswordTwo = null;
    target.tvSubmit = null;

    // Only the submit view had a listener, so only it needs detaching.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
