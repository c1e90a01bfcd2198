package com.fendatix.changan.database;

import com.fendatix.changan.api.ApiService;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.AddressFavBean;
import com.fendatix.common.api.ManagerFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressFavRepository {
    /**
     * Fire-and-forget network call with the current user token. The caller gets no result, and the
     * response only reaches the log through FavoriteResultSubscriber.
     */
    public static void addFavorite(AddressFavBean entity) {
        final String token = GlobalContext.getInstance().getUserToken();

        //Call network
        ApiService api = ManagerFactory.getFactory().getManager(ApiService.class);
        // Concatenating with an empty string sends csfaId as text. Work runs on Schedulers.io() and
        // is delivered on the Android main thread.
        api.deleteFavoriteAddress(token, "" + entity.getCsfaId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FavoriteResultSubscriber());
    }

    public static void removeFavorite(AddressFavBean entity) {
    }

}
