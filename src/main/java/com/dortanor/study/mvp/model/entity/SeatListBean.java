package com.dortanor.study.mvp.model.entity;

import java.util.List;

/**
 * One row of seats in a room's seat list, built on the client from the seat page.
 */
public class SeatListBean extends BaseBean {

    private List<SeatBean> seats;

    /**
     * Keeps the list passed in, not a copy, so later changes to that list show here.
     */
    public SeatListBean(List<SeatBean> seats) {
        this.seats = seats;
    }

    public List<SeatBean> getSeats() {
        return seats;
    }
}
