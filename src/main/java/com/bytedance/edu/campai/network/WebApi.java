/*
 * Declares the HTTP endpoints of the ai_pupil backend that the client calls, one annotated method
 * per route, for mall orders, rewards, reports, vocabulary and level tests, and PMP exercises. A
 * Retrofit-style client generates the implementation from the annotations. Each method only builds
 * a Call, which sends nothing until it is executed or enqueued. GET methods place their arguments
 * in the query string under the names given in @Query, while POST methods send a single request
 * object as the body. The methods share no state; related calls are linked only by the ids the
 * caller passes between them, such as order_id, test_id, practice_id and task_id.
 */
package com.bytedance.edu.campai.network;

import com.bytedance.edu.campai.model.nano.ReqOfCancelOrder;
import com.bytedance.edu.campai.model.nano.ReqOfCommitLevelTestListenOralAnswer;
import com.bytedance.edu.campai.model.nano.ReqOfConfirmExchange;
import com.bytedance.edu.campai.model.nano.ReqOfConfirmExchangeProduct;
import com.bytedance.edu.campai.model.nano.ReqOfContinueLevelTestProcess;
import com.bytedance.edu.campai.model.nano.ReqOfCreateOrder;
import com.bytedance.edu.campai.model.nano.ReqOfImmediateExchangeRewardProduct;
import com.bytedance.edu.campai.model.nano.ReqOfPayOrder;
import com.bytedance.edu.campai.model.nano.ReqOfReportPMPExercise;
import com.bytedance.edu.campai.model.nano.ReqOfRestartVocabularyTest;
import com.bytedance.edu.campai.model.nano.ReqOfSaveUserDeliveryInfo;
import com.bytedance.edu.campai.model.nano.ReqOfSaveUserMaterialInfo;
import com.bytedance.edu.campai.model.nano.ReqOfStartOrContinuePMP;
import com.bytedance.edu.campai.model.nano.ReqOfSubmitVocabularyTestAnswer;
import com.bytedance.edu.campai.model.nano.RespOfAddWechat;
import com.bytedance.edu.campai.model.nano.RespOfCancelOrder;
import com.bytedance.edu.campai.model.nano.RespOfCommitLevelTestListenOralAnswer;
import com.bytedance.edu.campai.model.nano.RespOfConfirmExchange;
import com.bytedance.edu.campai.model.nano.RespOfConfirmExchangeProduct;
import com.bytedance.edu.campai.model.nano.RespOfContinueLevelTestProcess;
import com.bytedance.edu.campai.model.nano.RespOfCreateOrder;
import com.bytedance.edu.campai.model.nano.RespOfExperiencePeriodReport;
import com.bytedance.edu.campai.model.nano.RespOfFreeLessonList;
import com.bytedance.edu.campai.model.nano.RespOfGetCRMCompositeReport;
import com.bytedance.edu.campai.model.nano.RespOfGetCoinDetail;
import com.bytedance.edu.campai.model.nano.RespOfGetCompositeReport;
import com.bytedance.edu.campai.model.nano.RespOfGetExchangeCodeGoods;
import com.bytedance.edu.campai.model.nano.RespOfGetExpressRouteInfo;
import com.bytedance.edu.campai.model.nano.RespOfGetGoodsInfo;
import com.bytedance.edu.campai.model.nano.RespOfGetGoodsInfoV2;
import com.bytedance.edu.campai.model.nano.RespOfGetLocationData;
import com.bytedance.edu.campai.model.nano.RespOfGetMallExpressCenter;
import com.bytedance.edu.campai.model.nano.RespOfGetMaterialReceiveInfo;
import com.bytedance.edu.campai.model.nano.RespOfGetMyOrderExpress;
import com.bytedance.edu.campai.model.nano.RespOfGetMyOrders;
import com.bytedance.edu.campai.model.nano.RespOfGetNewPMPExerciseList;
import com.bytedance.edu.campai.model.nano.RespOfGetOrderDetail;
import com.bytedance.edu.campai.model.nano.RespOfGetOrderInfo;
import com.bytedance.edu.campai.model.nano.RespOfGetPMPMapPageInfo;
import com.bytedance.edu.campai.model.nano.RespOfGetPayGoodsUserCoupons;
import com.bytedance.edu.campai.model.nano.RespOfGetRewardProductDetail;
import com.bytedance.edu.campai.model.nano.RespOfGetRewardProductList;
import com.bytedance.edu.campai.model.nano.RespOfGetStudyReport;
import com.bytedance.edu.campai.model.nano.RespOfGetStudyReport4CRM;
import com.bytedance.edu.campai.model.nano.RespOfGetStudyReportList;
import com.bytedance.edu.campai.model.nano.RespOfGetStudyReportListV2;
import com.bytedance.edu.campai.model.nano.RespOfGetStudyReportV2;
import com.bytedance.edu.campai.model.nano.RespOfGetUserDeliveryInfo;
import com.bytedance.edu.campai.model.nano.RespOfGetUserFinishEvaluator;
import com.bytedance.edu.campai.model.nano.RespOfGetUserInfo;
import com.bytedance.edu.campai.model.nano.RespOfGetUserInfoByEncryptUid;
import com.bytedance.edu.campai.model.nano.RespOfGetUserVocabularyTestContext;
import com.bytedance.edu.campai.model.nano.RespOfGetUserVocabularyTestReport;
import com.bytedance.edu.campai.model.nano.RespOfGetWXOpenId;
import com.bytedance.edu.campai.model.nano.RespOfImmediateExchangeRewardProduct;
import com.bytedance.edu.campai.model.nano.RespOfInitUserLevelTestInfo;
import com.bytedance.edu.campai.model.nano.RespOfLevelTestReport;
import com.bytedance.edu.campai.model.nano.RespOfLevelTestReport4CRM;
import com.bytedance.edu.campai.model.nano.RespOfMallHome;
import com.bytedance.edu.campai.model.nano.RespOfMyWxTeachers;
import com.bytedance.edu.campai.model.nano.RespOfPayOrder;
import com.bytedance.edu.campai.model.nano.RespOfReportPMPExercise;
import com.bytedance.edu.campai.model.nano.RespOfRestartVocabularyTest;
import com.bytedance.edu.campai.model.nano.RespOfSaveUserDeliveryInfo;
import com.bytedance.edu.campai.model.nano.RespOfSaveUserMaterialInfo;
import com.bytedance.edu.campai.model.nano.RespOfStartOrContinuePMP;
import com.bytedance.edu.campai.model.nano.RespOfSubmitVocabularyTestAnswer;
import com.bytedance.edu.campai.model.nano.RespOfVideoPlayInfo;
import com.bytedance.edu.campai.model.nano.RespOfWechatJsapiSignature;
import com.bytedance.edu.campai.model.nano.RecordTypeLite;
import com.bytedance.edu.campai.model.nano.GoodsType;
import com.bytedance.edu.campai.model.nano.Subject;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;

