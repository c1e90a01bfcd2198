/*
 * Shows a ticket review state as an icon, a headline and an optional second line. The constructors
 * chain into init, which inflates layout_ticket_status and binds the three child views; setStatus
 * then picks icon and texts for in review, rejected or approved.
 */
package com.fendatix.changan.ui.view;

import android.content.Context;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.common.utils.android.StyleText;

public class TicketStatusView extends RelativeLayout
{
    @Bind(R.id.iv_status)
    ImageView statusView;
    @Bind(R.id.tv_primary)
    TextView primaryView;
    @Bind(R.id.tv_secondary)
    TextView secondaryView;

    /**
     * Codes accepted by setStatus.
     */
    public static final int STATUS_IN_REVIEW = 0;
    public static final int STATUS_REJECTED = 1;
    public static final int STATUS_APPROVED = 2;

    public TicketStatusView(Context context)
    {
        this(context, null);
    }

    public TicketStatusView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TicketStatusView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
        inflate(context, R.layout.layout_ticket_status, this);
        ButterKnife.bind(this);
    }

    /**
     * text is ignored for in review, shown as the second line for rejected, and shown as the
     * amount after a currency sign for approved.
     */
    public void setStatus(int status, CharSequence text)
    {
        switch (status)
        {
            case STATUS_IN_REVIEW:
            // default shares this branch, so any unknown code, e.g. 7, renders as in review.
            default:
            {
                statusView.setImageResource(R.mipmap.icon_ticket_inreview);
                primaryView.setText("审核进行中");
                // GONE removes the second line from layout, not just from sight.
                secondaryView.setVisibility(GONE);
                break;
            }
            case STATUS_REJECTED:
            {
                statusView.setImageResource(R.mipmap.icon_ticket_rejected);
                primaryView.setText("审核失败");
                secondaryView.setText(text);
                secondaryView.setVisibility(VISIBLE);
                break;
            }
            case STATUS_APPROVED:
            {
                statusView.setImageResource(R.mipmap.icon_ticket_approved);
                // Approved uses the explanation as the headline in a 14dp colored span and moves
                // the amount to the second line.
                primaryView.setText(new StyleText()
                        .append("审核成功,报销金额可抵扣本次订单费用，订单费用不足以抵扣时将以优惠券形式发放至您的账户",
                                new ForegroundColorSpan(0XFF999999),
                                new AbsoluteSizeSpan(14, true)));
                // Sign at 20dp and amount at 40dp in the same color, e.g. text "100" shows "¥ 100"
                // with a larger number; AbsoluteSizeSpan's true flag makes both sizes dp.
                secondaryView.setText(new StyleText()
                        .append("¥ ", new ForegroundColorSpan(0XFF26BCB7), new AbsoluteSizeSpan(20, true))
                        .append(text, new ForegroundColorSpan(0XFF26BCB7), new AbsoluteSizeSpan(40, true)));
                secondaryView.setVisibility(VISIBLE);
                break;
            }
        }
    }
}
