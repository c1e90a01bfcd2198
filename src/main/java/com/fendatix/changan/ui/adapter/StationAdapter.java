/*
 * RecyclerView adapter for a list of station names. Each row shows the name and a start, end or
 * middle icon chosen by position. The row whose name matches the current station also shows a
 * route label. A tap goes through StationItemClickListener to the registered OnItemClickListener2.
 */
package com.fendatix.changan.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.changan.R;

import java.util.ArrayList;
import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<StationAdapter.StationViewHolder> {
    /**
     * StationItemClickListener reads this when a row is tapped; it may stay null.
     */
    OnItemClickListener2 itemClickListener;
    private List<String> stations;
    private final String currentStation;

    public StationAdapter(ArrayList<String> stations, String currentStation) {
        this.stations = stations;
        this.currentStation = currentStation;
    }

    @Override
    public int getItemCount() {
        // A null station list counts as empty.
        return stations == null ? 0 : stations.size();
    }

    @Override
    public void onBindViewHolder(StationViewHolder holder, int position) {
        // The route label is shown for the current station and hidden on every other row.
        if(stations.get(position).equals(currentStation)) {
            holder.routeText.setVisibility(View.VISIBLE);
        } else {
            holder.routeText.setVisibility(View.GONE);
        }
        holder.stateText.setText(stations.get(position));
        // Position 0 is checked first, so a list with one station shows the start icon.
        if (position == 0) {
            holder.stateIcon.setImageResource(R.mipmap.icon_startstation);
        } else if (position == stations.size() - 1) {
            holder.stateIcon.setImageResource(R.mipmap.endstations);
        } else {
            holder.stateIcon.setImageResource(R.mipmap.centers);
        }

        // The listener is attached only while binding, so rows bound before setOnItemClickListener
        // is called get no click handler until they are bound again.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new StationItemClickListener(this, position));
        }
    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_change_station, parent, false));
    }

    /**
     * Looks up the icon, name and route label views once, when the row is created, and keeps them.
     */
    class StationViewHolder extends RecyclerView.ViewHolder {
        private final ImageView stateIcon;
        private final TextView stateText;
        private final TextView routeText;
        public StationViewHolder(View itemView) {
            super(itemView);
            stateIcon = (ImageView)itemView.findViewById(R.id.imageState);
            stateText = (TextView)itemView.findViewById(R.id.textState);
            routeText = (TextView)itemView.findViewById(R.id.shortRoute);
        }
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        itemClickListener = listener;
    }

    /**
     * Callback that receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }
}
