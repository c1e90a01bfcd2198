/*
 * A Runnable that animates a WheelView by shifting every item through applyScroll one unit per
 * step. After each step it sends a message with what 1 to the wheel's handler and sleeps 3 ms. It
 * then applies what remains, sleeps 5 ms, and reports the first item whose isInCenter is true to
 * the wheel's listener, if one is set.
 */
package com.fendatix.changan.widget;

import android.os.Message;

class ScrollFinishRunnable implements Runnable {
    final WheelView wheel;
    final int distance;

    ScrollFinishRunnable(WheelView wheel, int distance) {
        this.wheel = wheel;
        this.distance = distance;
    }

    @Override
    public void run() {
        // For example, distance -4 gives 4 and direction -1, while distance 0 gives 0 and
        // direction -1.
        int positiveDistance = distance <= 0 ? distance * -1 : distance;
        int direction = distance > 0 ? 1 : -1;
        // The loop pre-decrements. With 4 it runs with 3, 2 and 1 left, making three steps, and it
        // exits with positiveDistance at 0, so the following pass applies zero.
        while (--positiveDistance > 0) {
            for (WheelView.WheelItem item : wheel.itemList) {
                item.applyScroll(1 * direction);
            }
            Message message = new Message();
            message.what = 1;
            wheel.handler.sendMessage(message);
            try {
                Thread.sleep(3);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        for (WheelView.WheelItem item : wheel.itemList) {
            item.applyScroll(positiveDistance * direction);
        }
        Message message = new Message();
        message.what = 1;
        wheel.handler.sendMessage(message);
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        for (WheelView.WheelItem item : wheel.itemList) {
            // Only the first centered item is reported, using its own index.
            if (item.isInCenter()) {
                if(wheel.listener != null) {
                    wheel.listener.onItemSelected(item.index, item);
                }
                break;
            }
        }
    }
}
