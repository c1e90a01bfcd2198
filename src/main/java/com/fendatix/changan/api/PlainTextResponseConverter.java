/*
 * Reads a whole response body into a String for Retrofit.
 */
package com.fendatix.changan.api;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

/**
 * 把响应数据转成string类型
 */

class PlainTextResponseConverter implements Converter<ResponseBody, String> {

    final PlainTextConverterFactory converterFactory;

    PlainTextResponseConverter(PlainTextConverterFactory converterFactory) {
        this.converterFactory = converterFactory;
    }

    @Override
    public String convert(ResponseBody value) throws IOException {
        // string() loads the full body into memory, decodes it as UTF-8 unless the response names
        // a charset, and closes it.
        return value.string();
    }
}
