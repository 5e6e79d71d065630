/*
 * Pulls the two fields a caller checks out of the payment result map once, when it is constructed;
 * a key absent from the map leaves its field null.
 */
package com.dortanor.study.mvp.ui.utils.pay;

import java.util.Map;

/**
 * The map Alipay's payV2 returns; resultStatus "9000" means paid.
 */
public class PayResult {

    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
