/*
 * Wraps a single returned url string, which is null until set; no parsing or checks happen here.
 */
package com.dortanor.study.mvp.model.entity.response;

public class AgreementResponse {

    /**
     request_url:请求之后的url

     */

    private String request_url;

    public String getRequest_url() {
        return request_url;
    }

    public void setRequest_url(String request_url) {
        this.request_url = request_url;
    }
}
