package com.dortanor.study.mvp.model.entity.response;

/**
 * The session the user is in, if any. study_status: 1 studying, 2 resting, 3/4 ended, 5 paused by
 * a tool, 7 on vacation, 8 rest over. child_* describe the current segment: its start in seconds
 * and the minutes studied and rested so far.
 */
public class UserStartStateResponse {

    /**
     * Codes not listed above are passed through unchecked.
     */
    private int study_status;
    private int type;
    private int study_time;
    private int rest_time;
    /**
     * The order, city, room and seat ids read 0 when their keys are absent.
     */
    private int study_order_id;
    private int city_id;
    private int room_id;
    private int seat_id;
    private int region_type_id;
    private String ticket_name;
    /**
     * This is in seconds, while child_total_* are minutes. Convert one before combining them, e.g.
     * 5 minutes is 300 seconds.
     */
    private long child_create_time;
    private int child_total_study_time;
    private int child_total_rest_time;

    public int getStudy_status() {
        return study_status;
    }

    public int getType() {
        return type;
    }

    public int getStudy_time() {
        return study_time;
    }

    public int getRest_time() {
        return rest_time;
    }

    public int getStudy_order_id() {
        return study_order_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getRoom_id() {
        return room_id;
    }

    public int getSeat_id() {
        return seat_id;
    }

    public int getRegion_type_id() {
        return region_type_id;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public long getChild_create_time() {
        return child_create_time;
    }

    public int getChild_total_study_time() {
        return child_total_study_time;
    }

    public int getChild_total_rest_time() {
        return child_total_rest_time;
    }
}
