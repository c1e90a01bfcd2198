package com.fendatix.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * Sends each request to the endpoint registered for its path and records it. A path is written
 * without the leading slash ({@code "carshare/member/getMemberInfo"}); one ending in {@code "/*"}
 * takes every path below it. The query never takes part in the choice.
 */
public final class Router implements HttpHandler {

    /** Computes the answer to one request: a JsonElement (sent as JSON), a byte[] (an image) or a String (a page). */
    public interface Endpoint {
        Object answer(ApiRequest request);
    }

    private final Gson gson = new Gson();
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final List<ApiRequest> received = new CopyOnWriteArrayList<>();

    /** Registers the endpoint of a path; a path registered twice is a mistake and throws. */
    public void on(String path, Endpoint endpoint) {
        if (endpoints.putIfAbsent(normalize(path), endpoint) != null) {
            throw new IllegalStateException("two endpoints for " + path);
        }
    }

    /** The requests received so far at a path (all paths when null), oldest first. */
    public List<ApiRequest> received(String path) {
        List<ApiRequest> found = new ArrayList<>();
        for (ApiRequest request : received) {
            if (path == null || request.path.equals(normalize(path))) {
                found.add(request);
            }
        }
        return found;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            ApiRequest request = new ApiRequest(exchange.getRequestMethod(),
                    normalize(exchange.getRequestURI().getPath()),
                    exchange.getRequestURI().getRawQuery(),
                    "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/",
                    exchange.getRequestHeaders().getFirst("Content-Type"),
                    readAll(exchange.getRequestBody()));
            received.add(request);
            Endpoint endpoint = find(request.path);
            int status = 200;
            Object answer;
            if (endpoint == null) {
                status = 404;
                answer = Answers.fail("404", "没有这个接口: /" + request.path);
            } else {
                try {
                    answer = endpoint.answer(request);
                } catch (Answers.Failure failure) {
                    answer = Answers.fail(failure.code, failure.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500;
                    answer = Answers.fail("500", String.valueOf(e));
                }
            }
            byte[] bytes;
            if (answer instanceof byte[]) {
                bytes = (byte[]) answer;
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            } else if (answer instanceof String) {
                bytes = ((String) answer).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            } else {
                request.answer = gson.toJson((JsonElement) answer);
                bytes = request.answer.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            }
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private Endpoint find(String path) {
        Endpoint endpoint = endpoints.get(path);
        for (int slash = path.lastIndexOf('/'); endpoint == null && slash > 0;
             slash = path.lastIndexOf('/', slash - 1)) {
            endpoint = endpoints.get(path.substring(0, slash) + "/*");
        }
        return endpoint;
    }

    private static String normalize(String path) {
        return path.replaceAll("/+", "/").replaceFirst("^/", "");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
