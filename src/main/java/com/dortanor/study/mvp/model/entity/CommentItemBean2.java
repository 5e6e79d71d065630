/*
 * Serializable data holder for a top-level comment with sender and receiver details, attached
 * resources and a nested block of replies. The replies sit in its own Childbean, whose list holds
 * CommentItemBean3 entries, so nesting here is one fixed level deep rather than recursive.
 * update_time is a long here, while deleted_time stays an int. Every setter stores the given
 * object as is, and every getter hands back that same reference.
 */
package com.dortanor.study.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class CommentItemBean2 extends BaseBean {

    /**
     * award_checked, from_vip and the id fields are plain ints with no range checks; each reads 0
     * until set.
     */
    private int award_checked;
    private Childbean child;
    private int comment_id;
    private String content;
    private int deleted_time;
    private String friendly_update_time;
    private int from_uid;
    private String from_user_avatar;
    private String from_user_nickname;
    private int from_vip;
    private int id;
    private int moment_id;
    private int to_uid;
    private String to_user_avatar;
    private String to_user_nickname;
    private long update_time;
    /**
     * Has no initializer, so getComment_resource returns null until setComment_resource is called.
     */
    private List<String> comment_resource;

    public int getAward_checked() {
        return award_checked;
    }

    public Childbean getChild() {
        return child;
    }

    public int getComment_id() {
        return comment_id;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this bean.
     */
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

    public int getFrom_vip() {
        return from_vip;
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

    public long getUpdate_time() {
        return update_time;
    }

    public void setAward_checked(int award_checked) {
        this.award_checked = award_checked;
    }

    /**
     * Replaces the whole reply block; passing null leaves getChild returning null.
     */
    public void setChild(Childbean child) {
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

    public void setFrom_vip(int from_vip) {
        this.from_vip = from_vip;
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

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    /**
     * Shares its simple name with CommentItemBean.Childbean but is a different type with a
     * different element class, so code that uses both must qualify each by its outer class. Being
     * static, it needs no enclosing CommentItemBean2 instance.
     */
    public static class Childbean  extends BaseBean{

        private int total;
        /**
         * Starts as an empty list, so getList is non-null until setList is given null; total is
         * kept separately and can differ from the list size.
         */
        private List<CommentItemBean3> list = new ArrayList<>();

        public List<CommentItemBean3> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<CommentItemBean3> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
