/*
 * Serializable data holder for one collected room: the room's id, name and target, its city and
 * region each as an id and a name, current and fake head counts, expiry and free flags, and a user
 * id. Each field has a plain getter and setter with no validation.
 */
package com.dortanor.study.mvp.model.entity;

public class CollectRoomBean extends BaseBean {

    /**
     * City and region are stored as separate id and name pairs; nothing here checks that an id
     * matches its name.
     */
    private int city_id;
    private String city_name;
    /**
     * The capital E in is_Expired is carried into getIs_Expired and setIs_Expired, so renaming one
     * of them without the others breaks the pairing.
     */
    private int is_Expired;
    private int is_free;
    /**
     * now_fake_number and now_number are independent; neither is computed from the other here.
     */
    private int now_fake_number;
    private int now_number;
    private int region_id;
    private String region_name;
    private int room_id;
    private String room_name;
    private String room_target;
    private int uid;

    public int getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getIs_Expired() {
        return is_Expired;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getNow_fake_number() {
        return now_fake_number;
    }

    public int getNow_number() {
        return now_number;
    }

    public int getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public int getRoom_id() {
        return room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getRoom_target() {
        return room_target;
    }

    public int getUid() {
        return uid;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setIs_Expired(int is_Expired) {
        this.is_Expired = is_Expired;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setNow_fake_number(int now_fake_number) {
        this.now_fake_number = now_fake_number;
    }

    public void setNow_number(int now_number) {
        this.now_number = now_number;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setRoom_target(String room_target) {
        this.room_target = room_target;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
