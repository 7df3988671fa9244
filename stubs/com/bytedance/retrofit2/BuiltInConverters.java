// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): the converters every
// Retrofit has after its own factories. Responses: String (text in the body's charset), the raw
// body (mime.f / TypedInput), byte[] and Void. Request bodies: mime.g as it is, OkHttp
// RequestBody, String (text/plain) and byte[]. GsonConverterFactory, asked last, reads and writes
// JSON for any other type.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedString;
import com.bytedance.retrofit2.mime.f;
import com.bytedance.retrofit2.mime.g;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class BuiltInConverters extends Converter.Factory {

    @Override
    public Converter<f, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) return BuiltInConverters::readString;
        if (type == f.class || type == TypedInput.class) {
            return body -> body instanceof TypedInput ? body : new TypedByteArray(body.mimeType(), readBytes(body));
        }
        if (type == byte[].class) return BuiltInConverters::readBytes;
        if (type == Void.class) return body -> null;
        return null;
    }

    @Override
    public Converter<?, g> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                Annotation[] methodAnnotations, Retrofit retrofit) {
        Class<?> raw = ServiceMethod.getRawType(type);
        if (g.class.isAssignableFrom(raw)) return (Converter<g, g>) value -> value;
        if (RequestBody.class.isAssignableFrom(raw)) {
            return (Converter<RequestBody, g>) value -> OkHttpBodies.fromRequestBody(value, null);
        }
        if (raw == String.class) return (Converter<String, g>) TypedString::new;
        if (raw == byte[].class) {
            return (Converter<byte[], g>) value -> new TypedByteArray("application/octet-stream", value);
        }
        return null;
    }

    static byte[] readBytes(f body) throws IOException {
        if (body == null) return new byte[0];
        if (body instanceof TypedByteArray) return ((TypedByteArray) body).getBytes();
        try (InputStream in = body.in()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    static String readString(f body) throws IOException {
        if (body == null) return null;
        Charset charset = StandardCharsets.UTF_8;
        MediaType type = body.mimeType() == null ? null : MediaType.parse(body.mimeType());
        if (type != null && type.charset() != null) charset = type.charset();
        return new String(readBytes(body), charset);
    }

    /** JSON through Gson for every type nothing else handles. */
    static final class GsonConverterFactory extends Converter.Factory {
        private final Gson gson = new Gson();

        @Override
        public Converter<f, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> gson.fromJson(readString(body), type);
        }

        @Override
        public Converter<?, g> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                    Annotation[] methodAnnotations, Retrofit retrofit) {
            return (Converter<Object, g>) value -> new TypedByteArray("application/json; charset=UTF-8",
                    gson.toJson(value, type).getBytes(StandardCharsets.UTF_8));
        }
    }
}
