/*
 * Routes task messages to callbacks. Effect and effect-list results go to the TaskListener with a
 * code and optional error. Every other kind looks up the callback registered under the task key in
 * config.sessionHolder, either by a typed getter or by the untyped getCallback plus a cast, and
 * calls it. Final results remove the callback after it answers, while progress messages and the
 * what 42 success leave it in place for later messages on the same key. pendingTasks holds a Task2
 * per Effect and loses that entry when the effect's result arrives.
 */
package com.ss.android.ugc.effectmanager.effect.dispatch.handler;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.effectmanager.context.EffectManagerContext;
import com.ss.android.ugc.effectmanager.common.MessageHandler;
import com.ss.android.ugc.effectmanager.common.task.Task2;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.listener.EffectCallback;
import com.ss.android.ugc.effectmanager.effect.listener.EffectProgressCallback;
import com.ss.android.ugc.effectmanager.effect.listener.ExtraModelCallback;
import com.ss.android.ugc.effectmanager.effect.listener.ModelCallback;
import com.ss.android.ugc.effectmanager.effect.listener.ModelListCallback;
import com.ss.android.ugc.effectmanager.effect.listener.ModelProgressCallback;
import com.ss.android.ugc.effectmanager.effect.listener.NetCallback;
import com.ss.android.ugc.effectmanager.effect.listener.NetModelCallback;
import com.ss.android.ugc.effectmanager.effect.listener.ResourceListCallback;
import com.ss.android.ugc.effectmanager.effect.dispatch.TaskDispatcher;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.task.operation.DownloadTask;
import com.ss.android.ugc.effectmanager.effect.task.operation.EffectListTask;
import com.ss.android.ugc.effectmanager.effect.task.operation.EffectTask;
import com.ss.android.ugc.effectmanager.effect.task.operation.NetModelTask;
import com.ss.android.ugc.effectmanager.effect.task.operation.PanelTask;
import com.ss.android.ugc.effectmanager.effect.task.operation.RemoteModelTask;
import com.ss.android.ugc.effectmanager.effect.task.operation.ResourceListTask;
import com.ss.android.ugc.effectmanager.effect.task.operation.StatusTask;
import com.ss.android.ugc.effectmanager.EffectConfig;

import java.util.HashMap;
import java.util.List;

