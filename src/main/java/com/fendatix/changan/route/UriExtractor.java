package com.fendatix.changan.route;

import android.content.Intent;
import android.net.Uri;

/**
 * Used by ParamResolver to recover the launching Uri from an Intent.
 */
public interface UriExtractor {

    /**
     * 从{@link Intent}获取启动它的{@link Uri}
     *
     * @param intent 传递给Activity的Intent
     * @return 通过{@link Intent}启动Activity的Uri
     */
    Uri extractUri(Intent intent);

}
