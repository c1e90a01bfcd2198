package com.fendatix.changan.bean;

/**
 * A pushed message about a test drive.
 */
public class TestDrivingMsgBean {
}
