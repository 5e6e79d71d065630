/*
 * Data holder for one challenge record: ids, status codes, a relive flag and time, a study day,
 * and a study time with its text form. It does not extend BaseBean, and relive_time, study_day and
 * study_time are long while the id and status fields are int.
 */
package com.dortanor.study.mvp.model.entity;

public class ChallengeRecordBean {

    private int challenge_id;
    private int challenge_status;
    private int id;
    private int is_relive;
    private long relive_time;
    private long study_day;
    private int study_status;
    /**
     * The text form in study_time_text is stored separately and never recomputed from this number.
     */
    private long study_time;
    private String study_time_text;
    private int uid;

    public int getChallenge_id() {
        return challenge_id;
    }

    public int getChallenge_status() {
        return challenge_status;
    }

    public int getId() {
        return id;
    }

    public int getIs_relive() {
        return is_relive;
    }

    public long getRelive_time() {
        return relive_time;
    }

    public long getStudy_day() {
        return study_day;
    }

    public int getStudy_status() {
        return study_status;
    }

    public long getStudy_time() {
        return study_time;
    }

    public String getStudy_time_text() {
        return study_time_text;
    }

    public int getUid() {
        return uid;
    }

    public void setChallenge_id(int challenge_id) {
        this.challenge_id = challenge_id;
    }

    public void setChallenge_status(int challenge_status) {
        this.challenge_status = challenge_status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_relive(int is_relive) {
        this.is_relive = is_relive;
    }

    public void setRelive_time(long relive_time) {
        this.relive_time = relive_time;
    }

    public void setStudy_day(long study_day) {
        this.study_day = study_day;
    }

    public void setStudy_status(int study_status) {
        this.study_status = study_status;
    }

    /**
     * The parameter is int while the field and getter are long, so the value widens on assignment
     * and only values within int range can be set here; 3,000,000,000, for example, must be
     * narrowed before it can be passed.
     */
    public void setStudy_time(int study_time) {
        this.study_time = study_time;
    }

    public void setStudy_time_text(String study_time_text) {
        this.study_time_text = study_time_text;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
