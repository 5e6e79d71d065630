package com.dortanor.study.mvp.model.entity.response;

/**
 * The comment just sent, as stored: its id, the comment it answers, its post, text and time.
 */
public class SendCommentResponse {

    private int id;
    /**
     * comment_id is 0 when absent, as an int defaults to 0.
     */
    private int comment_id;
    private int moment_id;
    private String content;
    /**
     * update_time is an int here, while StudyInfoOnSeatResponse keeps its update_time as a long.
     */
    private int update_time;

    public int getId() {
        return id;
    }

    public int getComment_id() {
        return comment_id;
    }

    public int getMoment_id() {
        return moment_id;
    }

    public String getContent() {
        return content;
    }

    public int getUpdate_time() {
        return update_time;
    }
}
