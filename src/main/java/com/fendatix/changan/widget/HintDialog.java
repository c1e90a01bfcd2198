/*
 * Shows a centered hint dialog with a title, content text, confirm and cancel buttons and an
 * optional close icon. Callers set values on Builder and get the dialog from create(), which makes
 * it once and keeps it. onCreate inflates the layout, binds the views and applies every Builder
 * setting. Builder setters called after create() also call the matching update method. Each update
 * method returns early while its view is still unbound, so onCreate picks the value up later. Any
 * link strings in the content are drawn as coloured clickable spans that report taps to the link
 * listener.
 */
package com.fendatix.changan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.common.utils.android.DimensUtils;

import java.util.List;

/**
 * Features:提示信息对话框
 */
public class HintDialog extends Dialog
{
    private ImageView closeButton;
    private TextView titleView;
    private TextView contentView;
    private TextView confirmButton;
    private TextView cancelButton;
    private Builder builder;

    /**
     * Only Builder.create() builds the dialog, and it keeps the Builder itself, so every update
     * reads the Builder's current fields.
     */
    private HintDialog(@NonNull Builder builder)
    {
        super(builder.context, R.style.DialogStyleBottom);
        this.builder = builder;
    }

    private void updateTitle()
    {
        // Views are null until onCreate runs. A null title leaves the layout's text in place.
        if (null == titleView || null == builder.title)
        {
            return;
        }
        titleView.setText(builder.title);
    }

    private void updateCancelText()
    {
        if (null == cancelButton)
        {
            return;
        }
        // A null or empty cancel text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(builder.cancelText))
        {
            cancelButton.setText(builder.cancelText);
        }
    }

