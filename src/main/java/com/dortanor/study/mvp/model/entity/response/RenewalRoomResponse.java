package com.dortanor.study.mvp.model.entity.response;

/**
 * Reply of renewing a café: its new end time, in seconds.
 */
public class RenewalRoomResponse {

    /**
     * Value is in seconds, so multiply by 1000 for Java millisecond times, e.g. 3600 becomes
     * 3600000.
     */
    private long end_time;

    public long getEnd_time() {
        return end_time;
    }
}
