package com.fendatix.backend;

/**
 * The endpoints of one area of the app (start, user, messages, …), each in its own class, listed
 * in {@link BackendServer}.
 */
public interface Endpoints {
    void register(Router router, State state, Seed seed);
}
