/*
 * Turns a stream of remaining seconds into an mm:ss countdown on the fragment's appointment text.
 * When the stream completes, it blanks the text and asks the presenter for rent prices with the
 * user's access token.
 */
package com.fendatix.changan.ui.fragment;

import com.fendatix.changan.app.GlobalContext;

import java.text.DecimalFormat;
import java.util.HashMap;

import rx.Subscriber;

class CountdownSubscriber extends Subscriber<Integer> {
    private final LongOrShortRentFragment fragment;

    CountdownSubscriber(LongOrShortRentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Integer value) {
        // Example: 125 gives mm 2 and ss 5, shown as "02:05"; the "00" pattern pads but does not
        // cap, so 6000 shows "100:00".
        int mm = value / 60;
        int ss = value % 60;
        fragment.tvAppointOrderGoDoSomeThingIcon.setText(new DecimalFormat("00").format(mm) + ":"
                + new DecimalFormat("00").format(ss));
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onCompleted() {
        //倒计时完成
        fragment.tvAppointOrderGoDoSomeThingIcon.setText("  ");

        HashMap<String, Object> token = new HashMap<>();
        token.put("access_token", GlobalContext.getInstance().getUserToken());
        fragment.presenter.fetchRentPrices(token);
    }
}
