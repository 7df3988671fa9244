/*
 * Static slot for the monitoring Reporter; only package code can set it, and getInstance returns
 * null until it does.
 */
package com.bytedance.lighten.loader;

import com.image.monitor.Reporter;

public class ListenerHolder {
  private static Reporter instance;

  public static Reporter getInstance() {
    return instance;
  }

  static void setInstance(Reporter instance) {
    com.bytedance.lighten.loader.ListenerHolder.instance = instance;
  }
}
