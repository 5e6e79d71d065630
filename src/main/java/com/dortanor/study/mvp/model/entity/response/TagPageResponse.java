package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.TagBean;

import java.util.List;

/**
 * The study tags to pick from.
 */
public class TagPageResponse {

    /**
     * Stays null if list is missing from the reply. Check it before use.
     */
    private List<TagBean> list;

    public List<TagBean> getList() {
        return list;
    }
}
