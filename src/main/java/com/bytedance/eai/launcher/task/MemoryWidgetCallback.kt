/*
 * A stateless singleton that implements b with its default members, passed to MemoryWidget.
 */
package com.bytedance.eai.launcher.task

import com.bytedance.memory.f.b

object MemoryWidgetCallback : b