public interface WebApi {
    /**
     * Uses the same order_id query name and long type as getOrderInfo, webGetOrderDetail and
     * webGetMaterialReceiveInfo, so an order id returned by one of these calls can be passed to
     * the others unchanged.
     */
    @GET("/ai_pupil/web/v1/get_add_wechat_need_info")
    Call<RespOfAddWechat> getAddWechatNeedInfo(
            @Query("order_id") long orderId
    );

    /**
     * Unlike most ids in this interface, user_id is a String here and in getCompositeReport. It
     * goes into the query string exactly as given.
     */
    @GET("/ai_pupil/web/v1/get_crm_composite_report")
    Call<RespOfGetCRMCompositeReport> getCRMCompositeReport(
            @Query("user_id") String userId
    );

    /**
     * Pages with count first, then offset. For example, getCoinDetail(type, 10, 20) sends
     * record_type, count=10 and offset=20, which by the study-report docs means take 10 items
     * after skipping 20. The enum is turned into query text by the client's converter.
     */
    @GET("/ai_pupil/web/v1/get_coin_detail")
    Call<RespOfGetCoinDetail> getCoinDetail(
            @Query("record_type") RecordTypeLite recordTypeLite,
            @Query("count") int count,
            @Query("offset") int offset
    );

    /**
     * Same user_id parameter as the CRM variant above; only the path and the response type differ.
     */
    @GET("/ai_pupil/web/v1/get_composite_report")
    Call<RespOfGetCompositeReport> getCompositeReport(
            @Query("user_id") String userId
    );

