/*
 * Supplies a RecyclerView with three rows inflated from the long-rent price layout. Each row is
 * wrapped in a PriceViewHolder that looks up the row's left and right views, day description and
 * price text once per inflation.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendatix.changan.R;

public class LongRentPriceAdapter extends RecyclerView.Adapter<LongRentPriceAdapter.PriceViewHolder>  {

    Context context;
    public LongRentPriceAdapter(Context context){
        this.context=context;

    }


    @Override
    public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PriceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_longrenthomeprice, parent, false));
    }

    @Override
    public void onBindViewHolder(PriceViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at three and does not depend on any data.
        return 3;
    }

    public class PriceViewHolder extends RecyclerView.ViewHolder {
        View leftView;
        View rightView;
        TextView dayDesView;
        TextView priceView;
        /**
         * The two side views are kept as plain View with no cast, while the two text fields are
         * cast to TextView.
         */
        public PriceViewHolder(View itemView) {
            super(itemView);
            leftView =itemView.findViewById(R.id.v_left);
            rightView=itemView.findViewById(R.id.v_right);
            dayDesView=(TextView)itemView.findViewById(R.id.tv_daydes);
            priceView=(TextView)itemView.findViewById(R.id.tv_price);


        }
    }
}
