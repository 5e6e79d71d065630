/*
 * Serializable data holder for one comment notification: the commenter's uid, nickname, avatar and
 * VIP int, the comment content, the moment it belongs to as an id, a content string and a single
 * resource string, a display text, and the update time as both a long and a preformatted string.
 */
package com.dortanor.study.mvp.model.entity;

public class CommentNewsBean extends BaseBean {

    private String avatar;
    private String content;
    private String moment_content;
    private int moment_id;
    private String nickname;
    /**
     * resource is a single String, unlike the comment_resource lists in CommentItemBean2 and
     * CommentItemBean3.
     */
    private String resource;
    /**
     * show_text, content and moment_content are three separate strings with no defaults; each is
     * null until set.
     */
    private String show_text;
    private int uid;
    /**
     * update_time and update_time_friendly are set independently; nothing here formats one from
     * the other, so they can disagree.
     */
    private long update_time;
    private String update_time_friendly;
    private int valid_vip;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getMoment_content() {
        return moment_content;
    }

    public int getMoment_id() {
        return moment_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getResource() {
        return resource;
    }

    public String getShow_text() {
        return show_text;
    }

    public int getUid() {
        return uid;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getUpdate_time_friendly() {
        return update_time_friendly;
    }

    public int getValid_vip() {
        return valid_vip;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMoment_content(String moment_content) {
        this.moment_content = moment_content;
    }

    public void setMoment_id(int moment_id) {
        this.moment_id = moment_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setShow_text(String show_text) {
        this.show_text = show_text;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUpdate_time_friendly(String update_time_friendly) {
        this.update_time_friendly = update_time_friendly;
    }

    public void setValid_vip(int valid_vip) {
        this.valid_vip = valid_vip;
    }
}
