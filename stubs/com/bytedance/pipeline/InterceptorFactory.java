// Stand-in for the in-house pipeline SDK (com.bytedance.pipeline): describes one step (its type, arguments, listener and, for a brancher, its branches).
package com.bytedance.pipeline;

import com.bytedance.pipeline.listener.InterceptorListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InterceptorFactory {
    final Class<? extends Interceptor> type;
    final Object[] args;
    final InterceptorListener listener;
    final Map<String, List<InterceptorFactory>> branches;

    InterceptorFactory(Class<? extends Interceptor> type, Object[] args, InterceptorListener listener,
                       Map<String, List<InterceptorFactory>> branches) {
        this.type = type;
        this.args = args == null ? new Object[0] : args;
        this.listener = listener;
        this.branches = branches == null ? new LinkedHashMap<String, List<InterceptorFactory>>() : branches;
    }

    Interceptor<?, ?> newInterceptor(Pipeline<?> pipeline) throws Exception {
        java.lang.reflect.Constructor<? extends Interceptor> c = type.getDeclaredConstructor();
        c.setAccessible(true);
        Interceptor<?, ?> it = c.newInstance();
        it.args = args;
        it.listener = listener;
        it.pipeline = pipeline;
        if (it instanceof BranchInterceptor) ((BranchInterceptor) it).branches = branches;
        it.init(args);
        return it;
    }

    public static class Builder {
        private Class<? extends Interceptor> type;
        private Object[] args;
        private InterceptorListener listener;

        public static Builder create() {
            return new Builder();
        }

        public Builder type(Class<? extends Interceptor> type) {
            this.type = type;
            return this;
        }

        public Builder args(Object... args) {
            this.args = args;
            return this;
        }

        public Builder listener(InterceptorListener listener) {
            this.listener = listener;
            return this;
        }

        public InterceptorFactory build() {
            return new InterceptorFactory(type, args, listener, null);
        }
    }
}
