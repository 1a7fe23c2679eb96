/*
 * Gson target for one page of addresses: records holds this page's rows and pages the total page
 * count. Each row carries an id, site and house number.
 */
package com.alritix.rcovery.model;

import java.util.List;

/**
 * 地址列表（分页）
 */
public class AddressBean {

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
        private String site;
        private String house_number;

        public long getId() {
            return id;
        }

        public String getSite() {
            return site;
        }

        public String getHouse_number() {
            return house_number;
        }
    }
}
