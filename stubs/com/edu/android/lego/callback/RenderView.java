// Stand-in for the in-house H5 courseware render engine (Lego): the view that renders the courseware pages and the commands it takes.
package com.edu.android.lego.callback;

import android.view.View;

import com.edu.android.lego.jsbridge.PageControlType;
import com.edu.android.lego.jsbridge.QuizNotifyAction;
import com.edu.android.lego.jsbridge.RecordLevel;
import com.edu.android.lego.jsbridge.RegionType;
import com.edu.android.lego.jsbridge.SoundRecordType;
import com.edu.android.lego.webbase.RequestInterceptor;

public interface RenderView {
    View getView();

    void control(PageControlType type);

    void release();

    void addLoadListener(SwipeCallback listener);

    void reloadPage(int pageIndex);

    void loadPage(int pageIndex, boolean animated, SwipeCallback callback);

    void onQuizNotify(RegionType region, QuizNotifyAction action, int durationMs);

    void renderPageSoundRecord(SoundRecordType type, int pageIndex);

    void renderPageSoundRecord(SoundRecordType type, int pageIndex, int entityId, RecordLevel level, String fileName, String filePath);

    void requestQuizInfo(int pageIndex);

    void setRequestInterceptor(RequestInterceptor interceptor);

    void setLoadCallback(LoadCallback callback);
}
