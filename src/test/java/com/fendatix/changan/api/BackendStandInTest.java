package com.fendatix.changan.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's HTTP client, pointed at the backend stand-in by BackendHostInterceptor, gets answers
 * computed from its requests and from what earlier requests stored.
 */
public class BackendStandInTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Endpoints of the app's start, on the app's own hosts. */
    interface StartApi {
        @POST("https://carshare.example/guidePage?appVersion=android5.5.1")
        Call<JsonObject> getGuidePage(@Body Map<String, Object> body);

        @POST("https://service.example/getValidationCode")
        Call<JsonObject> getValidationCode(@Body Map<String, Object> body);

        @POST("https://service.example/login?appVersion=android5.5.1")
        Call<JsonObject> login(@Body Map<String, Object> body);

        @POST("https://service.example/carshare/member/getMemberInfo?appVersion=android5.5.1")
        Call<JsonObject> getMemberInfo(@Body Map<String, Object> body);
    }

    private final StartApi api = ApiServiceFactory.createService(StartApi.class, "https://carshare.example/");

    @Test
    public void bannersAreThoseOfTheRequestedType() throws IOException {
        JsonObject splash = api.getGuidePage(params("type", 2)).execute().body();
        JsonObject home = api.getGuidePage(params("type", 3)).execute().body();

        assertEquals("新用户首单立减", list(splash).get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(1, list(splash).size());
        assertEquals(2, list(home).size());
        for (JsonElement banner : list(home)) {
            assertEquals(3, banner.getAsJsonObject().get("type").getAsInt());
            assertTrue(banner.getAsJsonObject().get("picUrl").getAsString().startsWith(backend.url() + "img/"));
        }
        List<ApiRequest> received = backend.received("guidePage");
        assertEquals("3", received.get(1).str("type"));
        assertEquals("android5.5.1", received.get(1).str("appVersion"));
    }

    @Test
    public void memberInfoAfterLoginHasTheLoginPhone() throws IOException {
        api.getValidationCode(params("mobile", "13800000001")).execute();
        Map<String, Object> login = params("mobile", "13800000001");
        login.put("code", backend.state().codeFor("13800000001"));
        JsonObject loggedIn = api.login(login).execute().body();
        String token = loggedIn.getAsJsonObject("data").get("access_token").getAsString();

        JsonObject info = api.getMemberInfo(params("access_token", token)).execute().body();

        assertTrue(info.get("success").getAsBoolean());
        assertEquals("13800000001", info.getAsJsonObject("data").get("mobile").getAsString());
    }

    @Test
    public void wrongCodeUnknownTokenAndMissingFieldGetErrorAnswers() throws IOException {
        api.getValidationCode(params("mobile", "13800000002")).execute();
        Map<String, Object> login = params("mobile", "13800000002");
        login.put("code", "not-the-code");

        JsonObject wrongCode = api.login(login).execute().body();
        JsonObject unknownToken = api.getMemberInfo(params("access_token", "nobody")).execute().body();
        JsonObject noMobile = api.login(params("code", "123456")).execute().body();

        assertFalse(wrongCode.get("success").getAsBoolean());
        assertEquals("100", unknownToken.get("code").getAsString());
        assertEquals("400", noMobile.get("code").getAsString());
        assertTrue(noMobile.get("text").getAsString().contains("mobile"));
    }

    private static Map<String, Object> params(String key, Object value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    private static com.google.gson.JsonArray list(JsonObject answer) {
        return answer.getAsJsonObject("data").getAsJsonArray("list");
    }
}
