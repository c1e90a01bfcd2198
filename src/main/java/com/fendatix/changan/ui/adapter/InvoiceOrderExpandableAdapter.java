/*
 * Shows invoice-eligible orders as an expandable list, with one group per InvoiceLinkOrderBean and
 * one child row per entry in that group's record list. Both group and child views reuse recycled
 * rows through holders stored in the view tag. When displayMode is 1, each child shows a check
 * icon that mirrors the order's isOrderCheck flag. Each child row gets an
 * InvoiceTicketClickListener2 built with this adapter, the order and its positions, and
 * showTaxMismatchDialog offers a warning dialog for mixed tax rates.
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

import android.support.v7.app.AlertDialog;

import java.util.ArrayList;

public class InvoiceOrderExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Caches the child row's subviews so recycled rows skip repeated findViewById lookups.
     */
    class ChildHolder {
        public TextView orderTimeView;
        public TextView carNumberView;
        public TextView addressView;
        public TextView amountView;
        public TextView checkInvoiceView;
        public View bottomLineView;
    }

    /**
     * Caches the group header subviews; only groupNameView is looked up in getGroupView.
     */
    class GroupHolder {
        public TextView groupNameView;
        public TextView subtitleView;
    }

    //获取list 构造时赋值
    ArrayList<InvoiceLinkOrderBean> orders;

    private Context context;
    private int displayMode;/*为1时显示选择图标*/


    /**
     * Keeps the caller's list reference rather than a copy, so the caller's later edits to it are
     * what the adapter reads.
     */
    public InvoiceOrderExpandableAdapter(Context context, ArrayList<InvoiceLinkOrderBean> orders, int modeTag) {
        this.context = context;
        this.orders = orders;
        this.displayMode = modeTag;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes the group first and then its record list, so both positions must be in range and
        // getRecordList must not return null.
        return orders.get(groupPosition).getRecordList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so a child's id is the same number in every group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        // The first inflation of a row builds the holder and stores it as the tag; recycled rows
        // read it back instead.
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_invoice_order_item, null);
            holder.checkInvoiceView = (TextView) convertView.findViewById(R.id.tvForCheckInvoice);
            holder.orderTimeView = (TextView) convertView.findViewById(R.id.tvForOrderTime);
            holder.carNumberView = (TextView) convertView.findViewById(R.id.tvCarNumber);
            holder.addressView = (TextView) convertView.findViewById(R.id.tvOrderAddress);
            holder.amountView = (TextView) convertView.findViewById(R.id.tvOrderAmount);
            holder.bottomLineView = convertView.findViewById(R.id.tvBottomLine);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        final InvoiceOrderTicketBean order = orders.get(groupPosition).getRecordList().get(childPosition);
        // A fresh listener is attached on every bind, so a recycled row always carries the current
        // order and positions.
        convertView.setOnClickListener(new InvoiceTicketClickListener2(this, order, groupPosition, childPosition));
        // The separator is only set visible here, for a child that is not the last in its group.
        if (!isLastChild) {
            holder.bottomLineView.setVisibility(View.VISIBLE);
        }
        // Mode 1 shows the check icon and picks the checked or unchecked drawable from the order's
        // flag; any other mode hides it.
        if (displayMode == 1) {
            holder.checkInvoiceView.setVisibility(View.VISIBLE);
            if (order.isOrderCheck()) {
                AppUtils.setCompoundDrawable(context, holder.checkInvoiceView, R.mipmap.icon_check_pay, 3);
            } else {
                AppUtils.setCompoundDrawable(context, holder.checkInvoiceView, R.mipmap.icon_no_check_pay, 3);
            }
        } else {
            holder.checkInvoiceView.setVisibility(View.GONE);

        }
        holder.orderTimeView.setText(order.getInvoiceTime());
        // A null or empty plate number hides the plate view; otherwise the view is shown and
        // filled.
        if (TextUtils.isEmpty(order.getCarNo())) {
            holder.carNumberView.setVisibility(View.GONE);

        } else {
            holder.carNumberView.setVisibility(View.VISIBLE);
            holder.carNumberView.setText(order.getCarNo());
        }
        holder.addressView.setText(order.getOutletsName());
        // The amount gets a yuan sign prefix, so an amount of 12.5 displays as "¥12.5".
        holder.amountView.setText("¥" + order.getInvoiceAmount());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return orders.get(groupPosition).getRecordList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return orders.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_invoice_header_item, null);
            holder.groupNameView = (TextView) convertView.findViewById(R.id.tvInvoiceHeaderGroupName);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // The header text is the group's model name.
        holder.groupNameView.setText(orders.get(groupPosition).getModelName());
        return convertView;
    }

    @Override
    public int getGroupCount() {
        return orders.size();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    ArrayList<Integer> checkedPositions = new ArrayList();


    /**
     * 选中项税率不同错误对话框
     */
    public void showTaxMismatchDialog() {
        // Shows a one-button dialog whose button handler is a DialogDismissListener given this
        // adapter.
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("税率不同的订单不能一起开票")
                .setPositiveButton("确定", new DialogDismissListener(this))
                .create()
                .show();
    }
}
