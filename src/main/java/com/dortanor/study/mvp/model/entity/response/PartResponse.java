package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.PartBean;

import java.util.List;

/**
 * Reply of saving an outfit: the parts the user now wears.
 */
public class PartResponse {

    /**
     * Null when the reply lacks user_dress_list. Check it before use.
     */
    private List<PartBean> user_dress_list;

    public List<PartBean> getUser_dress_list() {
        return user_dress_list;
    }
}
