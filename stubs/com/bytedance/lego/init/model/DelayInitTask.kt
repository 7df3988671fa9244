// Stand-in for the lego-init SDK: a task run only after the app calls InitScheduler.startDispatchDelayTask().
package com.bytedance.lego.init.model

abstract class DelayInitTask : Runnable
