/*
 * Holds the current challenge day and a this-week join flag, both as ints with plain accessors.
 */
package com.dortanor.study.mvp.model.entity.response;

public class ChallengeInfoResponse {

    /**
     challenge_day:挑战日期 返回周一到周天格式 1-7
     join_this_week_challenge:是否参加本周挑战 1：是 0：否
     */

    private int challenge_day;
    private int join_this_week_challenge;

    /**
     * An unset bean returns 0, which is outside the 1-7 range in the comment above, so 0 shows
     * that no day was received.
     */
    public int getChallenge_day() {
        return challenge_day;
    }

    public int getJoin_this_week_challenge() {
        return join_this_week_challenge;
    }

    public void setChallenge_day(int challenge_day) {
        this.challenge_day = challenge_day;
    }

    public void setJoin_this_week_challenge(int join_this_week_challenge) {
        this.join_this_week_challenge = join_this_week_challenge;
    }
}
