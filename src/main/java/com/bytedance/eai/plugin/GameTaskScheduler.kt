package com.bytedance.eai.plugin

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Game task scheduler component.
 */
object GameTaskScheduler {
    /**
     * These collections have no locking, so calls must not run concurrently.
     */
    private val blockedGameIds = mutableSetOf<String>()
    private val pendingTasks = mutableListOf<PendingGameTask>()

    /**
     * Runs the task immediately when possible, otherwise delays it.
     *
     * @param gameId game identifier
     * @param task task to run
     */
    fun runOrDefer(gameId: String, task: Runnable) {
        // Tasks for a game that is not blocked run synchronously on the caller's thread.
        if (blockedGameIds.contains(gameId)) {
            pendingTasks.add(PendingGameTask(gameId, task))
        } else {
            task.run()
        }
    }

    /**
     * Suspends until a task for the given game may run, then returns true.
     */
    suspend fun awaitReady(gameId: String): Boolean {
        // Resumes at once if the game is not blocked, otherwise when its deferred task runs.
        return suspendCancellableCoroutine { cont ->
            runOrDefer(gameId, ResumeRunnable(cont))
        }
    }

    /**
     * Defers tasks for the given game until it is unblocked.
     *
     * @param gameId game identifier
     */
    fun block(gameId: String) {
        blockedGameIds.add(gameId)
    }

    /**
     * Unblocks the given game and runs its deferred tasks, if any.
     *
     * @param gameId game identifier
     */
    fun unblock(gameId: String?) {
        if (gameId == null) return
        // Ids that were not blocked do nothing. Otherwise every deferred task for this game runs,
        // in the order it was deferred.
        if (blockedGameIds.remove(gameId)) {
            val tasks = pendingTasks.filter { it.gameId == gameId }
            pendingTasks.removeAll { it.gameId == gameId }
            tasks.forEach { it.task.run() }
        }
    }

    /**
     * Clears all blocked games and deferred tasks.
     */
    fun clear() {
        // Dropped tasks never run, so awaitReady callers waiting on them are not resumed.
        blockedGameIds.clear()
        pendingTasks.clear()
    }

    private class ResumeRunnable(
        private val continuation: CancellableContinuation<Boolean>
    ) : Runnable {
        override fun run() {
            continuation.resume(true)
        }
    }
}
