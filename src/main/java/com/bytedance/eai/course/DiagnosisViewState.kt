package com.bytedance.eai.course

/** What the placement test screen shows next; coin carries an AddCoinEvent's amount. */
data class DiagnosisViewState(val status: EDiagnosisLessonViewStatus, val coin: Int = 0)

enum class EDiagnosisLessonViewStatus {
    INIT,
    SHOW_LOADING,
    HIDDEN_LOADING,
    SHOW_EMPTY_VIEW,
    NET_WORK_ERROR,
    SERVER_ERROR,
    PLUGIN_LOAD_SUCCESS,
    TEST_FINISH,
    EMPTY_EXERCISE,
    ADD_COIN,
    VIDEO_SUBMIT_ERROR
}
