/*
 * Prompt panel for a user who has not finished identity verification or is not an enterprise user.
 * init inflates layout_unauthorized, binds four child views and sets the third line to a call
 * prompt with a highlighted number, handled by DialPhoneClickListener. setStatus fills texts and
 * icon for status 0x01 or 0x02 and attaches a ReApplyClickListener carrying that status to the
 * secondary text.
 */
package com.fendatix.changan.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.common.utils.android.StyleText;

public class UnauthorizedView extends LinearLayout
{
    @Bind(R.id.primary)
    TextView primary;
    @Bind(R.id.secondary)
    TextView secondary;
    @Bind(R.id.third)
    TextView third;
    @Bind(R.id.ivStatusPhoto)
    ImageView ivStatusPhoto;

    /**
     * Private, so callers pass the raw values 1 or 2 to setStatus.
     */
    private static final int STATUS_UNIDENTIFIED = 0x01;
    private static final int STATUS_NOT_ENTERPRISE = 0x02;

    /**
     * Stays null until setOnApplyClickListener is called.
     */
    OnApplyClickListener applyListener;

    public UnauthorizedView(Context context)
    {
        this(context, null);
    }

    public UnauthorizedView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public void setOnApplyClickListener(OnApplyClickListener listener)
    {
        applyListener = listener;
    }

    public void setStatus(int status)
    {
        // Any other value leaves texts and icon as they were, but still installs a click listener
        // with that value below.
        if (status == STATUS_UNIDENTIFIED)
        {
            primary.setText("还未完成身份认证，请立即认证");
            secondary.setText("立即认证");
            ivStatusPhoto.setImageResource(R.mipmap.icon_id_identify);
        }
        else if (status == STATUS_NOT_ENTERPRISE)
        {
            primary.setText("您还不是企业用户，立即申请加入");
            secondary.setText("立即加入");
            ivStatusPhoto.setImageResource(R.mipmap.icon_enter_prise_user);
        }
        // Each call replaces the previous listener, so the latest status is the one carried.
        secondary.setOnClickListener(new ReApplyClickListener(this, status));
    }

    private void init(Context context)
    {
        inflate(context, R.layout.layout_unauthorized, this);
        ButterKnife.bind(this);

        {
            third.setText(new StyleText()
                    .append("可拨打电话")
                    .append("400-000-0000", new ForegroundColorSpan(Color.parseColor("#F7941C")))
                    .append("咨询"));
            // The whole third line is the tap target, not only the highlighted number.
            third.setOnClickListener(new DialPhoneClickListener(this, context));
        }

    }

    /**
     * Both shorter constructors end here, so init runs once per instance.
     */
    public UnauthorizedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Callback type for apply clicks, given an int status.
     */
    public interface OnApplyClickListener
    {
        void onApply(int status);
    }
}
