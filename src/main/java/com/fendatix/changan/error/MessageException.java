/*
 * Runtime exception whose caller-supplied message ErrorMessages returns verbatim.
 */
package com.fendatix.changan.error;

/**
 * 手动写入错误信息的异常
 */
public class MessageException extends RuntimeException {

    public MessageException(String msg) {
        super(msg);
    }

}
