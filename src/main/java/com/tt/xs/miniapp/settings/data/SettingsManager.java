/*
 * Holds one settings config, set once, and spreads settings changes. updateSettings runs on the
 * long-IO pool, reads userSettings from the config's provider and hands it to notifyHandlerUpdate,
 * which applies it through SettingsApplier and then calls onChanged on each registered listener.
 * init must run before updateSettings, or the update does nothing.
 */
package com.tt.xs.miniapp.settings.data;

import com.tt.xs.miniapp.settings.config.SettingsConfig;
import com.tt.xs.miniapp.settings.model.SettingsSnapshot;
import com.tt.xs.miniapphost.thread.Action;
import com.tt.xs.miniapphost.thread.ThreadPools;
import com.tt.xs.miniapphost.thread.sync.Observable;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 设置项管理类
 */
@SuppressWarnings("WeakerAccess")
public class SettingsManager {
    /**
     * Volatile so the pool thread running updateSettings sees the config written by init.
     */
    public static volatile SettingsConfig sConfig;

    private static final ConcurrentLinkedQueue<SettingsListener> LISTENERS = new ConcurrentLinkedQueue<>();

    /**
     * 初始化设置项
     */
    public static synchronized void init(SettingsConfig config) {
        // A null config leaves sConfig null, so init may be called again.
        if (null != sConfig) {
            throw new IllegalArgumentException("Settings 只能初始化一次");
        }
        sConfig = config;
    }

    /**
     * 更新设置项
     */
    public static void updateSettings() {
        Observable.create(new Action() {
            @Override
            public void act() {
                if (null == sConfig) {
                    return;
                }
                notifyHandlerUpdate(sConfig.provider.get().userSettings);
            }
        }).schudleOn(ThreadPools.longIO()).subscribeSimple();
    }

    /**
     * 调用settings handler接口
     */
    public static void notifyHandlerUpdate(SettingsSnapshot userSettings) {
        // Applied before the listeners run, so onChanged sees the new values; a listener
        // registered twice is called twice.
        SettingsApplier.apply(userSettings);
        for (SettingsListener listener : LISTENERS) {
            listener.onChanged();
        }
    }

    /**
     * 注册settings监听
     */
    public static synchronized void registerListener(SettingsListener listener) {
        if (null == listener) {
            return;
        }
        LISTENERS.offer(listener);
    }

    /**
     * 取消settings监听
     */
    public static synchronized void unRegisterListener(SettingsListener listener) {
        if (null == listener) {
            return;
        }
        LISTENERS.remove(listener);
    }

}
