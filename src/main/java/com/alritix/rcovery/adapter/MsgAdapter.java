/*
 * Fills each notice row with the title and time of a MsgBean row; the body text is not shown in
 * the list.
 */
package com.alritix.rcovery.adapter;

import com.alritix.rcovery.R;
import com.alritix.rcovery.model.MsgBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 消息列表: title and time of each notice.
 */
public class MsgAdapter extends BaseQuickAdapter<MsgBean.RowsBean, BaseViewHolder> {

    public MsgAdapter() {
        super(R.layout.item_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.RowsBean item) {
        helper.setText(R.id.tv_msg_headine, item.getHeadine())
                .setText(R.id.tv_msg_time, item.getTime());
    }
}
