/*
 * Gson target for one shipment's tracking: carrier, tracking number and a status summary. lists
 * holds the trace steps, which LogisticsAdapter shows as time and status pairs.
 */
package com.alritix.rcovery.model;

import java.util.List;

/**
 * 物流信息
 */
public class LogisticsInfoBean {

    private String company;
    private String no;
    private String status_detail;
    private List<ListsBean> lists;

    public String getCompany() {
        return company;
    }

    public String getNo() {
        return no;
    }

    public String getStatus_detail() {
        return status_detail;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * 物流轨迹
     */
    public static class ListsBean {
        private String time;
        private String status;

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }
    }
}
