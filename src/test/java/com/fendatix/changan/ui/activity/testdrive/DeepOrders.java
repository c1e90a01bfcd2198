/*
 * Books deep test drives through the app's own TestDriveApi, so the request goes through the same
 * client and backend as the screens. It hands back the stored row so that a test can change it in
 * place.
 */
package com.fendatix.changan.ui.activity.testdrive;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;
import com.google.gson.JsonObject;

import java.util.HashMap;

/** Deep test drives booked through the app's service, and the store's steps on them. */
public final class DeepOrders {
    private DeepOrders() {
    }

    /** Books a two-day deep drive of model 1 at store 31 with the premium; returns the order as stored. */
    public static JsonObject book(BackendRule backend) {
        HashMap<String, Object> params = new HashMap<>();
        // The token comes from the signed-in session, so a member must be signed in before book is
        // called.
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("model", 1);
        params.put("store", 31);
        params.put("drive_type", 1);
        params.put("bespeak_day", 2);
        params.put("bespeak_time", "2026-12-20 10:00:00");
        params.put("premium", true);
        // toBlocking().single() waits on the calling thread for the one answer, and the new
        // order's id is read from the answer's data map as a Number.
        long id = ((Number) ManagerFactory.getFactory().getManager(TestDriveApi.class).saveOrder(params)
                .toBlocking().single().getData().get("id")).longValue();
        for (JsonObject order : backend.state().table("testDriveOrders")) {
            if (order.get("id").getAsLong() == id) {
                return order;
            }
        }
        throw new AssertionError("order " + id + " not stored");
    }

    /** The store's step: the order moves to the status (1 confirmed, 4 car returned). */
    static void storeSets(BackendRule backend, JsonObject order, int status) {
        // The order is the live row in the backend's table, so this change shows in later
        // requests. It is made under the state's lock.
        synchronized (backend.state()) {
            order.addProperty("status", status);
        }
    }
}
