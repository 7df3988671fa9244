// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): converts bodies. Response converters read a
// mime.f (the raw body); request converters write a mime.g.
package com.bytedance.retrofit2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface Converter<F, T> {
    T convert(F value) throws IOException;

    abstract class Factory {
        /** A converter from the raw body to type, or null when this factory does not handle it. */
        public Converter<com.bytedance.retrofit2.mime.f, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                                 Retrofit retrofit) {
            return null;
        }

        /** A converter from a @Body argument of type to a body, or null. */
        public Converter<?, com.bytedance.retrofit2.mime.g> requestBodyConverter(Type type,
                                                                                Annotation[] parameterAnnotations,
                                                                                Annotation[] methodAnnotations,
                                                                                Retrofit retrofit) {
            return null;
        }
    }
}
