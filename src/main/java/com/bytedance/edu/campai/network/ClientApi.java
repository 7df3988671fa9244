/*
 * Declares the HTTP endpoints under /ai_pupil/client that the app calls, one abstract method per
 * endpoint, for a Retrofit-style library that turns each annotated method into a request. GET
 * methods pass their arguments as URL query parameters. POST methods send one request object as
 * the body. Each method returns a Call typed with the response class the reply body is converted
 * into. The methods share no state and need no call order; nothing is sent until the caller
 * executes or enqueues the returned Call.
 */
package com.bytedance.edu.campai.network;

import com.bytedance.edu.campai.model.nano.ReqGetStudyComponentExerciseAndAnswer;
import com.bytedance.edu.campai.model.nano.ReqOfCommitOpenEndOral;
import com.bytedance.edu.campai.model.nano.ReqOfCreateOrder;
import com.bytedance.edu.campai.model.nano.ReqOfFinishAndFetchLessonComponent;
import com.bytedance.edu.campai.model.nano.ReqOfFinishKnowledgeRace;
import com.bytedance.edu.campai.model.nano.ReqOfGetKnowledgeRaceLeaderboard;
import com.bytedance.edu.campai.model.nano.ReqOfMessageRead;
import com.bytedance.edu.campai.model.nano.ReqOfModifyUserBusiness;
import com.bytedance.edu.campai.model.nano.ReqOfMyLessonScheduleV2;
import com.bytedance.edu.campai.model.nano.ReqOfOcrHandWriteAns;
import com.bytedance.edu.campai.model.nano.ReqOfReportExerciseAnswerResult;
import com.bytedance.edu.campai.model.nano.ReqOfReportKSongResult;
import com.bytedance.edu.campai.model.nano.ReqOfReportLessonExerciseAnswer;
import com.bytedance.edu.campai.model.nano.ReqOfReportLessonRestart;
import com.bytedance.edu.campai.model.nano.ReqOfReportLessonStudyDuration;
import com.bytedance.edu.campai.model.nano.ReqOfReportLessonStudyDurationV2;
import com.bytedance.edu.campai.model.nano.ReqOfReportMaxBehavior;
import com.bytedance.edu.campai.model.nano.ReqOfReportMiniGameResult;
import com.bytedance.edu.campai.model.nano.ReqOfReportPictureBookResult;
import com.bytedance.edu.campai.model.nano.ReqOfReportPluginFinish;
import com.bytedance.edu.campai.model.nano.ReqOfReportPluginStart;
import com.bytedance.edu.campai.model.nano.ReqOfReportSlidingProgress;
import com.bytedance.edu.campai.model.nano.ReqOfReportUserEvent;
import com.bytedance.edu.campai.model.nano.ReqOfSetUserExpSchedule;
import com.bytedance.edu.campai.model.nano.ReqOfSetUserLandingSchedule;
import com.bytedance.edu.campai.model.nano.ReqOfShowOpenEndOral;
import com.bytedance.edu.campai.model.nano.ReqOfStartCompositeTest;
import com.bytedance.edu.campai.model.nano.ReqOfStartKnowledgeRace;
import com.bytedance.edu.campai.model.nano.ReqOfStartLessonComponent;
import com.bytedance.edu.campai.model.nano.ReqOfStartOrContinueLesson;
import com.bytedance.edu.campai.model.nano.ReqOfSubmitCompositeTestAnswer;
import com.bytedance.edu.campai.model.nano.ReqOfSubmitUserEvaluation;
import com.bytedance.edu.campai.model.nano.ReqOfUnlockTreasureChest;
import com.bytedance.edu.campai.model.nano.ReqOfUserAskQuestion;
import com.bytedance.edu.campai.model.nano.ReqReportInteractiveComponentData;
import com.bytedance.edu.campai.model.nano.ReqReportPendantData;
import com.bytedance.edu.campai.model.nano.RespGetStudyComponentExerciseAndAnswer;
import com.bytedance.edu.campai.model.nano.RespOfCommitOpenEndOral;
import com.bytedance.edu.campai.model.nano.RespOfCreateOrder;
import com.bytedance.edu.campai.model.nano.RespOfFinishAndFetchLessonComponent;
import com.bytedance.edu.campai.model.nano.RespOfFinishKnowledgeRace;
import com.bytedance.edu.campai.model.nano.RespOfGetIOSAnonUserInfo;
import com.bytedance.edu.campai.model.nano.RespOfGetKnowledgeRaceLeaderboard;
import com.bytedance.edu.campai.model.nano.RespOfGetKnowledgeRaceMatchPlayers;
import com.bytedance.edu.campai.model.nano.RespOfGetKnowledgeRaceStartPageInfo;
import com.bytedance.edu.campai.model.nano.RespOfGetMatchingTeacherGuide;
import com.bytedance.edu.campai.model.nano.RespOfGetUserCompositeReport;
import com.bytedance.edu.campai.model.nano.RespOfGetUserInfo;
import com.bytedance.edu.campai.model.nano.RespOfHome;
import com.bytedance.edu.campai.model.nano.RespOfHomeV2;
import com.bytedance.edu.campai.model.nano.RespOfLessonDetail;
import com.bytedance.edu.campai.model.nano.RespOfMessageRead;
import com.bytedance.edu.campai.model.nano.RespOfMine;
import com.bytedance.edu.campai.model.nano.RespOfModifyUserBusiness;
import com.bytedance.edu.campai.model.nano.RespOfMyLessonSchedule;
import com.bytedance.edu.campai.model.nano.RespOfMyLessonScheduleV2;
import com.bytedance.edu.campai.model.nano.RespOfMyLessonScheduleV3;
import com.bytedance.edu.campai.model.nano.RespOfMyMessage;
import com.bytedance.edu.campai.model.nano.RespOfOcrHandWriteAns;
import com.bytedance.edu.campai.model.nano.RespOfPing;
import com.bytedance.edu.campai.model.nano.RespOfReportExerciseAnswerResult;
import com.bytedance.edu.campai.model.nano.RespOfReportKSongResult;
import com.bytedance.edu.campai.model.nano.RespOfReportLessonExerciseAnswer;
import com.bytedance.edu.campai.model.nano.RespOfReportLessonRestart;
import com.bytedance.edu.campai.model.nano.RespOfReportLessonStudyDuration;
import com.bytedance.edu.campai.model.nano.RespOfReportLessonStudyDurationV2;
import com.bytedance.edu.campai.model.nano.RespOfReportMaxBehavior;
import com.bytedance.edu.campai.model.nano.RespOfReportMiniGameResult;
import com.bytedance.edu.campai.model.nano.RespOfReportPictureBookResult;
import com.bytedance.edu.campai.model.nano.RespOfReportPluginFinish;
import com.bytedance.edu.campai.model.nano.RespOfReportPluginStart;
import com.bytedance.edu.campai.model.nano.RespOfReportSlidingProgress;
import com.bytedance.edu.campai.model.nano.RespOfReportUserEvent;
import com.bytedance.edu.campai.model.nano.RespOfSellHome;
import com.bytedance.edu.campai.model.nano.RespOfSetUserExpSchedule;
import com.bytedance.edu.campai.model.nano.RespOfSetUserLandingSchedule;
import com.bytedance.edu.campai.model.nano.RespOfShowOpenEndOral;
import com.bytedance.edu.campai.model.nano.RespOfSplash;
import com.bytedance.edu.campai.model.nano.RespOfStartCompositeTest;
import com.bytedance.edu.campai.model.nano.RespOfStartKnowledgeRace;
import com.bytedance.edu.campai.model.nano.RespOfStartLessonComponent;
import com.bytedance.edu.campai.model.nano.RespOfStartOrContinueLesson;
import com.bytedance.edu.campai.model.nano.RespOfStudyHome;
import com.bytedance.edu.campai.model.nano.RespOfSubmitCompositeTestAnswer;
import com.bytedance.edu.campai.model.nano.RespOfSubmitUserEvaluation;
import com.bytedance.edu.campai.model.nano.RespOfUnlockTreasureChest;
import com.bytedance.edu.campai.model.nano.RespOfUploadImgSign;
import com.bytedance.edu.campai.model.nano.RespOfUploadVideoSign;
import com.bytedance.edu.campai.model.nano.RespOfUserAskQuestion;
import com.bytedance.edu.campai.model.nano.RespOfUserLanding;
import com.bytedance.edu.campai.model.nano.RespReportInteractiveComponentData;
import com.bytedance.edu.campai.model.nano.RespReportPendantData;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;

