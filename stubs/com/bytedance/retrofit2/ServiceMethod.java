// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): one parsed interface method.
// It reads the method and parameter annotations once, builds the request (b.c) from the
// arguments, and converts the raw response body to the Call's type.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.DELETE;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HEAD;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.OPTIONS;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PUT;
import com.bytedance.retrofit2.http.Part;
import com.bytedance.retrofit2.http.PartMap;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.f;
import com.bytedance.retrofit2.mime.g;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ServiceMethod<T> {
    final Retrofit retrofit;
    private final CallAdapter<T, ?> callAdapter;
    final Method method;
    final String httpMethod;
    final String relativeUrl;
    final boolean isFormEncoded;
    final boolean isMultipart;
    private final Type responseType;
    private final Converter<f, T> responseConverter;
    private final ParameterHandler[] handlers;

    private ServiceMethod(Retrofit retrofit, Method method, String httpMethod, String relativeUrl,
                          boolean isFormEncoded, boolean isMultipart, Type responseType,
                          ParameterHandler[] handlers) {
        this.retrofit = retrofit;
        this.method = method;
        this.httpMethod = httpMethod;
        this.relativeUrl = relativeUrl;
        this.isFormEncoded = isFormEncoded;
        this.isMultipart = isMultipart;
        this.responseType = responseType;
        this.handlers = handlers;
        this.callAdapter = new DefaultCallAdapter<>(responseType, retrofit);
        this.responseConverter = retrofit.responseBodyConverter(responseType, method.getAnnotations());
    }

    static ServiceMethod<?> parse(Retrofit retrofit, Method method) {
        String httpMethod = null;
        String path = null;
        boolean form = false;
        boolean multipart = false;
        for (Annotation a : method.getAnnotations()) {
            // When a method carries more than one HTTP-method annotation, this stub keeps the last
            // one it meets, whereas Retrofit rejects a second HTTP-method annotation with an
            // IllegalArgumentException.
            if (a instanceof GET) { httpMethod = "GET"; path = ((GET) a).value(); }
            else if (a instanceof POST) { httpMethod = "POST"; path = ((POST) a).value(); }
            else if (a instanceof PUT) { httpMethod = "PUT"; path = ((PUT) a).value(); }
            else if (a instanceof DELETE) { httpMethod = "DELETE"; path = ((DELETE) a).value(); }
            else if (a instanceof HEAD) { httpMethod = "HEAD"; path = ((HEAD) a).value(); }
            else if (a instanceof OPTIONS) { httpMethod = "OPTIONS"; path = ((OPTIONS) a).value(); }
            else if (a instanceof FormUrlEncoded) form = true;
            else if (a instanceof Multipart) multipart = true;
        }
        if (httpMethod == null) {
            throw new IllegalArgumentException("HTTP method annotation is required (e.g., @GET, @POST) on " + method);
        }
        Type returnType = method.getGenericReturnType();
        if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Service methods must return Call<T>: " + method);
        }
        Type responseType = upperBound(((ParameterizedType) returnType).getActualTypeArguments()[0]);

        Type[] paramTypes = method.getGenericParameterTypes();
        Annotation[][] paramAnnotations = method.getParameterAnnotations();
        ParameterHandler[] handlers = new ParameterHandler[paramTypes.length];
        for (int i = 0; i < paramTypes.length; i++) {
            handlers[i] = handlerFor(retrofit, method, paramTypes[i], paramAnnotations[i]);
        }
        return new ServiceMethod<>(retrofit, method, httpMethod, path == null || path.isEmpty() ? null : path,
                form, multipart, responseType, handlers);
    }

    private static ParameterHandler handlerFor(Retrofit retrofit, Method method, Type type, Annotation[] annotations) {
        for (Annotation a : annotations) {
            if (a instanceof Url) return (rb, v) -> rb.url = v == null ? null : v.toString();
            if (a instanceof Query) {
                final String name = ((Query) a).value();
                return (rb, v) -> rb.addQuery(name, v);
            }
            if (a instanceof QueryMap) {
                return (rb, v) -> {
                    if (v == null) return;
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                        if (e.getKey() != null) rb.addQuery(e.getKey().toString(), e.getValue());
                    }
                };
            }
            if (a instanceof HeaderList) {
                return (rb, v) -> {
                    if (v == null) return;
                    for (Object h : (List<?>) v) {
                        if (h instanceof com.bytedance.retrofit2.b.b) rb.headers.add((com.bytedance.retrofit2.b.b) h);
                    }
                };
            }
            if (a instanceof MaxLength) return (rb, v) -> rb.maxLength = v == null ? -1 : ((Number) v).intValue();
            if (a instanceof AddCommonParam) return (rb, v) -> rb.addCommonParams = v == null || (Boolean) v;
            if (a instanceof ExtraInfo) return (rb, v) -> rb.extraInfo = v;
            // @Field, @FieldMap, @Part and @PartMap are accepted here without @FormUrlEncoded or
            // @Multipart, since the form or multipart builder is created on first use; Retrofit
            // instead rejects such parameters on a method lacking the matching encoding
            // annotation.
            if (a instanceof Field) {
                final String name = ((Field) a).value();
                return (rb, v) -> rb.addField(name, v);
            }
            if (a instanceof FieldMap) {
                return (rb, v) -> {
                    if (v == null) return;
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                        if (e.getKey() != null) rb.addField(e.getKey().toString(), e.getValue());
                    }
                };
            }
            if (a instanceof Part) {
                final String name = ((Part) a).value();
                return (rb, v) -> rb.addPart(name, v);
            }
            if (a instanceof PartMap) {
                return (rb, v) -> {
                    if (v == null) return;
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                        if (e.getKey() != null) rb.addPart(e.getKey().toString(), e.getValue());
                    }
                };
            }
            if (a instanceof Body) {
                final Converter<Object, g> converter =
                        retrofit.requestBodyConverter(type, annotations, method.getAnnotations());
                return (rb, v) -> {
                    if (v == null) return;
                    rb.body = converter.convert(v);
                };
            }
        }
        throw new IllegalArgumentException("No Retrofit annotation found on a parameter of " + method);
    }

    Object invoke(Object[] args) {
        return callAdapter.adapt(new SsHttpCall<>(this, args));
    }

    public Type responseType() {
        return responseType;
    }

    public CallAdapter<T, ?> callAdapter() {
        return callAdapter;
    }

    /** Builds the request from one call's arguments. */
    com.bytedance.retrofit2.b.c toRequest(Object[] args) throws IOException {
        RequestBuilder rb = new RequestBuilder(this);
        rb.url = relativeUrl;
        for (int i = 0; i < handlers.length; i++) {
            handlers[i].apply(rb, args[i]);
        }
        return rb.build();
    }

    T toResponse(f body) throws IOException {
        return responseConverter.convert(body);
    }

    interface ParameterHandler {
        void apply(RequestBuilder builder, Object value) throws IOException;
    }

    static final class RequestBuilder {
        final ServiceMethod<?> sm;
        String url;
        final List<String[]> queries = new ArrayList<>();
        final List<com.bytedance.retrofit2.b.b> headers = new ArrayList<>();
        g body;
        int maxLength = -1;
        boolean addCommonParams = true;
        Object extraInfo;
        FormBody.Builder form;
        MultipartBody.Builder multipart;
        int partCount;

        RequestBuilder(ServiceMethod<?> sm) {
            this.sm = sm;
        }

        void addQuery(String name, Object value) {
            if (value == null) return;
            if (value instanceof Iterable) {
                for (Object item : (Iterable<?>) value) addQuery(name, item);
            } else if (value.getClass().isArray()) {
                for (int i = 0, n = Array.getLength(value); i < n; i++) addQuery(name, Array.get(value, i));
            } else {
                queries.add(new String[]{name, toQueryString(value)});
            }
        }

        void addField(String name, Object value) {
            if (value == null) return;
            if (form == null) form = new FormBody.Builder();
            form.add(name, toQueryString(value));
        }

        void addPart(String name, Object value) {
            if (value == null) return;
            if (multipart == null) multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (value instanceof MultipartBody.Part) {
                multipart.addPart((MultipartBody.Part) value);
            } else if (value instanceof RequestBody) {
                multipart.addFormDataPart(name, null, (RequestBody) value);
            } else if (value instanceof g) {
                g out = (g) value;
                multipart.addFormDataPart(name, out.fileName(), OkHttpBodies.toRequestBody(out, null));
            } else {
                multipart.addFormDataPart(name, toQueryString(value));
            }
            partCount++;
        }

        com.bytedance.retrofit2.b.c build() {
            HttpUrl resolved;
            if (url == null) {
                throw new IllegalArgumentException("No URL: @" + sm.httpMethod + " has no path and no @Url argument ("
                        + sm.method + ")");
            }
            if (url.startsWith("http://") || url.startsWith("https://")) {
                resolved = HttpUrl.parse(url);
            } else {
                resolved = sm.retrofit.baseUrl().resolve(url);
            }
            if (resolved == null) {
                throw new IllegalArgumentException("Malformed URL. Base: " + sm.retrofit.baseUrl() + ", Relative: " + url);
            }
            HttpUrl.Builder ub = resolved.newBuilder();
            for (String[] q : queries) ub.addQueryParameter(q[0], q[1]);
            g requestBody = body;
            if (sm.isFormEncoded || form != null) {
                requestBody = OkHttpBodies.fromRequestBody((form != null ? form : new FormBody.Builder()).build(), null);
            } else if (sm.isMultipart || multipart != null) {
                if (multipart != null && partCount > 0) {
                    requestBody = OkHttpBodies.fromRequestBody(multipart.build(), null);
                }
            }
            return new com.bytedance.retrofit2.b.c(sm.httpMethod, ub.build().toString(), headers, requestBody,
                    maxLength, addCommonParams, extraInfo);
        }
    }

    /** Query and form values: enums by their number when they have one, else by name. */
    static String toQueryString(Object value) {
        if (value instanceof Enum) {
            for (String getter : new String[]{"getValue", "getNumber"}) {
                try {
                    Method m = value.getClass().getMethod(getter);
                    Object v = m.invoke(value);
                    if (v != null) return v.toString();
                } catch (ReflectiveOperationException ignored) {
                    // no numeric value
                }
            }
            return ((Enum<?>) value).name();
        }
        return String.valueOf(value);
    }

    static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        if (type instanceof GenericArrayType) {
            return Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) return Object.class;
        if (type instanceof WildcardType) return getRawType(((WildcardType) type).getUpperBounds()[0]);
        throw new IllegalArgumentException("Unexpected type " + type);
    }

    private static Type upperBound(Type type) {
        if (type instanceof WildcardType) return ((WildcardType) type).getUpperBounds()[0];
        return type;
    }
}
