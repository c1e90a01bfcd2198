/*
 * Shows a centered, full-width prompt with two buttons, tvCancel and tvReturnCar, and gives each
 * its own listener object in onCreate. onViewClicked hands every click to the listener given
 * through setClickListener, then dismisses the dialog only for tvCancel.
 */
package com.fendatix.changan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.OnClick;

import com.fendatix.changan.R;

public class PermissionDialog extends Dialog {
    Context context;
    TextView cancelView;
    TextView returnView;
  View.OnClickListener clickListener;

  public PermissionDialog(Context context) {
    this(context,R.style.CommonHintDialog);
  }

    public PermissionDialog(Context context, int themeResId) {
        super(context, R.style.CommonHintDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        // The window spans the screen width, and its height wraps the inflated layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        cancelView = ((TextView) findViewById(R.id.tvCancel));
        returnView = ((TextView) findViewById(R.id.tvReturnCar));
        // The views exist only after setContentView, so these lookups and listeners must stay
        // below it.
        cancelView.setOnClickListener(new PermissionDismissListener(this));
        returnView.setOnClickListener(new PermissionConfirmListener(this));
    }

  @OnClick({R.id.tvCancel, R.id.tvReturnCar})
  public void onViewClicked(View view) {
    // This runs for both buttons before any dismissal, so setClickListener must be called before
    // the user can tap; tvReturnCar leaves the dialog open.
    clickListener.onClick(view);
    switch (view.getId()) {
      case R.id.tvCancel:
        dismiss();
        break;
    }
  }

  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }
}
