/*
 * Lists AMap POI search results in two row layouts. Items with a non-empty snippet use the layout
 * that has an address line; the others use the name-only layout. PoiItemViewTypeProvider chooses
 * the type and its layout, and onBind fills only the views that layout contains.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;
import com.fendatix.changan.R;
import com.fendatix.common.adapter.IMulItemViewType;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class PoiAdapter extends SuperAdapter<PoiItem> {

    private final static int TYPE_WITH_ADDRESS = 0;
    private final static int TYPE_NAME_ONLY = 1;
    private final static int TYPE_RESERVED = 2;

    public PoiAdapter(Context context, List<PoiItem> list, IMulItemViewType<PoiItem> mulItemViewType) {
        super(context, list, mulItemViewType);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, PoiItem item) {
        // viewType comes from PoiItemViewTypeProvider. The name-only branch sets no address
        // because that layout has no address view.
        switch (viewType) {
            case TYPE_NAME_ONLY:
                holder.setText(R.id.poi_name, item.getTitle());
                break;
            case TYPE_WITH_ADDRESS:
                holder.setText(R.id.poi_name, item.getTitle());
                holder.setText(R.id.poi_address, item.getSnippet());
                break;
        }
    }

    public static class PoiItemViewTypeProvider implements IMulItemViewType<PoiItem> {
        @Override
        public int getItemViewType(int position, PoiItem item) {
            // A null or empty snippet, such as a POI with no address text, selects the name-only
            // layout.
            if (TextUtils.isEmpty(item.getSnippet())) {
                return TYPE_NAME_ONLY;
            }
            return TYPE_WITH_ADDRESS;
        }

        @Override
        public int getViewTypeCount() {
            // Matches the two type values that getItemViewType returns.
            return 2;
        }

        @Override
        public int getLayoutId(int viewType) {
            switch (viewType) {
                case TYPE_NAME_ONLY:
                    return R.layout.activity_cab_search_poi_list_item2;
                // Any other view type falls through to the layout with an address.
                default:
                case TYPE_WITH_ADDRESS:
                    return R.layout.activity_cab_search_poi_list_item;
            }
        }
    }
}
