/*
 * A Retrofit converter factory that sends String request bodies as text/plain and reads String
 * responses as the raw body text. For any other type both methods return null, which lets Retrofit
 * try the next registered factory.
 */
package ir.welnevo.dictionarymodule.utils.type_converters;


import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ToStringConverterFactory extends Converter.Factory {
    /**
     * Parsed once and shared by every request body built here.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("text/plain");

    public static RequestBody createRequestBody(String value) {
        return RequestBody.create(MEDIA_TYPE, value);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(@NotNull Type type,
                                                          @NotNull Annotation[] parameterAnnotations,
                                                          @NotNull Annotation[] methodAnnotations,
                                                          @NotNull Retrofit retrofit) {
        // Only an exact String type matches; any other type falls through to null.
        if (String.class.equals(type)) {
            return (Converter<String, RequestBody>) ToStringConverterFactory::createRequestBody;
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(@NotNull Type type,
                                                            @NotNull Annotation[] annotations,
                                                            @NotNull Retrofit retrofit) {
        if (String.class.equals(type)) {
            // ResponseBody::string reads the whole body into memory and decodes it with the body's
            // charset, defaulting to UTF-8.
            return (Converter<ResponseBody, String>) ResponseBody::string;
        }
        return null;
    }
}
