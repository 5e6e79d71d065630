// Stand-in for Umeng Share (com.umeng.umsdk:share-core, not served): told how a third-party
// sign-in or its removal went. action is 1 for removing an authorization, 2 for getting the user's
// profile.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