public class EffectTaskDispatcher implements MessageHandler.Listener, TaskDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Handler handler;
    private EffectManagerContext effectManager;
    private EffectConfig config;
    /**
     * Gets EffectTask and EffectListTask results; while it is null, every message is dropped,
     * including kinds that only use sessionHolder.
     */
    public TaskListener listener;

    /**
     * Keyed by Effect, so entries are matched through Effect's equals and hashCode; a result for
     * an effect with no entry leaves the map unchanged.
     */
    private HashMap<Effect, Task2> pendingTasks = new HashMap<>();

    public EffectTaskDispatcher(EffectManagerContext effectManager) {
        this.effectManager = effectManager;
        this.config = effectManager.config;
        // The MessageHandler is given this object as its MessageHandler.Listener.
        this.handler = new MessageHandler(this);
    }


    @Override
    public void handleMessage(Message msg) {
        // When PatchProxy reports the call as supported, the method returns before any of its own
        // work.
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 41307).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }
        // Effect result types passed on: 20 on success, 26 on error
        if (msg.what == 15 && msg.obj instanceof EffectTask) {
            // Each branch tests a different what value, so at most one runs per message, and a
            // return inside a branch ends handling of only that message.
            EffectTask effectTask = (EffectTask) msg.obj;
            Effect effect = effectTask.effect;
            TaskError callback = effectTask.callback;
            // A null callback field means success; the effect is passed in both cases, with the
            // codes that dispatchEffect switches on.
            if (callback == null) {
                listener.onEffectTask(effectTask.key, effect, 20, null);
            } else {
                listener.onEffectTask(effectTask.key, effect, 26, effectTask.callback);
            }
            // The pending entry is dropped after the listener returns, on success and on error
            // alike.
            pendingTasks.remove(effect);
        }

        if (msg.what == 17 && msg.obj instanceof EffectListTask) {
            EffectListTask task = (EffectListTask) msg.obj;
            TaskError callback = task.callback;
            // No code is sent for lists; the error is null on success, and dispatchEffectList
            // decides by that alone.
            if (callback == null) {
                listener.onEffectListTask(task.key, task.effects, null);
            } else {
                listener.onEffectListTask(task.key, task.effects, task.callback);
            }
        }

        if (msg.what == 23 && msg.obj instanceof NetModelTask) {
            NetModelTask task = (NetModelTask) msg.obj;
            TaskError callback = task.callback;
            // NetModelTask results use a typed getter, so no cast is needed before onSuccess or
            // onError.
            NetModelCallback netModelCallback = config.sessionHolder.getNetModelCallback(task.key);
            if (netModelCallback == null) {
                return;
            }
            if (callback == null) {
                netModelCallback.onSuccess(task.model);
            } else {
                netModelCallback.onError(task.callback);
            }
            config.sessionHolder.removeNetModelCallback(task.key);
        }

        if (msg.what == 24 && msg.obj instanceof ResourceListTask) {
            ResourceListTask task = (ResourceListTask) msg.obj;
            TaskError callback = task.callback;
            // getCallback is untyped, so whatever is stored under this key must be a
            // ResourceListCallback, or the cast throws ClassCastException; a missing entry casts
            // to null.
            ResourceListCallback modelCallback = (ResourceListCallback) config.sessionHolder.getCallback(task.key);
            if (modelCallback != null) {
                if (callback == null) {
                    modelCallback.onSuccess(task.resourceList);
                } else {
                    modelCallback.onError(task.callback);
                }
            }
            // The key is cleared even when no callback was found, whereas the StatusTask and
            // PanelTask branches return first and leave it.
            config.sessionHolder.removeCallback(task.key);
        }

        if (msg.what == 60 && msg.obj instanceof StatusTask) {
            StatusTask task = (StatusTask) msg.obj;
            TaskError callback = task.callback;
            // The object stored under the key must be an ExtraModelCallback, or the cast throws.
            ExtraModelCallback modelCallback = (ExtraModelCallback) config.sessionHolder.getCallback(task.key);
            if (modelCallback == null) {
                return;
            }
            if (callback == null) {
                modelCallback.onSuccess(task.model);
            } else {
                modelCallback.onError(task.callback);
            }
            config.sessionHolder.removeCallback(task.key);
        }


        if (msg.what == 62 && msg.obj instanceof PanelTask) {
            PanelTask task = (PanelTask) msg.obj;
            TaskError callback = task.callback;
            // The object stored under the key must be a ModelListCallback, or the cast throws.
            ModelListCallback modelCallback = (ModelListCallback) config.sessionHolder.getCallback(task.key);
            if (modelCallback == null) {
                return;
            }
            if (callback == null) {
                modelCallback.onSuccess(task.model);
            } else {
                modelCallback.onError(task.callback);
            }
            config.sessionHolder.removeCallback(task.key);
        }


        if (msg.what == 19 && msg.obj instanceof DownloadTask) {
            DownloadTask task = (DownloadTask) msg.obj;
            TaskError callback = task.callback;
            // On failure onModel gets the model together with the error rather than an onError
            // call, so the callback still sees the model.
            ModelCallback resourceCallback = config.sessionHolder.getModelCallback(task.key);
            if (resourceCallback != null) {
                if (callback == null) {
                    resourceCallback.onSuccess(task.model);
                } else {
                    resourceCallback.onModel(task.model, task.callback);
                }
            }
            // Cleared whether or not a callback answered.
            config.sessionHolder.removeModelCallback(task.key);
        }

        if (msg.what == 54 && msg.obj instanceof DownloadTask) {
            DownloadTask task = (DownloadTask) msg.obj;
            // Progress reuses the DownloadTask. Only a ModelCallback that is also a
            // ModelProgressCallback hears it; others are skipped silently. The callback stays
            // registered, so the final what 19 message still finds it.
            ModelCallback resourceCallback = config.sessionHolder.getModelCallback(task.key);
            if (resourceCallback instanceof ModelProgressCallback) {
                ((ModelProgressCallback) resourceCallback).onProgress(task.model, task.retryCount, task.duration);
            }
        }

        if (msg.what == 42 && msg.obj instanceof EffectTask) {
            EffectTask task = (EffectTask) msg.obj;
            // This reports an effect success straight to the session callback without removing it,
            // so a later message on the same key can still reach it.
            EffectCallback effectCallback = config.sessionHolder.getEffectCallback(task.key);
            if (effectCallback != null) {
                effectCallback.onSuccess(task.effect);
            }
        }

        if (msg.what == 53 && msg.obj instanceof EffectTask) {
            EffectTask task = (EffectTask) msg.obj;
            // Progress for an effect passes task.count and task.timeout, and only an
            // EffectProgressCallback receives it; nothing is removed.
            EffectCallback effectCallback = config.sessionHolder.getEffectCallback(task.key);
            if (effectCallback instanceof EffectProgressCallback) {
                ((EffectProgressCallback) effectCallback).onProgress(task.effect, task.count, task.timeout);
            }
        }


        if (msg.what == 61 && msg.obj instanceof RemoteModelTask) {
            RemoteModelTask task = (RemoteModelTask) msg.obj;
            TaskError callback = task.callback;
            // Cast from the untyped lookup. The callback is removed after it answers.
            NetCallback resourceCallback = (NetCallback) config.sessionHolder.getCallback(task.key);

            // With nothing registered, the message is dropped and the key is left as it is.
            if (resourceCallback == null) {
                return;
            }
            if (callback == null) {
                resourceCallback.onSuccess(task.model);
            } else {
                resourceCallback.onError(task.callback);
            }
            config.sessionHolder.removeCallback(task.key);
        }
    }

    /**
     * onEffectTask receives 20, or 26 with an error; onEffectListTask receives the list and a null
     * error on success.
     */
    public interface TaskListener {
        void onEffectTask(String key, Effect effect, int type, TaskError error);

        void onEffectListTask(String key, List<Effect> effects, TaskError error);
    }
}
