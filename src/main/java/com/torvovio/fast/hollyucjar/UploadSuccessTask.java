/*
 * Passes the upload result string to the page's hollyRecordUpload function.
 */
package com.torvovio.fast.hollyucjar;

class UploadSuccessTask implements Runnable {

    final UploadWebCallback owner;
    final String data;

    UploadSuccessTask(UploadWebCallback owner, String data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        // escape for the single-quoted JavaScript string literal
        String escaped = data == null ? null : data.replace("\\", "\\\\").replace("'", "\\'");
        // Backslashes are doubled before quotes are escaped, so a'b becomes a\'b and not a\\'b; a
        // null result reaches the page as the text null.
        owner.webView.loadUrl("javascript:hollyRecordUpload('" + escaped + "')");
    }
}
