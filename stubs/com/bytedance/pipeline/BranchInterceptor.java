// Stand-in for the in-house pipeline SDK (com.bytedance.pipeline): a step that sends its input down one of its named branches; each branch runs on into the rest of the chain.
package com.bytedance.pipeline;

import com.bytedance.pipeline.listener.InterceptorListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BranchInterceptor extends Interceptor<Object, Object> {
    Map<String, List<InterceptorFactory>> branches = new LinkedHashMap<>();

    /** Runs the named branch with the input, then the rest of the chain after this step. */
    protected Object runBranch(Chain<?> chain, String name, Object input) throws Throwable {
        List<InterceptorFactory> steps = branches.get(name);
        if (steps == null) throw new IllegalStateException("no branch " + name);
        chain.proceeded = true;
        return new Chain<Object>(chain.pipeline, steps, 0, chain.rest()).run(input);
    }

    /** Records the item this brancher is handling as its output. */
    protected void setOutput(Object value) {
        pipeline.putOutput(getClass(), value);
    }

    protected boolean hasSteps(String name) {
        List<InterceptorFactory> steps = branches.get(name);
        return steps != null && !steps.isEmpty();
    }

    public static class Builder {
        private final Map<String, List<InterceptorFactory>> branches = new LinkedHashMap<>();
        private InterceptorListener listener;

        public Builder listener(InterceptorListener listener) {
            this.listener = listener;
            return this;
        }

        public Branch branch(String name) {
            List<InterceptorFactory> steps = branches.get(name);
            if (steps == null) {
                steps = new ArrayList<>();
                branches.put(name, steps);
            }
            return new Branch(steps);
        }

        public InterceptorFactory build(Class<? extends BranchInterceptor> type) {
            return new InterceptorFactory(type, null, listener, branches);
        }
    }

    public static class Branch {
        private final List<InterceptorFactory> steps;

        Branch(List<InterceptorFactory> steps) {
            this.steps = steps;
        }

        public Branch add(InterceptorFactory step) {
            steps.add(step);
            return this;
        }

        public Branch addAll(List<InterceptorFactory> more) {
            steps.addAll(more);
            return this;
        }
    }
}
