/*
 * Shows seat-count filter options as selectable tiles. Each tile shows its car type value with a
 * seat suffix, and its background is highlighted when the bean reports it is selected. A tap goes
 * through SeatClickListener, which passes the tapped position to the OnSeatSelectListener set on
 * this adapter. The adapter never changes selection itself, so callers update the beans and call
 * setCarSeats to redraw.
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
import com.fendatix.changan.bean.CarFilterSeatBean;

import java.util.List;

public class CarSeatFilterAdapter extends RecyclerView.Adapter<CarSeatFilterAdapter.SeatViewHolder>{
    /**
     * Read directly by SeatClickListener, so it must be set before any tile can be tapped.
     */
    OnSeatSelectListener listener;
    Context context;
    List<CarFilterSeatBean> carSeats;

    public CarSeatFilterAdapter(Context context,List<CarFilterSeatBean> carSeats) {
        this.context = context;
        this.carSeats = carSeats;
    }

    public void setCarSeats(List<CarFilterSeatBean> carSeats) {
        this.carSeats = carSeats;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list is read without a null check, so both the constructor and setCarSeats need a
        // non-null list.
        return carSeats.size();
    }

    @Override
    public SeatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeatViewHolder(LayoutInflater.from(context).inflate(R.layout.item_screendialognumber,parent,false));
    }

    @Override
    public void onBindViewHolder(SeatViewHolder holder, int position) {
        CarFilterSeatBean carSeat = carSeats.get(position);
        // The car type value is shown with the seat character appended, so a value of 7 displays
        // as 7座.
        holder.seatView.setText(carSeat.getCarType()+"座");
        // A new listener is created on every bind, so a recycled view always reports the position
        // it currently shows.
        holder.itemView.setOnClickListener(new SeatClickListener(this,position));
        // Both branches set a background, so a recycled tile never keeps a highlight from an
        // earlier row.
        if(carSeat.isSelect()){
            holder.container.setBackgroundResource(R.drawable.bg_screendialogenergy_select);
        }else {
            holder.container.setBackgroundResource(R.drawable.bg_screendialogenergy);
        }
    }


    public void setOnSeatSelectListener(OnSeatSelectListener listener) {
        this.listener = listener;
    }
    public interface OnSeatSelectListener {
        void onSeatSelected(int position);
    }
    public class SeatViewHolder extends RecyclerView.ViewHolder{
        TextView seatView;
        ImageView imageView;
        View leftView,rightView;

        LinearLayout container;
        public SeatViewHolder(View itemView) {
            super(itemView);
            seatView = (TextView) itemView.findViewById(R.id.txt);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            leftView = itemView.findViewById(R.id.left);
            rightView = itemView.findViewById(R.id.right);
            container = (LinearLayout) itemView.findViewById(R.id.lay);
        }
    }
}
