package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.StudyRecordBean;

import java.util.List;

/**
 * One page of the user's study records.
 */
public class StudyRecordPageResponse {

    /**
     * Null when the reply has no list key. Check it before iterating.
     */
    private List<StudyRecordBean> list;

    public List<StudyRecordBean> getList() {
        return list;
    }
}
