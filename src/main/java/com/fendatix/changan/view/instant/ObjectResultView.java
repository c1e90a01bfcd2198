/*
 * View contract that reports any result as an int code plus an untyped Object.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.common.base.RxBaseView;

public interface ObjectResultView extends RxBaseView {
    void onResult(int code, Object object);
}
