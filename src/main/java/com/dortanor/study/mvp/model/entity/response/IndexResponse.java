package com.dortanor.study.mvp.model.entity.response;

/**
 * Home screen flags: whether an announcement is still unread.
 */
public class IndexResponse {

    /**
     * A missing key leaves false, as a boolean defaults to false.
     */
    private boolean existUnreadAnnouncement;

    public boolean isExistUnreadAnnouncement() {
        return existUnreadAnnouncement;
    }
}
