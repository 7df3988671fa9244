package com.renrazo.campai.entrance.base;

import com.bytedance.frameworks.base.mvp.MvpView;
import com.renrazo.campai.model.nano.ClassTimeSetting;

/** The MVP view of a schedule step (landing and order supplement): the offered class times and a confirm button. */
public interface BaseScheduleView extends MvpView {
    void bindSetting(ClassTimeSetting setting);

    void refreshSchedule();

    void showMessage(String content);

    void dismissMessage();
}
