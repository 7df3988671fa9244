// Stand-in for the in-house thread manager's task base class (com.bytedance.frameworks.core.thread.c).
package com.bytedance.frameworks.core.thread;

public abstract class c implements Runnable {
}
