/*
 * Holds only the Mode enum, whose single value is MIDDLE.
 */
package com.webank.faceaction.ui;

/**
 * States of a face verification as the SDK's callers name them.
 */
public class FaceVerifyStatus {

    /** How the face is checked; MIDDLE compares a live photo against the server's record. */
    public enum Mode {
        MIDDLE
    }
}
