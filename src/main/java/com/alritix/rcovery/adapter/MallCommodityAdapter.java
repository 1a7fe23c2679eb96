/*
 * Binds each mall goods row to an item_mall_commodity cell: GlideUtil loads the image reference
 * into the image view, given the default header icon as its extra argument, and the name and price
 * are set as text.
 */
package com.alritix.rcovery.adapter;

import android.widget.ImageView;

import com.alritix.rcovery.R;
import com.alritix.rcovery.model.GoodsBean;
import com.alritix.rcovery.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 商城商品格子: image, name and price in gold.
 */
public class MallCommodityAdapter extends BaseQuickAdapter<GoodsBean.RowsBean, BaseViewHolder> {

    public MallCommodityAdapter() {
        super(R.layout.item_mall_commodity);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.RowsBean item) {
        ImageView ivGoods = helper.getView(R.id.iv_commodity_img);
        GlideUtil.loadImage(ivGoods.getContext(), item.getGoods_img(), ivGoods, R.mipmap.icon_default_header_3x);
        // The integer price gets "金币" appended, so 300 shows "300金币".
        helper.setText(R.id.tv_commodity_name, item.getGoods_name())
                .setText(R.id.tv_commodity_price, item.getGoods_price() + "金币");
    }
}
