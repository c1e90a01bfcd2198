/*
 * Feeds a RecyclerView with long-rent car entries. Each row shows the model name, seat count,
 * power type with gearbox, a Picasso-loaded image and three prices. setData swaps the list and
 * redraws everything. A row click goes through AdapterItemClickListener to the listener from
 * setOnItemClickListener and carries the bound position.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LongRentHomeCarListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LongRentCarListAdapter extends RecyclerView.Adapter<LongRentCarListAdapter.CarViewHolder> {
    Context context;
    List<LongRentHomeCarListBean>data;
    /**
     * AdapterItemClickListener reads this field at click time, so it must be set before any row is
     * tapped.
     */
    OnItemClickListener2 listener;

    public LongRentCarListAdapter(Context context,List<LongRentHomeCarListBean>data){
        this.context=context;
        this.data=data;
    }
    public void setData(List<LongRentHomeCarListBean> data){
        this.data=data;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // The list must be non-null, because the constructor and setData store whatever they
        // receive.
        return data.size();
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarViewHolder(LayoutInflater.from(context).inflate(R.layout.item_longrenthome_carlist, parent, false));
    }


    @Override
    public void onBindViewHolder(CarViewHolder  holder, int position) {
        holder.nameView.setText("" + data.get(position).getModelName());
        holder.seatView.setText("" + data.get(position).getCscmSeatS()+"座");

        // A value of 0 gives 自动挡 and 1 gives 手动挡; any other value leaves the text from the
        // holder's previous bind.
        if(data.get(position).getCscmFile()==0){
            holder.typeView.setText(""+data.get(position).getCscmPowerText()+" | 自动挡");
        }else if(data.get(position).getCscmFile()==1){
            holder.typeView.setText(""+data.get(position).getCscmPowerText()+" | 手动挡");
        }

        // With a URL, Picasso loads the image and shows the car icon while loading and on error.
        // Without one, resource 0 clears the image so a recycled row drops its old picture.
        if(!TextUtils.isEmpty(data.get(position).getCscmImage())){
            Picasso.with(GlobalContext.getInstance())
                    .load(data.get(position).getCscmImage())
                    .placeholder(R.mipmap.icon_car_for_car_info_item)
                    .error(R.mipmap.icon_car_for_car_info_item)
                    .into( holder.carImage);
        }else {
            holder.carImage.setImageResource(0);
        }


        // Prices are shown as raw values through string concatenation, with no formatting.
        holder.price1View.setText(""+data.get(position).getDays30to89());
        holder.price2View.setText(""+data.get(position).getDays90to179());
        holder.price3View.setText(""+data.get(position).getDays180to359());

        // A fresh listener on each bind keeps the click tied to the position this holder currently
        // shows.
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this,position));

    }

    public class CarViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView seatView;
        TextView typeView;
        ImageView carImage;
        TextView price1View;
        TextView price2View;
        TextView price3View;

        public CarViewHolder(View itemView) {
            super(itemView);
            nameView=(TextView)itemView.findViewById(R.id.tv_carname);
            seatView=(TextView)itemView.findViewById(R.id.tv_seatnumber);
            typeView=(TextView)itemView.findViewById(R.id.tv_cartype);
            carImage=(ImageView) itemView.findViewById(R.id.iv_car);
            price1View=(TextView)itemView.findViewById(R.id.tv_price1);
            price2View=(TextView)itemView.findViewById(R.id.tv_price2);
            price3View=(TextView)itemView.findViewById(R.id.tv_price3);



        }
    }
    public void setOnItemClickListener(OnItemClickListener2 listener){
        this.listener=listener;
    }
    public interface OnItemClickListener2{
        void onItemClick(int position);
    }
}
