/*
 * Gson target for one page of notices. Each row has an id, a title (headine), body text and a
 * time. Api.seeOneNotice returns a single row of the same type.
 */
package com.alritix.rcovery.model;

import java.util.List;

/**
 * 消息（分页）
 */
public class MsgBean {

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
        private String headine;
        private String text;
        private String time;

        public long getId() {
            return id;
        }

        public String getHeadine() {
            return headine;
        }

        public String getText() {
            return text;
        }

        public String getTime() {
            return time;
        }
    }
}
