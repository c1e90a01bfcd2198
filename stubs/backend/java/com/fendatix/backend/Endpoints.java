package com.fendatix.backend;

/**
 * Part of the stand-in for the app's backend (see BackendServer).
 * <p>
 * The endpoints of one area of the app (start, user, messages, …), each in its own class, listed
 * in {@link BackendServer}.
 */
public interface Endpoints {
    void register(Router router, State state, Seed seed);
}
