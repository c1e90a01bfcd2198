package com.fendatix.changan.ui.activity.instant;

import j.d.a_2;

class CarPhotoEmptyAction implements a_2 {
    final CarPhotoActivity activity;

    CarPhotoEmptyAction(CarPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty body: calling it changes nothing on the activity.
     */
    @Override
    public void call() {

    }
}
