/*
 * Binds the views of a RecordInfoActivity to its fields and wires the express row and the receipt
 * button to the activity's onViewClicked. Each view is found as required in the source tree, so
 * the activity's layout must be set before binding. The two clickable views are kept in fields so
 * that unbind can remove their listeners as well as null the activity's fields. unbind works once;
 * a second call throws.
 */
package com.alritix.rcovery.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritix.rcovery.R;
import com.alritix.rcovery.widght.CommonRefreshLayout;

public class RecordInfoActivity_ViewBinding implements Unbinder {
  private RecordInfoActivity target;

  /**
   * Held only so that unbind can detach the click listeners, since the activity's fields are
   * nulled first.
   */
  private View btnSubmitGoodsView;
  private View linearExpressView;

  @UiThread
  public RecordInfoActivity_ViewBinding(RecordInfoActivity target) {
    // Uses the window's decor view as the lookup root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordInfoActivity_ViewBinding(final RecordInfoActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    // A missing id or a wrong view class throws IllegalStateException naming the field.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.btnToolbarRight = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_right, "field 'btnToolbarRight'", TextView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ib_toolbar_right, "field 'ibToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvRcoveryName = Utils.findRequiredViewAsType(source, R.id.tv_rcovery_name, "field 'tvRcoveryName'", TextView.class);
    target.tvRcoveryWeight = Utils.findRequiredViewAsType(source, R.id.tv_rcovery_weight, "field 'tvRcoveryWeight'", TextView.class);
    target.linearRcovery = Utils.findRequiredViewAsType(source, R.id.linear_rcovery, "field 'linearRcovery'", LinearLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.linearGoods = Utils.findRequiredViewAsType(source, R.id.linear_goods, "field 'linearGoods'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The error text names both the field and the method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.btn_submit_goods, "field 'btnSubmitGoods' and method 'onViewClicked'");
    // castView checks the type separately from the lookup, so a view of the wrong class fails here
    // with its own message.
    target.btnSubmitGoods = Utils.castView(view, R.id.btn_submit_goods, "field 'btnSubmitGoods'", Button.class);
    btnSubmitGoodsView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not reach onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so that the activity's switch on its id picks the
        // branch.
        target.onViewClicked(clicked);
      }
    });
    target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
    target.tvExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tvExpressNumber'", TextView.class);
    // Same pattern as the button: one lookup serves the linearExpress field and the click handler.
    view = Utils.findRequiredView(source, R.id.linear_express, "field 'linearExpress' and method 'onViewClicked'");
    target.linearExpress = Utils.castView(view, R.id.linear_express, "field 'linearExpress'", LinearLayout.class);
    linearExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderIntegral = Utils.findRequiredViewAsType(source, R.id.tv_order_integral, "field 'tvOrderIntegral'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mCommonRefreshLayout, "field 'mCommonRefreshLayout'", CommonRefreshLayout.class);
    target.cardExpress = Utils.findRequiredViewAsType(source, R.id.card_express, "field 'cardExpress'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordInfoActivity target = this.target;
    // Guards against a double unbind, which would otherwise throw later on the already nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding counts as released as soon as unbind starts.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.btnToolbarRight = null;
    target.ibToolbarRight = null;
    target.toolbar = null;
    target.tvType = null;
    target.tvState = null;
    target.tvRcoveryName = null;
    target.tvRcoveryWeight = null;
    target.linearRcovery = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.linearGoods = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.btnSubmitGoods = null;
    target.tvExpressCompany = null;
    target.tvExpressNumber = null;
    target.linearExpress = null;
    target.tvOrderType = null;
    target.tvOrderNumber = null;
    target.tvOrderIntegral = null;
    target.tvOrderTime = null;
    target.mCommonRefreshLayout = null;
    target.cardExpress = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable after unbind.
    btnSubmitGoodsView.setOnClickListener(null);
    btnSubmitGoodsView = null;
    linearExpressView.setOnClickListener(null);
    linearExpressView = null;
  }
}
