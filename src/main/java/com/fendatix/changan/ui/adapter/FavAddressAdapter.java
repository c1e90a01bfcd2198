/*
 * Lists saved favourite addresses with two row layouts, chosen by whether an entry has a
 * description. FavViewTypeProvider picks the view type and its layout, and onBind fills the
 * matching views. Each row's delete button gets a listener that holds that row's bean; a click
 * removes the bean from the adapter and passes it to AddressFavRepository.addFavorite.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.AddressFavBean;
import com.fendatix.changan.database.AddressFavRepository;
import com.fendatix.common.adapter.IMulItemViewType;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class FavAddressAdapter extends SuperAdapter<AddressFavBean> {


    /**
     * onBind and FavViewTypeProvider both use these type ids, so the two must agree on them.
     */
    private static final int TYPE_WITH_DESCRIPTION = 0;
    private static final int TYPE_WITHOUT_DESCRIPTION = 1;
    private static final int TYPE_OTHER = 2;

    public FavAddressAdapter(Context context, List<AddressFavBean> items, IMulItemViewType<AddressFavBean> mulItemViewType) {
        super(context, items, mulItemViewType);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AddressFavBean item) {
        switch (viewType) {
            case TYPE_WITH_DESCRIPTION:
                holder.setText(R.id.poi_name, item.getCsfaAddress());
                holder.setText(R.id.poi_address, item.getCsfaDescription());
                // A new listener is made on every bind, so it holds the item now shown in this
                // recycled row and not one bound earlier.
                holder.setOnClickListener(R.id.poi_delete, new FavDeleteClickListener(item));
                break;
            case TYPE_WITHOUT_DESCRIPTION:
                // A row with no description sets only the name text.
                holder.setText(R.id.poi_name, item.getCsfaAddress());
                holder.setOnClickListener(R.id.poi_delete, new FavDeleteClickListener(item));
                break;
            case TYPE_OTHER:
                break;
        }

    }

    class FavDeleteClickListener implements View.OnClickListener {
        AddressFavBean bean;

        FavDeleteClickListener(AddressFavBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Removes the captured bean from the adapter's data first, then hands the same bean to
            // the repository.
            remove(bean);
            AddressFavRepository.addFavorite(bean);
        }
    }

    public static class FavViewTypeProvider implements IMulItemViewType<AddressFavBean> {

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position, AddressFavBean item) {
            // A null or empty description selects TYPE_WITHOUT_DESCRIPTION and therefore
            // activity_cab_fav_poi_list_item2. Any other description selects
            // TYPE_WITH_DESCRIPTION.
            if (TextUtils.isEmpty(item.getCsfaDescription())) {
                return TYPE_WITHOUT_DESCRIPTION;
            } else {
                return TYPE_WITH_DESCRIPTION;
            }
        }

        @Override
        public int getLayoutId(int viewType) {
            // Maps each type id to a layout. Any unknown id falls back to the first layout.
            if (viewType == TYPE_WITH_DESCRIPTION) {
                return R.layout.activity_cab_fav_poi_list_item;
            } else if (viewType == TYPE_WITHOUT_DESCRIPTION) {
                return R.layout.activity_cab_fav_poi_list_item2;
            } else {
                return R.layout.activity_cab_fav_poi_list_item;
            }
        }
    }
}