/**
 * As with Retrofit, the library builds an implementation of this interface at runtime by reading
 * the annotations, so each path string and parameter key is the actual wire contract. Every path
 * starts with a slash, so it is resolved from the host root of the client's base URL, and any path
 * segment in that base URL is dropped. Method names never reach the server; only the annotation
 * values and arguments do.
 */
public interface ClientApi {
    /*
     *闪屏
     */
    @GET("/ai_pupil/client/v1/splash")
    Call<RespOfSplash> splash(@Query("placeholder") int placeholder);

    /*
     *上报ping
     */
    @GET("/ai_pupil/client/v1/my_ping")
    Call<RespOfPing> ping(@Query("vid") String vid);

    /*
     *首页
     */
    @GET("/ai_pupil/client/v1/home")
    Call<RespOfHome> home(@Query("start_time") long startTime,
                          @Query("need_base_info") boolean needBaseInfo);
    /**
     * The v2 home call sends the same two query keys as v1 plus enter_from_test, and it has its
     * own response type, so the two versions are not interchangeable. Booleans and longs are
     * written as their string forms, so homeV2(0, true, false) requests
     * /ai_pupil/client/v2/home?start_time=0&need_base_info=true&enter_from_test=false.
     */
    @GET("/ai_pupil/client/v2/home")
    Call<RespOfHomeV2> homeV2(@Query("start_time") long startTime,
                              @Query("need_base_info") boolean needBaseInfo,
                              @Query("enter_from_test") boolean enterFromTest);

