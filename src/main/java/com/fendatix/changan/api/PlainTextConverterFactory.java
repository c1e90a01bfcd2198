/*
 * Retrofit converter factory that handles only String bodies: requests go out as text/plain, and
 * responses are read whole as text. For any other type, both methods return null, which makes
 * Retrofit try the next registered factory.
 */
package com.fendatix.changan.api;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 重写retrofit 转换器
 */

public class PlainTextConverterFactory extends Converter.Factory {

    static final MediaType PLAIN_TEXT_TYPE = MediaType.parse("text/plain");

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // This is an exact match, so a type that only contains String, such as List<String>, is
        // not handled here.
        if (String.class.equals(type)) {
            return new PlainTextRequestConverter(this);
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new PlainTextResponseConverter(this);
        }
        return null;
    }
}
