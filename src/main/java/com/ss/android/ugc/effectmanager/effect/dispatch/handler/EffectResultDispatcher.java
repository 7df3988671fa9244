/*
 * Delivers results forwarded by the message handlers to callbacks stored in config.sessionHolder
 * under a request key. Each method finds the callback for the key, calls its success or error
 * method, and then removes it, so a callback answers only once. When no callback is registered,
 * the result is dropped. Codes that a switch does not list are ignored without any call.
 */
package com.ss.android.ugc.effectmanager.effect.dispatch.handler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.effectmanager.EffectConfig;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.listener.EffectCallback;
import com.ss.android.ugc.effectmanager.effect.listener.EffectListCallback;
import com.ss.android.ugc.effectmanager.effect.listener.ItemCallback;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectResult;

import java.util.List;

public class EffectResultDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EffectConfig config;
    /**
     * Holds the last EffectResult delivered with code 23. It is set before the callback lookup, so
     * it changes even when no ItemCallback is registered; error results leave it unchanged.
     */
    private EffectResult result;

    public EffectResultDispatcher(EffectConfig config) {
        this.config = config;
    }

    /**
     * messageType 23 and 27 are the codes EffectMessageHandler passes to its ResultListener for
     * ProcessTask results; error is read only for 27.
     */
    public void dispatchResult(String key, EffectResult result, int messageType, TaskError error) {
        if (PatchProxy.proxy(new Object[]{key, result, Integer.valueOf(messageType), error}, this, changeQuickRedirect, false, 41292).isSupported) {
            return;
        }
        // 23: success, 27: error
        switch (messageType) {
            case 23:
                this.result = result;
                ItemCallback itemCallback = config.sessionHolder.getItemCallback(key);
                if (itemCallback == null) {
                    return;
                }
                // The callback is removed only after it returns, so an exception thrown inside
                // onSuccess leaves it registered.
                itemCallback.onSuccess(result);
                config.sessionHolder.removeItemCallback(key);
                break;
            case 27:
                ItemCallback itemCallback2 = config.sessionHolder.getItemCallback(key);
                if (itemCallback2 == null) {
                    return;
                }
                itemCallback2.onError(error);
                config.sessionHolder.removeItemCallback(key);
                break;
        }
    }

    /**
     * messageType follows the codes EffectTaskDispatcher sends for EffectTask results. The effect
     * is handed over in both cases, so onEffectError also learns which effect failed.
     */
    public void dispatchEffect(String key, Effect effect, int messageType, TaskError error) {
        if (PatchProxy.proxy(new Object[]{key, effect, Integer.valueOf(messageType), error}, this, changeQuickRedirect, false, 41291).isSupported) {
            return;
        }
        // 20: success, 26: error
        switch (messageType) {
            case 20:
                EffectCallback effectCallback = config.sessionHolder.getEffectCallback(key);
                if (effectCallback == null) {
                    return;
                }
                effectCallback.onSuccess(effect);
                config.sessionHolder.removeEffectCallback(key);
                break;
            case 26:
                EffectCallback errorCallback = config.sessionHolder.getEffectCallback(key);
                if (errorCallback == null) {
                    return;
                }
                errorCallback.onEffectError(effect, error);
                config.sessionHolder.removeEffectCallback(key);
                break;
        }
    }

    /**
     * This takes no code: a null error means success. Example: a null error with an empty list
     * still calls onSuccess with that empty list.
     */
    public void dispatchEffectList(String key, List<Effect> effectList, TaskError error) {
        if (PatchProxy.proxy(new Object[]{key, effectList, error}, this, changeQuickRedirect, false, 41290).isSupported) {
            return;
        }
        EffectListCallback effectListCallback = config.sessionHolder.getEffectListCallback(key);
        if (effectListCallback == null) {
            return;
        }
        if (error == null) {
            effectListCallback.onSuccess(effectList);
        } else {
            effectListCallback.onError(error);
        }
        config.sessionHolder.removeEffectListCallback(key);
    }
}
