/*
 * Has only a getter; the type of the records is set by the caller.
 */
package com.fendatix.changan.bean;

import java.util.List;

/**
 * The order records that an invoice can be issued for.
 */
public class BaseInvoiceOrderTicketBean<T> {

    private List<T> recordList;

    public List<T> getRecordList() {
        return recordList;
    }
}
