/*
 * A bottom-anchored, full-width dialog that shows share targets in a three-column grid.
 * setShareTypes turns integer codes 0 to 5 into ShareItems (view id, icon, label) and drops other
 * codes. It works before or after the dialog is created, because onCreate builds the adapter from
 * whatever shareItems holds then, and later calls push into the adapter. A tapped item's view
 * carries the ShareItem id, which ShareMediaUtils converts to a SHARE_MEDIA value for the
 * ShareListener. The close icon dismisses the dialog.
 */
package com.fendatix.changan.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.utils.ShareMediaUtils;
import com.fendatix.common.adapter.OnItemClickListener;
import com.fendatix.common.utils.android.DimensUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class BottomShareDialog extends Dialog implements OnItemClickListener {

    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    private ShareAdapter adapter;
    private List<ShareItem> shareItems;
    private ShareListener shareListener;

    public BottomShareDialog(@NonNull Context context) {
        // Defaults to the slide-up bottom dialog style.
        this(context, com.fendatix.changan.R.style.DialogStyleBottom_SlideUp);
    }

    public BottomShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window is made full width and content height and pinned to the bottom of the screen.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }

        setContentView(R.layout.dialog_share_bottom_layout);
        // Binding must follow setContentView so that R.id.recycler exists to be found.
        ButterKnife.bind(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Uses 16dp spacing, and the 3 here must match the grid's span count.
        recyclerView.addItemDecoration(new GridSpacingDecoration(DimensUtils.dp2px(getContext(), 16), 3));
        // shareItems is still null if setShareTypes has not been called; the adapter then reports
        // zero items.
        adapter = new ShareAdapter(getContext(), shareItems);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void show() {
        try {
            // If the window cannot be added, show returns without displaying anything and without
            // throwing.
            super.show();
        } catch (WindowManager.BadTokenException e) {
            //Unable to add window, token is not valid.
        }
    }

    @Override
    public void onItemClick(View v, int viewType, int position) {
        if (shareListener != null) {
            shareListener.onShare(this, v, position, ShareMediaUtils.toShareMedia(v.getId()));
        }
    }

    private ShareItem createShareItem(int platform) {
        // Maps each known code to the view id that ShareMediaUtils later converts, its icon and
        // its label; codes 2 and 3 share the same icon.
        switch (platform) {
            case 0:
                return ShareItem.of(R.id.share_weibo, R.mipmap.share_weibo, "新浪微博");
            case 1:
                return ShareItem.of(R.id.share_wechat_firend, R.mipmap.share_wechat_friends, "微信");
            case 2:
                return ShareItem.of(R.id.share_wechat_timeline, R.mipmap.share_wechat_moments, "朋友圈");
            case 3:
                return ShareItem.of(R.id.share_wechat_favorite, R.mipmap.share_wechat_moments, "微信收藏");
            case 4:
                return ShareItem.of(R.id.share_qq, R.mipmap.share_qq_friends, "QQ好友");
            case 5:
                return ShareItem.of(R.id.share_qzone, R.mipmap.share_qzone, "QQ空间");
        }
        // Unknown codes give null, and toShareItems filters these out.
        return null;
    }

    public void setShareTypes(List<Integer> shareTypes) {
        // For example, [1, 2, 9] becomes two items (codes 1 and 2), because 9 is dropped.
        shareItems = toShareItems(shareTypes);
        if (adapter != null) {
            adapter.setItems(shareItems);
        }
    }

    private List<ShareItem> toShareItems(List<Integer> shareTypes) {
        // A null list stays null, so the grid shows nothing.
        if (shareTypes == null) {
            return null;
        }
        List<ShareItem> shareItems = new ArrayList<>();
        for (Integer shareType : shareTypes) {
            ShareItem shareItem = createShareItem(shareType);
            if (shareItem != null) {
                shareItems.add(shareItem);
            }
        }
        return shareItems;
    }

    public void setOnShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface ShareListener {
        void onShare(Dialog dialog, View shareView, int position, SHARE_MEDIA media);
    }

    /**
     * Plain holder created only through of; its fields are read by the adapter.
     */
    public static class ShareItem {

        private int id;
        private int iconRes;
        private CharSequence label;

        public static ShareItem of(int id, @DrawableRes int iconRes, CharSequence label) {
            ShareItem shareModel = new ShareItem();
            shareModel.id = id;
            shareModel.iconRes = iconRes;
            shareModel.label = label;
            return shareModel;
        }
    }

    private static class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {

        private Context context;
        private List<ShareItem> items;
        private OnItemClickListener itemClickListener;

        public ShareAdapter(Context context, List<ShareItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public void setOnItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * Replaces the list reference and redraws the whole grid.
         */
        public void setItems(List<ShareItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ShareViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_image_item_simple, parent, false));
        }

        @Override
        public void onBindViewHolder(ShareViewHolder holder, int position) {
            ShareItem shareModel = items.get(position);
            // Each bind resets the view id, so a recycled holder always carries the id of the item
            // it currently shows.
            holder.textView.setId(shareModel.id);
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, shareModel.iconRes, 0, 0);
            holder.textView.setText(shareModel.label);
        }

        class ShareViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public ShareViewHolder(final View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.text);
                // getAdapterPosition can be RecyclerView.NO_POSITION if a click lands while the
                // item is being removed or rebound.
                textView.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getItemViewType(), getAdapterPosition());
                    }
                });
            }
        }
    }

}
