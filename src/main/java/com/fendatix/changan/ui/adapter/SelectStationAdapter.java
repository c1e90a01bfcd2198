/*
 * Lists the station names of a route in a RecyclerView. The first row gets a start icon, the last
 * an end icon and the rest a middle icon. The selected row overlays a current-station marker on
 * its icon. markedPosition, fixed at construction, decides the only row that shows route text, and
 * selectedPosition decides the highlighted row. Clicks are wired through PositionClickListener,
 * which receives this adapter and the row position, but only when a listener is set before
 * binding.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.changan.R;

import java.util.ArrayList;
import java.util.List;

public class SelectStationAdapter
        extends RecyclerView.Adapter<SelectStationAdapter.StationViewHolder> {

    /**
     * Final, so the row showing route text cannot change after construction.
     */
    private final int markedPosition;
    /**
     * Compared with each bound position; rows reflect a new value only after they are rebound.
     */
    private int selectedPosition;

    /**
     * Package-private, so classes in this package, such as the click listener given this adapter,
     * can read it.
     */
    OnStationSelectedListener listener;
    private List<String> stations;


    /**
     * Stores the given list reference; later changes to that list show after a notify.
     */
    public SelectStationAdapter(ArrayList<String> stations, int markedPosition, int selectedPosition) {
        this.stations = stations;
        this.markedPosition = markedPosition;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return stations == null ? 0 : stations.size();
    }

    @Override
    public void onBindViewHolder(StationViewHolder holder, final int position) {
        // Only the marked row shows the route text; every other row hides it.
        if (position == markedPosition)
            holder.routeText.setVisibility(View.VISIBLE);
        else
            holder.routeText.setVisibility(View.GONE);

        holder.stateText.setText(stations.get(position));
        holder.stateText.setSelected(position == selectedPosition);
        // Position 0 is tested first, so a one-station list shows the start icon.
        if (position == 0) {
            if (selectedPosition == position)
                holder.icon.setImageDrawable(buildSelectedIcon(holder.itemView.getContext(),
                        R.mipmap.startstation,
                        R.mipmap.icon_station_current));
            else
                holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.mipmap.startstation));
        } else if (position == stations.size() - 1) {
            if (selectedPosition == position)
                holder.icon.setImageDrawable(buildSelectedIcon(holder.itemView.getContext(),
                        R.mipmap.endstations,
                        R.mipmap.icon_station_current));
            else
                holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.mipmap.endstations));
        } else {
            if (selectedPosition == position)
                holder.icon.setImageDrawable(buildSelectedIcon(holder.itemView.getContext(),
                        R.mipmap.centers,
                        R.mipmap.icon_station_current));
            else
                holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.mipmap.centers));
        }

        // A listener set after rows are bound reaches only rows bound afterwards.
        if (listener != null)
            holder.itemView.setOnClickListener(new PositionClickListener(this, position));

    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_select_station, parent, false);
        return new StationViewHolder(root);
    }

    /**
     * Draws the normal icon into a bitmap of its own size, then centres the selected icon on top.
     * For a 48x48 normal and 24x24 selected icon, the offset is (12, 12); integer division floors
     * odd differences.
     */
    private Drawable buildSelectedIcon(Context context, @DrawableRes int normal, @DrawableRes int selected) {
        Drawable normalIcon = ContextCompat.getDrawable(context, normal);
        Drawable selectedIcon = ContextCompat.getDrawable(context, selected);

        normalIcon.setBounds(0, 0, normalIcon.getIntrinsicWidth(), normalIcon.getIntrinsicHeight());
        selectedIcon.setBounds(0, 0, selectedIcon.getIntrinsicWidth(), selectedIcon.getIntrinsicHeight());

        Bitmap selectedBitmap = Bitmap.createBitmap(normalIcon.getIntrinsicWidth(), normalIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(selectedBitmap);
        normalIcon.draw(canvas);
        canvas.translate(
                (normalIcon.getIntrinsicWidth() - selectedIcon.getIntrinsicWidth()) / 2,
                (normalIcon.getIntrinsicHeight() - selectedIcon.getIntrinsicHeight()) / 2);
        selectedIcon.draw(canvas);

        // Passing Resources lets the BitmapDrawable scale for the screen density.
        return new BitmapDrawable(context.getResources(), selectedBitmap);
    }

    public void setListener(OnStationSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the position of the clicked station row.
     */
    public interface OnStationSelectedListener {
        void onStationSelected(int position);
    }

    /**
     * Caches the icon, station name and route text views of one row.
     */
    class StationViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView stateText;
        private final TextView routeText;

        public StationViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.imageState);
            stateText = (TextView) itemView.findViewById(R.id.textState);
            routeText = (TextView) itemView.findViewById(R.id.shortRoute);
        }
    }
}
