/*
 * Fills each address row with the site and house number of an AddressBean row and registers the
 * edit view, so the list's child-click listener receives taps on it rather than the whole row.
 */
package com.alritix.rcovery.adapter;

import com.alritix.rcovery.R;
import com.alritix.rcovery.model.AddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 地址列表: site, house number and an edit button (child click tv_edit).
 */
public class AddressAdapter extends BaseQuickAdapter<AddressBean.RowsBean, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.RowsBean item) {
        helper.setText(R.id.tv_site, item.getSite())
                .setText(R.id.tv_house_number, item.getHouse_number())
                .addOnClickListener(R.id.tv_edit);
    }
}
