/*
 * Feeds a ListView of mixed search results, where PoiSearchItem rows, OutletSearchItem rows and
 * any other object (drawn as a section header) share one list. getItemViewType classifies each
 * entry by its runtime class, and getView sends it to one bind method per type. Each bind method
 * inflates its layout once and keeps the looked-up child views in a holder stored as the view's
 * tag. setItems swaps the backing list and triggers a redraw, which also notifies registered
 * observers.
 */
package com.fendatix.changan.ui.activity.car;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.OutletSearchItem;
import com.fendatix.changan.bean.PoiSearchItem;
import com.fendatix.changan.widget.FlowRadioGroup;

import java.util.List;

public class AddressSearchAdapter extends BaseAdapter {

    /**
     * Untyped so one list can hold POI, outlet and header entries; a null list reports zero rows.
     */
    private List<?> items;
    private Context context;
    public static final int TYPE_SECTION = 0;
    public static final int TYPE_POI = 1;
    public static final int TYPE_OUTLET = 2;

    public AddressSearchAdapter(Context context, List<Object> items) {
        // Inflates rows with the application context, so the adapter does not keep the Activity
        // passed in.
        this.context = context.getApplicationContext();
        this.items = items;
    }

    public void setItems(List<?> items) {
        this.items = items;
        // Without this the ListView keeps showing rows from the old list and no DataSetObserver
        // runs.
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three TYPE_ constants, which are also the 0-based indices the ListView
        // recycles by, so a converted view always comes from a row of the same type and its tag
        // holds the matching holder class.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof PoiSearchItem) {
            return TYPE_POI;
        } else if (item instanceof OutletSearchItem) {
            return TYPE_OUTLET;
        } else {
            // Anything that is neither a POI nor an outlet, including null, is rendered as a
            // section header through toString.
            return TYPE_SECTION;
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case TYPE_POI:
                return bindPoiView(position, convertView, parent);
            case TYPE_OUTLET:
                return bindOutletView(position, convertView, parent);
            default:
                return bindSectionView(position, convertView, parent);
        }
    }

    private View bindPoiView(int position, View convertView, ViewGroup parent) {
        AddressItemHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_for_address_search_layout, parent, false);
            holder = new AddressItemHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_type);
            holder.nameView = (AppCompatTextView) convertView.findViewById(R.id.tvAddressName);
            holder.detailView = (AppCompatTextView) convertView.findViewById(R.id.tvAddressDetail);
            holder.attributeGroup = (FlowRadioGroup) convertView.findViewById(R.id.rgCarAttribute);
            convertView.setTag(holder);
        } else {
            holder = (AddressItemHolder) convertView.getTag();
        }

        PoiSearchItem item = (PoiSearchItem) getItem(position);

        // The bus-stop keyword is checked before the metro-station keyword, so a title containing
        // both gets the bus icon; a title with neither, or no title, gets the generic location
        // icon.
        if (item.getTitle() != null && item.getTitle().contains("公交站")) {
            holder.iconView.setImageResource(R.mipmap.icon_search_item_address_bus);
        } else if (item.getTitle() != null && item.getTitle().contains("地铁站")) {
            holder.iconView.setImageResource(R.mipmap.icon_search_item_address_ditie);
        } else {
            holder.iconView.setImageResource(R.mipmap.icon_location_address_detail);
        }
        // POI rows never show the attribute radio group.
        holder.attributeGroup.setVisibility(View.GONE);
        // An empty or null title and an empty or null address both fall back to the same
        // placeholder text.
        holder.nameView.setText(TextUtils.isEmpty(item.getTitle()) ? "未知" : item.getTitle());
        holder.detailView.setText(TextUtils.isEmpty(item.getFormatAddress()) ? "未知" : item.getFormatAddress());
        return convertView;
    }

    private View bindOutletView(int position, View convertView, ViewGroup parent) {
        AddressItemHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_for_address_search_layout, parent, false);
            holder = new AddressItemHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_type);
            holder.nameView = (AppCompatTextView) convertView.findViewById(R.id.tvAddressName);
            holder.detailView = (AppCompatTextView) convertView.findViewById(R.id.tvAddressDetail);
            holder.attributeGroup = (FlowRadioGroup) convertView.findViewById(R.id.rgCarAttribute);
            // Only outlet rows look up the tag view, so tagView stays null in holders built for
            // POI rows; recycling by view type keeps those holders out of this method.
            holder.tagView = (TextView) convertView.findViewById(R.id.tvAttributeTag);
            convertView.setTag(holder);
        } else {
            holder = (AddressItemHolder) convertView.getTag();
        }

        OutletSearchItem item = (OutletSearchItem) getItem(position);
        holder.iconView.setImageResource(R.mipmap.icon_search_item_outlet_new);
        holder.nameView.setText(item.getOutlet());
        holder.detailView.setText(item.getAddress());
        holder.tagView.setText(item.getAttributeTypeText());
        return convertView;
    }

    private View bindSectionView(int position, View convertView, ViewGroup parent) {
        SectionHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_layout_search_section, parent, false);
            holder = new SectionHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_section);
            convertView.setTag(holder);
        } else {
            holder = (SectionHolder) convertView.getTag();
        }
        Object object = getItem(position);
        // A null entry shows an empty header instead of throwing.
        holder.titleView.setText(object == null ? null : object.toString());
        return convertView;
    }

    static class SectionHolder {
        TextView titleView;
    }

    /**
     * Shared by POI and outlet rows, which inflate the same layout.
     */
    static class AddressItemHolder {
        ImageView iconView;
        AppCompatTextView nameView;
        TextView tagView;
        AppCompatTextView detailView;
        FlowRadioGroup attributeGroup;
    }
}
