/*
 * Full-screen dialog shown after a network failure, offering a retry button and a back arrow.
 * onCreate sets the layout, wires both buttons and installs a key listener that swallows the back
 * key, so the dialog closes only through the back arrow or code. A retry tap is forwarded to the
 * callback registered with setCallback, and nothing happens if none is set.
 */
package com.fendatix.changan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.changan.R;

/**
 * @desc 网络错误后的页面
 */

public class NoNetDialog extends Dialog {

    private TextView resetButton;
    private ImageView backButton;
    private Context context;

    public interface RetryCallback{
        void onRetry();
    }

    RetryCallback callback;

    public NoNetDialog(@NonNull Context context) {
        super(context, R.style.no_net_dialog);
        this.context = context;
    }

    /**
     * Must run after setContentView, because the views are looked up in the dialog's content.
     */
    private void bindViews(){
        resetButton = (TextView) findViewById(R.id.tvReset);
        backButton = (ImageView) findViewById(R.id.ivBack);
        resetButton.setOnClickListener(new NoNetRetryListener(this));
        backButton.setOnClickListener(new NoNetDismissListener(this));
        setCanceledOnTouchOutside(false);
    }

    /**
     * Guards against showing an already visible dialog again.
     */
    public void showIfHidden(){
        if(!this.isShowing()){
            this.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_net);
        bindViews();
        setOnKeyListener(new NoNetKeyListener(this));
    }

    @Override
    public void show() {
        // The window is resized after super.show(), which on the first call also runs onCreate.
        // Clearing the decor view padding lets MATCH_PARENT fill the entire screen.
        super.show();

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Safe to call repeatedly, because dismissal only happens while the dialog is visible.
     */
    public void dismissIfShowing(){
        if(this.isShowing()){
            this.dismiss();
        }
    }

    public void setCallback(RetryCallback callback) {
        this.callback = callback;
    }
}
