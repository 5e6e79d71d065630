// Stand-in for Umeng Share (com.umeng.umsdk:share-core, not served): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only two platforms here; Umeng's enum lists many more.
     */
    WEIXIN, QQ
}