    /*
     *匹配老师引导
     */
    @GET("/ai_pupil/client/v1/get_matching_teacher_guide")
    Call<RespOfGetMatchingTeacherGuide> getMatchingTeacherGuide(@Query("placeholder") int placeholder);

    /*
     *获取IOS匿名用户信息
     */
    @GET("/ai_pupil/client/v1/get_ios_anon_user_info")
    Call<RespOfGetIOSAnonUserInfo> getIOSAnonUserInfo(@Query("placeholder") int placeholder);

    /*
     *获取用户信息
     */
    @GET("/ai_pupil/client/v1/get_user_info")
    Call<RespOfGetUserInfo> getUserInfo(@Query("place_holder") String placeHolder);

    /*
     * 获取用户落地信息
     */
    @GET("/ai_pupil/client/v1/get_user_landing")
    Call<RespOfUserLanding> getUserLanding(@Query("placeholder") int placeholder);

    /**
     * No parameters are declared here, so this GET goes out with no query string at all. Its
     * neighbours pass a placeholder value, and some keys above are spelled "placeholder" while
     * others are spelled "place_holder". Each spelling is sent exactly as written, so renaming a
     * key changes what the server receives.
     */
    @GET("/ai_pupil/client/v2/sell_home")
    Call<RespOfSellHome> sellHome();

    @POST("/ai_pupil/client/v1/app_create_order")
    Call<RespOfCreateOrder> appCreateOrder(@Body ReqOfCreateOrder postReq);

    /**
     * Sits at v1 while the experience-schedule call below sits at v2. The version segment is part
     * of the path literal, so moving one endpoint to a new version means editing only its own
     * annotation and, if the server changed it, its request and response types.
     */
    @POST("/ai_pupil/client/v1/set_user_landing_schedule")
    Call<RespOfSetUserLandingSchedule> setUserLandingSchedule(@Body ReqOfSetUserLandingSchedule postReq);

    /**
     * Posts the whole ReqOfSetUserExpSchedule object and expects RespOfSetUserExpSchedule back.
     * Nothing on the client ties this call to the landing-schedule call above, so it is the caller
     * who decides when each is sent.
     */
    @POST("/ai_pupil/client/v2/set_user_exp_schedule")
    Call<RespOfSetUserExpSchedule> setUserExpSchedule(@Body ReqOfSetUserExpSchedule postReq);

