/*
 * Immutable. action is final, and it is null if the constructor is given null.
 */
package com.fendatix.changan.event;

/**
 * EventBus message that asks a screen to reload; the action names what to reload.
 */
public class RefreshEvent {
    private final String action;

    public RefreshEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
