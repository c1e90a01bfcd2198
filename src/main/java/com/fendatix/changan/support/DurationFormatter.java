/*
 * Turns a time span, given as two dates or a number of seconds, into Chinese text with day, hour
 * and minute parts, and checks the current hour against a range. A span under an hour shows
 * minutes, under a day hours plus any leftover minutes, and longer spans days plus any leftover
 * hours and minutes.
 */
package com.fendatix.changan.support;

import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;

public class DurationFormatter {


	/**
	 * 其实是调用的 {@link com.fendatix.changan.support.DurationFormatter#formatDateDiff(java.util.Date, java.util.Date)}
	 *
	 * @param before
	 * @param after
	 * @return
	 */
	public static String formatCalendarDiff(Calendar before, Calendar after) {
		return formatDateDiff(before.getTime(), after.getTime());
	}

	/**
	 * 将两个时间差转化为人易读的文字
	 *
	 * @param before
	 * @param after
	 * @return
	 */
	public static String formatDateDiff(Date before, Date after) {
		// A null before gives null; otherwise the dates are swapped when needed, so the order of
		// the arguments doesn't change the result.
		if (before == null) {
			return null;
		}
		Date early, later;

		if (before.after(after)) {
			early = after;
			later = before;
		} else {
			early = before;
			later = after;
		}
		long diff = DateTimeUtils.getDiff(early, later, DateTimeUtils.TIME_UNIT.MINS);
		if (diff < 60) { // 60分钟
			return diff + "分钟";
		} else if (diff < 1440) { // 24小时
			long remainder = diff % 60;
			if (remainder == 0) {
				return diff / 60 + "小时";
			} else {
				return diff / 60 + "小时" + remainder + "分钟";
			}
		} else {
			long remainder = diff % 1440;
			if (remainder == 0) { // 正好是24小时的倍数
				return diff / 1440 + "天";
			} else {
				// For example, 1530 minutes leaves remainder 90, giving 1天1小时30分钟, and 1500 leaves
				// 60, giving 1天1小时. diff % 60 equals remainder % 60 because 1440 is a multiple of
				// 60.
				long hour = diff / 60;
				if (hour > 0 && diff % 60 == 0) {
					return diff / 1440 + "天" + remainder / 60 + "小时";
				}
				if (hour > 0 && diff % 60 != 0) {
					return diff / 1440 + "天" + remainder / 60 + "小时" + diff % 60 + "分钟";
				}
				return diff / 1440 + "天" + diff % 60 + "分钟";
			}
		}

	}

	/**
	 * 将以秒为单位的时长转化为人易读的文字
	 *
	 * @param duration 秒
	 * @return
	 */
	public static String formatMinutes(long duration) {
		// Seconds are truncated to whole minutes, so 59 seconds gives 0分钟 and 3600 gives 1小时.
		long diff = duration / 60;
		if (diff < 60) { // 60分钟
			return diff + "分钟";
		} else if (diff < 1440) { // 24小时
			long remainder = diff % 60;
			if (remainder == 0) {
				return diff / 60 + "小时";
			} else {
				return diff / 60 + "小时" + remainder + "分钟";
			}
		} else {
			long remainder = diff % 1440;
			if (remainder == 0) { // 正好是24小时的倍数
				return diff / 1440 + "天";
			} else {
				long hour = diff / 60;
				if (hour > 0 && diff % 60 == 0) {
					return diff / 1440 + "天" + remainder / 60 + "小时";
				}
				if (hour > 0 && diff % 60 != 0) {
					return diff / 1440 + "天" + remainder / 60 + "小时" + diff % 60 + "分钟";
				}
				return diff / 1440 + "天" + diff % 60 + "分钟";
			}
		}
	}

	/**
	 * 当前时间是否在指定的时间区间之外
	 *
	 * @param start 开始小时
	 * @param end   结束小时
	 * @return
	 */
	public static boolean isOutsideHours(int start, int end) {
		int currentHour = DateTimeUtils.getCurrentHourBy24();
		// Both ends are inclusive: with 8 and 20, hour 20 is inside and 21 is outside. The range
		// doesn't wrap past midnight, so when start exceeds end every hour counts as outside.
		if (currentHour < start || currentHour > end) {
			return true;
		}
		return false;
	}
}
