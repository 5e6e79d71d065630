/*
 * Serializable data holder for a comment that can nest replies: its Childbean holds a total and a
 * list of further CommentItemBean objects, so comments form a tree of any depth. update_time is an
 * int kept beside a separate preformatted time string.
 */
package com.dortanor.study.mvp.model.entity;

import java.util.List;

public class CommentItemBean extends BaseBean {

    private int id;
    private String content;
    private int update_time;
    private String friendly_update_time;
    private String nickname;
    private String avatar;
    /**
     * Null until setChild is called, so code walking the tree must stop on a null child as well as
     * on a null or empty list.
     */
    private Childbean child;

    public String getAvatar() {
        return avatar;
    }

    public Childbean getChild() {
        return child;
    }

    public String getContent() {
        return content;
    }

    public String getFriendly_update_time() {
        return friendly_update_time;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChild(Childbean child) {
        this.child = child;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFriendly_update_time(String friendly_update_time) {
        this.friendly_update_time = friendly_update_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    /**
     * Static, so it can be created without an outer CommentItemBean; its list has no initializer
     * and reads null until set, unlike the Childbean in CommentItemBean2.
     */
    public static class Childbean extends BaseBean {

        private int total;
        private List<CommentItemBean> list;

        public List<CommentItemBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<CommentItemBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
