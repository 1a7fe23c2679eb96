package com.alritix.rcovery.adapter;

import com.alritix.rcovery.R;
import com.alritix.rcovery.model.RecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 订单记录: a row with goods is an exchange (name, price), one without is a recycling order
 * (clothes, weight). 确认收货 (child click tv_confirm) shows for exchanges in transit, as on the
 * detail screen.
 */
public class ExchangeRecordAdapter extends BaseQuickAdapter<RecordBean.RowsBean, BaseViewHolder> {

    public ExchangeRecordAdapter() {
        super(R.layout.item_exchange_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean.RowsBean item) {
        boolean exchange = item.getGoodsDO() != null;
        if (exchange) {
            helper.setText(R.id.tv_record_name, item.getGoodsDO().getGoods_name())
                    .setText(R.id.tv_record_info, item.getGoodsDO().getGoods_price() + "金币");
        } else {
            helper.setText(R.id.tv_record_name, item.getClothes())
                    .setText(R.id.tv_record_info, "重量：" + item.getWeight() + "kg");
        }
        helper.setText(R.id.tv_record_state, stateText(item.getOrder_status()))
                .setText(R.id.tv_record_time, item.getOrder_time())
                .setVisible(R.id.tv_confirm, exchange && "2".equals(item.getOrder_status()))
                .addOnClickListener(R.id.tv_confirm);
    }

    private static String stateText(String status) {
        if ("1".equals(status)) return "已下订单";
        if ("2".equals(status)) return "运输中";
        if ("3".equals(status)) return "订单已到达";
        if ("4".equals(status)) return "订单已取消";
        return "";
    }
}