    /**
     * source_id is the same string key that getStudyReport, getStudyReport4CRM and
     * getStudyReportV2 take.
     */
    @GET("/ai_pupil/web/v1/experience_period_report")
    Call<RespOfExperiencePeriodReport> getExperiencePeriodReport(
            @Query("source_id") String sourceId
    );

    /**
     * The v1 route looks up a single product by its long SKU id. The v2 route below uses the same
     * get_goods_info name but is queried by subject and goods type instead.
     */
    @GET("/ai_pupil/web/v1/get_goods_info")
    Call<RespOfGetGoodsInfo> getGoodsInfo(
            @Query("goods_sku_id") long goodsSkuId
    );

    /**
     * @param goodsType 商品类型
     * @param subject   学科
     */
    @GET("/ai_pupil/web/v2/get_goods_info")
    Call<RespOfGetGoodsInfoV2> getGoodsInfoV2(
            @Query("subject") Subject subject,
            @Query("goods_type") GoodsType goodsType
    );

    /**
     * Takes no arguments, so every call sends the same request with no query string.
     */
    @GET("/ai_pupil/web/v1/get_location_data")
    Call<RespOfGetLocationData> getLocationData();

    /**
     * Lives under the after_class prefix rather than web, like the other PMP calls. practice_id
     * selects which exercise list is returned.
     */
    @GET("/ai_pupil/after_class/v1/get_new_pmp_exercise_list")
    Call<RespOfGetNewPMPExerciseList> getNextPMPRoundExercises(
            @Query("practice_id") long practiceId
    );

    /**
     * 获取订单信息
     *
     * @param orderId 订单ID
     */
    @GET("/ai_pupil/web/v1/get_order_info")
    Call<RespOfGetOrderInfo> getOrderInfo(
            @Query("order_id") long orderId
    );

    /**
     * 获取用户付费商品可用的优惠券
     *
     * @param preOrderGoodsSpuId 准备购买的spu_id
     * @param preOrderGoodsSkuId 准备购买的sku_id
     */
    @GET("/ai_pupil/web/v1/get_pay_goods_user_coupons")
    Call<RespOfGetPayGoodsUserCoupons> getPayGoodsUserCoupons(
            @Query("goods_spu_id") long preOrderGoodsSpuId,
            @Query("goods_sku_id") long preOrderGoodsSkuId
    );

    /**
     * Keyed by task_id, unlike the practice_id that getNextPMPRoundExercises uses. The two ids are
     * separate parameters and cannot be swapped.
     */
    @GET("/ai_pupil/after_class/v1/get_pmp_map_page_info")
    Call<RespOfGetPMPMapPageInfo> getPracticeMakesPerfectMapPageInfo(
            @Query("task_id") long taskId
    );

    /**
     * Both ids are Strings here, even though getGoodsInfo takes its SKU id as a long. Each value
     * is sent as text under its own query name.
     */
    @GET("/ai_pupil/web/v1/get_reward_product_detail")
    Call<RespOfGetRewardProductDetail> getRewardProductDetail(
            @Query("reward_product_id") String rewardProductId,
            @Query("spu_id") String spuId
    );

    /**
     * Pages the reward products with count first, then offset, the same argument order as
     * getCoinDetail and getStudyReportList.
     */
    @GET("/ai_pupil/web/v1/get_reward_product_list")
    Call<RespOfGetRewardProductList> getRewardProductList(
            @Query("count") int count,
            @Query("offset") int offset
    );

    /**
     * The v1 report keyed by source_id. getStudyReportV2 uses the same key but returns
     * RespOfGetStudyReportV2.
     */
    @GET("/ai_pupil/web/v1/get_study_report")
    Call<RespOfGetStudyReport> getStudyReport(
            @Query("source_id") String sourceId
    );

