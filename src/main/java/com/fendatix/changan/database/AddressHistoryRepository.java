package com.fendatix.changan.database;

import com.fendatix.changan.bean.AddressHistoryBean;
import com.fendatix.common.utils.java.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

public class AddressHistoryRepository {

    /**
     * The bean's id is always overwritten, so any id the caller set is ignored.
     */
    public static void saveHistory(AddressHistoryBean bean) {
        Realm realm = Realm.aa();

        //Determine whether history address already exist.
        final AddressHistoryBean existedHistory = realm.d(AddressHistoryBean.class)
                .a("member", bean.getMember())
                .a("status", 1)
                .d("address", bean.getAddress())
                .d("description", bean.getDescription())
                .i();

        // If a match exists, its id is reused so this bean refers to the stored record. Otherwise
        // a fresh UUID becomes the id.
        realm.a(realm1 -> {
            if (existedHistory != null) {
                bean.setId(existedHistory.getId());
                realm1.b(bean);
            } else {
                bean.setId(StringUtils.getUUID());
                realm1.a(bean);
            }
        });
    }

    public static void clearHistory() {
        // Realm instances are confined to the thread that opened them, so the instance is obtained
        // inside the runnable that uses it.
        Runnable run = () -> {
            Realm realm = Realm.aa();
            // No member or status filter is applied here, unlike saveHistory.
            final RealmResults<AddressHistoryBean> histories = realm.d(AddressHistoryBean.class).g();
            realm.a(realm1 -> histories.f());
        };
        Thread thread = new Thread(run);
        // Returns immediately; the history is cleared later on the new thread.
        thread.start();

    }
}
