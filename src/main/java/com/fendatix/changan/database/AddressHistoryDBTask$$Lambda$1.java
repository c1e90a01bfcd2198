/*
 * Wraps two AddressHistoryBean values as a k.a_2 callback, so that when execute runs they are
 * handed, along with the k it receives, to AddressHistoryRealmHelper.executeAddressTransaction.
 */
package com.fendatix.changan.database;

import com.fendatix.changan.bean.AddressHistoryBean;

import io.realm.k;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class AddressHistoryDBTask$$Lambda$1 implements k.a_2 {
    private final AddressHistoryBean arg$1;
    private final AddressHistoryBean arg$2;

    private AddressHistoryDBTask$$Lambda$1(AddressHistoryBean addressHistoryBean, AddressHistoryBean addressHistoryBean2) {
        this.arg$1 = addressHistoryBean;
        this.arg$2 = addressHistoryBean2;
    }

    private static k.a_2 get$Lambda(AddressHistoryBean addressHistoryBean, AddressHistoryBean baseBean) {
        return new AddressHistoryDBTask$$Lambda$1(addressHistoryBean, baseBean);
    }

    /**
     * Builds a new callback on every call, and the argument order decides which bean becomes the
     * first and which the second argument to executeAddressTransaction.
     */
    public static k.a_2 lambdaFactory$(AddressHistoryBean addressHistoryBean, AddressHistoryBean baseBean) {
        return new AddressHistoryDBTask$$Lambda$1(addressHistoryBean, baseBean);
    }

    @Override
    @LambdaForm$Hidden
    public void execute(k k) {
        AddressHistoryRealmHelper.executeAddressTransaction(this.arg$1, this.arg$2, k);
    }
}
