package com.dortanor.study.mvp.model.entity;

/**
 * One person taking part in a challenge. challenge_status -1 marks someone who dropped out.
 */
public class ChallengePeopleBean {

    private int id;
    private String avatar;
    private String nickname;
    /**
     * This is a plain int code, so codes other than -1 still parse without error.
     */
    private int challenge_status;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getChallenge_status() {
        return challenge_status;
    }
}
