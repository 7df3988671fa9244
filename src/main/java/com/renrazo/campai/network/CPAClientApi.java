/*
 * Declares the client's HTTP endpoints as a Retrofit interface. Each method maps to one GET or
 * POST path under /ez_kid/client/v1, and a Retrofit instance builds the implementation at runtime.
 * GET methods carry their inputs as @Query parameters. POST methods send a single request model as
 * the @Body, encoded by the converter that the Retrofit instance registers. Each method only
 * builds a Call, so nothing is sent until the caller executes or enqueues it, and a Call runs only
 * once, so a retry needs a clone. The interface holds no state and sets no order between calls.
 */
package com.renrazo.campai.network;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.renrazo.campai.model.nano.ReqOfAckAndListNotice;
import com.renrazo.campai.model.nano.ReqOfCreateOrder;
import com.renrazo.campai.model.nano.ReqOfGetLandingUserSchedule;
import com.renrazo.campai.model.nano.ReqOfMessageRead;
import com.renrazo.campai.model.nano.ReqOfReportArenaFinish;
import com.renrazo.campai.model.nano.ReqOfReportArenaStart;
import com.renrazo.campai.model.nano.ReqOfReportChallengeAnswers;
import com.renrazo.campai.model.nano.ReqOfReportExerciseAnswerResult;
import com.renrazo.campai.model.nano.ReqOfReportLessonStudyDuration;
import com.renrazo.campai.model.nano.ReqOfReportPluginFinish;
import com.renrazo.campai.model.nano.ReqOfReportStageFinish;
import com.renrazo.campai.model.nano.ReqOfReportStageStart;
import com.renrazo.campai.model.nano.ReqOfReportUserLandingEvent;
import com.renrazo.campai.model.nano.ReqOfSetUserLandingSchedule;
import com.renrazo.campai.model.nano.ReqOfSetUserSchedule;
import com.renrazo.campai.model.nano.ReqOfSetUserScheduleCheck;
import com.renrazo.campai.model.nano.ReqOfSubmitHomework;
import com.renrazo.campai.model.nano.ReqOfSubmitUserEvaluation;
import com.renrazo.campai.model.nano.ReqOfUnlockTreasureChest;
import com.renrazo.campai.model.nano.ReqOfUploadImage;
import com.renrazo.campai.model.nano.ReqOfUserBizModify;
import com.renrazo.campai.model.nano.RespOfAckAndListNotice;
import com.renrazo.campai.model.nano.RespOfCreateOrder;
import com.renrazo.campai.model.nano.RespOfFinishLessonResult;
import com.renrazo.campai.model.nano.RespOfGetArenaRankBoard;
import com.renrazo.campai.model.nano.RespOfGetArenaStartPageInfo;
import com.renrazo.campai.model.nano.RespOfGetChallengeResult;
import com.renrazo.campai.model.nano.RespOfGetLandingUserSchedule;
import com.renrazo.campai.model.nano.RespOfGetMyLessonHomeworkPrepare;
import com.renrazo.campai.model.nano.RespOfGetPackageHomeworkList;
import com.renrazo.campai.model.nano.RespOfGetUserArenaMatchPlayers;
import com.renrazo.campai.model.nano.RespOfGetUserArenaPushExercises;
import com.renrazo.campai.model.nano.RespOfGetUserOrderConfigInfo;
import com.renrazo.campai.model.nano.RespOfHome;
import com.renrazo.campai.model.nano.RespOfIosVisitorPay;
import com.renrazo.campai.model.nano.RespOfLessonInfo;
import com.renrazo.campai.model.nano.RespOfLessonSchedule;
import com.renrazo.campai.model.nano.RespOfListNotice;
import com.renrazo.campai.model.nano.RespOfMessageRead;
import com.renrazo.campai.model.nano.RespOfMine;
import com.renrazo.campai.model.nano.RespOfMyLessonPackages;
import com.bytedance.edu.campai.model.nano.RespOfMyMessage;
import com.renrazo.campai.model.nano.RespOfMyWxTeachers;
import com.bytedance.edu.campai.model.nano.RespOfPing;
import com.renrazo.campai.model.nano.RespOfReportArenaFinish;
import com.renrazo.campai.model.nano.RespOfReportArenaStart;
import com.renrazo.campai.model.nano.RespOfReportChallengeAnswers;
import com.renrazo.campai.model.nano.RespOfReportExerciseAnswerResult;
import com.renrazo.campai.model.nano.RespOfReportLessonStudyDuration;
import com.renrazo.campai.model.nano.RespOfReportPluginFinish;
import com.renrazo.campai.model.nano.RespOfReportStageFinish;
import com.renrazo.campai.model.nano.RespOfReportStageStart;
import com.renrazo.campai.model.nano.RespOfReportUserLandingEvent;
import com.renrazo.campai.model.nano.RespOfSetUserLandingSchedule;
import com.renrazo.campai.model.nano.RespOfSetUserSchedule;
import com.renrazo.campai.model.nano.RespOfSetUserScheduleCheck;
import com.bytedance.edu.campai.model.nano.RespOfSplash;
import com.renrazo.campai.model.nano.RespOfSubmitHomework;
import com.bytedance.edu.campai.model.nano.RespOfSubmitUserEvaluation;
import com.renrazo.campai.model.nano.RespOfUnlockTreasureChest;
import com.renrazo.campai.model.nano.RespOfUploadImage;
import com.renrazo.campai.model.nano.RespOfUploadImgSign;
import com.renrazo.campai.model.nano.RespOfUploadVideoSign;
import com.renrazo.campai.model.nano.RespOfUserBizModify;
import com.renrazo.campai.model.nano.RespOfUserDetail;
import com.renrazo.campai.model.nano.RespOfUserLanding;
import com.renrazo.campai.model.nano.RespOfUserScheduleBrief;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segments the base URL carries. Moving these endpoints under another prefix means
 * editing each path string here.
 */
