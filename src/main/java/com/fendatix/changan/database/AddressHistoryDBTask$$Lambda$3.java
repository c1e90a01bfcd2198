/*
 * Wraps a v value as a k.a_2 callback whose execute passes it, along with the k it receives, to
 * AddressHistoryRealmHelper.executeResultsTransaction.
 */
package com.fendatix.changan.database;

import io.realm.k;
import io.realm.v;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class AddressHistoryDBTask$$Lambda$3 implements k.a_2 {
    private final v arg$1;

    private AddressHistoryDBTask$$Lambda$3(v vVar) {
        this.arg$1 = vVar;
    }

    private static k.a_2 get$Lambda(v vVar) {
        return new AddressHistoryDBTask$$Lambda$3(vVar);
    }

    /**
     * Each call makes a new instance because each one holds its own v.
     */
    public static k.a_2 lambdaFactory$(v vVar) {
        return new AddressHistoryDBTask$$Lambda$3(vVar);
    }

    @Override
    @LambdaForm$Hidden
    public void execute(k k) {
        AddressHistoryRealmHelper.executeResultsTransaction(this.arg$1, k);
    }
}