    /*
     * 我的上课日历
     */
    @GET("/ai_pupil/client/v1/my_lesson_schedule")
    Call<RespOfMyLessonSchedule> myLessonSchedule(@Query("place_holder") String placeHolder);

    /*
     * 我的上课日历V2
     */
    @POST("/ai_pupil/client/v2/my_lesson_schedule")
    Call<RespOfMyLessonScheduleV2> myLessonScheduleV2(@Body ReqOfMyLessonScheduleV2  req);

    /*
     * 我的上课日历V3
     */
    @GET("/ai_pupil/client/v3/my_lesson_schedule")
    Call<RespOfMyLessonScheduleV3> myLessonScheduleV3(@Query("place_holder") String placeHolder);

    /*
     * 获取视频上传签名
     */
    @GET("/ai_pupil/client/v1/video_upload_sign")
    Call<RespOfUploadVideoSign> videoUploadSign(@Query("place_holder") String placeHolder);

    /*
     * 获取图片上传签名
     */
    @GET("/ai_pupil/client/v1/img_upload_sign")
    Call<RespOfUploadImgSign> imgUploadSign(@Query("place_holder") String placeHolder);

    /*
     * 开始 或 继续 课程
     */
    @POST("/ai_pupil/client/v2/start_or_continue_lesson")
    Call<RespOfStartOrContinueLesson> startOrContinueLesson(@Body ReqOfStartOrContinueLesson postReq);
    /*
     * 修改用户业务
     */
    @POST("/ai_pupil/client/v1/modify_user_business")
    Call<RespOfModifyUserBusiness> modifyUserBusiness(@Body ReqOfModifyUserBusiness postReq);

    /**
     * This endpoint and the pendant-data report below use request and response classes whose names
     * have no "Of". They are separate types and not aliases of the other report classes, so their
     * fields must be built independently.
     */
    @POST("/ai_pupil/client/v2/report_interactive_component_data")
    Call<RespReportInteractiveComponentData> reportInteractiveComponentData(@Body ReqReportInteractiveComponentData postReq);

    /**
     * A POST whose only input is the body object. Because the return type fixes the converted
     * response class, replacing RespReportPendantData needs a type the client's converter can
     * still read.
     */
    @POST("/ai_pupil/client/v2/report_pendant_data")
    Call<RespReportPendantData> reportPendantData(@Body ReqReportPendantData postReq);

    /**
     * The v1 study-duration report takes ReqOfReportLessonStudyDuration. The v2 method below takes
     * a different request class, so switching a caller from v1 to v2 means building the V2 request
     * rather than passing the old one.
     */
    @POST("/ai_pupil/client/v1/report_lesson_study_duration")
    Call<RespOfReportLessonStudyDuration> reportLessonStudyDuration(@Body ReqOfReportLessonStudyDuration postReq);

    /**
     * Same path name as the v1 report above, but under v2 and with its own request and response
     * types. Both declarations coexist, and which one a caller invokes decides which server
     * endpoint receives the duration.
     */
    @POST("/ai_pupil/client/v2/report_lesson_study_duration")
    Call<RespOfReportLessonStudyDurationV2> reportLessonStudyDurationV2(@Body ReqOfReportLessonStudyDurationV2 postReq);

    /*
     * 提交评价
     */
    @POST("/ai_pupil/client/v1/submit_user_evaluation")
    Call<RespOfSubmitUserEvaluation> submitUserEvaluation(@Body ReqOfSubmitUserEvaluation postReq);

    /**
     * Answer results are posted as a body object. A failed request shows up through the returned
     * Call's response or callback, so callers that need the report delivered must check it
     * themselves.
     */
    @POST("/ai_pupil/client/v1/report_exercise_answer_result")
    Call<RespOfReportExerciseAnswerResult> reportExerciseAnswerResult(@Body ReqOfReportExerciseAnswerResult postReq);

    /**
     * The mini-game and picture-book reports are at v2, while the K-song report between them is at
     * v1. The version segments differ per endpoint and must each match what the server exposes.
     */
    @POST("/ai_pupil/client/v2/report_mini_game_result")
    Call<RespOfReportMiniGameResult> reportMiniGameResult(@Body ReqOfReportMiniGameResult postReq);

