/*
 * Routes a tap on a home tip by the tip's numeric type. Types 1, 2, 5 and 6 open a travel status
 * screen, and type 3 opens the payment screen. Type 4 is posted as an event instead of opening
 * anything. Types outside 1 to 6 match no case and do nothing.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.ui.activity.intelligent.IntelligentCIPTravelStatusActivity;
import com.fendatix.changan.ui.activity.intelligent.IntelligentTravelPayActivity;
import com.fendatix.changan.ui.activity.intelligent.IntelligentTravelStatusActivity;
import com.fendatix.common.support.EventBusHelper;

class HomeTipClickListener2 implements View.OnClickListener {

    final HomeTipAdapter2 adapter;
    final HomeTipBean bean;

    HomeTipClickListener2(HomeTipAdapter2 adapter, HomeTipBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The object id is always sent as a String extra, while next is sent as an int and type as
        // a String, so the receiving screens must read each one with the getter for that type.
        switch(bean.getType()) {
            case 1:
                // intent is declared in this case and reassigned in later cases, which Java allows
                // because the whole switch body is one scope.
                Intent intent = new Intent(adapter.getContext(), IntelligentTravelStatusActivity.class);
                intent.putExtra("callId", String.valueOf(bean.getObjectId()));
                intent.putExtra("next", 2);
                adapter.getContext().startActivity(intent);
                break;
            case 2:
                intent = new Intent(adapter.getContext(), IntelligentTravelStatusActivity.class);
                intent.putExtra("callId", String.valueOf(bean.getObjectId()));
                intent.putExtra("next", 3);
                adapter.getContext().startActivity(intent);
                break;
            case 3:
                // The payment screen gets the id under the key orderId, not callId, and next is 3
                // as in case 2.
                intent = new Intent(adapter.getContext(), IntelligentTravelPayActivity.class);
                intent.putExtra("orderId", String.valueOf(bean.getObjectId()));
                intent.putExtra("next", 3);
                adapter.getContext().startActivity(intent);
                break;
            case 4:
                EventBusHelper.post(bean);
                break;
            case 5:
                intent = new Intent(adapter.getContext(), IntelligentCIPTravelStatusActivity.class);
                intent.putExtra("callId", String.valueOf(bean.getObjectId()));
                intent.putExtra("type", "3");
                adapter.getContext().startActivity(intent);
                break;
            case 6:
                intent = new Intent(adapter.getContext(), IntelligentCIPTravelStatusActivity.class);
                intent.putExtra("callId", String.valueOf(bean.getObjectId()));
                intent.putExtra("type", "4");
                adapter.getContext().startActivity(intent);
                break;
        }
    }
}
