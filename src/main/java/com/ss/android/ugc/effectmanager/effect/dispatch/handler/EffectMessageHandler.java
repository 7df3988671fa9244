/*
 * Turns finished-task messages into callback calls. The message's what code and the task type in
 * obj pick a branch. A ProcessTask result is forwarded to the ResultListener as a code plus an
 * optional error. Every other branch looks up a callback registered under the task key in
 * config.sessionHolder, calls it once with the model or the TaskError, and then unregisters it. A
 * task whose callback field is null counts as a success, and nothing at all is delivered until
 * listener is set.
 */
package com.ss.android.ugc.effectmanager.effect.dispatch.handler;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.effectmanager.context.EffectManagerContext;
import com.ss.android.ugc.effectmanager.common.MessageHandler;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.listener.CategoryCallback;
import com.ss.android.ugc.effectmanager.effect.listener.EffectSingleCallback;
import com.ss.android.ugc.effectmanager.effect.listener.ModelStatusCallback;
import com.ss.android.ugc.effectmanager.effect.listener.PropertyCallback;
import com.ss.android.ugc.effectmanager.effect.listener.StatusCallback;
import com.ss.android.ugc.effectmanager.effect.dispatch.EffectHost;
import com.ss.android.ugc.effectmanager.effect.model.EffectResult;
import com.ss.android.ugc.effectmanager.effect.task.operation.BooleanTask;
import com.ss.android.ugc.effectmanager.effect.task.operation.ConfigTask;
import com.ss.android.ugc.effectmanager.effect.task.operation.EffectItemTask;
import com.ss.android.ugc.effectmanager.effect.task.operation.MediaTask;
import com.ss.android.ugc.effectmanager.effect.task.operation.ProcessTask;
import com.ss.android.ugc.effectmanager.effect.task.operation.PropertyTask;
import com.ss.android.ugc.effectmanager.EffectConfig;

public class EffectMessageHandler implements MessageHandler.Listener, EffectHost {
    /**
     * Static hook passed to every PatchProxy.proxy call below; what that call reports decides
     * whether a method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Handler handler;
    private EffectManagerContext effectManager;
    private EffectConfig config;
    /**
     * Receives ProcessTask results; while it is null, handleMessage drops every message, including
     * the kinds that only use sessionHolder callbacks.
     */
    public ResultListener listener;

    public EffectMessageHandler(EffectManagerContext effectManager) {
        this.effectManager = effectManager;
        // The config reference is read once here and every sessionHolder lookup goes through it,
        // so the context's config must already be set when this constructor runs.
        this.config = effectManager.config;
        // The MessageHandler is given this object as its MessageHandler.Listener.
        this.handler = new MessageHandler(this);
    }

    @Override
    public void handleMessage(Message msg) {
        // When PatchProxy reports the call as supported, the method returns before any of its own
        // work.
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 41287).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }
        // Result types passed on: 23 on success, 27 on error
        if (msg.what == 14 && msg.obj instanceof ProcessTask) {
            // A null task.callback is what marks success here; the two codes sent on are the ones
            // EffectResultDispatcher.dispatchResult switches on.
            ProcessTask task = (ProcessTask) msg.obj;
            TaskError callback = task.callback;
            if (callback == null) {
                listener.onResult(task.key, task.model, 23, null);
            } else {
                listener.onResult(task.key, task.model, 27, task.callback);
            }
        }

        // Each branch tests a different what value, so at most one runs per message, and a return
        // inside a branch ends handling of only that message.
        if (msg.what == 22 && msg.obj instanceof MediaTask) {
            MediaTask task = (MediaTask) msg.obj;
            // If no ModelStatusCallback is registered for the key, the result is dropped and
            // nothing is removed.
            ModelStatusCallback callback = config.sessionHolder.getModelStatusCallback(task.key);
            if (callback == null) {
                return;
            }
            // Example: a MediaTask with callback null calls onSuccess(task.model); with a
            // TaskError it calls onError, and the model is not passed on.
            if (task.callback == null) {
                callback.onSuccess(task.model);
            } else {
                callback.onError(task.callback);
            }
            // Removing after the call means each registered callback fires at most once; a second
            // message with the same key finds nothing and returns.
            config.sessionHolder.removeModelStatusCallback(task.key);
        }


        if (msg.what == 18 && msg.obj instanceof PropertyTask) {
            PropertyTask task = (PropertyTask) msg.obj;
            TaskError callback = task.callback;
            // Same pattern for a PropertyTask: look up by key, report model or error, then
            // unregister.
            PropertyCallback propertyCallback = config.sessionHolder.getPropertyCallback(task.key);
            if (propertyCallback == null) {
                return;
            }
            if (callback == null) {
                propertyCallback.onSuccess(task.model);
            } else {
                propertyCallback.onError(task.callback);
            }
            config.sessionHolder.removePropertyCallback(task.key);
        }

        if (msg.what == 21 && msg.obj instanceof ConfigTask) {
            ConfigTask task = (ConfigTask) msg.obj;
            TaskError callback = task.callback;
            // A ConfigTask result goes to the CategoryCallback under its key, which is then
            // removed.
            CategoryCallback categoryCallback = config.sessionHolder.getCategoryCallback(task.key);
            if (categoryCallback == null) {
                return;
            }
            if (callback == null) {
                categoryCallback.onSuccess(task.model);
            } else {
                categoryCallback.onError(task.callback);
            }
            config.sessionHolder.removeCategoryCallback(task.key);
        }


        // A BooleanTask carries its outcome in task.success rather than a model, and
        // StatusCallback reports it through onResult.
        if (msg.what == 13 && msg.obj instanceof BooleanTask) {
            BooleanTask task = (BooleanTask) msg.obj;
            TaskError callback = task.callback;
            StatusCallback statusCallback = config.sessionHolder.getStatusCallback(task.key);
            if (statusCallback == null) {
                return;
            }
            if (callback == null) {
                statusCallback.onResult(task.success);
            } else {
                statusCallback.onError(task.callback);
            }
            config.sessionHolder.removeStatusCallback(task.key);
        }

        if (msg.what == 25 && msg.obj instanceof EffectItemTask) {
            EffectItemTask task = (EffectItemTask) msg.obj;
            TaskError callback = task.callback;
            // An EffectItemTask hands over task.effect on success; the callback is removed after
            // either outcome.
            EffectSingleCallback effectCallback = config.sessionHolder.getEffectSingleCallback(task.key);
            if (effectCallback == null) {
                return;
            }
            if (callback == null) {
                effectCallback.onSuccess(task.effect);
            } else {
                effectCallback.onError(task.callback);
            }
            config.sessionHolder.removeEffectSingleCallback(task.key);
        }
    }

    /**
     * type is 23 or 27 as chosen above, and error is null exactly when type is 23.
     */
    public interface ResultListener {
        void onResult(String key, EffectResult result, int type, TaskError error);
    }
}
