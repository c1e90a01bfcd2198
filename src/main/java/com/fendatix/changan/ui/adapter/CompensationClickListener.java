/*
 * Click handler for a compensation entry. It copies the car's pklId and carId into a Bundle and
 * opens the compensation detail deep link with it, using the owning adapter's Context.
 */
package com.fendatix.changan.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.fendatix.changan.bean.InstantCarDetailBean;

import routing.deeplink.api.core.DeepLinkRouter;

class CompensationClickListener implements View.OnClickListener {
    final InstantCarSlideAdapter owner;
    final InstantCarDetailBean bean;

    CompensationClickListener(InstantCarSlideAdapter owner, InstantCarDetailBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Both ids are written as longs under the keys "pklId" and "carId", and the target screen
        // has to read them under those same keys.
        Bundle bundle = new Bundle();
        bundle.putLong("pklId", bean.getPklId());
        bundle.putLong("carId", bean.getCarId());
        DeepLinkRouter.build("changan://instant/compensationDetail").with(bundle).open(owner.getContext());
    }
}
