package com.fendatix.changan.ui.fragment;

class CloseLoadingTask implements Runnable {
    final CarInfoFragment123 fragment;

    CloseLoadingTask(CarInfoFragment123 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Closes the modal loading first, then lays out the slide popup that is already showing.
        fragment.getRxContext().closeModalLoading();
        fragment.slidePopWindow.update();
    }
}
