/*
 * Maps a throwable to user-facing text, checking connectivity first and the exception type second.
 * ApiException and MessageException return their own message, and every other case returns a
 * string resource read through ContextHolder.
 */
package com.fendatix.changan.error;

import com.fendatix.changan.R;
import com.fendatix.common.netstate.NetworkUtils;
import com.fendatix.common.utils.android.ContextHolder;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 错误信息提示
 */
public class ErrorMessages {

    /**
     * Order matters: with no network the no-network text is returned whatever e is, so an
     * ApiException message is shown only while connected. The branches mirror the toast choice in
     * ApiSubscriber but return the text instead of showing it.
     */
    public static CharSequence getErrorMessage(Throwable e) {
        if (!NetworkUtils.isConnectedByState(ContextHolder.get())) {
            return ContextHolder.get().getString(R.string.network_not);
        } else if (e instanceof ConnectException) {
            return ContextHolder.get().getString(R.string.network_error);
        } else if (e instanceof HttpException) {
            return ContextHolder.get().getString(R.string.network_server_error);
        } else if (e instanceof SocketTimeoutException) {
            return ContextHolder.get().getString(R.string.network_time_out_error);
        } else if (e instanceof NumberFormatException) {
            return ContextHolder.get().getString(R.string.network_number_error);
        } else if (e instanceof ClassFormatError) {
            return ContextHolder.get().getString(R.string.network_class_format_error);
        } else if (e instanceof ApiException) {
            return e.getMessage();
        } else if (e instanceof MessageException) {
            return e.getMessage();
        } else {
            return ContextHolder.get().getString(R.string.network_other_error);
        }
    }
}
