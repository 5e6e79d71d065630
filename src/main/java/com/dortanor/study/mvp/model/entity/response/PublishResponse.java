package com.dortanor.study.mvp.model.entity.response;

/**
 * Reply of publishing a post: the new post's id.
 */
public class PublishResponse {

    /**
     * moment_id is 0 when the key is missing, as an int defaults to 0.
     */
    private int moment_id;

    public int getMoment_id() {
        return moment_id;
    }
}
