/*
 * Gson target for one page of orders, using a single row type for both recycling orders and goods
 * exchanges. A row whose goodsDO is null is a recycling order and carries clothes and weight
 * instead; ExchangeRecordAdapter branches on exactly that test. siteDO embeds an address row.
 */
package com.alritix.rcovery.model;

import java.util.List;

/**
 * 订单记录（分页）：回收订单与兑换订单
 */
public class RecordBean {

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
        private String clothes;
        /**
         * Weight is kept as a string and shown as "重量：" + weight + "kg".
         */
        private String weight;
        private String name;
        private String phone;
        private String expressCompanyName;
        private String express_delivery_no;
        private String integral;
        private String order_time;
        /**
         * Status codes are strings: "1" placed, "2" in transit, "3" arrived, "4" cancelled. Any
         * other value shows as blank text.
         */
        private String order_status;
        private GoodsBean.RowsBean goodsDO;
        private AddressBean.RowsBean siteDO;

        public long getId() {
            return id;
        }

        public String getClothes() {
            return clothes;
        }

        public String getWeight() {
            return weight;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getExpressCompanyName() {
            return expressCompanyName;
        }

        public String getExpress_delivery_no() {
            return express_delivery_no;
        }

        public String getIntegral() {
            return integral;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getOrder_status() {
            return order_status;
        }

        public GoodsBean.RowsBean getGoodsDO() {
            return goodsDO;
        }

        public AddressBean.RowsBean getSiteDO() {
            return siteDO;
        }
    }
}
