/*
 * Holds one study record as plain fields with getters and setters: city, room and region names, a
 * ticket name, an order id, a description, a study time given both as an int and as text, and an
 * end time given both as a long and as text. No value is derived from another.
 */
package com.dortanor.study.mvp.model.entity;

public class StudyRecordBean extends BaseBean {

    /**
     * city_name : 龙城
     * study_order_id : 8
     * study_time : 0
     * study_time_text : 00:00
     * ticket_name : 超级vip一个月
     * room_name : 木兰亭
     * region_name : 公共
     * desc : 本次自习室没有学习记录
     * end_time : 1538148650
     * end_time_text : 09-28 18:57
     */

    private String city_name;
    private int study_order_id;
    /**
     * study_time and study_time_text are set independently, and nothing here builds the text from
     * the number. The sample pair 0 and "00:00" agree only because the source provides them that
     * way.
     */
    private int study_time;
    private String study_time_text;
    private String ticket_name;
    private String room_name;
    private String region_name;
    private String desc;
    /**
     * end_time is a long and end_time_text is a separate String. As with the study time, changing
     * one through its setter leaves the other unchanged.
     */
    private long end_time;
    private String end_time_text;

    public String getCity_name() {
        return city_name;
    }

    public String getDesc() {
        return desc;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getEnd_time_text() {
        return end_time_text;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public int getStudy_order_id() {
        return study_order_id;
    }

    public int getStudy_time() {
        return study_time;
    }

    public String getStudy_time_text() {
        return study_time_text;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setEnd_time_text(String end_time_text) {
        this.end_time_text = end_time_text;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setStudy_order_id(int study_order_id) {
        this.study_order_id = study_order_id;
    }

    public void setStudy_time(int study_time) {
        this.study_time = study_time;
    }

    public void setStudy_time_text(String study_time_text) {
        this.study_time_text = study_time_text;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }
}
