// Stand-in for the in-house pipeline SDK (com.bytedance.pipeline): ends a branch; its input goes on to the step after the brancher.
package com.bytedance.pipeline;

public class BranchEndInterceptor extends Interceptor<Object, Object> {
    @Override
    public Object intercept(Chain<Object> chain, Object input) {
        return input;
    }
}
