/*
 * Renders each gold-coin ledger row with its description, time and signed amount.
 */
package com.alritix.rcovery.adapter;

import com.alritix.rcovery.R;
import com.alritix.rcovery.model.GoldInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 金币明细: description, time and the signed amount ("+10", "-30").
 */
public class GoldDetailedAdapter extends BaseQuickAdapter<GoldInfoBean.RowsBean, BaseViewHolder> {

    public GoldDetailedAdapter() {
        super(R.layout.item_gold_detailed);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldInfoBean.RowsBean item) {
        // Only positive amounts get an explicit plus, because String.valueOf already keeps the
        // minus: 10 shows "+10", -30 shows "-30" and 0 shows "0".
        int n = item.getIntegral();
        helper.setText(R.id.tv_gold_describe, item.getDescribe())
                .setText(R.id.tv_gold_time, item.getTime())
                .setText(R.id.tv_gold_integral, n > 0 ? "+" + n : String.valueOf(n));
    }
}
