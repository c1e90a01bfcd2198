/*
 * Binds traffic violation records into rows showing time, status text, address, description,
 * score, fine and an action area. When getDrLicState() is 2, a status-0 row shows the deal layout
 * and any other status shows the detail button with its original look. For other states, the
 * detail button is restyled to show getDrLicStateText(). The button's original text, background
 * and colours are cached in a view tag on first bind so recycled rows can restore them. Four click
 * listeners each receive this adapter and the bound item.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.ViolationBean;
import com.fendatix.changan.utils.FormatUtils;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Calendar;
import java.util.List;

public class ViolationAdapter extends SuperAdapter<ViolationBean> {

    public ViolationAdapter(Context context, List<ViolationBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ViolationBean item) {
        Calendar c = Calendar.getInstance();
        // The time is treated as epoch milliseconds in the device's time zone and is then
        // formatted to minute precision.
        c.setTimeInMillis(item.getTime());
        holder.setText(R.id.tvViolationTime, DateTimeUtils.formatDate(c.getTime(), "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tvViolationStatus, buildStatusText(item.getStatus()));
        // Concatenating with "" turns a null address into the text null.
        holder.setText(R.id.tvViolationAddress, "" + item.getAddress());
        holder.setText(R.id.tvViolationDescription, "" + FormatUtils.emptyIfNull(item.getDecipt()));
        holder.setText(R.id.tvViolationScore, "" + item.getScore());
        holder.setText(R.id.tvViolationMoney, "" + item.getMoney() + "元");
        TextView detailButton = (TextView) holder.getView(R.id.tvDetail);
        // The button's XML text, background and colour list are stored under a tag keyed by its
        // own id, only once and before any restyling. Later binds of the recycled view read them
        // back from this tag.
        if (detailButton.getTag(R.id.tvDetail) == null) {
            detailButton.setTag(R.id.tvDetail, new Object[]{detailButton.getText(), detailButton.getBackground(), detailButton.getTextColors()});
        }

        if (item.getDrLicState() == 2) {
            // The cached look is restored first because this view may last have been restyled by
            // the else branch for a different item.
            Object[] defaults = (Object[]) detailButton.getTag(R.id.tvDetail);
            detailButton.setText((CharSequence) defaults[0]);
            detailButton.setBackgroundDrawable((Drawable) defaults[1]);
            detailButton.setTextColor((ColorStateList) defaults[2]);
            // Status 0 shows the deal layout and hides the detail button. The help button appears
            // only when getIsopen() is true.
            switch (item.getStatus()) {
                case 0:
                    holder.setVisibility(R.id.layoutDeal, View.VISIBLE);
                    holder.setVisibility(R.id.tvDealForHelp, item.getIsopen() ? View.VISIBLE : View.GONE);
                    detailButton.setVisibility(View.GONE);
                    break;
                default:
                    holder.setVisibility(R.id.layoutDeal, View.GONE);
                    detailButton.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // Other states hide the deal layout and turn the detail button into a label carrying
            // getDrLicStateText(), with its own background and text colour.
            holder.setVisibility(R.id.layoutDeal, View.GONE);
            detailButton.setVisibility(View.VISIBLE);
            detailButton.setBackgroundResource(R.mipmap.bg_no_subscribe_drive_card);
            detailButton.setText(item.getDrLicStateText());
            detailButton.setTextColor(Color.parseColor("#99A0AA"));
        }
        // Listeners are re-created on each bind so they act on the item currently shown.
        holder.setOnClickListener(R.id.llHead, new ViolationDetailClickListener(this, item));
        holder.setOnClickListener(R.id.tvDealByMyself, new ViolationDetailItemClickListener(this, item));
        holder.setOnClickListener(R.id.tvDetail, new ViolationDetailButtonClickListener(this, item));
        holder.setOnClickListener(R.id.tvDealForHelp, new ViolationPayClickListener(this, item));
    }

    /**
     * A header or footer holder is built only when such a view is set. Otherwise these types go to
     * onCreate like normal rows, with a null first argument.
     */
    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //-256 头部视图，-257 尾部视图
        if (viewType == -256 && hasHeaderView()) {
            return new SuperViewHolder(getHeaderView());
        } else if (viewType == -257 && hasFooterView()) {
            return new SuperViewHolder(getFooterView());
        }
        return onCreate(null, parent, viewType);
    }

    /**
     * Maps a status code to display text. Status 0 is coloured in full, status 1 colours only its
     * first part, 2 and 4 share the same plain text, and unknown codes give an empty string.
     */
    public CharSequence buildStatusText(int status) {
        switch (status) {
            case 0:
                return new StyleText().append("未交款，未处理", new ForegroundColorSpan(Color.parseColor("#F7941C")));
            case 1:
                return new StyleText().append("未交款，", new ForegroundColorSpan(Color.parseColor("#F7941C"))).append("已处理");
            case 2:
                return "已交款，已处理";
            case 3:
                return "等待查询";
            case 4:
                return "已交款，已处理";
            default:
                return "";
        }
    }
}
