/*
 * Binds invoice records to rows of a SuperAdapter list, showing time, amount, order type and
 * invoice status.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InvoiceOrderTicketBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class InvoiceOrderAdapter extends SuperAdapter<InvoiceOrderTicketBean>{

    private Context context;


    public InvoiceOrderAdapter(Context context, List<InvoiceOrderTicketBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, InvoiceOrderTicketBean item) {

        holder.setText(R.id.tvInvoiceTime,item.getInvoiceTime());
        // The amount is joined to a currency sign by string concatenation, so it appears exactly
        // as the bean gives it.
        holder.setText(R.id.tvInvoiceAmount,"¥"+item.getInvoiceAmount());
        holder.setText(R.id.tvOrderType,getOrderType(item));
        holder.setText(R.id.tvOrderState,getOrderStatus(item));
    }

    /**
     * Status 1 and 2 each have their own label; every other value, including 0 or an unknown code,
     * gets the third label.
     */
    public String getOrderStatus(InvoiceOrderTicketBean item){

        String status = null;

        if(item.getInvoiceStatus() == 1)
            status = "待开票";
        else if (item.getInvoiceStatus() == 2)
            status = "已开票";
        else
            status = "开票失败";

        return status;
    }

    /**
     * Group type 1 and 3 get a label ending in a colon; every other type, including 2, gets an
     * empty string.
     */
    public String getOrderType(InvoiceOrderTicketBean item){

        String orderType = null;

        if(item.getGroupType() == 1)
            orderType = "安行订单:";
        else if (item.getGroupType() == 3)
            orderType = "安行币:";
        else
            orderType = "";

        return orderType;
    }
}
