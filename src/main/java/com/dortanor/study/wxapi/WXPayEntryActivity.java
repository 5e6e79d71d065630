/*
 * Receives pay results from the WeChat SDK. onCreate and onNewIntent hand each incoming intent to
 * the API object, which calls back onResp on this activity; there, pay results become EventBus
 * posts before the activity finishes.
 */
package com.dortanor.study.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * 微信支付结果回调: WeChat delivers the result of a PayReq here. A paid order posts
 * "wx_pay_success" and "refresh_diamond"; every result posts "wx_pay_callBack" with whether it
 * was paid. The screen shows nothing and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // handleIntent returns false when the intent is not one the SDK can handle, and no
        // callback will follow, so the screen closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when this activity instance
        // is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            boolean success = resp.errCode == BaseResp.ErrCode.ERR_OK;
            if (success) {
                EventBus.getDefault().post(true, "wx_pay_success");
                EventBus.getDefault().post(true, "refresh_diamond");
            }
            EventBus.getDefault().post(success, "wx_pay_callBack");
        }
        // This runs for every response type, not only pay results.
        finish();
    }
}
