/*
 * Declares six callbacks: a long duration, a boolean flag, an int code with a Gson JsonElement
 * left for the implementer to read, a RelayCarSubscriptionInfoBean, and argument-free start and
 * end hooks.
 */
package com.fendatix.changan.payment2;

import com.fendatix.changan.bean.RelayCarSubscriptionInfoBean;
import com.fendatix.common.base.RxBaseView;
import com.google.gson.JsonElement;

public interface RelayCarSubscriptionView extends RxBaseView
{
    void showSubscriptionCountdown(long duration);

    void showSubscriptionEnabled(boolean enable);

    void showSubscriptionJson(int code, JsonElement data);

    void showSubscriptionInfo(RelayCarSubscriptionInfoBean infoBeans);

    void onSubscriptionStart();

    void onSubscriptionEnd();
}
