package com.bytedance.eai.plugin

/**
 * A task deferred until its game is unblocked.
 */
internal class PendingGameTask(
    val gameId: String,
    val task: Runnable
)
