package com.android.moblie.zmxy.antgroup.creditsdk.app;

import android.os.Bundle;

/**
 * Stand-in for the Zhima credit SDK's ICreditListener: the outcome of an authorization.
 */
public interface ICreditListener {
    void onComplete(Bundle result);

    void onError(Bundle extras);

    void onCancel();
}
