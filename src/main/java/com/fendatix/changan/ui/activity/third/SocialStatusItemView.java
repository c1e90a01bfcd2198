/*
 * Row view for one social platform that inflates a layout with two text views, one for the name
 * and one for the status. setData stores the bean and fills both views; when the bean's own text
 * is empty, the status falls back to a fixed label chosen by stat.
 */
package com.fendatix.changan.ui.activity.third;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.SocialStatusBean;

public class SocialStatusItemView extends LinearLayout {

    private TextView nameView;
    private TextView statusView;
    private SocialStatusBean bean;

    public SocialStatusItemView(Context context) {
        // Both shorter constructors chain to the three-argument one, so initViews runs exactly
        // once for any construction path.
        this(context, null);
    }

    public SocialStatusItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SocialStatusItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout.
        inflate(context, R.layout.item_layout_social_bind, this);
        nameView = (TextView) findViewById(R.id.first);
        statusView = (TextView) findViewById(R.id.second);


    }

    public SocialStatusBean getData() {
        // Returns null until setData has been called.
        return bean;
    }

    public void setData(SocialStatusBean data) {
        // The data argument must be non-null, because its name is read straight away.
        bean = data;
        nameView.setText(data.getName());
        String text = data.getText();
        // For a stat other than 0 or 1, the empty or null text is kept, so the status shows blank.
        if (TextUtils.isEmpty(text)) {
            // stat 1 = bound, 0 = not bound
            switch (bean.getStat()) {
                case 1:
                    text = "已绑定";
                    break;
                case 0:
                    text = "未绑定";
                    break;
            }
        }
        statusView.setText(text);
    }
}