    /**
     * Like the other report methods, this one sends exactly one body object and receives one typed
     * response. There are no query parameters, so everything the server needs must be carried
     * inside ReqOfReportKSongResult.
     */
    @POST("/ai_pupil/client/v1/report_k_song_result")
    Call<RespOfReportKSongResult> reportKSongResult(@Body ReqOfReportKSongResult postReq);

    /**
     * Posts the picture-book result to a v2 path. Its request and response types are specific to
     * this endpoint and are not shared with the other result reports.
     */
    @POST("/ai_pupil/client/v2/report_picture_book_result")
    Call<RespOfReportPictureBookResult> reportPictureBookResult(@Body ReqOfReportPictureBookResult postReq);

    /**
     * The Java method name ends in Progress, but the request goes to /start_composite_test because
     * only the annotation path is sent. Renaming the method is therefore invisible to the server,
     * while editing the path string is not.
     */
    @POST("/ai_pupil/client/v1/start_composite_test")
    Call<RespOfStartCompositeTest> startCompositeTestProgress(@Body ReqOfStartCompositeTest postReq);

    /**
     * Pairs with the start call above by naming only. Nothing in this interface enforces that a
     * composite test is started before answers are submitted, so that order rests with the
     * callers.
     */
    @POST("/ai_pupil/client/v1/submit_composite_test_answer")
    Call<RespOfSubmitCompositeTestAnswer> submitCompositeTestAnswer(@Body ReqOfSubmitCompositeTestAnswer postReq);
    /*
     * 获取综合测评报告
     */
    @GET("/ai_pupil/client/v1/get_user_composite_report")
    Call<RespOfGetUserCompositeReport> getUserCompositeReport(@Query("placeholder") int placeholder);

    /*
     * 我的
     */
    @GET("/ai_pupil/client/v1/mine")
    Call<RespOfMine> mine();
    /*
     * 我的-学习首页
     */
    @GET("/ai_pupil/client/v1/my_study_home")
    Call<RespOfStudyHome> myStudyHome(@Query("start_time") long startTime);

    /**
     * Posts ReqOfUnlockTreasureChest and returns RespOfUnlockTreasureChest. As with every method
     * here, creating the Call sends nothing; a Call can be executed once, and it must be cloned to
     * retry.
     */
    @POST("/ai_pupil/client/v1/unlock_treasure_chest")
    Call<RespOfUnlockTreasureChest> unlockTreasureChest(@Body ReqOfUnlockTreasureChest postReq);

    /*
     * 课程详情
     */
    @GET("/ai_pupil/client/v1/lesson_detail")
    Call<RespOfLessonDetail> lessonDetail(@Query("lesson_id") long lessonId);


    /*
       我的消息列表
     */
    @GET("/ai_pupil/client/v1/my_message")
    Call<RespOfMyMessage> myMessage(@Query("offset") long offset,@Query("count")int count);

    /**
     * The message list above pages through offset and count query values, for example
     * myMessage(20, 10) requests /ai_pupil/client/v1/my_message?offset=20&count=10. This method
     * instead marks messages read by posting a body object, so the read state is not passed
     * through the query.
     */
    @POST("/ai_pupil/client/v1/message_read")
    Call<RespOfMessageRead> messageRead(@Body ReqOfMessageRead postReq);

    /**
     * Reports a lesson restart with a v1 body post. Like the OCR and plugin reports that follow,
     * its request type is the only input, so any identifying data must be filled in before the
     * call is created.
     */
    @POST("/ai_pupil/client/v1/report_lesson_restart")
    Call<RespOfReportLessonRestart> reportLessonRestart(@Body ReqOfReportLessonRestart postReq);

    /*
        手写答案ocr
     */
    @POST("/ai_pupil/client/v2/ocr_hand_write_ans")
    Call<RespOfOcrHandWriteAns> ocrHandWriteAns(@Body ReqOfOcrHandWriteAns postReq);

    /*
        report启动插件
     */
    @POST("/ai_pupil/client/v1/report_plugin_start")
    Call<RespOfReportPluginStart> reportPluginStart(@Body ReqOfReportPluginStart postReq);
    /*
        report完成插件
     */
    @POST("/ai_pupil/client/v1/report_plugin_finish")
    Call<RespOfReportPluginFinish> reportPluginFinish(@Body ReqOfReportPluginFinish postReq);

