/*
 * Carries one app version record: an id, a display name, a description, an enforce flag, a numeric
 * code and two address strings, each with a plain getter and setter. The field names match the
 * keys in the sample comment, so keep them in step, and nothing here compares versions.
 */
package com.dortanor.study.mvp.model.entity;

public class VersionBean extends BaseBean {

    /**
     * id : 1
     * name : 1.1.1
     * desc : 1.修复某些机型以及android10系统不适配的问题;2.修复某些机型无法直播的问题;3.最后，优化部分功能
     * is_enforce : 1
     * code : 1001
     * src_url_full : http://www.baidu.com
     * download_url_full : http://www.baidu.com
     */

    private int id;
    private String name;
    private String desc;
    /**
     * is_enforce is an int, not a boolean; the sample shows 1, and any other value is kept exactly
     * as given.
     */
    private int is_enforce;
    /**
     * code is an int and compares numerically, while name is text such as the sample's 1.1.1 and
     * does not order correctly as a String; for example "1.10.0" sorts before "1.9.0".
     */
    private int code;
    private String src_url_full;
    private String download_url_full;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIs_enforce() {
        return is_enforce;
    }

    public void setIs_enforce(int is_enforce) {
        this.is_enforce = is_enforce;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getSrc_url_full() {
        return src_url_full;
    }

    public void setSrc_url_full(String src_url_full) {
        this.src_url_full = src_url_full;
    }

    public String getDownload_url_full() {
        return download_url_full;
    }

    public void setDownload_url_full(String download_url_full) {
        this.download_url_full = download_url_full;
    }
}
