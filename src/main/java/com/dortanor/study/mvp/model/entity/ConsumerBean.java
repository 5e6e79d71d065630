/*
 * Serializable data holder for one consumption log entry: in and out account strings, a consumer
 * name, the creation time as a long and as a preformatted string, a currency info string, and int
 * id, log type, study order id and type fields, each with a plain getter and setter.
 */
package com.dortanor.study.mvp.model.entity;

public class ConsumerBean extends BaseBean {

    private String account_in;
    private String account_out;
    private String consumer_name;
    /**
     * create_time and create_time_format are set separately; nothing here formats the long into
     * the string, so they can drift apart.
     */
    private long create_time;
    private String create_time_format;
    private String currency_info;
    private int id;
    /**
     * log_type and type are two distinct int codes with no relation enforced here; both are 0
     * until set.
     */
    private int log_type;
    /**
     * An unset order id also reads as 0, so a zero value and a never-set one cannot be told apart
     * here.
     */
    private int study_order_id;
    private int type;

    public String getAccount_in() {
        return account_in;
    }

    public String getAccount_out() {
        return account_out;
    }

    public String getConsumer_name() {
        return consumer_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public String getCurrency_info() {
        return currency_info;
    }

    public int getId() {
        return id;
    }

    public int getLog_type() {
        return log_type;
    }

    public int getStudy_order_id() {
        return study_order_id;
    }

    public int getType() {
        return type;
    }

    public void setAccount_in(String account_in) {
        this.account_in = account_in;
    }

    public void setAccount_out(String account_out) {
        this.account_out = account_out;
    }

    public void setConsumer_name(String consumer_name) {
        this.consumer_name = consumer_name;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setCreate_time_format(String create_time_format) {
        this.create_time_format = create_time_format;
    }

    public void setCurrency_info(String currency_info) {
        this.currency_info = currency_info;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLog_type(int log_type) {
        this.log_type = log_type;
    }

    public void setStudy_order_id(int study_order_id) {
        this.study_order_id = study_order_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
