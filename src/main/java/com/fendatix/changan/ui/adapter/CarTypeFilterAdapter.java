/*
 * Binds a RecyclerView of car models for a filter dialog: each row shows the model name and image,
 * an optional hot badge, and a background chosen by the bean's selection flag. Taps are passed
 * through CarTypeClickListener to an OnItemClickListener2 the caller registers. Selection lives in
 * the beans, so the caller changes the flags and then calls setData or another notify method to
 * redraw.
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

import com.bumptech.glide.Glide;
import com.fendatix.changan.R;
import com.fendatix.changan.bean.CarFilterBean;

import java.util.List;

public class CarTypeFilterAdapter extends RecyclerView.Adapter<CarTypeFilterAdapter.CarTypeViewHolder> {

    Context context;
    /**
     * Package-private so CarTypeClickListener can reach it; it stays null until
     * setOnItemClickListener is called.
     */
    OnItemClickListener2 onItemClickListener;
    List<CarFilterBean.CarModelFilterBean> carModels;

    public CarTypeFilterAdapter(Context context, List<CarFilterBean.CarModelFilterBean> carModels){
        this.context = context;
        this.carModels = carModels;
    }

    /**
     * Replaces the whole list and redraws every row; the list must not be null, since getItemCount
     * calls size() on it.
     */
    public void setData(List<CarFilterBean.CarModelFilterBean> carModels){
        this.carModels = carModels;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return carModels.size();
    }

    @Override
    public CarTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false keeps the layout's params without
        // adding the view twice.
        CarTypeViewHolder holder = new CarTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_screendialogcartype,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(CarTypeViewHolder holder, int position) {


        CarFilterBean.CarModelFilterBean model = carModels.get(position);

        // Only the value 1 shows the badge; any other value hides it, so recycled rows do not keep
        // a stale badge.
        if(model.getIsHot() == 1)
            holder.hotImage.setVisibility(View.VISIBLE);
        else
            holder.hotImage.setVisibility(View.GONE);

        Glide.with(context).load(model.getCscmImage()).fitCenter().into(holder.iconImage);
        // Appending "" turns a null name into the text "null" instead of passing null to setText.
        holder.nameText.setText(model.getCscmName() + "");

        // A new listener is made on every bind with the position at bind time; inserting rows
        // without a rebind leaves old positions in place.
        holder.itemView.setOnClickListener(new CarTypeClickListener(this,position));

        // Both branches set a background, so a recycled row never keeps the previous row's
        // selection look.
        if(model.isSelect())
            holder.layout.setBackgroundResource(R.drawable.bg_screendialogenergy_select);
        else
            holder.layout.setBackgroundResource(R.drawable.bg_screendialogenergy);

    }

    public class CarTypeViewHolder extends RecyclerView.ViewHolder{

        TextView nameText;
        ImageView iconImage;
        ImageView loadImage;
        ImageView hotImage;
        LinearLayout layout;


        public CarTypeViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView)itemView.findViewById(R.id.tv_cartype);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_cartype);
            loadImage = (ImageView) itemView.findViewById(R.id.iv_loadimg);
            hotImage = (ImageView) itemView.findViewById(R.id.iv_hot);
            layout = (LinearLayout) itemView.findViewById(R.id.lay);

        }
    }

    public void setOnItemClickListener(OnItemClickListener2 listener){
        this.onItemClickListener = listener;
    }

    /**
     * Callback for row taps, given the adapter position that was bound.
     */
    public interface OnItemClickListener2{

        void onItemClick(int position);
    }
}