    /**
     * The CRM variant of getStudyReport: same source_id query, different path and response type.
     */
    @GET("/ai_pupil/web/v1/get_study_report4CRM")
    Call<RespOfGetStudyReport4CRM> getStudyReport4CRM(
            @Query("source_id") String sourceId
    );

    /**
     * 获取学习报告列表
     *
     * @param count 拉取个数
     * @param offset 跳过个数
     */
    @GET("/ai_pupil/web/v1/get_study_report_list")
    Call<RespOfGetStudyReportList> getStudyReportList(
            @Query("count") int count,
            @Query("offset") int offset
    );

    /**
     * 获取学习报告列表（版本化）
     * @param subject 学科
     *
     * @param count 拉取个数
     * @param offset 跳过个数
     */
    @GET("/ai_pupil/web/v2/get_study_report_list")
    Call<RespOfGetStudyReportListV2> getStudyReportListV2(
            @Query("count") int count,
            @Query("offset") int offset,
            @Query("subject") Subject subject
    );

    /**
     * web从来源ID获取学习报告信息
     *
     * @param sourceId 来源id
     */
    @GET("/ai_pupil/web/v2/get_study_report")
    Call<RespOfGetStudyReportV2> getStudyReportV2(
            @Query("source_id") String sourceId
    );

    /**
     * 获取免费课程列表
     */
    @GET("/ai_pupil/web/v1/get_free_lesson_list")
    Call<RespOfFreeLessonList> getUserFreeLessonList();

    /**
     * 获取用户单词测试上下文
     */
    @GET("/ai_pupil/web/v1/get_user_vocabulary_test_context")
    Call<RespOfGetUserVocabularyTestContext> getUserVocabularyTestContext(
            @Query("placeholder") int placeholder
    );

    /**
     * test_id identifies which vocabulary test the report is for. Submitting answers and
     * restarting the test go through the POST bodies further down instead of a query.
     */
    @GET("/ai_pupil/web/v1/get_user_vocabulary_test_report")
    Call<RespOfGetUserVocabularyTestReport> getUserVocabularyTestReport(
            @Query("test_id") long testId
    );

    /**
     * The code string is sent unchanged as the code query parameter, and the resulting open id
     * comes back in RespOfGetWXOpenId.
     */
    @GET("/ai_pupil/web/v1/get_wx_open_id")
    Call<RespOfGetWXOpenId> getWXOpenId(
            @Query("code") String code
    );

    /**
     * Query values are URL-encoded by the client unless marked encoded, so the caller should pass
     * the raw page link and not an already-escaped one.
     */
    @GET("/ai_pupil/web/v1/get_wechat_jsapi_signature")
    Call<RespOfWechatJsapiSignature> getWechatJsapiSignature(
            @Query("view_link") String viewLink
    );

    /**
     * A POST whose whole input is the request object, serialized as the body by the client's
     * converter. No query parameters are added.
     */
    @POST("/ai_pupil/web/v1/immediate_exchange_reward_product")
    Call<RespOfImmediateExchangeRewardProduct> immediateExchangeRewardProduct(
            @Body ReqOfImmediateExchangeRewardProduct req
    );

    /**
     * First of the v3 level-test calls. It and the two report calls below are all keyed by the
     * same long test_id.
     */
    @GET("/ai_pupil/web/v3/init_user_level_test_info")
    Call<RespOfInitUserLevelTestInfo> initUserLevelTestInfo (
            @Query("test_id") long testId
    );

    /**
     * Returns the report for the given test_id. levelTestReport4Crm hits a different path with the
     * same key.
     */
    @GET("/ai_pupil/web/v3/level_test_report")
    Call<RespOfLevelTestReport> levelTestReport(
            @Query("test_id") long testId
    );

    /**
     * The CRM form of levelTestReport, with an identical test_id query.
     */
    @GET("/ai_pupil/web/v3/level_test_report_4crm")
    Call<RespOfLevelTestReport4CRM> levelTestReport4Crm(
            @Query("test_id") long testId
    );

    /**
     * No arguments; the whole mall home payload comes back in RespOfMallHome.
     */
    @GET("/ai_pupil/web/v1/mall_home")
    Call<RespOfMallHome> mallHome();

