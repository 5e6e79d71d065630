/*
 * Holds one feed entry: author fields, text, counters, like and attention flags, a list of
 * resource strings, a list of newest comments and a local expanded flag. Besides plain getters and
 * setters, copy() overwrites most fields from another instance, so an existing object can be
 * refreshed in place. hasComment() reports whether the comment list has any element. Getters and
 * setters pass list references through without copying, so a list handed in or out stays shared
 * with the caller.
 */
package com.dortanor.study.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class DynamicItemBean extends BaseBean {

    private int id;
    private int uid;
    private int type;
    private String content;
    private int award;
    private int award_checked;
    private int comment_num;
    private int like_num;
    private int status;
    private long create_time;
    private String avatar;
    private String nickname;
    private String update_time_friendly;
    private int attention_info;
    private int like_status;
    private double award_amount;
    private List<String> moment_resource;
    private List<CommentItemBean2> newest_comment;
    /**
     * isExpand is the only boolean field, and copy() carries it over, so a refresh from a source
     * object also replaces the current expanded state.
     */
    private boolean isExpand;
    private int valid_vip;

    /**
     * Overwrites this object from source field by field; type, award, award_checked, award_amount
     * and valid_vip are not copied and keep their current values. source must be non-null, since
     * its getters are called at once.
     */
    public void copy(DynamicItemBean source) {
        this.id = source.getId();
        this.uid = source.getUid();
        this.content = source.getContent();
        this.comment_num = source.getComment_num();
        this.like_num = source.getLike_num();
        this.status = source.getStatus();
        this.create_time = source.getCreate_time();
        this.avatar = source.getAvatar();
        this.nickname = source.getNickname();
        this.update_time_friendly = source.getUpdate_time_friendly();
        this.attention_info = source.getAttention_info();
        // The resource list is assigned by reference, so after copy both objects hold the same
        // list and a change made through one is seen by the other; the comment list below is
        // handled differently.
        this.moment_resource = source.getMoment_resource();
        this.like_status = source.getLike_status();

        // The comment list is refilled in place rather than reassigned, so anyone already holding
        // this list sees the new contents. A missing list on either side is treated as empty.
        if (newest_comment == null) {
            newest_comment = new ArrayList<>();
        }
        newest_comment.clear();
        if (source.getNewest_comment() != null) {
            // addAll copies only the element references, so the CommentItemBean2 objects
            // themselves are still shared with source.
            newest_comment.addAll(source.getNewest_comment());
        }

        this.isExpand = source.isExpand();
    }

    /**
     * 含有留言
     */
    public boolean hasComment() {
        // A null list and an empty list both give false; for example, a list of size 0 gives false
        // and a list of size 2 gives true.
        return newest_comment != null && newest_comment.size() > 0;
    }

    public int getAttention_info() {
        return attention_info;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAward() {
        return award;
    }

    public double getAward_amount() {
        return award_amount;
    }

    public int getAward_checked() {
        return award_checked;
    }

    public int getComment_num() {
        return comment_num;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getLike_status() {
        return like_status;
    }

    public List<String> getMoment_resource() {
        return moment_resource;
    }

    public List<CommentItemBean2> getNewest_comment() {
        return newest_comment;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getUpdate_time_friendly() {
        return update_time_friendly;
    }

    public int getValid_vip() {
        return valid_vip;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setAttention_info(int attention_info) {
        this.attention_info = attention_info;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAward(int award) {
        this.award = award;
    }

    public void setAward_amount(double award_amount) {
        this.award_amount = award_amount;
    }

    public void setAward_checked(int award_checked) {
        this.award_checked = award_checked;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public void setMoment_resource(List<String> moment_resource) {
        this.moment_resource = moment_resource;
    }

    /**
     * Replaces the list reference. A later copy() then clears and refills this given list, so the
     * caller's own list is changed too.
     */
    public void setNewest_comment(List<CommentItemBean2> newest_comment) {
        this.newest_comment = newest_comment;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdate_time_friendly(String update_time_friendly) {
        this.update_time_friendly = update_time_friendly;
    }

    public void setValid_vip(int valid_vip) {
        this.valid_vip = valid_vip;
    }

}
