/*
 * Holds nine values for one tool entry, each read and written unchanged through getters and
 * setters with no checks.
 */
package com.dortanor.study.mvp.model.entity;

public class KnapsackToolBean extends BaseBean {

    private int id;
    private String name;
    private int number;
    /**
     * using and number are independent ints, and no setter checks one against the other or against
     * deadline.
     */
    private int using;
    private String img_url;
    private int deadline;
    /**
     * remaining_minutes is a long and remaining_minutes_text is a separate String. Nothing here
     * derives one from the other, so setting the number leaves the text as it was.
     */
    private long remaining_minutes;
    private String remaining_minutes_text;
    private int type;

    public int getDeadline() {
        return deadline;
    }

    public int getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public long getRemaining_minutes() {
        return remaining_minutes;
    }

    public String getRemaining_minutes_text() {
        return remaining_minutes_text;
    }

    public int getType() {
        return type;
    }

    public int getUsing() {
        return using;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * The parameter is named goods_name, but it writes the name field, which getName() returns.
     */
    public void setName(String goods_name) {
        this.name = goods_name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setRemaining_minutes(long remaining_minutes) {
        this.remaining_minutes = remaining_minutes;
    }

    public void setRemaining_minutes_text(String remaining_minutes_text) {
        this.remaining_minutes_text = remaining_minutes_text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsing(int using) {
        this.using = using;
    }
}