public interface CPAClientApi {
  /**
   * The whole request model goes out as the POST body. Retrofit rejects a method whose request or
   * response type no registered converter can handle, and this shows up when the method is first
   * used, not at compile time.
   */
  @POST("/ez_kid/client/v1/report_stage_finish")
  Call<RespOfReportStageFinish> reportStageFinish(
      @Body ReqOfReportStageFinish reqBody
  );

  /**
   * The URL ends in answer_detail while the Java names say AnswerResult. Only the path string
   * reaches the server, so renaming the method changes nothing on the wire.
   */
  @POST("/ez_kid/client/v1/report_exercise_answer_detail")
  Call<RespOfReportExerciseAnswerResult> reportExerciseAnswerResult(
      @Body ReqOfReportExerciseAnswerResult reqBody
  );

  @POST("/ez_kid/client/v1/report_lesson_study_duration")
  Call<RespOfReportLessonStudyDuration> reportLessonStudyDuration(
      @Body ReqOfReportLessonStudyDuration reqBody
  );

  /**
   * name is a String, so passing null leaves the name parameter out of the URL entirely, because
   * Retrofit skips null query values.
   */
  @GET("/ez_kid/client/v1/ping")
  Call<RespOfPing> ping(
      @Query("name") String name
  );

  /**
   * The path uses camelCase, unlike the snake_case used by most endpoints here. New entries must
   * copy the server path exactly, because Retrofit does no case mapping.
   */
  @POST("/ez_kid/client/v1/userBizModify")
  Call<RespOfUserBizModify> userBizModify(
      @Body ReqOfUserBizModify reqBody
  );

  /**
   * With no parameters, this request has no query string at all.
   */
  @GET("/ez_kid/client/v1/videoUploadSign")
  Call<RespOfUploadVideoSign> videoUploadSign();

  /**
   * The query key is spelled place_holder, with an underscore, unlike the placeholder key the
   * other endpoints use, so the two spellings are not interchangeable.
   */
  @GET("/ez_kid/client/v1/imgUploadSign")
  Call<RespOfUploadImgSign> imgUploadSign(
      @Query("place_holder") String placeHolder
  );

  @POST("/ez_kid/client/v1/report_stage_plugin_finish")
  Call<RespOfReportPluginFinish> reportStagePluginFinish(
      @Body ReqOfReportPluginFinish reqBody
  );

  @POST("/ez_kid/client/v1/message_read")
  Call<RespOfMessageRead> messageRead(
      @Body ReqOfMessageRead reqBody
  );

  /**
   * Both arguments are primitives and can never be null, so both keys are always sent. For
   * example, lessonPackageId 42 and onlyLessonStatus 0 give package_id=42&only_lesson_status=0.
   */
  @GET("/ez_kid/client/v1/lesson_schedule")
  Call<RespOfLessonSchedule> lessonSchedule(
      @Query("package_id") long lessonPackageId, @Query("only_lesson_status") int onlyLessonStatus
  );

