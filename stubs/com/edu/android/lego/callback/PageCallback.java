// Stand-in for the in-house H5 courseware render engine (Lego): events of the rendered quiz pages.
package com.edu.android.lego.callback;

import com.edu.android.lego.bean.AnswerOriginResult;
import com.edu.android.lego.bean.StatisticResult;
import com.edu.android.lego.jsbridge.SoundRecordType;
import com.edu.android.lego.jsbridge.StatisticType;

import java.util.List;

public interface PageCallback {
    void onPageSwiped(int curPageIndex, String status, String errorCode);

    void onPageEvent(int pageIndex, String questionId, String quizId, String quizType, String quizInfo);

    void onSoundRecord(SoundRecordType type, int pageIndex, String detail);

    void onLogEvent(String submitType, AnswerOriginResult originAnswer);

    void onPageVisibility(int pageIndex, boolean isShow);

    void onStatistic(StatisticType type, int pageIndex, List<StatisticResult> resultList);
}