    /**
     * 获取我的微信老师
     */
    @GET("/ai_pupil/web/v1/my_wx_teachers")
    Call<RespOfMyWxTeachers> myWxTeachers();

    /**
     * POST under after_class. The exercise results travel inside ReqOfReportPMPExercise, not as
     * query parameters.
     */
    @POST("/ai_pupil/after_class/v1/report_pmp_exercise")
    Call<RespOfReportPMPExercise> reportPMPExercise(
            @Body ReqOfReportPMPExercise reqOfReportPMPExercise
    );

    /**
     * The test to restart is identified inside the request body, not by a test_id query as in
     * getUserVocabularyTestReport.
     */
    @POST("/ai_pupil/web/v1/restart_vocabulary_test")
    Call<RespOfRestartVocabularyTest> restartVocabularyTestProgress(
            @Body ReqOfRestartVocabularyTest req
    );

    /**
     * One POST endpoint covers both starting and resuming PMP; the request object carries whatever
     * tells the two apart.
     */
    @POST("/ai_pupil/after_class/v1/start_or_continue_pmp")
    Call<RespOfStartOrContinuePMP> startOrContinuePracticeMakesPerfect(
            @Body ReqOfStartOrContinuePMP reqOfStartOrContinuePMP
    );

    /**
     * Answers are sent as a body object, so adding a field means changing
     * ReqOfSubmitVocabularyTestAnswer and not this signature.
     */
    @POST("/ai_pupil/web/v1/submit_vocabulary_test_answer")
    Call<RespOfSubmitVocabularyTestAnswer> submitVocabularyTestAnswer(
            @Body ReqOfSubmitVocabularyTestAnswer req
    );

    /**
     * @param mediaVid 视频媒资信息
     * @return 视频播放信息
     */
    @GET("/ai_pupil/web/v3/video_play_info")
    Call<RespOfVideoPlayInfo> videoPlayInfo(
            @Query("media_vid") String mediaVid
    );

    /**
     * Cancels through a POST body, while order lookups such as getOrderInfo pass order_id as a
     * query.
     */
    @POST("/ai_pupil/web/v1/cancel_order")
    Call<RespOfCancelOrder> webCancelOrder(
            @Body ReqOfCancelOrder reqOfCancelOrder
    );

    /**
     * Pairs with confirmExchangeProduct below. The two use different paths and different request
     * and response types, so they cannot be used in each other's place.
     */
    @POST("/ai_pupil/web/v1/confirm_exchange")
    Call<RespOfConfirmExchange> webConfirmExchange(
            @Body ReqOfConfirmExchange reqOfConfirmExchange
    );

    /**
     * Unlike the neighbouring mall calls, this method has no web prefix, but it still posts to the
     * web/v1 path.
     */
    @POST("/ai_pupil/web/v1/confirm_exchange_product")
    Call<RespOfConfirmExchangeProduct> confirmExchangeProduct(
            @Body ReqOfConfirmExchangeProduct req
    );

    /**
     * 创建订单
     */
    @POST("/ai_pupil/web/v1/web_create_order")
    Call<RespOfCreateOrder> webCreateOrder(
            @Body ReqOfCreateOrder reqOfCreateOrder
    );

    /**
     * express_id is a long sent as a query, and it selects the route information that is returned.
     */
    @GET("/ai_pupil/web/v1/get_express_route_info")
    Call<RespOfGetExpressRouteInfo> webExpressRouteInfo(
            @Query("express_id") long expressId
    );

    /**
     * The exchange code is sent as a String query and looked up to return the matching goods.
     */
    @GET("/ai_pupil/web/v1/get_exchange_code_goods")
    Call<RespOfGetExchangeCodeGoods> webGetExchangeCodeGoods(
            @Query("exchange_code") String exchangeCode
    );

    /**
     * @param orderId 订单ID
     */
    @GET("/ai_pupil/web/v1/get_material_receive")
    Call<RespOfGetMaterialReceiveInfo> webGetMaterialReceiveInfo(
            @Query("order_id") long orderId
    );

