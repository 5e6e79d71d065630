/*
 * Holds a gold amount and a log id as ints with plain accessors; both read 0 until they are set.
 */
package com.dortanor.study.mvp.model.entity.response;

public class AdRoomGoladResponse {

    /**
     gold:金币数量
     log_id:日志id
     */

    private int gold;
    private int log_id;

    public int getGold() {
        return gold;
    }

    public int getLog_id() {
        return log_id;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setLog_id(int log_id) {
        this.log_id = log_id;
    }
}
