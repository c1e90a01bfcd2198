/*
 * Builds and shows dialogs with the DialogStyleBottom theme from two shared layouts. One holds a
 * title, content text and one or two buttons; the other is a frame that can host a caller's view.
 * Every show method stores its new dialog in the static currentDialog before showing it, so only
 * the most recent dialog can be reached, and the package's listener classes dismiss whatever that
 * field holds when clicked. A button given a caller's listener does not close the dialog by itself
 * unless the listener is wrapped, as showFrameDialogWithListener does with ChainedDismissListener.
 */
package com.fendatix.changan.support;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;

/**
 * 描述：dialog helper
 */
public class DialogHelper {
	/**
	 * Each show method overwrites this without dismissing the dialog it held. Some listeners
	 * dismiss it directly, while dismissCurrentDialog also clears it.
	 */
	static Dialog currentDialog;

	/**
	 * Does nothing when no dialog is stored or the stored one is not showing; in that case the
	 * reference is kept, so a hidden dialog stays stored.
	 */
	public static void dismissCurrentDialog() {
		if (currentDialog != null && currentDialog.isShowing()) {
			currentDialog.dismiss();
			currentDialog = null;
		}
	}


	/**
	 * The left button runs only the caller's listener, so that listener must dismiss the dialog
	 * itself if needed; the right button just dismisses. Views are inflated from
	 * GlobalContext.getInstance(), while the Dialog itself uses the passed context. Returns the
	 * dialog after showing it.
	 */
	public static Dialog showAlertDialog(Context context, String title, String content, String btnLeft, String btnRight, View.OnClickListener
			listener) {
		currentDialog = new Dialog(context, R.style.DialogStyleBottom);
		View dialogView = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.public_alert_dialog, null);
		final TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvDialogTitle);
		TextView tvContent = (TextView) dialogView.findViewById(R.id.tvDialogContentValue);

		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		} else {
			// An empty or null title hides the title view rather than showing blank text.
			tvTitle.setVisibility(View.GONE);
		}

		tvContent.setText(content);

		Button btnAgree = (Button) dialogView.findViewById(R.id.btnAgree);
		Button btnDisAgree = (Button) dialogView.findViewById(R.id.btnDisagree);
		btnAgree.setText(btnLeft);
		btnDisAgree.setText(btnRight);

		btnAgree.setOnClickListener(listener);
		btnDisAgree.setOnClickListener(new DisagreeDismissListener());

		currentDialog.setContentView(dialogView);

		currentDialog.show();

		return currentDialog;

	}

	/**
	 * Reuses the two-button layout but hides the right button and the vertical line view, leaving
	 * one button bound to the caller's listener.
	 */
	public static Dialog showSingleButtonAlertDialog(Context context, String title, String content, String btnLeft, View.OnClickListener
			listener) {
		currentDialog = new Dialog(context, R.style.DialogStyleBottom);
		View dialogView = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.public_alert_dialog, null);
		final TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvDialogTitle);
		TextView tvContent = (TextView) dialogView.findViewById(R.id.tvDialogContentValue);

		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		} else {
			tvTitle.setVisibility(View.GONE);
		}

		tvContent.setText(content);

		Button btnLeftView = (Button) dialogView.findViewById(R.id.btnAgree);
		Button btnRightView = (Button) dialogView.findViewById(R.id.btnDisagree);

		View verticalLineView = dialogView.findViewById(R.id.viewVerticalLine);

		btnLeftView.setText(btnLeft);
		btnRightView.setVisibility(View.GONE);
		verticalLineView.setVisibility(View.GONE);


		btnLeftView.setOnClickListener(listener);

		currentDialog.setContentView(dialogView);

		currentDialog.show();

		return currentDialog;

	}

	/**
	 * Same layout as showAlertDialog, but both buttons take caller listeners and neither dismisses
	 * the dialog on its own.
	 */
	public static Dialog showTwoListenerAlertDialog(Context context, String title, String content, String btnLeft, String btnRight, View.OnClickListener
			listener, View.OnClickListener disListener) {
		currentDialog = new Dialog(context, R.style.DialogStyleBottom);
		View dialogView = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.public_alert_dialog, null);
		final TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvDialogTitle);
		TextView tvContent = (TextView) dialogView.findViewById(R.id.tvDialogContentValue);

		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		} else {
			tvTitle.setVisibility(View.GONE);
		}

		tvContent.setText(content);

		Button btnAgree = (Button) dialogView.findViewById(R.id.btnAgree);
		Button btnDisAgree = (Button) dialogView.findViewById(R.id.btnDisagree);
		btnAgree.setText(btnLeft);
		btnDisAgree.setText(btnRight);

		btnAgree.setOnClickListener(listener);
		btnDisAgree.setOnClickListener(disListener);

		currentDialog.setContentView(dialogView);

		currentDialog.show();

		return currentDialog;

	}

	/**
	 * Uses the frame layout. A non-null customView replaces whatever the frame held and must not
	 * already have a parent, since addView throws IllegalStateException in that case. The single
	 * button only dismisses.
	 */
	public static void showCustomViewDialog(Context context, String title, View customView, String btnLeft) {
		View view = LayoutInflater.from(context).inflate(R.layout.public_common_frame_layout_dialog, null);
		TextView titleView = (TextView) view.findViewById(R.id.tvDialogTitle);
		FrameLayout customLayout = (FrameLayout) view.findViewById(R.id.flForCustomView);
		Button btnAgree = (Button) view.findViewById(R.id.btnAgree);
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		} else {
			titleView.setVisibility(View.GONE);
		}

		btnAgree.setText(btnLeft);

		if (customView != null) {
			customLayout.removeAllViews();
			customLayout.addView(customView);
		}

		currentDialog = new Dialog(context, R.style.DialogStyleBottom);
		currentDialog.setContentView(view);
		currentDialog.show();

		// The listener is attached after show(); clicks can only arrive later, so this order has
		// no effect.
		btnAgree.setOnClickListener(new AgreeDismissListener());

	}

	/**
	 * Frame layout with plain content text instead of a custom view, and one button that only
	 * dismisses the dialog.
	 */
	public static void showFrameDialog(Context context, String title, String content, String btnLeft) {
		View view = LayoutInflater.from(context).inflate(R.layout.public_common_frame_layout_dialog, null);
		TextView titleView = (TextView) view.findViewById(R.id.tvDialogTitle);
		TextView tvContent = (TextView) view.findViewById(R.id.tvDialogContentValue);

		Button btnAgree = (Button) view.findViewById(R.id.btnAgree);
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		} else {
			titleView.setVisibility(View.GONE);
		}

		tvContent.setText(content);

		btnAgree.setText(btnLeft);

		currentDialog = new Dialog(context, R.style.DialogStyleBottom);
		currentDialog.setContentView(view);
		currentDialog.show();

		btnAgree.setOnClickListener(new FrameAgreeDismissListener());

	}

	public static void showFrameDialogWithListener(Context context, String title, String content, String btnLeft, View.OnClickListener listener) {
		View view = LayoutInflater.from(context).inflate(R.layout.public_common_frame_layout_dialog, null);
		TextView titleView = (TextView) view.findViewById(R.id.tvDialogTitle);
		TextView tvContent = (TextView) view.findViewById(R.id.tvDialogContentValue);

		Button btnAgree = (Button) view.findViewById(R.id.btnAgree);
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		} else {
			titleView.setVisibility(View.GONE);
		}

		tvContent.setText(content);

		btnAgree.setText(btnLeft);

		currentDialog = new Dialog(context, R.style.DialogStyleBottom);
		currentDialog.setContentView(view);
		currentDialog.show();

		// ChainedDismissListener runs the caller's listener first and then calls
		// dismissCurrentDialog, so the dialog closes even if the listener leaves it open.
		btnAgree.setOnClickListener(new ChainedDismissListener(listener));

	}

	/**
	 * Shows both buttons and the line between them whatever visibility the layout gives them. Each
	 * button gets one caller listener, and neither dismisses by itself.
	 */
	public static void showCustomViewTwoButtonDialog(Context context, String title, View customView, String btnLeft, String btnRight,
	                                                 View.OnClickListener listener, View.OnClickListener disListener) {
		View view = LayoutInflater.from(context).inflate(R.layout.public_common_frame_layout_dialog, null);
		TextView titleView = (TextView) view.findViewById(R.id.tvDialogTitle);
		FrameLayout customLayout = (FrameLayout) view.findViewById(R.id.flForCustomView);
		Button btnAgree = (Button) view.findViewById(R.id.btnAgree);
		Button btnDisAgree = (Button) view.findViewById(R.id.btnDisagree);
		View lineView = view.findViewById(R.id.viewVerticalLine);

		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		} else {
			titleView.setVisibility(View.GONE);
		}

		btnAgree.setText(btnLeft);

		btnDisAgree.setVisibility(View.VISIBLE);
		btnDisAgree.setText(btnRight);
		lineView.setVisibility(View.VISIBLE);

		if (customView != null) {
			customLayout.removeAllViews();
			customLayout.addView(customView);
		}

		currentDialog = new Dialog(context, R.style.DialogStyleBottom);
		currentDialog.setContentView(view);
		currentDialog.show();

		btnAgree.setOnClickListener(listener);
		btnDisAgree.setOnClickListener(disListener);

	}

	/**
	 * Like showCustomViewTwoButtonDialog, but the right button is bound to
	 * DismissCurrentDialogListener, which dismisses through dismissCurrentDialog and clears the
	 * stored reference.
	 */
	public static void showCustomViewDialogWithListener(Context context, String title, View customView, String btnLeft, String btnRight,
	                                                    View.OnClickListener listener) {
		View view = LayoutInflater.from(context).inflate(R.layout.public_common_frame_layout_dialog, null);
		TextView titleView = (TextView) view.findViewById(R.id.tvDialogTitle);
		FrameLayout customLayout = (FrameLayout) view.findViewById(R.id.flForCustomView);
		Button btnAgree = (Button) view.findViewById(R.id.btnAgree);
		Button btnDisAgree = (Button) view.findViewById(R.id.btnDisagree);
		View lineView = view.findViewById(R.id.viewVerticalLine);

		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		} else {
			titleView.setVisibility(View.GONE);
		}

		btnAgree.setText(btnLeft);

		btnDisAgree.setVisibility(View.VISIBLE);
		btnDisAgree.setText(btnRight);
		lineView.setVisibility(View.VISIBLE);

		if (customView != null) {
			customLayout.removeAllViews();
			customLayout.addView(customView);
		}

		currentDialog = new Dialog(context, R.style.DialogStyleBottom);
		currentDialog.setContentView(view);
		currentDialog.show();

		btnAgree.setOnClickListener(listener);
		btnDisAgree.setOnClickListener(new DismissCurrentDialogListener());


	}

}
