/*
 * Wraps a list of groups, each a nested InvoiceTicketGroupChildBean with a display name and an int
 * group type. The list is null until it is filled in from outside this class.
 */
package com.fendatix.changan.bean;

import java.util.List;

/**
 * The groups of orders that invoices can be asked for.
 */
public class InvoiceTicketGroupBean {

    private List<InvoiceTicketGroupChildBean> list;

    public List<InvoiceTicketGroupChildBean> getList() {
        return list;
    }

    /**
     * One group: its name and type.
     */
    public static class InvoiceTicketGroupChildBean {

        private String groupName;
        private int groupType;

        public String getGroupName() {
            return groupName;
        }

        public int getGroupType() {
            return groupType;
        }
    }
}
