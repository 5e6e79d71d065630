/*
 * Serializable data holder for one reply under a comment: sender and receiver ids, nicknames,
 * avatars and VIP ints, content, resources, times, and a child list of Children. It is the element
 * type of the list in CommentItemBean2.Childbean. Its Children type is a non-static inner class
 * with no members, so child entries carry no fields of their own.
 */
package com.dortanor.study.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class CommentItemBean3 extends BaseBean {

    private int comment_id;
    private String content;
    private int deleted_time;
    private String friendly_update_time;
    private int from_uid;
    private String from_user_avatar;
    private String from_user_nickname;
    /**
     * from_valid_vip and to_valid_vip are separate ints for each side of the reply, each 0 until
     * set.
     */
    private int from_valid_vip;
    private int id;
    private int moment_id;
    private int to_uid;
    private String to_user_avatar;
    private String to_user_nickname;
    private int to_valid_vip;
    /**
     * update_time is an int here while CommentItemBean2 declares it long, so moving a value from
     * there to here needs an explicit narrowing cast.
     */
    private int update_time;
    /**
     * Starts empty so getChild is non-null until setChild is given null; comment_resource below
     * has no initializer and starts null.
     */
    private List<Children> child = new ArrayList<>();
    private List<String> comment_resource;

    public List<Children> getChild() {
        return child;
    }

    public int getComment_id() {
        return comment_id;
    }

    public List<String> getComment_resource() {
        return comment_resource;
    }

    public String getContent() {
        return content;
    }

    public int getDeleted_time() {
        return deleted_time;
    }

    public String getFriendly_update_time() {
        return friendly_update_time;
    }

    public int getFrom_uid() {
        return from_uid;
    }

    public String getFrom_user_avatar() {
        return from_user_avatar;
    }

    public String getFrom_user_nickname() {
        return from_user_nickname;
    }

    public int getFrom_valid_vip() {
        return from_valid_vip;
    }

    public int getId() {
        return id;
    }

    public int getMoment_id() {
        return moment_id;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public String getTo_user_avatar() {
        return to_user_avatar;
    }

    public String getTo_user_nickname() {
        return to_user_nickname;
    }

    public int getTo_valid_vip() {
        return to_valid_vip;
    }

    public int getUpdate_time() {
        return update_time;
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to it show through
     * getChild.
     */
    public void setChild(List<Children> child) {
        this.child = child;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public void setComment_resource(List<String> comment_resource) {
        this.comment_resource = comment_resource;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeleted_time(int deleted_time) {
        this.deleted_time = deleted_time;
    }

    public void setFriendly_update_time(String friendly_update_time) {
        this.friendly_update_time = friendly_update_time;
    }

    public void setFrom_uid(int from_uid) {
        this.from_uid = from_uid;
    }

    public void setFrom_user_avatar(String from_user_avatar) {
        this.from_user_avatar = from_user_avatar;
    }

    public void setFrom_user_nickname(String from_user_nickname) {
        this.from_user_nickname = from_user_nickname;
    }

    public void setFrom_valid_vip(int from_valid_vip) {
        this.from_valid_vip = from_valid_vip;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoment_id(int moment_id) {
        this.moment_id = moment_id;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public void setTo_user_avatar(String to_user_avatar) {
        this.to_user_avatar = to_user_avatar;
    }

    public void setTo_user_nickname(String to_user_nickname) {
        this.to_user_nickname = to_user_nickname;
    }

    public void setTo_valid_vip(int to_valid_vip) {
        this.to_valid_vip = to_valid_vip;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    /**
     * An inner, non-static class: creating one needs an enclosing instance, as in outer.new
     * Children(), and it declares no fields or methods.
     */
    public class Children {
    }
}
