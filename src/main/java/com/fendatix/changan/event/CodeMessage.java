/*
 * Mutable pair of an integer code and a message in public fields.
 */
package com.fendatix.changan.event;

public class CodeMessage {
    public int code;
    public String message;
    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