    /**
     * Takes offset before count, the reverse of getCoinDetail and getRewardProductList. The query
     * names bind by annotation, so callers must pass arguments in this method's own order.
     */
    @GET("/ai_pupil/web/v1/get_my_order_express")
    Call<RespOfGetMyOrderExpress> webGetMyOrderExpress(
            @Query("offset") int offset,
            @Query("count") int count
    );

    /**
     * 商城 - 获取我的订单列表
     */
    @GET("/ai_pupil/web/v1/get_my_orders")
    Call<RespOfGetMyOrders> webGetMyOrders(
            @Query("offset") int offset,
            @Query("count") int count
    );

    /**
     * Keyed by the same order_id query as getOrderInfo but returns RespOfGetOrderDetail.
     */
    @GET("/ai_pupil/web/v1/get_order_detail")
    Call<RespOfGetOrderDetail> webGetOrderDetail(
            @Query("order_id") long orderId
    );

    /**
     * Takes no arguments. The matching save goes through webSaveUserDeliveryInfo with a body.
     */
    @GET("/ai_pupil/web/v1/get_user_delivery_info")
    Call<RespOfGetUserDeliveryInfo> webGetUserDeliveryInfo();

    /**
     * Takes no arguments; the result comes back in RespOfGetUserFinishEvaluator.
     */
    @GET("/ai_pupil/web/v1/get_user_finish_evaluator")
    Call<RespOfGetUserFinishEvaluator> webGetUserFinishEvaluator();

    /**
     * @return 用户信息
     */
    @GET("/ai_pupil/web/v1/web_get_user_info")
    Call<RespOfGetUserInfo> webGetUserInfo(
            @Query("place_holder") String placeHolder
    );


    /**
     * The encrypted uid is passed through as a String query, and the client does not decode it.
     */
    @GET("/ai_pupil/web/v3/get_user_info_by_encrypt_uid")
    Call<RespOfGetUserInfoByEncryptUid> webGetUserInfoByEncryptUid(
            @Query("encrypt_uid") String encryptUid
    );

    /**
     * Pages with count before offset, unlike webGetMyOrderExpress and webGetMyOrders, which take
     * offset first.
     */
    @GET("/ai_pupil/web/v1/get_mall_express_center")
    Call<RespOfGetMallExpressCenter> webMallExpressCenter(
            @Query("count") int count,
            @Query("offset") int offset
    );

    // 支付订单
    @POST("/ai_pupil/web/v1/pay_order")
    Call<RespOfPayOrder> webPayOrder(
            @Body ReqOfPayOrder reqOfPayOrder
    );

    /**
     * Saves delivery data from the request body; webGetUserDeliveryInfo reads it back.
     */
    @POST("/ai_pupil/web/v1/save_user_delivery_info")
    Call<RespOfSaveUserDeliveryInfo> webSaveUserDeliveryInfo(
            @Body ReqOfSaveUserDeliveryInfo reqOfSaveUserDeliveryInfo
    );

    /**
     * Material data travels in the body, while the read side, webGetMaterialReceiveInfo, takes an
     * order_id query.
     */
    @POST("/ai_pupil/web/v1/save_user_material_info")
    Call<RespOfSaveUserMaterialInfo> webSaveUserMaterialInfo(
            @Body ReqOfSaveUserMaterialInfo reqOfSaveUserMaterialInfo
    );

    /**
     * A v3 level-test POST. The answer goes in the body, while the other level-test calls take
     * test_id as a query.
     */
    @POST("/ai_pupil/web/v3/commit_level_test_listen_oral_answer")
    Call<RespOfCommitLevelTestListenOralAnswer> commitLevelTestListenOralAnswer(
            @Body ReqOfCommitLevelTestListenOralAnswer req
    );

    /**
     * Advances the level test through a POST body and returns RespOfContinueLevelTestProcess. It
     * is the last level-test call declared here.
     */
    @POST("/ai_pupil/web/v3/continue_level_test_process")
    Call<RespOfContinueLevelTestProcess> continueLevelTestProcess(
            @Body ReqOfContinueLevelTestProcess req
    );
}
