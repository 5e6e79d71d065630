/*
 * Builds study, room, seat, goods and order requests on HomeApiService, obtained from the
 * repository manager on each call, and returns each Observable to the caller unsubscribed. Methods
 * either pass their arguments straight through in the order the service call takes, put them in a
 * fresh map under fixed keys, or forward a caller's map unchanged. A few choose between two
 * service calls on a boolean or add fixed values such as paging constants or paired payment flags.
 */
package com.dortanor.study.mvp.model.api.request;

import com.jess.arms.integration.IRepositoryManager;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class StudyService {

    /**
     * Source of the HomeApiService instance for every method here.
     */
    IRepositoryManager serviceManager;

    public StudyService(IRepositoryManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    public Observable<ObserverResponse> getOrderDetail(int noticeId){
        // noticeId is passed directly to getAnnouncementInfo.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getAnnouncementInfo(noticeId);
    }

    public Observable<ObserverResponse> getGoodsStock(int goodsId,int roomId){
        // goodsId and roomId are passed in that order to getOfficialAnnouncementList.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getOfficialAnnouncementList(goodsId,roomId);
    }

    public Observable<ObserverResponse> getCategories(){
        // Takes no arguments; getAnnouncementSummary is called with nothing.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getAnnouncementSummary();
    }

    public Observable<ObserverResponse> getStudyOrder(int roomId){
        // roomId is passed directly to getRoomInfo.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getRoomInfo(roomId);
    }

    public Observable<ObserverResponse> getSeatStatus(int goodsId,int roomId,int seatType){
        // The three ids keep the order goodsId, roomId, seatType.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getSeatList(goodsId,roomId,seatType);
    }

    public Observable<ObserverResponse> getSeatInfo(int seatId){
        Map<String,Object> map = new HashMap<>();
        // seatId is sent under "seat_id" to getStudyInfoOnSeat.
        map.put("seat_id",seatId);
        return serviceManager.obtainRetrofitService(HomeApiService.class).getStudyInfoOnSeat(map);
    }

    public Observable<ObserverResponse> getGoodsList(){
        // Always requests page 1 with size 20; later pages are not reachable through this method.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getAllEnableTicketList(1,20);
    }

    public Observable<ObserverResponse> getSettings(){
        // getToolList is called with no arguments.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getToolList();
    }

    public Observable<ObserverResponse> getDefaultList(){
        // The map is left empty, so setUserDefaultPlayer receives no keys.
        HashMap<String,Object> map = new HashMap<>();
        return serviceManager.obtainRetrofitService(HomeApiService.class).setUserDefaultPlayer(map);
    }

    public Observable<ObserverResponse> getBanner(){
        // getUserInfo is called with no arguments.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getUserInfo();
    }

    public Observable<ObserverResponse> buyGoods(int goodsId,int goodsNum,boolean payType){
        Map<String,Object> map = new HashMap<>();
        map.put("goods_id",goodsId);
        map.put("goods_num",goodsNum);
        // The two flags are always opposites: payType true gives use_gold 1 and use_diamond 0,
        // false gives use_diamond 1 and use_gold 0.
        map.put("use_diamond",payType?0:1);
        map.put("use_gold",payType?1:0);
        return serviceManager.obtainRetrofitService(HomeApiService.class).buyGoods(map);
    }

    public Observable<ObserverResponse> getTimeline(int roomId,int goodsId){
        // roomId and goodsId are passed in that order to getGoodsNoiseList.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getGoodsNoiseList(roomId,goodsId);
    }

    public Observable<ObserverResponse> searchRecords(Map<String,Object> map){
        // The caller's map goes unchanged to keepStudying.
        return serviceManager.obtainRetrofitService(HomeApiService.class).keepStudying(map);
    }

    public Observable<ObserverResponse> getHome(){
        // receiveWatchAdGold is called with no arguments.
        return serviceManager.obtainRetrofitService(HomeApiService.class).receiveWatchAdGold();
    }

    public Observable<ObserverResponse> getRoomByGoods(int goodsId){
        Map<String,Object> map = new HashMap<>();
        // goodsId is sent under "goods_id" to useUserPlayerCheck.
        map.put("goods_id",goodsId);
        return serviceManager.obtainRetrofitService(HomeApiService.class).useUserPlayerCheck(map);
    }

    public Observable<ObserverResponse> updateSignRule(int type,int ruleDay){
        Map<String,Object> map = new HashMap<>();
        // The type argument is sent as "re_sign_rule_id" and ruleDay as "re_sign_rule_day" to
        // reSignIn.
        map.put("re_sign_rule_id",type);
        map.put("re_sign_rule_day",ruleDay);
        return serviceManager.obtainRetrofitService(HomeApiService.class).reSignIn(map);
    }

    public Observable<ObserverResponse> getRoom(int roomId){
        Map<String,Object> map = new HashMap<>();
        // roomId is sent under "room_id" to reportAnnouncement.
        map.put("room_id",roomId);
        return serviceManager.obtainRetrofitService(HomeApiService.class).reportAnnouncement(map);
    }

    public Observable<ObserverResponse> searchRoom(String keywords, int page, int size){
        // Keywords, page and size are passed in order, with no map.
        return serviceManager.obtainRetrofitService(HomeApiService.class).searchRoom(keywords,page,size);
    }

    public Observable<ObserverResponse> getNotice(){
        // signIn is called with no arguments.
        return serviceManager.obtainRetrofitService(HomeApiService.class).signIn();
    }

    public Observable<ObserverResponse> submitStudy(Map<String, Object> params){
        // The caller's map goes unchanged to startStudy; the caller supplies every key.
        return serviceManager.obtainRetrofitService(HomeApiService.class).startStudy(params);
    }

    public Observable<ObserverResponse> breakStudy(int orderId,int typeId){
        Map<String,Object> map = new HashMap<>();
        // Both ids are sent, as "study_order_id" and "break_type", to takeABreak.
        map.put("study_order_id",orderId);
        map.put("break_type",typeId);
        return serviceManager.obtainRetrofitService(HomeApiService.class).takeABreak(map);
    }

    public Observable<ObserverResponse> reportAction(Map<String, Object> params){
        // The caller's map goes unchanged to updateStudyDesc.
        return serviceManager.obtainRetrofitService(HomeApiService.class).updateStudyDesc(params);
    }

    public Observable<ObserverResponse> queryBalance(Map<String, Object> params){
        // The caller's map goes unchanged to useTools.
        return serviceManager.obtainRetrofitService(HomeApiService.class).useTools(params);
    }

    public Observable<ObserverResponse> getTips(){
        // getBeforeStudyData is called with no arguments.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getBeforeStudyData();
    }

    public Observable<ObserverResponse> updateName(String name){
        Map<String,Object> map = new HashMap<>();
        // The name is sent under "name" to addTicket.
        map.put("name",name);
        return serviceManager.obtainRetrofitService(HomeApiService.class).addTicket(map);
    }

    public Observable<ObserverResponse> getUserStatus(int uid){
        Map<String,Object> map = new HashMap<>();
        // uid is sent under "uid" to attentionUser; getUserOrders sends the same map to
        // cancelAttentionUser.
        map.put("uid",uid);
        return serviceManager.obtainRetrofitService(HomeApiService.class).attentionUser(map);
    }

    public Observable<ObserverResponse> purchaseGoods(int goodsId,int goodsNum,String payType){
        Map<String,Object> map = new HashMap<>();
        map.put("goods_id",goodsId);
        // The count uses the key "goods_number" here, while buyGoods uses "goods_num"; payment is
        // the caller's string as given.
        map.put("goods_number",goodsNum);
        map.put("payment",payType);
        return serviceManager.obtainRetrofitService(HomeApiService.class).buyDiamond(map);
    }

    public Observable<ObserverResponse> getUserOrders(int uid){
        Map<String,Object> map = new HashMap<>();
        map.put("uid",uid);
        return serviceManager.obtainRetrofitService(HomeApiService.class).cancelAttentionUser(map);
    }

    public Observable<ObserverResponse> getRoomInfo(int roomId){
        Map<String,Object> map = new HashMap<>();
        map.put("room_id",roomId);
        // roomId is sent under "room_id" to cancelCollectRoom; getRoomMembers sends the same map
        // to collectRoom.
        return serviceManager.obtainRetrofitService(HomeApiService.class).cancelCollectRoom(map);
    }

    public Observable<ObserverResponse> getRoomMembers(int roomId){
        Map<String,Object> map = new HashMap<>();
        map.put("room_id",roomId);
        return serviceManager.obtainRetrofitService(HomeApiService.class).collectRoom(map);
    }

    public Observable<ObserverResponse> joinStudyOrder(int uid,int orderId){
        Map<String,Object> map = new HashMap<>();
        // Both uid and the order id go to comeOnForUser, the latter as "study_order_id".
        map.put("uid",uid);
        map.put("study_order_id",orderId);
        return serviceManager.obtainRetrofitService(HomeApiService.class).comeOnForUser(map);
    }

    public Observable<ObserverResponse> equipGoods(int audioId,int backAudioType,boolean isBack){
        Map<String,Object> map = new HashMap<>();
        // Both ids are put in every case; isBack true calls stopPlayNoise, false calls
        // startPlayNoise.
        map.put("player_goods_id",audioId);
        map.put("noise_goods_id",backAudioType);
        if(isBack){
            return serviceManager.obtainRetrofitService(HomeApiService.class).stopPlayNoise(map);
        }
        return serviceManager.obtainRetrofitService(HomeApiService.class).startPlayNoise(map);
    }

    public Observable<ObserverResponse> getDetail(int id){
        Map<String,Object> map = new HashMap<>();
        // The id is sent under "id" to deleteTicket.
        map.put("id",id);
        return serviceManager.obtainRetrofitService(HomeApiService.class).deleteTicket(map);
    }

    public Observable<ObserverResponse> getOrderList(Map<String, Object> params){
        // The caller's map goes unchanged to oneClickStudy.
        return serviceManager.obtainRetrofitService(HomeApiService.class).oneClickStudy(params);
    }

    public Observable<ObserverResponse> getStudyOrderRecord(int orderId){
        Map<String,Object> map = new HashMap<>();
        // orderId is sent under "study_order_id" to doubleEarnGold.
        map.put("study_order_id",orderId);
        return serviceManager.obtainRetrofitService(HomeApiService.class).doubleEarnGold(map);
    }

    public Observable<ObserverResponse> submitReview(Map<String, Object> params){
        // The caller's map goes unchanged to endStudy.
        return serviceManager.obtainRetrofitService(HomeApiService.class).endStudy(params);
    }

    public Observable<ObserverResponse> getRoomStatus(int roomId){
        Map<String,Object> map = new HashMap<>();
        // roomId is sent under "room_id" to getAdRoomGold.
        map.put("room_id",roomId);
        return serviceManager.obtainRetrofitService(HomeApiService.class).getAdRoomGold(map);
    }

    public Observable<ObserverResponse> getTopRank(){
        // getAllCityRegionList is called with no arguments.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getAllCityRegionList();
    }

    public Observable<ObserverResponse> getLatest(){
        // getIndexChallengeInfo is called with no arguments.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getIndexChallengeInfo();
    }

    public Observable<ObserverResponse> getPagedRank(int noticeId, int pageNumber){
        // noticeId and pageNumber are passed in that order to getComeOnAnnouncementList.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getComeOnAnnouncementList(noticeId,pageNumber);
    }

    public Observable<ObserverResponse> getCalendar(){
        // getCityCardList is called with no arguments.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getCityCardList();
    }

    public Observable<ObserverResponse> getItem(int cityId){
        // cityId is passed directly to getCurrentCityRegionList.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getCurrentCityRegionList(cityId);
    }

    public Observable<ObserverResponse> queryRange(int region, int pageNum, int pageSize){
        // Region, page number and page size are passed in that order.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getCityRoomList(region,pageNum,pageSize);
    }

    public Observable<ObserverResponse> getBadges(int length, int index){
        // length goes first and index second to getAllDiamondList, keeping the parameter order.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getAllDiamondList(length,index);
    }

    public Observable<ObserverResponse> getLogEntries(int logId){
        Map<String, Object> params = new HashMap<>();
        // logId is sent under "log_id" to getDoubleAdRoomGold.
        params.put("log_id",logId);
        return serviceManager.obtainRetrofitService(HomeApiService.class).getDoubleAdRoomGold(params);
    }

    public Observable<ObserverResponse> getRecordList(int goodsId){
        // goodsId is passed directly to getGoodsInfo.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getGoodsInfo(goodsId);
    }

    public Observable<ObserverResponse> getEquipment(int type){
        // type is passed directly to getGoodsDetail.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getGoodsDetail(type);
    }

    public Observable<ObserverResponse> getCredits(int pageNumber, int pageSize){
        // Page number and size are passed in that order to getGoodsList.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getGoodsList(pageNumber,pageSize);
    }

    public Observable<ObserverResponse> getPoints(int type, int pageNumber){
        // type and pageNumber are passed in that order to getGoodsClockList.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getGoodsClockList(type,pageNumber);
    }


}
