package com.fendatix.changan.ui.dialog;

import android.text.TextUtils;
import android.widget.Toast;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ChargeStationBean;
import com.fendatix.changan.support.RentalGuard;

import rx.Observer;

/**
 * Handles the charging station request result. On success the returned station data is bound into
 * the dialog. On failure, code "100" shows a login-expired toast and logs the user out, and any
 * other code shows the server's text in a toast.
 */
class ChargeStationResultSubscriber implements Observer<BaseResult<ChargeStationBean>> {
  final ChargeStationDialog dialog;

  ChargeStationResultSubscriber(ChargeStationDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(BaseResult<ChargeStationBean> result) {
    if (result.getSuccess()) {
      dialog.bindStation(result.getData());
    } else {
      // The isEmpty check runs first, so a null code never reaches equals.
      if (!TextUtils.isEmpty(result.getCode()) && result.getCode().equals("100")) {
        Toast.makeText(dialog.context, "登录失效，请重新登录!", Toast.LENGTH_LONG).show();
        RentalGuard.logout(dialog.getContext());
      } else {
        Toast.makeText(dialog.context, result.getText(), Toast.LENGTH_LONG).show();
      }
    }
  }
}
