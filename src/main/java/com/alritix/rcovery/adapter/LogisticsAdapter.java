/*
 * Binds each logistics trace step's time and status into the item_logistics row with no
 * formatting, so both strings appear exactly as the server sends them.
 */
package com.alritix.rcovery.adapter;

import com.alritix.rcovery.R;
import com.alritix.rcovery.model.LogisticsInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 物流轨迹: time and status of each step.
 */
public class LogisticsAdapter extends BaseQuickAdapter<LogisticsInfoBean.ListsBean, BaseViewHolder> {

    public LogisticsAdapter() {
        super(R.layout.item_logistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsInfoBean.ListsBean item) {
        helper.setText(R.id.tv_logistics_time, item.getTime())
                .setText(R.id.tv_logistics_status, item.getStatus());
    }
}
