/*
 * A Runnable that moves a WheelView in steps of 10. Each step sleeps 3 ms and then calls
 * applyScrollOffset with the growing offset, signed by direction. It finishes by releasing at the
 * last offset applied and snapping. For example, flingDistance 20 applies 0, 10, ..., 90 over ten
 * steps, then releases at 90, or at -90 for a negative direction.
 */
package com.fendatix.changan.widget;

class ScrollRunnable implements Runnable {
        final WheelView wheel;
        final int direction;

        ScrollRunnable(WheelView wheel, int direction) {
            this.wheel = wheel;
            this.direction = direction;
        }

        @Override
        public void run() {
            int distance = 0;
            for (int i = 0; i < wheel.flingDistance * 5; distance += 10) {
                try {
                    Thread.sleep(3);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                wheel.applyScrollOffset(direction > 0 ? distance : distance * -1);
                i += 10;
            }
            wheel.releaseScroll(direction > 0 ? distance - 10 : distance * -1 + 10);
            wheel.snapToSelected();
        }
    }
