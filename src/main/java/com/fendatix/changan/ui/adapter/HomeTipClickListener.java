/*
 * Maps a home tip's type code to the activity that handles it and starts that activity from the
 * adapter's context. Most branches pass the tip's object id and a mode constant. Negative codes
 * and codes 3 to 9 use modeOne, and codes 10 to 17 use modeSix. Codes 2, 5, 20, 23 to 27 open
 * screens that take no id. Types without a case do nothing.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.ui.activity.approval.OrderApprovalDetailActivity;
import com.fendatix.changan.ui.activity.instant.CheckCarActivity;
import com.fendatix.changan.ui.activity.instant.InstantBookingWaitCarActivity;
import com.fendatix.changan.ui.activity.instant.InstantCarUsingActivity;
import com.fendatix.changan.ui.activity.instant.InstantOrderBookingPayActivity;
import com.fendatix.changan.ui.activity.instant.InstantOrderDetailActivity;
import com.fendatix.changan.ui.activity.instant.InstantOrderPayActivity;
import com.fendatix.changan.ui.activity.instant.InstantWaitCarActivity;
import com.fendatix.changan.ui.activity.instant.OrderAdvancePayActivity;
import com.fendatix.changan.ui.activity.instant.RelayCarCancelOrderActivity;
import com.fendatix.changan.ui.activity.instant.ShootCarInteriorActivity;
import com.fendatix.changan.ui.activity.longshortrent.LongRentOrderDetailActivity;
import com.fendatix.changan.ui.activity.order.AllOrderActivity;
import com.fendatix.changan.ui.activity.order.PaySubscriptionActivity;
import com.fendatix.changan.ui.activity.order.PayedItemActivity;
import com.fendatix.changan.ui.activity.user.IdentifyDriveCardActivity;
import com.fendatix.changan.ui.activity.user.MyAccidentAndViolateActivity;
import com.fendatix.changan.ui.activity.user.MyViolationListActivity;
import com.fendatix.changan.ui.activity.user.UserInfoActivity;

//按提示类型打开对应页面
class HomeTipClickListener implements View.OnClickListener {
    /**
     * Supplies the context that every branch uses to start its activity.
     */
    final HomeTipAdapter adapter;
    /**
     * Captured at bind time. Its type selects the branch, and its object id goes to the
     * destinations that take one.
     */
    final HomeTipBean tip;

    HomeTipClickListener(HomeTipAdapter adapter, HomeTipBean tip) {
        this.adapter = adapter;
        this.tip = tip;
    }

    @Override
    public void onClick(View v) {
        // For example, types -6 and 4 both open InstantOrderPayActivity with modeOne, while type
        // 14 opens the same screen with modeSix.
        switch (tip.getType()) {
            case -17:
                // This case passes the literal 3 where most other branches pass a mode constant.
                adapter.context.startActivity(RelayCarCancelOrderActivity.createCheckConditionIntent(tip.getObjectId(), 3));
                break;
            case -15:
                adapter.context.startActivity(CheckCarActivity.newIntent(tip.getObjectId(), AppConstants.modeOne));
                break;


            // Passes only the object id, with no mode argument.
            case 16:
                adapter.context.startActivity(PaySubscriptionActivity.getStartIntent(tip.getObjectId()));
                break;
            // Types 10 and 11 share one destination.
            case 10:
            case 11:
                adapter.context.startActivity(InstantWaitCarActivity.newIntent(tip.getObjectId(), AppConstants.modeSix));
                break;


            // Types 21 and 22 open the same detail screen with identical arguments.
            case 21:
                adapter.context.startActivity(LongRentOrderDetailActivity.newIntent(tip.getObjectId()));
                break;
            case 22:
                adapter.context.startActivity(LongRentOrderDetailActivity.newIntent(tip.getObjectId()));
                break;
            case 13:
                adapter.context.startActivity(InstantOrderDetailActivity.createIntent(tip.getObjectId(), AppConstants.modeSix));
                break;


            case 14:
                adapter.context.startActivity(InstantOrderPayActivity.newIntent(tip.getObjectId(), AppConstants.modeSix));
                break;
            // Types 23 and 5 both open the violation list without an object id.
            case 23:
                adapter.context.startActivity(MyViolationListActivity.newIntent());
                break;
            case -6:

                adapter.context.startActivity(InstantOrderPayActivity.newIntent(tip.getObjectId(), AppConstants.modeOne));

                break;
            case 8:
                adapter.context.startActivity(InstantOrderDetailActivity.createIntent(tip.getObjectId(), AppConstants.modeOne));
                break;
            case 2:
                adapter.context.startActivity(UserInfoActivity.newIntent());
                break;


            // Types -5 and -4 share the booking wait-car screen.
            case -5:
            case -4:
                adapter.context.startActivity(InstantBookingWaitCarActivity.newIntent(tip.getObjectId(), AppConstants.modeOne));
                break;
            // Also forwards the tip type itself, so the destination receives -2 as its last
            // argument.
            case -2:
                adapter.context.startActivity(OrderAdvancePayActivity.newIntent(tip.getObjectId(), AppConstants.modeOne, 1, tip.getType()));
                break;
            case -3:
                adapter.context.startActivity(InstantOrderBookingPayActivity.newIntent(tip.getObjectId(), AppConstants.modeOne, 1));
                break;
            // Types 12 and 3 open InstantCarUsingActivity and differ only in mode.
            case 12:
                adapter.context.startActivity(InstantCarUsingActivity.newIntent(tip.getObjectId(), AppConstants.modeSix));
                break;
            case 3:
                adapter.context.startActivity(InstantCarUsingActivity.newIntent(tip.getObjectId(), AppConstants.modeOne));
                break;
            case 4:
                adapter.context.startActivity(InstantOrderPayActivity.newIntent(tip.getObjectId(), AppConstants.modeOne));
                break;
            case 5:
                adapter.context.startActivity(MyViolationListActivity.newIntent());
                break;
            case 20:
                adapter.context.startActivity(PayedItemActivity.createIntent());
                break;
            case 26:
                adapter.context.startActivity(MyAccidentAndViolateActivity.newIntent());
                break;
            // Types 24 and 25 both open the full order list.
            case 24:
            case 25:
                adapter.context.startActivity(AllOrderActivity.getStartIntent());
                break;
            case 27:
                adapter.context.startActivity(IdentifyDriveCardActivity.newIntent());
                break;
            case -1:
                adapter.context.startActivity(ShootCarInteriorActivity.createIntent(tip.getObjectId(), AppConstants.modeOne));
                break;
            // Types 6, 15 and 17 share OrderApprovalDetailActivity: 6 passes modeOne with 1, 15
            // passes modeSix with 1, and 17 passes modeSix with 2.
            case 6:
                adapter.context.startActivity(OrderApprovalDetailActivity.createIntent(tip.getObjectId(), AppConstants.modeOne, 1));
                break;
            case 9:
                adapter.context.startActivity(InstantWaitCarActivity.newIntent(tip.getObjectId(), AppConstants.modeOne));
                break;
            case 15:
                adapter.context.startActivity(OrderApprovalDetailActivity.createIntent(tip.getObjectId(), AppConstants.modeSix, 1));
                break;
            case 17:
                adapter.context.startActivity(OrderApprovalDetailActivity.createIntent(tip.getObjectId(), AppConstants.modeSix, 2));
                break;
            // Unlisted types are ignored, including 1 and 7, which HomeTipAdapter never makes
            // clickable.
            default:
                break;
        }
    }
}
