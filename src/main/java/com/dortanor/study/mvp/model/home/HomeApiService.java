/*
 * Declares the Retrofit contract for the app's backend: each abstract method maps one HTTP call to
 * a path under the shared version prefix. The methods are grouped by feature region: common
 * utilities, login, user data, the study square, moments and comments, announcements, items and
 * VIP. Almost every method returns an RxJava Observable of ObserverResponse, so the request starts
 * only when a caller subscribes. The exceptions are getVersionAd and getSecurityToken, which
 * return a Retrofit Call, and downloadFile, which streams a raw ResponseBody. The interface holds
 * no state and enforces no call order; those rules, if any, live with its callers.
 */
package com.dortanor.study.mvp.model.home;

import com.dortanor.study.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HomeApiService {

    //region常量
    String BASE_URL = "https://service.example/";
    /**
     * Every endpoint annotation concatenates this prefix at compile time, for example "/v1.2" +
     * "/home/login" gives "/v1.2/home/login". Annotation values must be compile-time constants, so
     * this has to stay a constant expression for those concatenations to compile. Because the
     * prefix begins with "/", Retrofit resolves each path against the host root of BASE_URL, and
     * any path segment inside the base URL is discarded. Changing this value moves every endpoint
     * in the interface at once.
     */
    String API_VERSION = "/v1.2";
    /**
     * Like all interface fields, this and the next two login type values are implicitly public
     * static final compile-time constants. Java inlines them into any class that reads them, so
     * changing a value only takes effect in those classes after they are recompiled. None of the
     * three is referenced by the shown methods.
     */
    String LOGIN_TYPE_MOBILE = "mobile";
    String LOGIN_TYPE_WECHAT = "wechat";
    String LOGIN_TYPE_QQ = "qq";
    //endregion


    //region 全局公用接口

    //通用文件上传
    @Multipart
    @POST(API_VERSION + "/upload")
    Observable<ObserverResponse> uploadFile(@Part MultipartBody.Part file);

    //文件下载
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    //获取应用更新信息
    @GET(API_VERSION + "/home/getVersionInfo")
    Observable<ObserverResponse> getVersionInfo(@Query(value = "channel_code") String channelCode);

    //获取应用更新信息(广告)
    @GET(API_VERSION + "/home/getVersionAd")
    Call<ObserverResponse> getVersionAd(@Query(value = "channel_code") String channelCode, @Query(value = "code") int code);

    //获取用户协议内容信息
    @GET(API_VERSION + "/home/getUserPolicy")
    Observable<ObserverResponse> getUserPolicy();

    //获取隐私协议内容信息
    @GET(API_VERSION + "/home/getPrivacyPolicy")
    Observable<ObserverResponse> getPrivacyPolicy();

    //获取社区规则内容信息
    @GET(API_VERSION + "/home/communityProtocol")
    Observable<ObserverResponse> getCommunityProtocol();

    //获取Vip会员协议内容信息
    @GET(API_VERSION + "/home/vipProtocol")
    Observable<ObserverResponse> getVipProtocol();

    //获取OSS上传凭证
    @POST(API_VERSION + "/getSecurityToken")
    Call<ObserverResponse> getSecurityToken();

    //删除OSS文件
    @POST(API_VERSION + "/delOssFile")
    Observable<ObserverResponse> deleteOssFile(@Body Map<String, Object> option);

    //发送短信
    @FormUrlEncoded
    @POST(API_VERSION + "/home/sendSms")
    Observable<ObserverResponse> sendSms(@Field(value = "mobile") String mobile);

    //endregion

    //region 登录注册相关

    //登录
    @FormUrlEncoded
    @POST(API_VERSION + "/home/login")
    Observable<ObserverResponse> login(@FieldMap Map<String, Object> option);

    //用户注销前验证操作
    @POST(API_VERSION + "/home/beforeUserDeleted")
    Observable<ObserverResponse> getBeforeUserDeleted();

    //确认注销用户
    @FormUrlEncoded
    @POST(API_VERSION + "/home/confirmUserDeleted")
    Observable<ObserverResponse> confirmUserDeleted(@FieldMap Map<String, Object> option);

    //退出登录登出
    @POST(API_VERSION + "/home/logOut")
    Observable<ObserverResponse> logOut();

    //手机验证短信
    @FormUrlEncoded
    @POST(API_VERSION + "/home/validateSms")
    Observable<ObserverResponse> validateSms(@FieldMap Map<String, Object> option);
    //endregion

    //region 用户信息
    //获取用户信息
    @GET(API_VERSION + "/home/getUserInfo")
    Observable<ObserverResponse> getUserInfo();

    //获取其他用户信息
    @GET(API_VERSION + "/home/getOtherUserInfo")
    Observable<ObserverResponse> getOtherUserInfo(@Query("uid") int uid);

    //用户信息编辑修改
    @FormUrlEncoded
    @POST(API_VERSION + "/home/editUser")
    Observable<ObserverResponse> editUser(@FieldMap Map<String, Object> option);

    //提示音开关更新
    @FormUrlEncoded
    @POST(API_VERSION + "/home/updateUserBeep")
    Observable<ObserverResponse> updateUserBeep(@FieldMap Map<String, Object> option);

    //获取我的粉丝列表
    @GET(API_VERSION + "/home/myFansList")
    Observable<ObserverResponse> getMyFansList(@Query("page") int page, @Query("limit") int limit);

    //获取我的关注列表
    @GET(API_VERSION + "/home/myAttentionList")
    Observable<ObserverResponse> getMyAttentionList(@Query("page") int page, @Query("limit") int limit);

    //获取其他用户的关注列表
    @GET(API_VERSION + "/home/myAttentionListOthers")
    Observable<ObserverResponse> getOtherUserAttentionList(@Query("uid") int uid, @Query("page") int page, @Query("limit") int limit);

    //获取其他用户的关注列表
    @GET(API_VERSION + "/home/myAttentionOthers")
    Observable<ObserverResponse> getOtherUserFollowingList(@Query("uid") int uid, @Query("page") int page, @Query("limit") int limit);

    //获取其他用户的粉丝列表
    @GET(API_VERSION + "/home/myFansListOthers")
    Observable<ObserverResponse> getOtherUserFansList(@Query("uid") int uid, @Query("page") int page, @Query("limit") int limit);

    //获取其他用户的粉丝列表
    @GET(API_VERSION + "/home/myFansListOthers")
    Observable<ObserverResponse> getOthersFansList(@Query("uid") int uid, @Query("page") int page, @Query("limit") int limit);

    //关注用户
    @FormUrlEncoded
    @POST(API_VERSION + "/home/attentionUser")
    Observable<ObserverResponse> attentionUser(@FieldMap Map<String, Object> option);

    //取消关注用户
    @FormUrlEncoded
    @POST(API_VERSION + "/home/cancelAttentionUser")
    Observable<ObserverResponse> cancelAttentionUser(@FieldMap Map<String, Object> option);

    //给用户加油
    @FormUrlEncoded
    @POST(API_VERSION + "/home/comeonForUser")
    Observable<ObserverResponse> comeOnForUser(@FieldMap Map<String, Object> option);

    //获取加油消息列表
    @GET(API_VERSION + "/home/comeOnAnnouncementList")
    Observable<ObserverResponse> getComeOnAnnouncementList(@Query("page") int page, @Query("limit") int limit);

    //获取座位上的专注信息
    @FormUrlEncoded
    @POST(API_VERSION + "/home/studyInfoOnSeat")
    Observable<ObserverResponse> getStudyInfoOnSeat(@FieldMap Map<String, Object> option);

    //修改专注描述
    @FormUrlEncoded
    @POST(API_VERSION + "/home/updateStudyDesc")
    Observable<ObserverResponse> updateStudyDesc(@FieldMap Map<String, Object> option);

    //一键专注开关更新
    @FormUrlEncoded
    @POST(API_VERSION + "/home/oneClickStudy")
    Observable<ObserverResponse> oneClickStudy(@FieldMap Map<String, Object> option);

    //双倍领取金币
    @FormUrlEncoded
    @POST(API_VERSION + "/home/doubleEarnGold")
    Observable<ObserverResponse> doubleEarnGold(@FieldMap Map<String, Object> option);

    //获取商品列表
    @GET(API_VERSION + "/home/goodsList")
    Observable<ObserverResponse> getGoodsList(@Query("page") int page, @Query("limit") int limit);

    //获取用户仓库物品列表
    @GET(API_VERSION + "/home/userBackpack")
    Observable<ObserverResponse> getUserBackpack();

    //获取用户所有钻石列表
    @GET(API_VERSION + "/home/allDiamondList")
    Observable<ObserverResponse> getAllDiamondList(@Query("page") int page, @Query("limit") int limit);

    //购买钻石
    @FormUrlEncoded
    @POST(API_VERSION + "/home/buyDiamond")
    Observable<ObserverResponse> buyDiamond(@FieldMap Map<String, Object> option);

    //获取支付宝签订协议的相关信息
    @FormUrlEncoded
    @POST(API_VERSION + "/home/aliPaySignUpInfo")
    Observable<ObserverResponse> getAliPaySignUpInfo(@FieldMap Map<String, Object> option);

    //查询支付协议状态
    @FormUrlEncoded
    @POST(API_VERSION + "/home/checkAlipayAgreementResult")
    Observable<ObserverResponse> checkAlipayAgreementResult(@FieldMap Map<String, Object> option);

    //钻石提现
    @FormUrlEncoded
    @POST(API_VERSION + "/home/submitWithdraw")
    Observable<ObserverResponse> submitWithdraw(@FieldMap Map<String, Object> option);

    //获取报告数据
    @FormUrlEncoded
    @POST(API_VERSION + "/home/getReportData")
    Observable<ObserverResponse> getReportData(@FieldMap Map<String, Object> option);

    //获取提现记录
    @GET(API_VERSION + "/home/withdrawLog")
    Observable<ObserverResponse> getWithdrawLog(@Query("page") int page, @Query("limit") int limit);

    //获取后台白名单包名
    @GET(API_VERSION + "/home/whiteAppList")
    Observable<ObserverResponse> getWhiteAppList();

    //更新白名单应用
    @POST(API_VERSION + "/home/updateWhiteApp")
    Observable<ObserverResponse> updateWhiteApp(@Body Map<String, Object> option);

    //绑定账号信息
    @FormUrlEncoded
    @POST(API_VERSION + "/home/bindAccount")
    Observable<ObserverResponse> bindAccount(@FieldMap Map<String, Object> option);

    //解除绑定账号信息
    @FormUrlEncoded
    @POST(API_VERSION + "/home/untieAccount")
    Observable<ObserverResponse> unbindAccount(@FieldMap Map<String, Object> option);

    //举报为意见反馈
    @POST(API_VERSION + "/home/reportAsOpinion")
    Observable<ObserverResponse> reportOpinion(@Body Map<String, Object> option);

    //举报用户
    @POST(API_VERSION + "/home/reportUser")
    Observable<ObserverResponse> reportUser(@Body Map<String, Object> option);

    //获取要举报的用户类型
    @GET(API_VERSION + "/home/reportUserTypeList")
    Observable<ObserverResponse> getReportUserTypeList();

    //用户启动应用
    @POST(API_VERSION + "/home/userStartApp")
    Observable<ObserverResponse> userStartApp();

    //今日专注详情
    @POST(API_VERSION + "/home/todayStudyInfo")
    Observable<ObserverResponse> getTodayStudyInfo();

    //领取双倍广告房间金币
    @FormUrlEncoded
    @POST(API_VERSION + "/home/getDoubleAdRoomGold")
    Observable<ObserverResponse> getDoubleAdRoomGold(@FieldMap Map<String, Object> option);

    //领取广告房间金币
    @FormUrlEncoded
    @POST(API_VERSION + "/home/getAdRoomGold")
    Observable<ObserverResponse> getAdRoomGold(@FieldMap Map<String, Object> option);
    //endregion

    //region 专注广场

    //城市专注历史统计
    @POST(API_VERSION + "/home/cityStudyHistoryCount")
    Observable<ObserverResponse> fetchCityStudyHistoryCount();

    //城市专注历史统计
    @FormUrlEncoded
    @POST(API_VERSION + "/home/cityStudyHistoryCount")
    Observable<ObserverResponse> queryCityStudyHistoryCount(@FieldMap Map<String, Object> option);

    //领取广告金币
    @POST(API_VERSION + "/home/watchAdReceiveGold")
    Observable<ObserverResponse> receiveWatchAdGold();

    //获取专注开始前数据
    @POST(API_VERSION + "/home/beforeStudyData")
    Observable<ObserverResponse> getBeforeStudyData();

    //开始专注
    @FormUrlEncoded
    @POST(API_VERSION + "/home/startStudy")
    Observable<ObserverResponse> startStudy(@FieldMap Map<String, Object> option);

    //结束专注
    @FormUrlEncoded
    @POST(API_VERSION + "/home/endStudy")
    Observable<ObserverResponse> endStudy(@FieldMap Map<String, Object> option);

    //继续专注
    @FormUrlEncoded
    @POST(API_VERSION + "/home/keepStudying")
    Observable<ObserverResponse> keepStudying(@FieldMap Map<String, Object> option);

    //休息一下
    @FormUrlEncoded
    @POST(API_VERSION + "/home/takeABreak")
    Observable<ObserverResponse> takeABreak(@FieldMap Map<String, Object> option);

    //获取挑战信息
    @POST(API_VERSION + "/home/challenge")
    Observable<ObserverResponse> getChallenge();

    //报名挑战赛
    @FormUrlEncoded
    @POST(API_VERSION + "/home/joinStudyChallenge")
    Observable<ObserverResponse> joinStudyChallenge(@FieldMap Map<String, Object> option);

    //获取挑战赛报名人员列表
    @GET(API_VERSION + "/home/joinChallengePeopleList")
    Observable<ObserverResponse> getJoinChallengePeopleList(@Query("page") int page, @Query("limit") int limit);

    //挑战赛期间日记录
    @GET(API_VERSION + "/home/studyLogUnderChallenge")
    Observable<ObserverResponse> getStudyLogUnderChallenge(@Query("challenge_id") int challengeId);

    //挑战赛期间累计记录
    @GET(API_VERSION + "/home/studyLogUnderChallenge")
    Observable<ObserverResponse> getStudyLogUnderChallengeAll();

    //获取某挑战赛报名人员列表
    @GET(API_VERSION + "/home/joinChallengePeopleList")
    Observable<ObserverResponse> getChallengePeopleList(@Query("challenge_id") int challengeId, @Query("page") int page, @Query("limit") int limit);

    //获取挑战赛排行榜
    @GET(API_VERSION + "/home/getStudyChallengeRank")
    Observable<ObserverResponse> getStudyChallengeRank(@Query("rank_type") String rankType);

    //上周挑战赛信息
    @POST(API_VERSION + "/home/lastWeekChallengeResult")
    Observable<ObserverResponse> getLastWeekChallengeResult();

    //检查上周挑战赛
    @FormUrlEncoded
    @POST(API_VERSION + "/home/checkLastWeekChallenge")
    Observable<ObserverResponse> checkLastWeekChallenge(@FieldMap Map<String, Object> option);

    //复活挑战记录
    @FormUrlEncoded
    @POST(API_VERSION + "/home/reliveChallengeLog")
    Observable<ObserverResponse> reliveChallengeLog(@FieldMap Map<String, Object> option);

    //获取首页挑战信息
    @POST(API_VERSION + "/home/indexChallengeInfo")
    Observable<ObserverResponse> getIndexChallengeInfo();

    //获取装扮物品类型列表
    @GET(API_VERSION + "/home/dressUpGoodsTypeList")
    Observable<ObserverResponse> getDressUpGoodsTypeList(@Query("page") int page, @Query("limit") int limit);

    //获取装扮物品列表
    @GET(API_VERSION + "/home/dressUpGoodsList")
    Observable<ObserverResponse> getDressUpGoodsList(@Query("dress_up_type_id") int dressUpTypeId, @Query("page") int page, @Query("limit") int limit);

    //获取物品详情
    @GET(API_VERSION + "/home/goodsInfo")
    Observable<ObserverResponse> getGoodsDetail(@Query("goods_id") int id);

    //获取物品详情
    @GET(API_VERSION + "/home/goodsInfo")
    Observable<ObserverResponse> getGoodsInfo(@Query("goods_id") int goodsId);

    //购买物品
    @FormUrlEncoded
    @POST(API_VERSION + "/home/goodsBuy")
    Observable<ObserverResponse> buyGoods(@FieldMap Map<String, Object> option);

    //检查动态奖励
    @FormUrlEncoded
    @POST(API_VERSION + "/home/checkMomentAward")
    Observable<ObserverResponse> checkMomentAward(@FieldMap Map<String, Object> option);

    //日排行榜
    @GET(API_VERSION + "/home/dayRank")
    Observable<ObserverResponse> getDayRank(@Query("room_id") int roomId);

    //总排行榜
    @GET(API_VERSION + "/home/totalRank")
    Observable<ObserverResponse> getTotalRank(@Query("room_id") int roomId);

    //用户装扮信息
    @FormUrlEncoded
    @POST(API_VERSION + "/home/userDressUpInfo")
    Observable<ObserverResponse> updateUserDressUpInfo(@FieldMap Map<String, Object> option);

    //保存专属装扮物品信息
    @POST(API_VERSION + "/home/saveDressUpGroup")
    Observable<ObserverResponse> saveDressUpGroup(@Body Map<String, Object> option);

    //购买单个装扮
    @FormUrlEncoded
    @POST(API_VERSION + "/home/buySingleDressUp")
    Observable<ObserverResponse> buySingleDressUp(@FieldMap Map<String, Object> option);

    //获取城市卡片列表
    @GET(API_VERSION + "/home/cityCardList")
    Observable<ObserverResponse> getCityCardList();

    //获取城市专注房间列表
    @GET(API_VERSION + "/home/getCityRoomList")
    Observable<ObserverResponse> getCityRoomList(@Query("region_id") int regionId, @Query("page") int page, @Query("limit") int limit);

    //获取城市专注记录
    @GET(API_VERSION + "/home/cityStudyList")
    Observable<ObserverResponse> getCityStudyList(@Query("city_id") int cityId, @Query("page") int page, @Query("limit") int limit);

    //获取用户的城市专注记录
    @GET(API_VERSION + "/home/cityStudyList")
    Observable<ObserverResponse> getCityStudyListByUid(@Query("uid") int uid, @Query("city_id") int cityId, @Query("page") int page, @Query("limit") int limit);

    //删除城市专注信息
    @FormUrlEncoded
    @POST(API_VERSION + "/home/deleteCityStudyInfo")
    Observable<ObserverResponse> deleteCityStudyInfo(@FieldMap Map<String, Object> option);

    //获取所有城市地区列表
    @GET(API_VERSION + "/home/getAllCityRegionList")
    Observable<ObserverResponse> getAllCityRegionList();

    //获取当前城市地区列表
    @GET(API_VERSION + "/home/getCurrentCityRegionList")
    Observable<ObserverResponse> getCurrentCityRegionList(@Query("city_id") int cityId);

    //创建房间
    @FormUrlEncoded
    @POST(API_VERSION + "/home/addRoomV2")
    Observable<ObserverResponse> addRoom(@FieldMap Map<String, Object> option);

    //续费房间
    @FormUrlEncoded
    @POST(API_VERSION + "/home/renewRoomV2")
    Observable<ObserverResponse> renewRoom(@FieldMap Map<String, Object> option);

    //编辑房间
    @FormUrlEncoded
    @POST(API_VERSION + "/home/editRoom")
    Observable<ObserverResponse> editRoom(@FieldMap Map<String, Object> option);

    //获取房间详情
    @GET(API_VERSION + "/home/getRoomInfo")
    Observable<ObserverResponse> getRoomInfo(@Query("room_id") int roomId);

    //房间座位列表
    @GET(API_VERSION + "/home/getSeatList")
    Observable<ObserverResponse> getSeatList(@Query("room_id") int roomId, @Query("page") int page, @Query("limit") int limit);

    //搜索房间
    @GET(API_VERSION + "/home/searchRoom")
    Observable<ObserverResponse> searchRoom(@Query("room_name") String roomName, @Query("page") int page, @Query("limit") int limit);

    //我的房间
    @GET(API_VERSION + "/home/myRoom")
    Observable<ObserverResponse> getMyRoomList(@Query("page") int page, @Query("limit") int limit);

    //我的收藏
    @GET(API_VERSION + "/home/myCollectRoom")
    Observable<ObserverResponse> getMyCollectRoomList(@Query("page") int page, @Query("limit") int limit);

    //收藏房间
    @FormUrlEncoded
    @POST(API_VERSION + "/home/collectRoom")
    Observable<ObserverResponse> collectRoom(@FieldMap Map<String, Object> option);

    //取消收藏房间
    @FormUrlEncoded
    @POST(API_VERSION + "/home/cancelCollectRoom")
    Observable<ObserverResponse> cancelCollectRoom(@FieldMap Map<String, Object> option);

    //举报公告
    @FormUrlEncoded
    @POST(API_VERSION + "/home/reportAnnouncement")
    Observable<ObserverResponse> reportAnnouncement(@FieldMap Map<String, Object> option);

    //用户拉黑列表
    @GET(API_VERSION + "/home/userBlackHouseList")
    Observable<ObserverResponse> getUserBlacklist(@Query("page") int page, @Query("limit") int limit);

    //添加用户到拉黑列表
    @FormUrlEncoded
    @POST(API_VERSION + "/home/sendUserToBlackHouse")
    Observable<ObserverResponse> addUserToBlacklist(@FieldMap Map<String, Object> option);

    //拉黑用户取消拉黑
    @FormUrlEncoded
    @POST(API_VERSION + "/home/cancelUserToBlackHouse")
    Observable<ObserverResponse> cancelUserBlacklist(@FieldMap Map<String, Object> option);

    //可用票券列表
    @GET(API_VERSION + "/home/allEnableTicketList")
    Observable<ObserverResponse> getAllEnableTicketList(@Query("page") int page, @Query("limit") int limit);

    //消费者列表
    @GET(API_VERSION + "/home/consumerList")
    Observable<ObserverResponse> getConsumerList(@Query("page") int page, @Query("limit") int limit);

    //添加票券
    @FormUrlEncoded
    @POST(API_VERSION + "/home/addTicket")
    Observable<ObserverResponse> addTicket(@FieldMap Map<String, Object> option);

    //删除票券
    @FormUrlEncoded
    @POST(API_VERSION + "/home/delTicket")
    Observable<ObserverResponse> deleteTicket(@FieldMap Map<String, Object> option);

    //endregion

    //region 动态相关

    //获取动态信息
    @GET(API_VERSION + "/home/momentInfo")
    Observable<ObserverResponse> getMomentInfo(@Query("id") int momentId);

    //获取动态列表
    @GET(API_VERSION + "/home/momentList")
    Observable<ObserverResponse> getMomentList(@Query("page") int page, @Query("limit") int limit, @Query("attention_user") int attentionUser, @Query("page_last_moment_id") int pageLastMomentId, @Query("type") int type);

    //获取其他用户动态列表
    @GET(API_VERSION + "/home/userMomentList")
    Observable<ObserverResponse> getUserMomentList(@Query("page") int page, @Query("limit") int limit, @Query("uid") int uid, @Query("type") int type);

    //增加动态
    @POST(API_VERSION + "/home/addMoment")
    Observable<ObserverResponse> addMoment(@Body Map<String, Object> option);

    //删除某条动态
    @FormUrlEncoded
    @POST(API_VERSION + "/home/delMoment")
    Observable<ObserverResponse> deleteMoment(@FieldMap Map<String, Object> option);

    //点赞某条动态
    @FormUrlEncoded
    @POST(API_VERSION + "/home/likeMoment")
    Observable<ObserverResponse> likeMoment(@FieldMap Map<String, Object> option);

    //举报动态
    @FormUrlEncoded
    @POST(API_VERSION + "/home/reportMoment")
    Observable<ObserverResponse> reportMoment(@FieldMap Map<String, Object> option);
    //endregion

    //region 动态评论相关

    //获取动态评论列表
    @GET(API_VERSION + "/home/commentList")
    Observable<ObserverResponse> getCommentList(@QueryMap Map<String, Object> option);

    //增加动态评论
    @POST(API_VERSION + "/home/commentMoment")
    Observable<ObserverResponse> commentMoment(@Body Map<String, Object> option);

    //删除某条动态评论
    @FormUrlEncoded
    @POST(API_VERSION + "/home/delMomentComment")
    Observable<ObserverResponse> deleteMomentComment(@Field("comment_id") int commentId);

    //举报某条动态评论
    @FormUrlEncoded
    @POST(API_VERSION + "/home/reportComment")
    Observable<ObserverResponse> reportComment(@Field("id") int id);
    //endregion

    //region 公告相关
    //获取公告列表
    @GET(API_VERSION + "/home/officialAnnouncementList")
    Observable<ObserverResponse> getOfficialAnnouncementList(@Query("page") int page, @Query("limit") int limit);

    //获取有关于公告的消息盒子简要信息
    @POST(API_VERSION + "/home/announcementSummary")
    Observable<ObserverResponse> getAnnouncementSummary();

    //获取公告详情
    @GET(API_VERSION + "/home/announcementInfo")
    Observable<ObserverResponse> getAnnouncementInfo(@Query("id") int id);

    //获取公告点赞列表
    @GET(API_VERSION + "/home/announcementLikeList")
    Observable<ObserverResponse> getAnnouncementLikeList(@Query("page") int page, @Query("limit") int limit);

    //获取公告评论列表
    @GET(API_VERSION + "/home/announcementCommentList")
    Observable<ObserverResponse> getAnnouncementCommentList(@Query("page") int page, @Query("limit") int limit);

    //获取专注首页公告栏内容
    @POST(API_VERSION + "/home/getIndexAnnouncementInfo")
    Observable<ObserverResponse> getIndexAnnouncementInfo();
    //endregion

    //region 物品相关

    //使用道具
    @FormUrlEncoded
    @POST(API_VERSION + "/home/useTools")
    Observable<ObserverResponse> useTools(@FieldMap Map<String, Object> option);

    //获取道具列表
    @GET(API_VERSION + "/home/toolList")
    Observable<ObserverResponse> getToolList();

    //获取噪音列表
    @GET(API_VERSION + "/home/goodsNoiseList")
    Observable<ObserverResponse> getGoodsNoiseList(@Query("page") int page, @Query("limit") int limit);

    //获取定时器列表
    @GET(API_VERSION + "/home/goodsClockList")
    Observable<ObserverResponse> getGoodsClockList(@Query("page") int page, @Query("limit") int limit);

    //开始播放噪音
    @FormUrlEncoded
    @POST(API_VERSION + "/home/startPlayNoise")
    Observable<ObserverResponse> startPlayNoise(@FieldMap Map<String, Object> option);

    //停止播放噪音
    @FormUrlEncoded
    @POST(API_VERSION + "/home/stopPlayNoise")
    Observable<ObserverResponse> stopPlayNoise(@FieldMap Map<String, Object> option);

    //使用定时器
    @FormUrlEncoded
    @POST(API_VERSION + "/home/useUserClock")
    Observable<ObserverResponse> useUserClock(@FieldMap Map<String, Object> option);

    //使用用户专属播放器
    @FormUrlEncoded
    @POST(API_VERSION + "/home/useUserPlayer")
    Observable<ObserverResponse> useUserPlayer(@FieldMap Map<String, Object> option);

    //设置为默认播放器
    @FormUrlEncoded
    @POST(API_VERSION + "/home/userDefaultPlayer")
    Observable<ObserverResponse> setUserDefaultPlayer(@FieldMap Map<String, Object> option);

    //检测是否可以使用个人播放器
    @FormUrlEncoded
    @POST(API_VERSION + "/home/useUserPlayerCheck")
    Observable<ObserverResponse> useUserPlayerCheck(@FieldMap Map<String, Object> option);

    //创建动态打赏订单
    @FormUrlEncoded
    @POST(API_VERSION + "/home/createMomentAwardOrder")
    Observable<ObserverResponse> createMomentAwardOrder(@FieldMap Map<String, Object> option);
    //endregion

    //region vip

    //获取vip自动续费协议
    @GET(API_VERSION + "/home/vipAutoPayProtocol")
    Observable<ObserverResponse> getVipAutoPayProtocol();

    //获取所有vip商品
    @GET(API_VERSION + "/home/allVipGoods")
    Observable<ObserverResponse> getAllVipGoods();

    //购买vip
    @FormUrlEncoded
    @POST(API_VERSION + "/home/buyVip")
    Observable<ObserverResponse> buyVip(@FieldMap Map<String, Object> option);

    //兑换一天vip
    @POST(API_VERSION + "/home/exOneDayVip")
    Observable<ObserverResponse> exchangeOneDayVip();

    //补充签到
    @FormUrlEncoded
    @POST(API_VERSION + "/home/reSignIn")
    Observable<ObserverResponse> reSignIn(@FieldMap Map<String, Object> option);

    //检查用户vip体验权益
    @POST(API_VERSION + "/home/checkUserExperienceOnDayVip")
    Observable<ObserverResponse> checkUserExperienceOnDayVip();

    //签到
    @POST(API_VERSION + "/home/signIn")
    Observable<ObserverResponse> signIn();

    //获取创建房间价格列表
    @GET(API_VERSION + "/home/getAppCreateRoomPriceList")
    Observable<ObserverResponse> getConfig();
    //endregion
}
