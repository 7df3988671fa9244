/*
 * Checks a running game every 5 seconds for signs that it is stuck. When it finds one, it cancels
 * polling and calls the StuckListener on the main thread with a reason. startDetect opens the
 * engine monitor and schedules run on a Timer. Each tick reads the drawcall count from the monitor
 * JSON and the engine's last enter-frame time. Callers feed in state through onJsErrorCount,
 * onFirstPaint and setPaused, and stopDetect ends polling.
 */
package com.tt.xs.miniapp.game;

import com.lanrotec.HeliumApp;
import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.event.Event;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.MiniAppManager;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class TTGameStuckDetector extends TimerTask {
    public enum StuckReason{
        NONE,
        JS_ERROR,
        THREAD_BLOCK,
        GL_ERROR,
        DRAWCALL_0,
    }

    public interface StuckListener{
        void onStuck(StuckReason reason);
    }

    public StuckListener listener;
    public MiniAppContext appContext;
    private HeliumApp heliumApp;
    private Timer timer;
    /**
     * Atomic because onJsErrorCount may increment it from other threads while the timer thread
     * reads and resets it.
     */
    private AtomicInteger jsErrorCounter;
    /**
     * Records whether the previous tick after first paint saw zero drawcalls; the check needs two
     * zero ticks in a row.
     */
    private boolean zeroDrawcallSeen;
    /**
     * Set by a tick that finds no enter-frame time yet. A second such tick in a row reports
     * THREAD_BLOCK.
     */
    private boolean frameStalled;
    private boolean firstPaintDone;
    /**
     * Despite its name, this is stamped when the game resumes, not when it pauses, and it starts a
     * 500 ms grace period.
     */
    private long lastPauseTime;
    private boolean paused;


    public TTGameStuckDetector(MiniAppContext appContext, HeliumApp heliumApp, StuckListener listener) {
        this.appContext = appContext;
        this.heliumApp = heliumApp;
        this.listener = listener;
        this.jsErrorCounter = new AtomicInteger();
        this.zeroDrawcallSeen = false;
        this.frameStalled = false;
        this.firstPaintDone = false;
        this.paused = false;
    }

    private int getDrawCallCount(){
        int drawCallcount = 0;
        String heliumData = heliumApp.getMonitorData();
        // Missing or empty monitor data, unparsable JSON, or a missing "drawcall" key all yield 0,
        // which the checks in run treat as nothing drawn.
        if(heliumData == null ||heliumData.isEmpty()){
            return drawCallcount;
        }
        try {
            JSONObject object = new JSONObject(heliumData);
            drawCallcount = object.getInt("drawcall");
        }catch (JSONException e){
            e.printStackTrace();
        }
        return drawCallcount;
    }

    private void reportStuck(final StuckReason reason){
        // The Timer is cancelled first so no further ticks fire after a stuck report. The listener
        // and the event then run on the main handler.
        Timer t = timer;
        if(t != null){
            t.cancel();
        }
        MiniAppManager.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(listener!=null){
                    listener.onStuck(reason);
                }
                // stuck_reason is the enum ordinal, so reordering StuckReason changes the reported
                // values.
                Event.builder("mp_restart_pop", appContext.getAppInfo())
                        .kv("stuck_reason", reason.ordinal())
                        .flush();
            }
        });
    }

    public void onJsErrorCount(){
        jsErrorCounter.getAndIncrement();
    }

    public void startDetect(){
        if(timer == null){
            heliumApp.openMonitor();
            timer = new Timer();
            // Fires run() immediately and then every 5000 ms on the Timer's background thread.
            // Because of the null check, a second call while running does nothing.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    TTGameStuckDetector.this.run();
                }
            }, 0, 5000);
            AppBrandLogger.d("TTGameStuckDetector", "startDetect");
        }
    }

    public void stopDetect(){
        if(timer!=null){
            this.cancel();
            timer.cancel();
            timer = null;
        }
    }

    public void onFirstPaint(){
        AppBrandLogger.d("TTGameStuckDetector", "setFirstPaint");
        firstPaintDone = true;
    }

    public void setPaused(boolean isPaused){
        paused = isPaused;
        // On resume, the grace clock restarts and any half-counted stall is cleared, so a pause
        // cannot count toward THREAD_BLOCK.
        if(!paused){
            lastPauseTime = System.currentTimeMillis();
            frameStalled = false;
        }
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        // Ticks during a pause, or within 500 ms of resuming, do nothing at all.
        if(!paused && (now - lastPauseTime) >= 500){
            int drawcall = getDrawCallCount();
            long lastEnterFrameTimeMs = heliumApp.enterFrameTimeMs;
            AppBrandLogger.d("TTGameStuckDetector", "enterFrameTimeMs:" + lastEnterFrameTimeMs + ",drawcall="+ drawcall );
            if(lastEnterFrameTimeMs > 0){
                frameStalled = false;
                // For example, with now = 20000 and a last frame at 11000, the gap is 9000 ms,
                // which exceeds 8000, so the main thread is reported blocked.
                if((now - lastEnterFrameTimeMs) > 8000){
                    AppBrandLogger.d("TTGameStuckDetector", "Main thread is blocked.");
                    reportStuck(StuckReason.THREAD_BLOCK);
                    return;
                }

            }else{
                if(frameStalled){
                    reportStuck(StuckReason.THREAD_BLOCK);
                    return;
                }else{
                    frameStalled = true;
                }
            }

            // More than 200 JS errors within one tick window, together with zero drawcalls, means
            // JS_ERROR. Otherwise the count resets, so the threshold applies to each 5-second
            // window.
            if(jsErrorCounter.get()>200 && drawcall==0){
                AppBrandLogger.d("TTGameStuckDetector", "JS error may block the game.");
                reportStuck(StuckReason.JS_ERROR);
                return;
            }else{
                jsErrorCounter.set(0);
            }

            if(firstPaintDone){
                // Two consecutive zero-drawcall ticks after first paint only log an event and
                // never call the listener. Clearing firstPaintDone stops this check until
                // onFirstPaint is called again.
                if (zeroDrawcallSeen && drawcall == 0) {
                    AppBrandLogger.d("TTGameStuckDetector", "drawcall0 twice");
                    firstPaintDone = false;
                    Event.builder("mp_continuous_zero_drawcall", appContext.getAppInfo())
                            .flush();
                    return;
                }
                zeroDrawcallSeen = (drawcall==0)?true:false;
            }
        }
    }
                                                                                                  
}
