/*
 * Holds one room's data as plain fields: identifiers, name and target text, a capacity with real
 * and fake occupant counts, four long time values, int flags, and region and city details. Besides
 * getters and setters it has two pieces of logic. copy refreshes an existing instance from another
 * one, field by field. isFull adds the real and fake occupants and compares the sum with the
 * capacity. isFriend starts false, and type, declared at the end of the class, is used by getType
 * and setType like any other field.
 */
package com.dortanor.study.mvp.model.entity;

public class StreetRoomBean extends BaseBean {


    /**
     * id : 1
     * region_id : 1
     * room_name : 潇湘馆
     * room_target : sss
     * user_id : 1
     * max_number : 200
     * now_number : 0
     * end_time : 0
     * is_free : 0
     * admission_ticket : 0
     * gold : 0
     * sort : 1
     * announcement : null
     * announcement_enable : 0
     * room_name_enable : 0
     * create_time : 1538984555
     * update_time : 1538984555
     * deleted_time : 0
     * now_fake_number : 0
     * room_collect : 0
     * avatar :
     * valid_vip : 0
     * region_name : 龙城
     * region_type_id : 1
     * city_id : -1  自习室所在城市
     * now_study_number : 2
     * now_rest_number : 2
     * now_city_people_num : 3
     * is_ad_room : 0
     */

    private int id;
    private int region_id;
    private String room_name;
    private String room_target;
    private int uid;
    /**
     * max_number, now_number and now_fake_number feed isFull. copy transfers all three, so a
     * refreshed room reports fullness from the source's counts.
     */
    private int max_number;
    private int now_number;
    private int now_fake_number;
    /**
     * The four time fields are long while every other numeric field is int, and their getters and
     * setters keep that width.
     */
    private long end_time;
    private int is_free;
    private int admission_ticket;
    private int gold;
    private int sort;
    /**
     * The class comment's sample gives announcement as null, so anything reading getAnnouncement
     * must allow for null.
     */
    private String announcement;
    private int announcement_enable;
    private int room_name_enable;
    private long create_time;
    private long update_time;
    private long deleted_time;
    private String nickname;
    private String avatar;
    private int valid_vip;
    private String region_name;
    private int region_type_id;
    /**
     * The class comment gives -1 as a sample city_id, so this field is not limited to positive
     * ids. copy leaves it unchanged.
     */
    private int city_id;
    private int now_study_number;
    private int now_rest_number;
    private int now_city_people_num;
    private int is_ad_room;
    private int room_collect;
    /**
     * isFriend is the only boolean field and defaults to false. copy does not touch it, so it
     * keeps whatever value this instance already had.
     */
    private boolean isFriend = false;
    /**
     * is_deadline does not appear in the class comment's key list. Like type, copy leaves it
     * unchanged.
     */
    private int is_deadline;

    /**
     * 保证引用不变
     */
    public void copy(StreetRoomBean streetBean) {
        // Overwrites this instance's fields from streetBean, from id through avatar. region_name,
        // region_type_id, city_id, valid_vip, the now_study, now_rest and now_city counts,
        // is_ad_room, room_collect, isFriend, is_deadline and type all keep their current values.
        // For example, if this room has city_id 3 and streetBean has city_id 5, city_id is still 3
        // after the call. String fields end up pointing at the source's objects, and a null
        // streetBean throws NullPointerException at this line.
        this.id = streetBean.id;
        this.region_id = streetBean.region_id;
        this.room_name = streetBean.room_name;
        this.room_target = streetBean.room_target;
        this.uid = streetBean.uid;
        this.max_number = streetBean.max_number;
        this.now_number = streetBean.now_number;
        this.now_fake_number = streetBean.now_fake_number;
        this.end_time = streetBean.end_time;
        this.is_free = streetBean.is_free;
        this.admission_ticket = streetBean.admission_ticket;
        this.gold = streetBean.gold;
        this.sort = streetBean.sort;
        this.announcement = streetBean.announcement;
        this.announcement_enable = streetBean.announcement_enable;
        this.room_name_enable = streetBean.room_name_enable;
        this.create_time = streetBean.create_time;
        this.update_time = streetBean.update_time;
        this.deleted_time = streetBean.deleted_time;
        this.nickname = streetBean.nickname;
        this.avatar = streetBean.avatar;
    }

    public int getAdmission_ticket() {
        return admission_ticket;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public int getAnnouncement_enable() {
        return announcement_enable;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCity_id() {
        return city_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getDeleted_time() {
        return deleted_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public int getGold() {
        return gold;
    }

    public int getId() {
        return id;
    }

    public int getIs_ad_room() {
        return is_ad_room;
    }

    public int getIs_deadline() {
        return is_deadline;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getMax_number() {
        return max_number;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNow_city_people_num() {
        return now_city_people_num;
    }

    public int getNow_fake_number() {
        return now_fake_number;
    }

    public int getNow_number() {
        return now_number;
    }

    public int getNow_rest_number() {
        return now_rest_number;
    }

    public int getNow_study_number() {
        return now_study_number;
    }

    public int getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public int getRegion_type_id() {
        return region_type_id;
    }

    public int getRoom_collect() {
        return room_collect;
    }

    public String getRoom_name() {
        return room_name;
    }

    public int getRoom_name_enable() {
        return room_name_enable;
    }

    public String getRoom_target() {
        return room_target;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Reads type, which is declared at the bottom of the class. It starts at 0, and inside this
     * class only setType changes it.
     */
    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public int getValid_vip() {
        return valid_vip;
    }

    public boolean isFriend() {
        return isFriend;
    }


    /**
     * @return true if real and fake occupants reach the room's capacity
     */
    public boolean isFull() {
        // With now_number 150, now_fake_number 50 and max_number 200, the sum is 200, so the room
        // counts as full. With max_number 0 and no occupants it also returns true, because 0 >= 0.
        // The counts are used exactly as stored.
        return now_fake_number + now_number >= max_number;
    }

    public void setAdmission_ticket(int admission_ticket) {
        this.admission_ticket = admission_ticket;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setAnnouncement_enable(int announcement_enable) {
        this.announcement_enable = announcement_enable;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDeleted_time(long deleted_time) {
        this.deleted_time = deleted_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_ad_room(int is_ad_room) {
        this.is_ad_room = is_ad_room;
    }

    public void setIs_deadline(int is_deadline) {
        this.is_deadline = is_deadline;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setMax_number(int max_number) {
        this.max_number = max_number;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNow_city_people_num(int now_city_people_num) {
        this.now_city_people_num = now_city_people_num;
    }

    public void setNow_fake_number(int now_fake_number) {
        this.now_fake_number = now_fake_number;
    }

    public void setNow_number(int now_number) {
        this.now_number = now_number;
    }

    public void setNow_rest_number(int now_rest_number) {
        this.now_rest_number = now_rest_number;
    }

    public void setNow_study_number(int now_study_number) {
        this.now_study_number = now_study_number;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public void setRegion_type_id(int region_type_id) {
        this.region_type_id = region_type_id;
    }

    public void setRoom_collect(int room_collect) {
        this.room_collect = room_collect;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setRoom_name_enable(int room_name_enable) {
        this.room_name_enable = room_name_enable;
    }

    public void setRoom_target(String room_target) {
        this.room_target = room_target;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setValid_vip(int valid_vip) {
        this.valid_vip = valid_vip;
    }

    /**
     * Java does not care where a field is declared, so getType and setType work on this one even
     * though it comes after the methods. copy leaves it unchanged.
     */
    private int type;

}
