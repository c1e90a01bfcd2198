/*
 * Lists address search history with two row layouts. HistoryViewTypeProvider picks a view type
 * from whether an entry has a description and maps that type to a layout. onBind then always fills
 * the name, and fills the description as well for described entries.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.AddressHistoryBean;
import com.fendatix.common.adapter.IMulItemViewType;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends SuperAdapter<AddressHistoryBean> {

    /**
     * onBind and HistoryViewTypeProvider both use these type ids, so the two must agree on them.
     */
    private static final int TYPE_WITH_DESCRIPTION = 0;
    private static final int TYPE_WITHOUT_DESCRIPTION = 1;
    private static final int TYPE_OTHER = 2;

    public SearchHistoryAdapter(Context context, List<AddressHistoryBean> items, IMulItemViewType<AddressHistoryBean> mulItemViewType) {
        super(context, items, mulItemViewType);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AddressHistoryBean item) {
        switch (viewType) {
            case TYPE_WITH_DESCRIPTION:
                holder.setText(R.id.poi_name, item.getAddress());
                holder.setText(R.id.poi_address, item.getDescription());
                break;
            case TYPE_WITHOUT_DESCRIPTION:
                holder.setText(R.id.poi_name, item.getAddress());
                break;
            case TYPE_OTHER:
                break;
        }
    }

    public static class HistoryViewTypeProvider implements IMulItemViewType<AddressHistoryBean> {

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position, AddressHistoryBean item) {
            // Example: an entry with an empty description gets TYPE_WITHOUT_DESCRIPTION and
            // therefore activity_cab_search_poi_list_item2.
            if (TextUtils.isEmpty(item.getDescription())) {
                return TYPE_WITHOUT_DESCRIPTION;
            } else {
                return TYPE_WITH_DESCRIPTION;
            }
        }

        @Override
        public int getLayoutId(int viewType) {
            // Any type id other than the two handled here falls back to the first layout.
            if (viewType == TYPE_WITH_DESCRIPTION) {
                return R.layout.activity_cab_search_poi_list_item;
            } else if (viewType == TYPE_WITHOUT_DESCRIPTION) {
                return R.layout.activity_cab_search_poi_list_item2;
            } else {
                return R.layout.activity_cab_search_poi_list_item;
            }
        }
    }
}
