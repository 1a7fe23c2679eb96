/*
 * Gson target for one page of the gold-coin ledger: records lists the entries and pages gives the
 * page total. Each entry's integral is a signed amount.
 */
package com.alritix.rcovery.model;

import java.util.List;

/**
 * 金币明细（分页）
 */
public class GoldInfoBean {

    private List<RowsBean> records;
    private int pages;

    public List<RowsBean> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }

    public static class RowsBean {
        private String describe;
        private int integral;
        private String time;

        public String getDescribe() {
            return describe;
        }

        public int getIntegral() {
            return integral;
        }

        public String getTime() {
            return time;
        }
    }
}
