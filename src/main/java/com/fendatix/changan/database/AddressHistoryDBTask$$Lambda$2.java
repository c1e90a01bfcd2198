/*
 * Runnable whose run calls AddressHistoryRealmHelper.runAfterTransaction.
 */
package com.fendatix.changan.database;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class AddressHistoryDBTask$$Lambda$2 implements Runnable {
    /**
     * A single shared instance is enough because it holds no state, and lambdaFactory$ returns it
     * on every call.
     */
    private static final AddressHistoryDBTask$$Lambda$2 instance = new AddressHistoryDBTask$$Lambda$2();

    private AddressHistoryDBTask$$Lambda$2() {
    }

    public static Runnable lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        AddressHistoryRealmHelper.runAfterTransaction();
    }
}