  /**
   * offset is a long and count an int. Both are always present in the query, so zero is sent as
   * offset=0 rather than omitted.
   */
  @GET("/ez_kid/client/v1/my_message")
  Call<RespOfMyMessage> myMessage(@Query("offset") long offset, @Query("count") int count);

  @GET("/ez_kid/client/v1/lesson_info")
  Call<RespOfLessonInfo> lessonInfo(
      @Query("lesson_id") long lessonId
  );

  @GET("/ez_kid/client/v1/my_lesson_packages")
  Call<RespOfMyLessonPackages> myLessonPackages();

  /**
   * Because placeholder is an int, the key is always in the URL. Passing 0 yields placeholder=0,
   * which the server sees differently from a missing key.
   */
  @GET("/ez_kid/client/v1/home")
  Call<RespOfHome> home(@Query("placeholder") int placeholder);

  @GET("/ez_kid/client/v1/get_arena_start_page_info")
  Call<RespOfGetArenaStartPageInfo> getArenaStartPageInfo(@Query("placeholder") int placeholder);

  @GET("/ez_kid/client/v1/get_arena_rank_board")
  Call<RespOfGetArenaRankBoard> getArenaRankBoard(@Query("placeholder") int placeholder);

  /**
   * Both values are always sent. enterFrom is passed through as a raw int, with no checking on
   * this side.
   */
  @GET("/ez_kid/client/v1/user_schedule_brief")
  Call<RespOfUserScheduleBrief> userScheduleBrief(
      @Query("package_id") long lessonPackageId, @Query("enter_from") int enterFrom
  );

  @GET("/ez_kid/client/v1/finish_lesson_result")
  Call<RespOfFinishLessonResult> finishLessonResult(@Query("lesson_id") long lessonId);

  /**
   * The response type comes from a different model package than the request type, so both packages
   * must stay in step with what the converter decodes.
   */
  @POST("/ez_kid/client/v1/submit_user_evaluation")
  Call<RespOfSubmitUserEvaluation> submitUserEvaluation(@Body ReqOfSubmitUserEvaluation reqBody);

  @POST("/ez_kid/client/v1/set_user_landing_schedule")
  Call<RespOfSetUserLandingSchedule> setUserLandingSchedule(
      @Body ReqOfSetUserLandingSchedule reqBody
  );

  /**
   * Start and finish reports are separate endpoints, and nothing in this interface links one call
   * to the other.
   */
  @POST("/ez_kid/client/v1/report_arena_start")
  Call<RespOfReportArenaStart> reportArenaStart(@Body ReqOfReportArenaStart reqBody);

  @GET("/ez_kid/client/v1/get_user_arena_push_exercises")
  Call<RespOfGetUserArenaPushExercises> getUserArenaPushExercises(
      @Query("placeholder") int placeholder
  );

  @GET("/ez_kid/client/v1/get_user_arena_match_players")
  Call<RespOfGetUserArenaMatchPlayers> getUserArenaMatchPlayers(
      @Query("placeholder") int placeholder
  );

  @POST("/ez_kid/client/v1/report_arena_finish")
  Call<RespOfReportArenaFinish> reportArenaFinish(@Body ReqOfReportArenaFinish reqBody);

  /**
   * The four parameters are appended in declared order. For example, 7, 1, 20, 0 gives
   * user_id=7&group_id=1&count=20&min_notice_id=0.
   */
  @GET("/ez_kid/client/v1/list_notice")
  Call<RespOfListNotice> listNotice(
      @Query("user_id") long userId, @Query("group_id") int groupId,
      @Query("count") int count, @Query("min_notice_id") long minNoticeId
  );

  /**
   * The Java name submitAckListNotice differs from the ack_and_list_notice path, so search by path
   * when matching server logs.
   */
  @POST("/ez_kid/client/v1/ack_and_list_notice")
  Call<RespOfAckAndListNotice> submitAckListNotice(@Body ReqOfAckAndListNotice reqBody);

  @GET("/ez_kid/client/v1/user_detail")
  Call<RespOfUserDetail> userDetail();

  /**
   * The int placeholder is always sent, the same as on the other placeholder-only GET endpoints.
   */
  @GET("/ez_kid/client/v1/splash")
  Call<RespOfSplash> splash(@Query("placeholder") int placeholder);

