package com.fendatix.changan.event;

/**
 * Posted on the event bus when an intelligent-travel order changes state, so the trip screen
 * polls its status again.
 */
public class StatusChangedEvent {
}
