/*
 * Holds one int follow flag; an unset bean returns 0, the "no" value in the comment below.
 */
package com.dortanor.study.mvp.model.entity.response;

public class AttentionResponse {

    /**
     attention_info:是否关注:1是 0否
     */

    private int attention_info;

    public int getAttention_info() {
        return attention_info;
    }

    public void setAttention_info(int attention_info) {
        this.attention_info = attention_info;
    }
}
