// Stand-in for the lego-init SDK: the scheduler that runs the generated task table along the app's lifecycle periods.
package com.bytedance.lego.init

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.bytedance.lego.init.config.ProcessMatchMode
import com.bytedance.lego.init.config.TaskConfig
import com.bytedance.lego.init.model.DelayTaskInfo
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.lego.init.model.InitTaskConfig
import com.bytedance.lego.init.util.InitLogger
import com.bytedance.lego.init.util.TaskTracer
import com.bytedance.lego.init.util.matchesProcess
import com.bytedance.lego.init.util.shouldRunInProcess
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.PriorityQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Runs the entries of `TaskRegistry.getTaskConfigs()` once per process start.
 *
 * The table is a graph (see [TaskGraph]) whose period markers ("APP_ONCREATE2SUPER_START", ...)
 * are reached when the app calls [onPeriodStart] / [onPeriodEnd]. A task starts once every name
 * it waits on has finished; a marker finishes once the app has reached it and everything it
 * waits on has finished, so the call reaching an END marker blocks until the tasks of its period
 * are done (at most [TaskConfig.timeOut] ms). Main-thread tasks (isUIThread) run on the main
 * thread: inline while the main thread waits on a marker, otherwise posted to its looper. The
 * others run on a pool. Entries whose process list does not match this process are skipped
 * (counted as finished without running).
 *
 * Periods are reached in [InitPeriod] order; reaching a later period first also reaches the
 * earlier ones (a main activity restored without the splash one), and reaching a marker again is
 * a no-op.
 */
object InitScheduler {
    private const val TAG = "InitScheduler"

    private val lock = ReentrantLock()
    private val changed = lock.newCondition()

    @Volatile
    private var taskConfig: TaskConfig? = null

    @Volatile
    private var run: Run? = null

    private var runCount = 0

    /** The settings last passed to [config]. */
    val config: TaskConfig
        get() = taskConfig ?: throw IllegalStateException("InitScheduler.config(TaskConfig) has not been called")

    val isDebug: Boolean
        get() = taskConfig?.isDebug ?: false

    val processMatchMode: ProcessMatchMode
        get() = taskConfig?.processMatchMode ?: ProcessMatchMode.EQUAL

    private var splashActivity: WeakReference<Activity>? = null
    private var mainActivity: WeakReference<Activity>? = null

