/*
 * Persists address history in the default Realm. Saving reuses the id of a matching active row, so
 * a repeated address updates that row instead of adding a duplicate. Clearing deletes every
 * history row on a background thread.
 */
package com.fendatix.changan.database;

import com.fendatix.changan.bean.AddressHistoryBean;
import com.fendatix.common.utils.java.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

public class AddressHistoryRepository {

    public static void saveHistory(AddressHistoryBean bean) {
        Realm realm = Realm.getDefaultInstance();

        //Determine whether history address already exist.
        final AddressHistoryBean existedHistory = realm.where(AddressHistoryBean.class)
                .equalTo("member", bean.getMember())
                .equalTo("status", 1)
                .equalTo("address", bean.getAddress())
                .equalTo("description", bean.getDescription())
                .findFirst();

        // A row with status 1 and the same member, address and description keeps its id, so
        // copyToRealmOrUpdate overwrites it. Otherwise a fresh UUID makes copyToRealm insert a new
        // row.
        realm.executeTransaction(transactionRealm -> {
            if (existedHistory != null) {
                bean.setId(existedHistory.getId());
                transactionRealm.copyToRealmOrUpdate(bean);
            } else {
                bean.setId(StringUtils.getUUID());
                transactionRealm.copyToRealm(bean);
            }
        });
    }

    public static void clearHistory() {
        // Runs on its own thread with its own Realm instance, since Realm instances are confined
        // to the thread that opened them; clearHistory returns before the rows are deleted.
        Runnable run = () -> {
            Realm realm = Realm.getDefaultInstance();
            final RealmResults<AddressHistoryBean> histories = realm.where(AddressHistoryBean.class).findAll();
            realm.executeTransaction(transactionRealm -> histories.deleteAllFromRealm());
            realm.close();
        };
        Thread thread = new Thread(run);
        thread.start();

    }
}
