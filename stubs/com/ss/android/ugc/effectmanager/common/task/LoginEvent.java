// Stand-in for the in-house effect SDK (EffectManager core): the base of a finished task's message, keyed by the task's key.
package com.ss.android.ugc.effectmanager.common.task;

public class LoginEvent {
    public String key;
}
