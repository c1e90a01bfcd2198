/*
 * Turns a String parameter into a text/plain request body.
 */
package com.fendatix.changan.api;

import okhttp3.RequestBody;

import java.io.IOException;

import retrofit2.Converter;

/**
 * 把字符串请求数据转成纯文本请求体
 */

class PlainTextRequestConverter implements Converter<String, RequestBody> {

    final PlainTextConverterFactory converterFactory;

    PlainTextRequestConverter(PlainTextConverterFactory converterFactory) {
        this.converterFactory = converterFactory;
    }

    @Override
    public RequestBody convert(String value) throws IOException {
        // With no charset named in the media type, OkHttp encodes the string as UTF-8 and sends
        // the type as text/plain with charset utf-8.
        return RequestBody.create(PlainTextConverterFactory.PLAIN_TEXT_TYPE, value);
    }
}
