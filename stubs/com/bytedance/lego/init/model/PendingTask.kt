// Stand-in for the lego-init SDK: a task queued in TaskRegistry's primary/secondary lists.
package com.bytedance.lego.init.model

class PendingTask(val name: String, val task: Runnable)
