/*
 * When run, tells the selector's buttonListener, if one is set, that the pick was cancelled,
 * passing it both the selector and its timePicker.
 */
package com.fendatix.changan.widget;

class TimeSelectorNotifier implements Runnable {

    final TimeSelector selector;

    TimeSelectorNotifier(TimeSelector timeSelector) {
        this.selector = timeSelector;
    }

    @Override
    public void run() {
        if (selector.buttonListener != null) {
            selector.buttonListener.onCancel(selector, selector.timePicker);
        }
    }
}
