package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.WithdrawRecordBean;

import java.util.List;

/**
 * One page of withdrawals.
 */
public class WithdrawRecordResponse {

    /**
     * Stays null if list is missing from the reply. Check it before use.
     */
    private List<WithdrawRecordBean> list;

    public List<WithdrawRecordBean> getList() {
        return list;
    }
}