  @GET("/ez_kid/client/v1/get_challenge_result")
  Call<RespOfGetChallengeResult> getChallengeResult(@Query("lesson_id") long lessonId);

  @POST("/ez_kid/client/v1/report_challenge_answers")
  Call<RespOfReportChallengeAnswers> reportChallengeAnswers(
      @Body ReqOfReportChallengeAnswers reqBody
  );

  /**
   * This is a GET with a single int query key, so it carries no request body even though the name
   * refers to payment.
   */
  @GET("/ez_kid/client/v1/ios_visitor_pay")
  Call<RespOfIosVisitorPay> iosVisitorPay(@Query("placeholder") int placeholder);

  /**
   * lessonId is sent as a long query value, so ids above the int range pass through unchanged.
   */
  @GET("/ez_kid/client/v1/get_my_lesson_homework_prepare")
  Call<RespOfGetMyLessonHomeworkPrepare> getMyLessonHomeworkPrepare(
      @Query("lesson_id") long lessonId
  );

  @GET("/ez_kid/client/v1/get_package_homework_list")
  Call<RespOfGetPackageHomeworkList> getPackageHomeworkList(
      @Query("package_id") long packageId
  );

  /**
   * Unlike imgUploadSign, which only asks for a signature by GET, this call sends the whole image
   * request model in the POST body.
   */
  @POST("/ez_kid/client/v1/uploadImage")
  Call<RespOfUploadImage> uploadImage(@Body ReqOfUploadImage reqBody);

  @POST("/ez_kid/client/v1/submit_homework")
  Call<RespOfSubmitHomework> submitHomework(@Body ReqOfSubmitHomework reqBody);

  @GET("/ez_kid/client/v1/get_user_landing")
  Call<RespOfUserLanding> getUserLanding(@Query("placeholder") int placeholder);

  /**
   * Like userDetail and mine, this call takes no arguments and sends a bare GET.
   */
  @GET("/ez_kid/client/v1/my_wx_teachers")
  Call<RespOfMyWxTeachers> myWxTeachers();

  @POST("/ez_kid/client/v1/set_user_schedule_check")
  Call<RespOfSetUserScheduleCheck> setUserScheduleCheck(
      @Body ReqOfSetUserScheduleCheck reqBody
  );

  @POST("/ez_kid/client/v1/report_user_landing_event")
  Call<RespOfReportUserLandingEvent> reportUserLandingEvent(
      @Body ReqOfReportUserLandingEvent reqBody
  );

  /**
   * Both values are always sent. For example, orderId 0 with skipTo 2 gives order_id=0&skip_to=2.
   */
  @GET("/ez_kid/client/v1/get_user_order_config_info")
  Call<RespOfGetUserOrderConfigInfo> getUserOrderConfigInfo(
      @Query("order_id") long orderId, @Query("skip_to") int skipTo
  );

  /**
   * Creating an order is a POST with a body. Re-running the same request needs Call.clone, and
   * whether two sends make two orders is decided by the server, not here.
   */
  @POST("/ez_kid/client/v1/create_order")
  Call<RespOfCreateOrder> createOrder(@Body ReqOfCreateOrder reqBody);

  @GET("/ez_kid/client/v1/mine")
  Call<RespOfMine> mine();

  @POST("/ez_kid/client/v1/unlock_treasure_chest")
  Call<RespOfUnlockTreasureChest> unlockTreasureChest(@Body ReqOfUnlockTreasureChest reqBody);

  /**
   * Despite its get_ name, this endpoint is a POST carrying a body, so it cannot be called with
   * query parameters like the GET methods.
   */
  @POST("/ez_kid/client/v1/get_landing_user_schedule")
  Call<RespOfGetLandingUserSchedule> getLandingUserSchedule(
      @Body ReqOfGetLandingUserSchedule reqBody
  );

  @POST("/ez_kid/client/v1/set_user_schedule")
  Call<RespOfSetUserSchedule> setUserSchedule(@Body ReqOfSetUserSchedule reqBody);

  /**
   * The last endpoint follows the same body-only POST pattern as reportStageFinish at the top of
   * the interface.
   */
  @POST("/ez_kid/client/v1/report_stage_start")
  Call<RespOfReportStageStart> reportStageStart(
      @Body ReqOfReportStageStart reqBody
  );
}
