/*
 * Gson target for one page of mall goods, with records and a page total. Each row holds an id, a
 * name, an integer price in gold coins and the image reference passed to GlideUtil. RecordBean
 * reuses this row type for an exchange's goods.
 */
package com.alritix.rcovery.model;

import java.util.List;

/**
 * 商品列表（分页）
 */
public class GoodsBean {

    private List<RowsBean> records;
    private int pages;

    public List<RowsBean> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }

    public static class RowsBean {
        private long id;
        private String goods_name;
        private int goods_price;
        private String goods_img;

        public long getId() {
            return id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_price() {
            return goods_price;
        }

        public String getGoods_img() {
            return goods_img;
        }
    }
}
