// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): builds service proxies whose
// methods return Calls that OkHttp carries. Interceptors (c.a_2) see the request and the
// converted response; converter factories are asked in order, then the built-in ones.
package com.bytedance.retrofit2;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.retrofit2.c.a_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class Retrofit {
    private static volatile OkHttpClient sharedClient;
    private static volatile Executor defaultCallbackExecutor;

    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final List<a_2> interceptors;
    private final List<Converter.Factory> converterFactories;
    private final Executor callbackExecutor;
    private final Map<Method, ServiceMethod<?>> serviceMethodCache = new ConcurrentHashMap<>();

    private Retrofit(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.client = builder.client != null ? builder.client : sharedClient();
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        List<Converter.Factory> factories = new ArrayList<>(builder.converterFactories);
        factories.add(new BuiltInConverters());
        factories.add(new BuiltInConverters.GsonConverterFactory());
        this.converterFactories = Collections.unmodifiableList(factories);
        this.callbackExecutor = builder.callbackExecutor;
    }

    /** The OkHttp client every Retrofit shares unless its builder sets another. */
    public static OkHttpClient sharedClient() {
        OkHttpClient c = sharedClient;
        if (c == null) {
            synchronized (Retrofit.class) {
                if (sharedClient == null) {
                    sharedClient = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .cookieJar(SharedCookieJar.INSTANCE)
                            .build();
                }
                c = sharedClient;
            }
        }
        return c;
    }

    /**
     * Where enqueue() reports: a handler on the main looper, unless set otherwise (tests may set a
     * direct executor). Read when a Retrofit is built without its own executor.
     */
    public static Executor defaultCallbackExecutor() {
        Executor e = defaultCallbackExecutor;
        if (e != null) return e;
        Looper main = Looper.getMainLooper();
        if (main == null) return Runnable::run;
        Handler handler = new Handler(main);
        return handler::post;
    }

    public static void setDefaultCallbackExecutor(Executor executor) {
        defaultCallbackExecutor = executor;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        // Only interface-ness is checked here, unlike Square's Retrofit, which also rejects
        // service interfaces that extend other interfaces or declare type parameters.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Here equals is proxy identity, hashCode is the identity hash and
                        // toString gives the service name and base URL, unlike Square's Retrofit,
                        // which hands these Object methods to the invocation handler itself.
                        if (method.getDeclaringClass() == Object.class) {
                            switch (method.getName()) {
                                case "equals":
                                    return proxy == args[0];
                                case "hashCode":
                                    return System.identityHashCode(proxy);
                                case "toString":
                                    return service.getName() + "@" + baseUrl;
                                default:
                                    return method.invoke(this, args);
                            }
                        }
                        // Default interface methods also land here and are parsed as service
                        // methods, unlike Square's Retrofit, which runs their own bodies.
                        return loadServiceMethod(method).invoke(args == null ? new Object[0] : args);
                    }
                });
    }

    ServiceMethod<?> loadServiceMethod(Method method) {
        ServiceMethod<?> result = serviceMethodCache.get(method);
        if (result != null) return result;
        synchronized (serviceMethodCache) {
            result = serviceMethodCache.get(method);
            if (result == null) {
                result = ServiceMethod.parse(this, method);
                serviceMethodCache.put(method, result);
            }
        }
        return result;
    }

    public HttpUrl baseUrl() {
        return baseUrl;
    }

    public OkHttpClient client() {
        return client;
    }

    public List<a_2> interceptors() {
        return interceptors;
    }

    public Executor callbackExecutor() {
        return callbackExecutor != null ? callbackExecutor : defaultCallbackExecutor();
    }

    public List<Converter.Factory> converterFactories() {
        return converterFactories;
    }

    @SuppressWarnings("unchecked")
    public <T> Converter<com.bytedance.retrofit2.mime.f, T> responseBodyConverter(Type type, Annotation[] annotations) {
        for (Converter.Factory factory : converterFactories) {
            Converter<com.bytedance.retrofit2.mime.f, ?> converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) return (Converter<com.bytedance.retrofit2.mime.f, T>) converter;
        }
        throw new IllegalArgumentException("Could not locate response converter for " + type);
    }

    @SuppressWarnings("unchecked")
    public <T> Converter<T, com.bytedance.retrofit2.mime.g> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                               Annotation[] methodAnnotations) {
        for (Converter.Factory factory : converterFactories) {
            Converter<?, com.bytedance.retrofit2.mime.g> converter =
                    factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) return (Converter<T, com.bytedance.retrofit2.mime.g>) converter;
        }
        throw new IllegalArgumentException("Could not locate request converter for " + type);
    }

    public static final class Builder {
        private HttpUrl baseUrl;
        private OkHttpClient client;
        private final List<a_2> interceptors = new ArrayList<>();
        private final List<Converter.Factory> converterFactories = new ArrayList<>();
        private Executor callbackExecutor;

        public Builder baseUrl(String url) {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) throw new IllegalArgumentException("Illegal URL: " + url);
            this.baseUrl = parsed;
            return this;
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder addInterceptor(a_2 interceptor) {
            if (interceptor != null) interceptors.add(interceptor);
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            if (factory != null) converterFactories.add(factory);
            return this;
        }

        public Builder callbackExecutor(Executor executor) {
            this.callbackExecutor = executor;
            return this;
        }

        public Retrofit build() {
            if (baseUrl == null) throw new IllegalStateException("Base URL required.");
            return new Retrofit(this);
        }
    }
}
