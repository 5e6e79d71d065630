package com.dortanor.study.mvp.model.entity.response;

/**
 * Reply of starting a session: the order it opened and where the user sits.
 */
public class StudySuccessResponse {

    /**
     * All four ids read 0 when their keys are absent, as an int defaults to 0.
     */
    private int study_order_id;
    private int city_id;
    private int room_id;
    private int seat_id;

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
}
