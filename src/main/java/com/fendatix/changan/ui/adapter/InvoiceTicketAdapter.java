/*
 * Lists invoice tickets in a plain ListView with time, amount and a check icon that reflects each
 * ticket's isOrderCheck flag. Rows are recycled through a holder kept in the view tag.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InvoiceOrderTicketBean;
import com.fendatix.changan.support.AppUtils;

import java.util.List;

public class InvoiceTicketAdapter extends BaseAdapter {

    private Context context;
    private List<InvoiceOrderTicketBean> tickets;

    /**
     * The list is stored by reference and read on every call, so it must not be null.
     */
    public InvoiceTicketAdapter(Context context,List<InvoiceOrderTicketBean> tickets){

        this.context = context;
        this.tickets = tickets;
    }

    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the row position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TicketViewHolder holder = null;

        // A new row is inflated and its four views found once; recycled rows take the holder from
        // the tag.
        if (convertView == null) {

            holder = new TicketViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_invoice_order_ticket_item, null);
            holder.checkInvoiceText = (TextView) convertView.findViewById(R.id.tvForCheckInvoice);
            holder.orderTimeText = (TextView) convertView.findViewById(R.id.tvForOrderTime);
            holder.orderAmountText = (TextView) convertView.findViewById(R.id.tvOrderAmount);
            holder.bottomLineView = convertView.findViewById(R.id.tvBottomLine);
            convertView.setTag(holder);
        } else
            holder = (TicketViewHolder) convertView.getTag();

        // Every row except the last sets its divider visible; the last row leaves the divider as
        // the layout or recycled view had it.
        if(position != tickets.size() - 1)
            holder.bottomLineView.setVisibility(View.VISIBLE);

        holder.orderTimeText.setText(tickets.get(position).getInvoiceTime());
        holder.orderAmountText.setText("¥" + tickets.get(position).getInvoiceAmount());

        // The check state is redrawn on every bind, so recycled rows show the current ticket's
        // flag; the icon goes into the compound drawable slot given by the last argument.
        if(tickets.get(position).isOrderCheck())
            AppUtils.setCompoundDrawable(context,holder.checkInvoiceText,R.mipmap.icon_check_pay,3);
        else
            AppUtils.setCompoundDrawable(context,holder.checkInvoiceText,R.mipmap.icon_no_check_pay,3);

        return convertView;
    }

    class TicketViewHolder{

        public TextView checkInvoiceText;
        public TextView orderTimeText;
        public TextView orderAmountText;
        public View bottomLineView;
    }
}
