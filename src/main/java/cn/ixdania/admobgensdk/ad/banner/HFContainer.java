/*
 * A plain layout whose only addition is horizontal centring, so a banner narrower than the slot
 * sits in the middle, not at the left edge.
 */
package cn.ixdania.admobgensdk.ad.banner;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;

/**
 * Holds a platform's banner view centred across the slot's width.
 */
public class HFContainer extends RelativeLayout {

    public HFContainer(Context context) {
        super(context);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }
}
