// Stand-in for the in-house H5 courseware render engine (Lego): the engine built for one courseware (template + data) and its render view. No courseware script runs here: a page "loads" when its data address is set and reports the page switch; page commands are recorded.
package com.edu.android.lego;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.edu.android.lego.callback.JsCallback;
import com.edu.android.lego.callback.LoadCallback;
import com.edu.android.lego.callback.LoadError;
import com.edu.android.lego.callback.LogCallback;
import com.edu.android.lego.callback.PageCallback;
import com.edu.android.lego.callback.RenderView;
import com.edu.android.lego.callback.SwipeCallback;
import com.edu.android.lego.jsbridge.PageControlType;
import com.edu.android.lego.jsbridge.QuizNotifyAction;
import com.edu.android.lego.jsbridge.RecordLevel;
import com.edu.android.lego.jsbridge.RegionType;
import com.edu.android.lego.jsbridge.SoundRecordType;
import com.edu.android.lego.webbase.RequestInterceptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LegoEngine {
    private final Builder config;
    private final PageRenderView renderView;

    private LegoEngine(Builder builder) {
        this.config = builder;
        this.renderView = new PageRenderView();
        if (config.logCallback != null) {
            final LogCallback log = config.logCallback;
            final String dataUrl = config.dataUrl;
            renderView.post(new Runnable() {
                @Override
                public void run() {
                    if (dataUrl == null || dataUrl.isEmpty()) {
                        log.logError("-1", "no courseware data", "", 0);
                    } else {
                        log.logEvent(dataUrl, "success");
                        renderView.loadPage(config.initialPageIndex, false, null);
                    }
                }
            });
        }
    }

    public RenderView getRenderView() {
        return renderView;
    }

    public String getTemplateUrl() {
        return config.templateUrl;
    }

    public String getDataUrl() {
        return config.dataUrl;
    }

    public static class Builder {
        Context context;
        String templateUrl = "";
        String legoVersion = "";
        PageControlType pageControlType = PageControlType.START;
        String dataUrl = "";
        int initialPageIndex;
        LogCallback logCallback;
        PageCallback pageCallback;
        JsCallback jsCallback;
        Map<String, String> headers = new HashMap<>();

        public Builder setContext(Context context) { this.context = context; return this; }

        public Builder setTemplateUrl(String url) { this.templateUrl = url; return this; }

        public Builder setLegoVersion(String version) { this.legoVersion = version; return this; }

        public Builder setPageControlType(PageControlType type) { this.pageControlType = type; return this; }

        public Builder setDataUrl(String url) { this.dataUrl = url; return this; }

        public Builder setInitialPageIndex(int index) { this.initialPageIndex = index; return this; }

        public Builder setLoadCallback(LogCallback callback) { this.logCallback = callback; return this; }

        public Builder setRenderCallback(PageCallback callback) { this.pageCallback = callback; return this; }

        public Builder setJsCallback(JsCallback callback) { this.jsCallback = callback; return this; }

        public Builder setHttpHeaders(Map<String, String> headers) {
            this.headers = headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
            return this;
        }

        public LegoEngine build() {
            return new LegoEngine(this);
        }
    }

    /** The render view: a plain container; commands are kept in order for whoever inspects them. */
    public class PageRenderView implements RenderView {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<SwipeCallback> loadListeners = new ArrayList<>();
        private final List<String> commands = new ArrayList<>();
        private FrameLayout view;
        private LoadCallback loadCallback;
        private RequestInterceptor interceptor;
        private boolean released;
        private int currentPage = -1;

        void post(Runnable r) {
            handler.post(r);
        }

        @Override
        public View getView() {
            if (view == null && config.context != null) {
                view = new FrameLayout(config.context);
            }
            return view;
        }

        public List<String> getCommands() {
            return Collections.unmodifiableList(commands);
        }

        public RequestInterceptor getRequestInterceptor() {
            return interceptor;
        }

        @Override
        public void control(PageControlType type) {
            commands.add("control:" + type);
        }

        @Override
        public void release() {
            released = true;
            handler.removeCallbacksAndMessages(null);
            loadListeners.clear();
        }

        @Override
        public void addLoadListener(SwipeCallback listener) {
            if (listener != null && !loadListeners.contains(listener)) {
                loadListeners.add(listener);
            }
        }

        @Override
        public void reloadPage(int pageIndex) {
            loadPage(pageIndex, false, null);
        }

        @Override
        public void loadPage(final int pageIndex, boolean animated, final SwipeCallback callback) {
            commands.add("loadPage:" + pageIndex);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (released) {
                        return;
                    }
                    if (loadCallback != null) {
                        loadCallback.onLoadFinished();
                    }
                    if (config.dataUrl == null || config.dataUrl.isEmpty() || pageIndex < 0) {
                        if (loadCallback != null) {
                            loadCallback.onLoadFailed(new LoadError("page " + pageIndex + " not found"));
                        }
                        return;
                    }
                    currentPage = pageIndex;
                    if (loadCallback != null) {
                        loadCallback.onLoadProgress(0);
                    }
                    if (config.pageCallback != null) {
                        config.pageCallback.onPageSwiped(pageIndex, "success", "");
                    }
                    List<SwipeCallback> targets = new ArrayList<>(loadListeners);
                    if (callback != null && !targets.contains(callback)) {
                        targets.add(callback);
                    }
                    for (SwipeCallback target : targets) {
                        target.onSwipeFinished();
                        target.onSwipeProgress(0);
                    }
                }
            });
        }

        @Override
        public void onQuizNotify(RegionType region, QuizNotifyAction action, int durationMs) {
            commands.add("quizNotify:" + region + ":" + action + ":" + durationMs);
        }

        @Override
        public void renderPageSoundRecord(SoundRecordType type, int pageIndex) {
            commands.add("soundRecord:" + type + ":" + pageIndex);
        }

        @Override
        public void renderPageSoundRecord(SoundRecordType type, int pageIndex, int entityId, RecordLevel level,
                                          String fileName, String filePath) {
            commands.add("soundRecord:" + type + ":" + pageIndex + ":" + entityId + ":" + level);
            if (type == SoundRecordType.Stop && config.pageCallback != null) {
                final int page = pageIndex;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        config.pageCallback.onSoundRecord(SoundRecordType.Stop, page, "{}");
                    }
                });
            }
        }

        @Override
        public void requestQuizInfo(final int pageIndex) {
            commands.add("requestQuizInfo:" + pageIndex);
            if (config.pageCallback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        config.pageCallback.onPageEvent(pageIndex, "", "", "", "{}");
                    }
                });
            }
        }

        @Override
        public void setRequestInterceptor(RequestInterceptor interceptor) {
            this.interceptor = interceptor;
        }

        @Override
        public void setLoadCallback(LoadCallback callback) {
            this.loadCallback = callback;
        }
    }
}
