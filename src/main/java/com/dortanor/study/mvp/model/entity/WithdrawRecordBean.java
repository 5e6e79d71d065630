/*
 * Holds one withdrawal record as plain fields with getters and setters: identifiers, an amount, a
 * payee, payment details, a status and times. Unlike UserBean and VersionBean it does not extend
 * BaseBean, so it inherits nothing beyond Object. Nothing here validates or converts a value:
 * status is a raw int, and times are long except arrive_time, which is kept as text.
 */
package com.dortanor.study.mvp.model.entity;

public class WithdrawRecordBean {

    private int id;
    private int uid;
    /**
     * order_sn and trade_no are Strings, so leading zeros or letters in these identifiers are kept
     * exactly as received.
     */
    private String order_sn;
    private String trade_no;
    /**
     * amount is a double, so decimal sums are approximate in binary; for example 0.1 + 0.2
     * evaluates to 0.30000000000000004, so round before comparing or displaying.
     */
    private double amount;
    private String name;
    /**
     * arrive_time is a String, while pay_time and create_time are long, so it cannot be compared
     * numerically with them without parsing first.
     */
    private String arrive_time;
    private String payment;
    private long pay_time;
    /**
     * pay_status is a raw int code; this class defines no constants for it, and an unset record
     * returns 0.
     */
    private int pay_status;
    private long create_time;
    private String desc;
    /**
     * account_number and account_type are free Strings with no format check in this class.
     */
    private String account_number;
    private String account_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public long getPay_time() {
        return pay_time;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }
}
