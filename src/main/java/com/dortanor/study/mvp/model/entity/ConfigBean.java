/*
 * Data holder for a configuration record made entirely of nine int fields: two parallel sets of
 * diamond, gold and refer_rmb values prefixed charge_ and free_, plus an id, a mode and a
 * mode_number. It does not extend BaseBean.
 */
package com.dortanor.study.mvp.model.entity;

public class ConfigBean {

    /**
     * Each charge_ value stands alone beside its free_ counterpart; nothing here totals, compares
     * or derives them.
     */
    private int charge_diamond;
    private int charge_gold;
    private int charge_refer_rmb;
    private int free_diamond;
    private int free_gold;
    private int free_refer_rmb;
    private int id;
    /**
     * mode and mode_number are independent ints with no check tying one to the other; both read 0
     * until set, as does every field in a record nobody has filled.
     */
    private int mode;
    private int mode_number;

    public int getCharge_diamond() {
        return charge_diamond;
    }

    public int getCharge_gold() {
        return charge_gold;
    }

    public int getCharge_refer_rmb() {
        return charge_refer_rmb;
    }

    public int getFree_diamond() {
        return free_diamond;
    }

    public int getFree_gold() {
        return free_gold;
    }

    public int getFree_refer_rmb() {
        return free_refer_rmb;
    }

    public int getId() {
        return id;
    }

    public int getMode() {
        return mode;
    }

    public int getMode_number() {
        return mode_number;
    }

    public void setCharge_diamond(int charge_diamond) {
        this.charge_diamond = charge_diamond;
    }

    public void setCharge_gold(int charge_gold) {
        this.charge_gold = charge_gold;
    }

    public void setCharge_refer_rmb(int charge_refer_rmb) {
        this.charge_refer_rmb = charge_refer_rmb;
    }

    public void setFree_diamond(int free_diamond) {
        this.free_diamond = free_diamond;
    }

    public void setFree_gold(int free_gold) {
        this.free_gold = free_gold;
    }

    public void setFree_refer_rmb(int free_refer_rmb) {
        this.free_refer_rmb = free_refer_rmb;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMode_number(int mode_number) {
        this.mode_number = mode_number;
    }
}
