/*
 * Forwards upload bytes to the real sink and, after each write, reports the running byte count
 * against the body's length.
 */
package com.torvovio.fast.hollyucjar;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

class ProgressForwardingSink extends ForwardingSink {

    long bytesWritten = 0L;
    long totalBytes = 0L;

    final HttpManager.ProgressRequestBody requestBody;

    ProgressForwardingSink(HttpManager.ProgressRequestBody requestBody, Sink sink) {
        super(sink);
        this.requestBody = requestBody;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // Progress is counted only after forwarding, so a write that throws is not reported.
        super.write(source, byteCount);
        // The length is fetched on the first write; for a 1000-byte body written as 600 and then
        // 400 bytes, the listener gets (600, 1000, false) and then (1000, 1000, true).
        if (totalBytes == 0L) {
            //获得contentLength的值，后续不再调用
            totalBytes = requestBody.contentLength();
        }
        //增加当前写入的字节数
        bytesWritten += byteCount;
        //回调
        requestBody.listener.onProgress(bytesWritten, totalBytes, bytesWritten == totalBytes);
    }
}
