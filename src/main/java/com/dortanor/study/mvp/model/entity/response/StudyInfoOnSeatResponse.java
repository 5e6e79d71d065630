package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.PartBean;

import java.util.List;

/**
 * Who sits on a seat and how long they have studied or rested. seat_status 1 is studying, 2 and
 * 8 resting; times are in seconds, update_time is when the status last changed.
 */
public class StudyInfoOnSeatResponse {

    private String nickname;
    /**
     * sex is a raw int code. Its values are not mapped in this class.
     */
    private int sex;
    private int seat_id;
    /**
     * Codes other than 1, 2 and 8 have no meaning stated here.
     */
    private int seat_status;
    private String ticket_name;
    /**
     * Totals are long seconds. Divide by 60 for minutes, e.g. 5400 gives 90.
     */
    private long total_study_time;
    private long total_rest_time;
    private long update_time;
    /**
     * The sitter's worn parts. Null when the key is absent.
     */
    private List<PartBean> dress_up;

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public int getSeat_id() {
        return seat_id;
    }

    public int getSeat_status() {
        return seat_status;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public long getTotal_study_time() {
        return total_study_time;
    }

    public long getTotal_rest_time() {
        return total_rest_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public List<PartBean> getDress_up() {
        return dress_up;
    }
}