    private void updateContent()
    {
        if (null == contentView)
        {
            return;
        }

        // A null or empty link list shows the content as plain text, with no spans and no movement
        // method.
        if (null == builder.links || builder.links.size() < 1)
        {
            contentView.setText(builder.content);
            return;
        }


        // Each link marks only its first occurrence in the content. For example, with content
        // "Read the Terms" and link "Terms", indexOf gives 9, so both spans cover characters 9 to
        // 14.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder.content);
        int linkColor = Color.parseColor("#FF6F47");
        for (String link : builder.links)
        {
            int spanStart = builder.content.indexOf(link);
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(linkColor),
                    spanStart,
                    spanStart + link.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            //    设置点击
            spannableStringBuilder.setSpan(
                    new LinkSpan(link),
                    spanStart,
                    spanStart + link.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        // Taps only reach ClickableSpan.onClick when LinkMovementMethod is set. The transparent
        // highlight stops the tapped span from flashing a background colour.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setHighlightColor(Color.parseColor("#00000000"));
        contentView.setText(spannableStringBuilder);
    }

    private void updateContentGravity()
    {
        if (null != contentView)
        {
            contentView.setGravity(builder.contentCentered ? Gravity.CENTER : Gravity.TOP|Gravity.LEFT);
        }

    }

    private void updateConfirmText()
    {
        if (null == confirmButton)
        {
            return;
        }
        if (!TextUtils.isEmpty(builder.confirmText))
        {
            confirmButton.setText(builder.confirmText);
        }
    }

    private void updateCloseVisibility()
    {
        if (null == closeButton)
        {
            return;
        }
        if (builder.closeVisible)
        {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    private void updateCancelVisibility()
    {
        if (null == cancelButton)
        {
            return;
        }

        if (builder.cancelHidden)
        {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    private void updateViews()
    {

        // Confirm visibility is decided only here, inside onCreate. A confirm listener set after
        // the dialog is created leaves the button hidden.
        if (null == builder.confirmListener)
        {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
        }

        updateTitle();
        updateContentGravity();
        updateContent();
        updateConfirmText();
        updateCancelText();
        updateCancelVisibility();
        updateCloseVisibility();
        // Only the close icon, the cancel button or code can dismiss the dialog. A tap outside it
        // does nothing.
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Must run after setContentView, because the casts depend on the ids in dialog_hintmsg.
     */
    private void bindViews()
    {
        closeButton = (ImageView) findViewById(R.id.dialogClose);
        titleView = (TextView) findViewById(R.id.dialogTitle);
        contentView = (TextView) findViewById(R.id.dialogContent);
        confirmButton = (TextView) findViewById(R.id.btnConfirm);
        cancelButton = (TextView) findViewById(R.id.btnCancel);

        closeButton.setOnClickListener(view -> {
            this.dismiss();
        });

        // Confirm does not dismiss the dialog. The listener receives the dialog so it can dismiss
        // it or keep it open.
        confirmButton.setOnClickListener(view -> {
            if (null != builder.confirmListener)
            {
                builder.confirmListener.onConfirm(this);
            }
        });

        // Cancel dismisses the dialog first and then notifies the listener, so the callback runs
        // with the dialog already closing.
        cancelButton.setOnClickListener(view -> {
            this.dismiss();
            if (null != builder.cancelListener)
            {
                builder.cancelListener.onCancel();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_hintmsg);

        final Window window = getWindow();
        if (null != window)
        {
            final WindowManager.LayoutParams attr = window.getAttributes();
            attr.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            attr.gravity = Gravity.CENTER;
            // The 35dp left and right padding on the decor view keeps the centered, wrap-content
            // dialog away from the screen edges.
            window.getDecorView().setPadding(DimensUtils.dip(35.0F), 0, DimensUtils.dip(35.0F), 0);
            window.setAttributes(attr);
        }

        bindViews();
        updateViews();
    }

    @Override
    public void dismiss()
    {
        // Guarded so that repeated dismiss calls, from buttons or from code, are no-ops once the
        // dialog is hidden.
        if (this.isShowing())
        {
            super.dismiss();
        }
    }

    @Override
    public void show()
    {
        // Guarded so that calling show twice does not show it again.
        if (!this.isShowing())
        {
            super.show();
        }
    }

    public static class Builder
    {
        private Context context;
        /**
         * Null until create(). Once set, the setters push their changes straight into the live
         * dialog.
         */
        private HintDialog dialog;
        private String title;
        private String content;
        private String confirmText;
        private String cancelText;

        private OnConfirmListener confirmListener;
        private OnCancelListener cancelListener;
        private OnLinkClickListener linkListener;
        private List<String> links;

        /**
         * Defaults: close icon hidden, cancel button shown, content aligned top-left.
         */
        private boolean closeVisible = false;
        private boolean cancelHidden = false;
        private boolean contentCentered = false;

        public Builder(@NonNull Context context)
        {
            this.context = context;
        }

        /**
         * 设置内容中可点击的链接文字
         */
        public Builder setLinks(List<String> links)
        {
            this.links = links;
            if (null != dialog)
            {
                dialog.updateContent();
            }
            return this;
        }

        /**
         * 关闭按钮是否显示
         */
        public Builder setCloseVisible(boolean visible)
        {
            closeVisible = visible;
            if (null != dialog)
            {
                dialog.updateCloseVisibility();
            }
            return this;
        }

        /**
         * 设置提示title
         */
        public Builder setTitle(String title)
        {
            this.title = title;
            if (null != dialog)
            {
                dialog.updateTitle();
            }
            return this;
        }

        /**
         * 设置提示内容
         */
        public Builder setContent(String content)
        {
            this.content = content;
            if (null != dialog)
            {
                dialog.updateContent();
            }
            return this;
        }

        /**
         * 设置确定按钮文字
         */
        public Builder setConfirmText(String text)
        {
            this.confirmText = text;
            if (null != dialog)
            {
                dialog.updateConfirmText();
            }
            return this;
        }

        /**
         * 设置取消按钮文字
         */
        public Builder setCancelText(String text)
        {
            this.cancelText = text;
            if (null != dialog)
            {
                dialog.updateCancelText();
            }
            return this;
        }

        /**
         * 内容居中
         */
        public Builder setContentCentered(boolean isCentered)
        {
            contentCentered = isCentered;
            if (null != dialog)
            {
                dialog.updateContentGravity();
            }
            return this;
        }

        /**
         * 隐藏取消按钮
         */
        public Builder setCancelHidden(boolean isHidden)
        {
            cancelHidden = isHidden;
            if (null != dialog)
            {
                dialog.updateCancelVisibility();
            }
            return this;
        }

        /**
         * 确定按钮的点击回调事件
         */
        public Builder setOnConfirmListener(OnConfirmListener listener)
        {
            // This does not refresh the dialog. It changes the confirm button's visibility only if
            // set before the dialog's onCreate runs.
            confirmListener = listener;
            return this;
        }

        /**
         * 取消按钮的点击回调事件
         */
        public Builder setOnCancelListener(OnCancelListener listener)
        {
            cancelListener = listener;
            return this;
        }

        /**
         * 链接点击事件
         */
        public Builder setOnLinkClickListener(OnLinkClickListener listener)
        {
            linkListener = listener;
            return this;
        }

        /**
         * 创建实例
         */
        public HintDialog create()
        {
            // Creates the dialog on the first call and returns the held instance afterwards.
            if (null == dialog)
            {
                dialog = new HintDialog(this);
            }
            return dialog;
        }
    }

    /**
     * Features: 确定按钮的点击回调事件
     */
    public interface OnConfirmListener
    {
        public void onConfirm(HintDialog dialog);
    }

    /**
     * Features: 取消按钮的点击回调事件
     */
    public interface OnCancelListener
    {
        public void onCancel();
    }

    public interface OnLinkClickListener
    {
        public void onLinkClick(String link);
    }

    /**
     * An inner class that reads builder.linkListener at click time, so a link listener set after
     * create() still receives taps.
     */
    private class LinkSpan extends ClickableSpan
    {
        private String text;

        public LinkSpan(String text)
        {
            this.text = text;
        }

        @Override
        public void onClick(@NonNull View widget)
        {
            if (null != builder.linkListener)
            {
                builder.linkListener.onLinkClick(text);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds)
        {
            // Only the underline is removed. The link colour comes from the ForegroundColorSpan
            // set next to this span.
            ds.setUnderlineText(false);
        }
    }
}
