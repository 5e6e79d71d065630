package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.SeatBean;

import java.util.List;

/**
 * One page of a room's seats. in_room is non-zero when the user sits in this room.
 */
public class SeatPageResponse {

    private List<SeatBean> list;
    /**
     * in_room is an int flag. Test it against zero, not against 1.
     */
    private int in_room;
    private int total;

    public List<SeatBean> getList() {
        return list;
    }

    public int getIn_room() {
        return in_room;
    }

    public int getTotal() {
        return total;
    }
}
