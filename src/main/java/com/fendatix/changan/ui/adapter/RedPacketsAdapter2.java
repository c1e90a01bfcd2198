/*
 * Binds red packet coupons. Each row shows the business type, name, validity range, remaining
 * value and minimum spend. It also shows a multi-line usage detail with the count highlighted, and
 * a count badge. Every bind resets the row to its small summary and attaches listeners to the
 * small and large views.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.RedPacketsBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Calendar;
import java.util.List;

public class RedPacketsAdapter2 extends SuperAdapter<RedPacketsBean> {
	private Context mContext;

	public RedPacketsAdapter2(Context mContext, List<RedPacketsBean> list,
							  int layoutId) {
		super(mContext, list, layoutId);
		this.mContext = mContext;
	}

	@Override
	public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
					   RedPacketsBean item) {

		holder.setText(R.id.tvRedPacketsBizTypeTxt, item.getBizTypeText());
		holder.setText(R.id.tvUdName, ""+item.getUdName());
		// Start and end times are epoch milliseconds; each is formatted as yyyy.MM.dd and the two
		// are joined into one validity line.
		Calendar start = Calendar.getInstance();
		start.setTimeInMillis(item.getCscStartTime());
		Calendar end = Calendar.getInstance();
		end.setTimeInMillis(item.getCscEndTime());
		holder.setText(R.id.tvUseDurTime, DateTimeUtils.formatDate(
				start.getTime(), "yyyy.MM.dd")
				+ "-"
				+ DateTimeUtils.formatDate(end.getTime(), "yyyy.MM.dd") + "有效");

		String moneyrp = String.format(
				GlobalContext.getInstance().getResources()
						.getString(R.string.money_redPackets_price),
				item.getCscRemain());
		// The remaining amount is filled into a format string resource and followed by 元 drawn at
		// half size.
		holder.setText(
				R.id.tvRedPacketsCount,
				new StyleText().append(moneyrp).append(
						"元",
						new RelativeSizeSpan(0.5f)));
		holder.setText(R.id.tvStartFee, "满" + item.getStartFee() + "元可用");
		String messageord = "使用地区：" + item.getUseHost();
		// Lines for usage cycle, time, area and car model are added only when the value is
		// non-empty, so the number of detail lines varies.
		if (!TextUtils.isEmpty(item.getUseCycle())) {
			messageord += "\n使用周期：" + item.getUseCycle();
		}
		if (!TextUtils.isEmpty(item.getUseTime())) {
			messageord += "\n使用时段：" + item.getUseTime();
		}
		if (!TextUtils.isEmpty(item.getUseArea())) {
			messageord += "\n使用区域：" + item.getUseArea();
		}
		if (!TextUtils.isEmpty(item.getCarModels())) {
			messageord += "\n使用车型：" + item.getCarModels();
		}
		String danying = "";
		// The usage condition joins the stacking rule and the change rule with a comma, and
		// appends the mileage rule only when it is present.
		if (item.isExclude()) {
			danying = "不可叠加使用";
		} else {
			danying = "可叠加使用";
		}
		if (item.isOnece()) {
			danying = danying + ",不可找零";
		} else {
			danying = danying + ",可分次使用";
		}
		messageord += "\n使用条件："
				+ danying
				+ (TextUtils.isEmpty(item.getUseMileage()) ? "" : ","
				+ item.getUseMileage());
		messageord += "\n数    量：" + item.getPiece() + "张";
		SpannableString styledText = new SpannableString(messageord);
		// The text always ends with the piece count followed by 张, so this span colors just the
		// count digits red. For 12 pieces the start is length minus 3 and the end is length minus
		// 1, which leaves 张 uncolored.
		styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), messageord.length()-(1+String.valueOf(item.getPiece()).length()),styledText.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.setText(R.id.tvRedPacketsDetail, styledText);
		// The xN badge is hidden for a single piece; for example, 3 pieces shows x3.
		if (item.getPiece() == 1) {
			holder.getView(R.id.tvRedPacketsPiece).setVisibility(View.GONE);
		} else {
			holder.getView(R.id.tvRedPacketsPiece).setVisibility(View.VISIBLE);
			holder.setText(R.id.tvRedPacketsPiece, "x" + item.getPiece());
		}
		// Both views are reset on every bind, so a recycled row never shows another coupon's
		// expanded state.
		holder.setVisibility(R.id.tvSmallRedPacketsMessage, View.VISIBLE);
		holder.setVisibility(R.id.linearLargeRedPacketsMessage, View.GONE);
		holder.setOnClickListener(R.id.tvSmallRedPacketsMessage, new RedPacketsCollapseListener(this, holder));
		holder.setOnClickListener(R.id.linearLargeRedPacketsMessage, new RedPacketsExpandListener(this, holder));
	}
}
