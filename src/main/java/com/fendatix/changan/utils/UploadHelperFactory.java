/*
 * Builds a new RxUploadHelper for the API base URL on each call, with limitSize set to 150 * 1024
 * = 153600 and the app channel added under the key "app".
 */
package com.fendatix.changan.utils;

import com.fendatix.changan.api.ApiUrls;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.upload.RxUploadHelper;

public class UploadHelperFactory {

    /**
     * 创建上传文件Helper
     */
    public static RxUploadHelper createUploadHelper() {
        return new RxUploadHelper.Builder(ApiUrls.baseUrl)
                .limitSize(150 * 1024)
                .append("app", GlobalContext.getInstance().getAppChannel())
                .build();
    }

}
