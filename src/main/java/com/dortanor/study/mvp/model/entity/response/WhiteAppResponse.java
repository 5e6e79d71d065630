package com.dortanor.study.mvp.model.entity.response;

import java.util.List;

/**
 * The package names of the apps the user allows during deep focus.
 */
public class WhiteAppResponse {

    /**
     * Null when the reply has no list key. Treat null as no allowed apps only if that is intended.
     */
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