    /*
        report上报课程练习答案
     */
    @POST("/ai_pupil/client/v2/report_lesson_exercise_answer")
    Call<RespOfReportLessonExerciseAnswer> reportLessonExerciseAnswer(@Body ReqOfReportLessonExerciseAnswer postReq);


    /*
        report上报滑动进度
     */
    @POST("/ai_pupil/client/v1/report_sliding_progress")
    Call<RespOfReportSlidingProgress> reportSlidingProgress(@Body ReqOfReportSlidingProgress postReq);

    /**
     * This is the only report endpoint at v3. From here to the end of the interface, most calls
     * post a single request object. The two knowledge-race lookups near the end are GETs keyed by
     * a long task_id query value, so getKnowledgeRaceMatchPlayers(5) requests
     * /ai_pupil/client/v1/get_knowledge_race_match_players?task_id=5.
     */
    @POST("/ai_pupil/client/v3/report_max_behavior")
    Call<RespOfReportMaxBehavior> reportMaxBehavior(@Body ReqOfReportMaxBehavior postReq);

    /**
     * 上报用户行为
     */
    @POST("/ai_pupil/client/v1/report_user_event")
    Call<RespOfReportUserEvent> reportUserEvent(@Body ReqOfReportUserEvent postReq);
    /*
        获取学习组件练习和答案
     */
    @POST("/ai_pupil/client/v2/get_study_component_exercise_and_answer")
    Call<RespGetStudyComponentExerciseAndAnswer> getStudyComponentExerciseAndAnswer(@Body ReqGetStudyComponentExerciseAndAnswer postReq);
    /*
        开始课程组件
     */
    @POST("/ai_pupil/client/v2/start_lesson_component")
    Call<RespOfStartLessonComponent> startLessonComponent(@Body ReqOfStartLessonComponent postReq);
    /*
        完成并获取课程组件
     */
    @POST("/ai_pupil/client/v2/finish_and_fetch_lesson_component")
    Call<RespOfFinishAndFetchLessonComponent> finishAndFetchLessonComponent(@Body ReqOfFinishAndFetchLessonComponent postReq);
    // 展示开口说
    @POST("/ai_pupil/client/v3/show_open_end_oral")
    Call<RespOfShowOpenEndOral> showOpenEndOral(@Body ReqOfShowOpenEndOral postReq);
    // 提交开口说结果
    @POST("/ai_pupil/client/v3/commit_open_end_oral")
    Call<RespOfCommitOpenEndOral> commitOpenEndOral(@Body ReqOfCommitOpenEndOral postReq);

    // 开始知识竞速
    @POST("/ai_pupil/client/v1/start_knowledge_race")
    Call<RespOfStartKnowledgeRace> startKnowledgeRace(@Body ReqOfStartKnowledgeRace postReq);

    // 完成知识竞速
    @POST("/ai_pupil/client/v1/finish_knowledge_race")
    Call<RespOfFinishKnowledgeRace> finishKnowledgeRace(@Body ReqOfFinishKnowledgeRace postReq);

    // 获取知识竞速排行榜
    @POST("/ai_pupil/client/v1/get_knowledge_race_leaderboard")
    Call<RespOfGetKnowledgeRaceLeaderboard> getKnowledgeRaceLeaderboard(@Body ReqOfGetKnowledgeRaceLeaderboard postReq);

    // 获取知识竞速匹配的玩家
    @GET("/ai_pupil/client/v1/get_knowledge_race_match_players")
    Call<RespOfGetKnowledgeRaceMatchPlayers> getKnowledgeRaceMatchPlayers(@Query("task_id") long taskId);

    // 获取知识竞速开始页面信息
    @GET("/ai_pupil/client/v1/get_knowledge_race_start_page_info")
    Call<RespOfGetKnowledgeRaceStartPageInfo> getKnowledgeRaceStartPageInfo(@Query("task_id") long taskId);

    // 用户提问
    @POST("/ai_pupil/client/v2/user_ask_question")
    Call<RespOfUserAskQuestion> userAskQuestion(@Body ReqOfUserAskQuestion postReq);
}
