/*
 * Expandable list of invoice orders. Each group is an InvoiceLinkOrderBean whose record list
 * supplies the child rows, and every group shows the same fixed empty layout. Child rows show
 * time, car number, outlet and amount. Only when invoiceType is 1 does a row also show a check
 * marker reflecting the ticket's orderCheck flag, with a click listener bound to that group and
 * child position. All counts and lookups index directly into the groups list passed in, so changes
 * to that list appear only after the list view is refreshed. showAmountNotice does not depend on
 * the list and opens an explanatory dialog.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InvoiceLinkOrderBean;
import com.fendatix.changan.bean.InvoiceOrderTicketBean;
import com.fendatix.changan.support.AppUtils;

import widget.dialog.alert.AlertDialogBuilder;

import java.util.ArrayList;

/**
 * 开票明细数据显示
 */

public class InvoiceExpandableAdapter extends BaseExpandableListAdapter {
    
    private Context context;
    /**
     * Holds the caller's list object itself, not a copy, so edits the caller makes to it are
     * exactly what the adapter reads.
     */
    ArrayList<InvoiceLinkOrderBean> groups;
    ArrayList<Integer> selectedIds = new ArrayList<>();
    /**
     * A value of 1 turns on the per-row check marker and its click handling; any other value hides
     * the marker.
     */
    private int invoiceType;
    
    public InvoiceExpandableAdapter(Context context, ArrayList<InvoiceLinkOrderBean> groups,
                                    int invoiceType) {
        this.context = context;
        this.groups = groups;
        this.invoiceType = invoiceType;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // No bounds checks here: an invalid group or child position throws from the list get.
        return groups.get(groupPosition).getRecordList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are the position within the group, so the same id appears in different groups.
        // With hasStableIds returning true, these ids stay meaningful only while record lists keep
        // their order.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        // Rows are recycled. A new row is inflated and its views cached in a ChildViewHolder tag
        // only when convertView is null; otherwise the cached holder is reused, so binding code
        // must not assume a fresh view.
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            // Inflating with a null parent means the layout params of the layout's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_invoice_order_item, null);
            childViewHolder.invoiceCheck = (TextView) convertView.findViewById(R.id.tvForCheckInvoice);
            childViewHolder.orderTime = (TextView) convertView.findViewById(R.id.tvForOrderTime);
            childViewHolder.carNumber = (TextView) convertView.findViewById(R.id.tvCarNumber);
            childViewHolder.orderAddress = (TextView) convertView.findViewById(R.id.tvOrderAddress);
            childViewHolder.orderAmount = (TextView) convertView.findViewById(R.id.tvOrderAmount);
            childViewHolder.bottomLine = convertView.findViewById(R.id.tvBottomLine);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        InvoiceOrderTicketBean invoiceOrderTicketBean = groups.get(groupPosition).getRecordList().get(childPosition);
        if (!isLastChild) {
            childViewHolder.bottomLine.setVisibility(View.VISIBLE);
        }
        if (invoiceType==1) {
            childViewHolder.invoiceCheck.setVisibility(View.VISIBLE);
            if (invoiceOrderTicketBean.isOrderCheck()) {
                AppUtils.setCompoundDrawable(context, childViewHolder.invoiceCheck, R.mipmap.icon_check_pay, 3);
            } else {
                AppUtils.setCompoundDrawable(context, childViewHolder.invoiceCheck, R.mipmap.icon_no_check_pay,3);
            }
            // A new listener is created on every bind so a recycled view carries the current
            // ticket and positions instead of those of the row it last showed.
            childViewHolder.invoiceCheck.setOnClickListener(new InvoiceTicketClickListener(this, invoiceOrderTicketBean, groupPosition, childPosition));
        } else {
            childViewHolder.invoiceCheck.setVisibility(View.GONE);
        }
        childViewHolder.orderTime.setText(invoiceOrderTicketBean.getInvoiceTime());
        // A null or empty car number hides the field; the VISIBLE branch is needed because the
        // view may be recycled from a row that hid it.
        if (TextUtils.isEmpty(invoiceOrderTicketBean.getCarNo())){
            childViewHolder.carNumber.setVisibility(View.GONE);
        }else {
            childViewHolder.carNumber.setVisibility(View.VISIBLE);
            childViewHolder.carNumber.setText(invoiceOrderTicketBean.getCarNo());
        }
        childViewHolder.orderAddress.setText(invoiceOrderTicketBean.getOutletsName());
        // The amount is shown after a yuan sign exactly as string concatenation renders the bean's
        // value, with no extra rounding or grouping.
        childViewHolder.orderAmount.setText("¥" + invoiceOrderTicketBean.getInvoiceAmount());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's record list, which must match what getChild
        // and getChildView index into.
        return groups.get(groupPosition).getRecordList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        // No group data is bound; the holder exists only to follow the same tag-reuse pattern as
        // child rows.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_invoice_empty_group, null);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Declared stable while ids are plain positions, so reordering the data without a refresh
        // can confuse the view's state.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
    }

    class ChildViewHolder {
        public TextView invoiceCheck;
        public TextView orderTime;
        public TextView carNumber;
        public TextView orderAddress;
        public TextView orderAmount;
        public View bottomLine;
    }

    /**
     * Shows a notice explaining which paid amounts can be invoiced; its single button closes the
     * dialog through DismissDialogClickListener.
     */
    public void showAmountNotice() {
        new AlertDialogBuilder(context).setTitle("金额说明").setMessage("安行订单仅实际支付的金额支持开票，\n立减、促销包、优惠券和安行币部分等\n优惠金额不支持开票。同年2018年5\n月1日前后订单的税率不一致，无法\n一起开票，以实际支付时间来算。")
                .setPositiveButton("我知道了", new DismissDialogClickListener(this)).create().show();
    }
}
