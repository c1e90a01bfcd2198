/*
 * Lists return-car parking lots in a RecyclerView with name, address and a selection icon. Which
 * row looks selected comes only from each bean's isSelect flag. A tap only passes its position to
 * the OnItemClickListener2, and the adapter changes no flag itself. A new selection therefore
 * shows only after the beans are changed and the rows are rebound, for example through updateData.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantAutoParkLotBean;

import java.util.List;

public class SelfReturnAddressAdapter extends RecyclerView.Adapter<SelfReturnAddressAdapter.AddressViewHolder> {

    private List<InstantAutoParkLotBean> addresses;
    private Context context;
    /**
     * Starts at 0 and is set while binding a row whose bean is selected, so it holds the position
     * of the last selected row that was bound, not of a tapped row.
     */
    private int selectedPosition;

    public SelfReturnAddressAdapter(Context context, List<InstantAutoParkLotBean> addresses) {
        this.context = context;
        this.addresses = addresses;

    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void updateData(List<InstantAutoParkLotBean> addresses){
        this.addresses=addresses;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_self_return_car_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, final int position) {
        final InstantAutoParkLotBean instantAutoParkLotBean = addresses.get(position);
        holder.nameView.setText(instantAutoParkLotBean.getParkinglotName());
        holder.addressView.setText("地址：" + instantAutoParkLotBean.getParkinglotAddress());
        // The listener field is read at tap time, so it can be set after binding but must be set
        // before the first tap.
        holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(position));

        if (instantAutoParkLotBean.isSelect()) {
            holder.selectIcon.setImageResource(R.mipmap.icon_address_select);
            setSelectedPosition(position);
        } else {
            holder.selectIcon.setImageResource(R.mipmap.icon_address_select_normal);
        }
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {

        ImageView selectIcon;
        TextView nameView;
        TextView addressView;
        LinearLayout itemLayout;

        public AddressViewHolder(View view) {
            super(view);
            selectIcon = (ImageView) view.findViewById(R.id.iv_item_pick);
            nameView = (TextView) view.findViewById(R.id.tv_return_car_address_name);
            addressView = (TextView) view.findViewById(R.id.tv_return_car_address_details);
            itemLayout = (LinearLayout) view.findViewById(R.id.ll_item);
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    OnItemClickListener2 itemClickListener;

    public void setOnItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
