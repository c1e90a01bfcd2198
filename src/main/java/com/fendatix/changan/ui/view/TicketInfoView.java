/*
 * Vertical white panel showing ticket details: a photo grid fed by PhotoAdapter, then text rows
 * appended on refresh, with a divider drawn only between children. init inflates
 * layout_ticket_info, binds gvPhotos and attaches the adapter, so refresh relies on init having
 * run, which every constructor ensures. refresh removes rows from earlier calls, reloads the
 * grid's images and appends a fee-amount row and a remarks row built by createTextItem.
 */
package com.fendatix.changan.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketInfoView extends LinearLayout
{
    @Bind(R.id.photo_preview)
    GridView gvPhotos;

    /**
     * Created once in init; refresh only swaps its image list.
     */
    PhotoAdapter adapter;

    public TicketInfoView(Context context)
    {
        this(context, null);
    }

    public TicketInfoView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs once per instance whichever is used.
     */
    public TicketInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
        setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.dialog_divider_simple_grep));
        // SHOW_DIVIDER_MIDDLE draws the divider between children only, not before the first or
        // after the last.
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        inflate(context, R.layout.layout_ticket_info, this);
        // Must follow inflate, since binding looks up photo_preview among the children just added,
        // and must precede setAdapter below.
        ButterKnife.bind(this);

        //init photo adapter
        {
            adapter = new PhotoAdapter(context);
            gvPhotos.setAdapter(adapter);
        }
    }

    public void refresh()
    {
        // Keeps the first two children and drops rows added by earlier calls, e.g. with 5 children
        // it removes 3 starting at index 2; assumes the inflated layout supplies at least two
        // children.
        removeViews(2, getChildCount() - 2);

        {
            // setImages stores the list and calls notifyDataSetChanged so the grid redraws.
            adapter.setImages(Arrays.asList("image1", "image2", "image3"));
        }

        {
            addView(createTextItem("费用金额", "100"));
        }

        {
            addView(createTextItem("备注", "吧啦吧啦一堆"));
        }
    }

    private View createTextItem(CharSequence primaryText, CharSequence secondaryText)
    {
        // Inflated with this as parent but not attached, so LinearLayout params apply and the
        // caller adds it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_text_item_simple, this, false);
        TextView primaryView = (TextView) view.findViewById(R.id.primary);
        TextView secondaryView = (TextView) view.findViewById(R.id.secondary);

        primaryView.setText(primaryText);
        secondaryView.setText(secondaryText);

        return view;
    }

    private Map<String, ?> createMap(String key, String value)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Grid adapter over image strings loaded with Glide; a list never set counts as zero items.
     */
    private static class PhotoAdapter extends BaseAdapter
    {
        private Context context;

        private List<String> images;

        public PhotoAdapter(Context context)
        {
            this.context = context;
        }

        public void setImages(List<String> images)
        {
            this.images = images;
            notifyDataSetChanged();
        }

        @Override
        public int getCount()
        {
            return images == null ? 0 : images.size();
        }

        @Override
        public String getItem(int position)
        {
            return images.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            SparseArray<View> viewHolder;

            if (convertView == null)
            {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_image_item_single, parent, false);
                // A SparseArray keyed by view id caches the child lookup and is stored as a tag
                // under siv_image, so recycled cells skip findViewById.
                viewHolder = new SparseArray<>();
                viewHolder.put(R.id.siv_image, (ImageView) convertView.findViewById(R.id.siv_image));
                convertView.setTag(R.id.siv_image, viewHolder);
            }
            else
            {
                // The unchecked cast relies on the tag stored when this cell was first inflated.
                viewHolder = (SparseArray<View>) convertView.getTag(R.id.siv_image);
            }

            ImageView imageView = (ImageView) viewHolder.get(R.id.siv_image);

            // Each string is the load source, center-cropped into the cell; for a recycled
            // ImageView Glide replaces the earlier request on it.
            Glide.with(context)
                    .load(getItem(position))
                    .centerCrop()
                    .into(imageView);

            return convertView;
        }
    }
}
