package com.dortanor.study.mvp.model.entity.response;

/**
 * Reply of a login: the session token and the user id.
 */
public class LoginResponse {

    private String token;
    /**
     * uid stays 0 when the key is absent, as an int defaults to 0.
     */
    private int uid;

    public String getToken() {
        return token;
    }

    public int getUid() {
        return uid;
    }
}
