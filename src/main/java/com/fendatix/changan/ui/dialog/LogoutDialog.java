/*
 * Shows the logout confirmation with the CustomDialog style, binds its views in onCreate, and
 * routes both buttons through one click handler that either hands the confirm tap to the listener
 * or closes the dialog.
 */
package com.fendatix.changan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;

/**
 * Asks whether to log out: "退出登录" hands the tap to the listener (which logs out and dismisses),
 * "取消" only closes the dialog.
 */
public class LogoutDialog extends Dialog {

    @Bind(R.id.tvLogoutConfirm)
    TextView tvLogoutConfirm;

    private OnLogoutClickListener listener;

    public LogoutDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    public void setOnLogoutClickListener(OnLogoutClickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tvLogoutConfirm, R.id.tvLogoutCancel})
    public void onClick(View view) {
        // A confirm tap with no listener set falls through to dismiss, so the dialog still closes;
        // with a listener, closing is left to it.
        if (view.getId() == R.id.tvLogoutConfirm && listener != null) {
            listener.onLogoutClick(view, this);
        } else {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logout);
        // Binding must follow setContentView, since the bound views exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
    }

    /**
     * Told when the user confirms the logout.
     */
    public interface OnLogoutClickListener {
        void onLogoutClick(View view, Dialog dialog);
    }
}
