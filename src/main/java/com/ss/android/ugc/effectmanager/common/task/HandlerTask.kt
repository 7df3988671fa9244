/*
 * An abstract Task2 implementation that keeps an optional handler and task identifier.
 */
package com.ss.android.ugc.effectmanager.common.task

import android.os.Handler

abstract class HandlerTask(@JvmField val handler: Handler?, private var taskId: String?)
    : Task2
