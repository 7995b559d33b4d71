package com.garvidor.barexamlibrary.utils.type_converters;


import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Supplies plain-string converters for request and response bodies of type String and declines
 * every other type, leaving those to later factories.
 */
public class ToStringConverterFactory extends Converter.Factory {

    /**
     * Parsed once and shared by every body built by toRequestBody.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("text/plain");

    /**
     * Wraps a string as a text/plain request body, for example for multipart fields that should
     * not be quoted as JSON.
     */
    public static RequestBody toRequestBody(String value) {
        return createRequestBody(value);
    }

    private static RequestBody createRequestBody(String value) {
        return RequestBody.create(MEDIA_TYPE, value);
    }

    /**
     * Get request body converter from parameter annotation type
     *
     * @param type the parameter type.
     * @param parameterAnnotations Annotations from methods parameter
     * @param methodAnnotations Annotations from methods
     * @param retrofit Retrofit object, useful to build another converter inside this method implementation
     * @return request body converter object
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(@NotNull Type type, @NotNull Annotation[] parameterAnnotations, @NotNull Annotation[] methodAnnotations, @NotNull Retrofit retrofit) {
        // Only the exact String class matches; other types, including subtypes, return null so
        // Retrofit tries the next factory.
        if (String.class.equals(type)) {
            return (Converter<String, RequestBody>) ToStringConverterFactory::toRequestBody;
        }
        return null;
    }

    /**
     * Get response body converter from type annotation
     *
     * @param type the response type
     * @param annotations methods annotations from return object
     * @param retrofit Retrofit object, useful to build another converter inside this method implementation
     * @return response body converter object
     */
    @Override
    public Converter<ResponseBody,?> responseBodyConverter(@NotNull Type type , @NotNull Annotation[] annotations , @NotNull Retrofit retrofit){
        if(String.class.equals(type)){
            return (Converter<ResponseBody, String>) ResponseBody::string;
        }
        return null;
    }

}
