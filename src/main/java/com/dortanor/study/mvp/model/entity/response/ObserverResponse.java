package com.dortanor.study.mvp.model.entity.response;

import com.google.gson.JsonElement;

/**
 * The envelope of every reply: {"code": ..., "msg": ..., "result": ...}. code is read as a
 * string (a JSON number is accepted too); result is any JSON value, kept as parsed so that
 * ResponseObserver can turn it into the type each caller asks for.
 */
public class ObserverResponse {

    /**
     * code is a String, so compare it with equals, not ==.
     */
    private String code;
    private String msg;
    /**
     * result is null when the key is absent. Read it only after checking code.
     */
    private JsonElement result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getResult() {
        return result;
    }
}
