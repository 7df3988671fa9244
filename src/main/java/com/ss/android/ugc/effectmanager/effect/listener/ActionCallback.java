/*
 * Single-method callback: onAction takes no arguments and returns nothing.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

public interface ActionCallback {
    void onAction();
}