    private val poolThreads = AtomicInteger()
    private val pool: ExecutorService by lazy {
        Executors.newCachedThreadPool(daemonFactory { "lego-init-" + poolThreads.incrementAndGet() })
    }
    private val delayWorker: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(daemonFactory { "lego-init-delay" })
    }

    /** Sets the scheduler up for this process start; a later call starts a fresh run. */
    fun config(taskConfig: TaskConfig) {
        lock.withLock {
            this.taskConfig = taskConfig
            run = null
        }
    }

    /** Builds the graph from the task table and starts what is ready (nothing before the first period). */
    fun initTasks() {
        lock.withLock { currentRun() }
    }

    fun registerSplashActivity(activity: Activity) {
        splashActivity = WeakReference(activity)
    }

    fun registerMainActivity(activity: Activity) {
        mainActivity = WeakReference(activity)
    }

    fun onPeriodStart(period: InitPeriod) {
        reachUpTo(period, includeEnd = false)
    }

    fun onPeriodEnd(period: InitPeriod) {
        reachUpTo(period, includeEnd = true)
    }

    /**
     * Runs the delay tasks the generated DelayTaskSources list (once per run): those for this
     * process, higher priority first; main-thread ones on the main looper, the others one after
     * another on a worker thread.
     */
    fun startDispatchDelayTask() {
        val current = lock.withLock { currentRun() }
        if (!current.delayDispatched.compareAndSet(false, true)) return
        val tasks = delayTasks().filter { it.shouldRunInProcess() }
            .sortedByDescending { it.priority }
        InitLogger.d(TAG, "dispatch delay tasks " + tasks.map { it.taskName })
        for (info in tasks) {
            val job = Runnable { current.runDelayTask(info) }
            if (info.isUIThread && mainHandler != null) mainHandler!!.post(job) else delayWorker.execute(job)
        }
    }

    // ---- state a test or a host may read ----

    /** Names (tasks and markers) in the order they finished in the current run. */
    fun finishedOrder(): List<String> = run?.finished?.let { synchronized(it) { ArrayList(it) } } ?: emptyList()

    /** Names of tasks skipped in the current run because their process list does not match. */
    fun skippedTasks(): Set<String> = run?.skipped?.let { synchronized(it) { LinkedHashSet(it) } } ?: emptySet()

    /** Delay tasks in the order they finished in the current run. */
    fun finishedDelayTasks(): List<String> = run?.finishedDelay?.let { synchronized(it) { ArrayList(it) } } ?: emptyList()

    fun isFinished(name: String): Boolean = lock.withLock { run?.state?.get(name) == State.DONE }

    /** The graph of the current run (built on first use). */
    fun graph(): TaskGraph = lock.withLock { currentRun().graph }

    /** Waits until [name] has finished; false on timeout. Called off the main thread. */
    fun awaitFinished(name: String, timeoutMs: Long): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        lock.withLock {
            while (run?.state?.get(name) != State.DONE) {
                val left = deadline - System.currentTimeMillis()
                if (left <= 0) return false
                changed.await(left, TimeUnit.MILLISECONDS)
            }
            return true
        }
    }

    // ---- internals ----

    private enum class State { WAITING, READY, QUEUED, RUNNING, DONE }

    private val mainLooper: Looper?
        get() = try { Looper.getMainLooper() } catch (t: Throwable) { null }

    private val mainHandler: Handler? by lazy { mainLooper?.let { Handler(it) } }

    /** The main thread, or any caller when there is no main looper (plain JVM). */
    private fun onUiThread(): Boolean {
        val looper = mainLooper ?: return true
        return looper.thread === Thread.currentThread()
    }

    private fun currentRun(): Run {
        run?.let { return it }
        if (runCount > 0) {
            // A fresh run in the same process (tests): the table hands out new task instances
            // once its map has been emptied.
            taskTable().clear()
        }
        runCount++
        val created = Run(TaskGraph(taskTable()), config)
        run = created
        for (problem in created.graph.problems) Log.w(TAG, "task table: $problem")
        created.start()
        return created
    }

    private fun reachUpTo(period: InitPeriod, includeEnd: Boolean) {
        val current = lock.withLock { currentRun() }
        for (earlier in InitPeriod.values()) {
            if (earlier.ordinal > period.ordinal) break
            current.reach(earlier.startMarker)
            if (earlier != period || includeEnd) current.reach(earlier.endMarker)
        }
    }

    /** The app's generated table (com.bytedance.lego.init.TaskRegistry), looked up by name. */
    @Suppress("UNCHECKED_CAST")
    private fun taskTable(): MutableMap<String, InitTaskConfig> =
        registry("getTaskConfigs") as MutableMap<String, InitTaskConfig>? ?: LinkedHashMap()

    @Suppress("UNCHECKED_CAST")
    private fun delayTasks(): List<DelayTaskInfo> =
        registry("getDelayTasks") as List<DelayTaskInfo>? ?: emptyList()

    private fun registry(getter: String): Any? = try {
        Class.forName(REGISTRY).getMethod(getter).invoke(null)
    } catch (e: ClassNotFoundException) {
        Log.w(TAG, "no task table $REGISTRY")
        null
    } catch (e: java.lang.reflect.InvocationTargetException) {
        throw e.targetException
    }

    private const val REGISTRY = "com.bytedance.lego.init.TaskRegistry"

    private fun daemonFactory(name: () -> String) = ThreadFactory { r ->
        Thread(r, name()).apply { isDaemon = true }
    }

    /** One pass of the table, from config() to the last marker. Guarded by [lock]. */
    private class Run(val graph: TaskGraph, val config: TaskConfig) {
        val state = HashMap<String, State>()
        val reached = HashSet<String>()
        val remaining = HashMap<String, Int>()
        val finished: MutableList<String> = Collections.synchronizedList(ArrayList())
        val skipped: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
        val finishedDelay: MutableList<String> = Collections.synchronizedList(ArrayList())
        val delayDispatched = AtomicBoolean(false)
        private val sequence = HashMap<String, Int>()
        private val uiQueue = PriorityQueue<String>(
            compareByDescending<String> { graph.configs.getValue(it).priority }.thenBy { sequence.getValue(it) })

        fun start() {
            var i = 0
            for (name in graph.configs.keys) {
                sequence[name] = i++
                state[name] = State.WAITING
                remaining[name] = graph.predecessors.getValue(name).size
            }
            for (name in graph.configs.keys) {
                if (remaining.getValue(name) == 0) becomeReady(name)
            }
        }

        private fun becomeReady(name: String) {
            val entry = graph.configs.getValue(name)
            state[name] = State.READY
            if (!entry.matchesProcess()) {
                if (!entry.isPeriodMarker) {
                    skipped.add(name)
                    InitLogger.d(TAG, "skip $name in process ${config.processName}")
                }
                finish(name)
                return
            }
            if (entry.isPeriodMarker) {
                if (name in reached) finish(name)
                return
            }
            if (entry.task == null) {
                finish(name)
                return
            }
            state[name] = State.QUEUED
            if (entry.isUIThread) {
                uiQueue.add(name)
                changed.signalAll()
                mainHandler?.post { drainUi() }
            } else {
                pool.execute { runTask(name) }
            }
        }

        private fun finish(name: String) {
            if (state[name] == State.DONE) return
            state[name] = State.DONE
            finished.add(name)
            InitLogger.d(TAG, "finished $name")
            for (after in graph.successors.getValue(name)) {
                val left = remaining.getValue(after) - 1
                remaining[after] = left
                if (left == 0 && state[after] == State.WAITING) becomeReady(after)
            }
            changed.signalAll()
        }

        /** Runs one task outside the lock, then records it as finished. */
        fun runTask(name: String) {
            val entry = graph.configs.getValue(name)
            lock.withLock {
                if (state[name] != State.QUEUED) return
                state[name] = State.RUNNING
            }
            var failure: Throwable? = null
            TaskTracer.beginTaskTrace(entry)
            val begin = System.currentTimeMillis()
            try {
                entry.task!!.run()
            } catch (t: Throwable) {
                failure = t
                Log.e(TAG, "task $name failed", t)
            } finally {
                TaskTracer.endTaskTrace()
                InitLogger.d(TAG, "$name took ${System.currentTimeMillis() - begin} ms on ${Thread.currentThread().name}")
                lock.withLock { finish(name) }
            }
            if (failure != null && !config.catchException) throw failure
        }

        /** Runs the main-thread tasks that are ready now (posted to the main looper). */
        fun drainUi() {
            while (true) {
                val next = lock.withLock { uiQueue.poll() } ?: return
                runTask(next)
            }
        }

        /**
         * The app reached [marker]: it finishes once everything it waits on has; meanwhile the
         * main thread runs ready main-thread tasks. After [TaskConfig.timeOut] ms the marker is
         * let through and the names still missing are logged.
         */
        fun reach(marker: String) {
            val ui = onUiThread()
            val deadline = System.currentTimeMillis() + config.timeOut
            lock.lock()
            try {
                if (marker !in graph.configs || !reached.add(marker)) return
                if (state[marker] == State.READY) finish(marker)
                while (state[marker] != State.DONE) {
                    if (ui) {
                        val next = uiQueue.poll()
                        if (next != null) {
                            lock.unlock()
                            try { runTask(next) } finally { lock.lock() }
                            continue
                        }
                    }
                    val left = deadline - System.currentTimeMillis()
                    if (left <= 0) {
                        val missing = graph.predecessors.getValue(marker).filter { state[it] != State.DONE }
                        Log.e(TAG, "$marker timed out after ${config.timeOut} ms waiting for $missing")
                        finish(marker)
                        break
                    }
                    changed.await(minOf(left, 50L), TimeUnit.MILLISECONDS)
                }
            } finally {
                lock.unlock()
            }
        }

        fun runDelayTask(info: DelayTaskInfo) {
            val begin = System.currentTimeMillis()
            TaskTracer.beginTrace(info.taskName)
            try {
                info.task.run()
            } catch (t: Throwable) {
                Log.e(TAG, "delay task ${info.taskName} failed", t)
                if (!config.catchException) throw t
            } finally {
                TaskTracer.endTrace()
                finishedDelay.add(info.taskName)
                InitLogger.d(TAG, "delay task ${info.taskName} took ${System.currentTimeMillis() - begin} ms")
                lock.withLock { changed.signalAll() }
            }
        }
    }
}
