/*
 * Holds nine values for one message entry, each passed through unchanged by a getter and setter
 * pair, with no checks or derived values.
 */
package com.dortanor.study.mvp.model.entity;

public class NewsBean extends BaseBean {

    private int id;
    private int uid;
    private int type;
    private String content;
    /**
     * to_user_time is an int while read_time is a long, so comparing the two widens to long.
     * to_user_time_friendly is a separate String and is not derived from to_user_time here.
     */
    private int to_user_time;
    /**
     * read_time is 0 until set, and this class gives that value no special meaning.
     */
    private long read_time;
    private String avatar;
    private String title;
    private String to_user_time_friendly;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public long getRead_time() {
        return read_time;
    }

    public String getTitle() {
        return title;
    }

    public int getTo_user_time() {
        return to_user_time;
    }

    public String getTo_user_time_friendly() {
        return to_user_time_friendly;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRead_time(long read_time) {
        this.read_time = read_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTo_user_time(int to_user_time) {
        this.to_user_time = to_user_time;
    }

    public void setTo_user_time_friendly(String to_user_time_friendly) {
        this.to_user_time_friendly = to_user_time_friendly;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
