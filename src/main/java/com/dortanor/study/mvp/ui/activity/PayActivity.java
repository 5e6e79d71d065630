/*
 * Shows diamond packs in a list; tapping one opens a popup to choose a payment method, and the
 * presenter is then asked to create the order. onDiamondBought hands the created order to the
 * matching SDK. On the Alipay path the blocking SDK call runs off the main thread and its result
 * comes back through the handler. On the WeChat path a pay request is sent and success arrives
 * later on an event bus tag. Both success paths end in onPaid; the activity registers with the
 * event bus in initData and unregisters in onDestroy.
 */
package com.dortanor.study.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerPayComponent;
import com.dortanor.study.module.contract.PayContract;
import com.dortanor.study.mvp.model.entity.DiamondBean;
import com.dortanor.study.mvp.model.entity.response.BuyDiamondResponse;
import com.dortanor.study.mvp.presenter.PayPresenter;
import com.dortanor.study.mvp.ui.adapter.DiamondAdapter;
import com.dortanor.study.mvp.ui.dialog.PayPopup;
import com.dortanor.study.mvp.ui.utils.AppUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.utils.pay.PayResult;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Diamond recharge: the packs for sale; a tapped pack is paid with Alipay or WeChat Pay, and a
 * paid order posts "refresh_diamond" so the screens showing the balance reload it.
 */
public class PayActivity extends BaseStudyActivity<PayPresenter> implements PayContract.PayView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * payPopup holds the most recent popup so onPaid can close it; wxApi is created anew for each
     * WeChat order.
     */
    private DiamondAdapter adapter;
    private PayPopup payPopup;
    private IWXAPI wxApi;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPayComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        EventBus.getDefault().register(this);
        titleTv.setText("钻石充值");
        adapter = new DiamondAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setListener(new DiamondAdapter.DiamondClickListener() {
            @Override
            public void onDiamondClick(DiamondBean bean) {
                // Each tap builds a new popup and overwrites payPopup, so onPaid dismisses only
                // the latest one; the captured bean makes the chosen method order this pack's id.
                payPopup = new PayPopup(PayActivity.this, true, false, new PayPopup.PayCallback() {
                    @Override
                    public void onAliPay() {
                        // Only Alipay is checked before ordering; WeChat's install check happens
                        // after the order is created, in onDiamondBought.
                        if (AppUtils.isAliPayInstalled(PayActivity.this)) {
                            // The method string comes back to onDiamondBought as payMethod, which
                            // tests only for "AliPay"; any other value, such as "WeixinPay", takes
                            // the WeChat branch.
                            mPresenter.buyDiamond(bean.getId(), "AliPay");
                        } else {
                            ToastUtils.showToast("请先安装支付宝");
                        }
                    }

                    @Override
                    public void onWxPay() {
                        mPresenter.buyDiamond(bean.getId(), "WeixinPay");
                    }

                    @Override
                    public void onWallet() {
                    }

                    @Override
                    public void onClose() {
                    }
                });
                new XPopup.Builder(PayActivity.this).asCustom(payPopup).show();
            }
        });
        // true asks for the first page, so showDiamonds replaces whatever the adapter held.
        mPresenter.loadDiamonds(true);
    }

    @Override
    public void showDiamonds(boolean refresh, List<DiamondBean> list) {
        if (refresh) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onDiamondBought(String payMethod, BuyDiamondResponse response) {
        if ("AliPay".equals(payMethod)) {
            // payV2 blocks until Alipay returns, so it runs on a worker thread and the result
            // comes back through the handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The order string from the response is passed to the SDK unchanged; this call
                    // returns only when Alipay hands back its result map.
                    Map<String, String> result = new PayTask(PayActivity.this).payV2(response.getResponse_data_string(), true);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = result;
                    // The handler was created with the no-argument constructor while the activity
                    // was built, so it runs on that thread's looper and the toast and onPaid
                    // happen on the main thread.
                    handler.sendMessage(msg);
                }
            }).start();
        } else {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            if (wxApi.isWXAppInstalled()) {
                // Every PayReq field is copied from the server's response data; the request is
                // sent only when WeChat is installed, otherwise a toast is shown and nothing is
                // sent.
                BuyDiamondResponse.ThirdResultbean.Databean.ResponseDatabean data = response.getResponse_data();
                PayReq req = new PayReq();
                req.appId = data.getAppid();
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                req.sign = data.getSign();
                req.packageValue = data.getPackageX();
                // sendReq only hands the request to WeChat; the outcome arrives later through the
                // wx_pay_success subscriber, not here.
                wxApi.sendReq(req);
            } else {
                ToastUtils.showToast("请先安装微信");
            }
        }
    }

    private void onPaid() {
        // payPopup is null only if no pack was tapped since the activity started, so the check
        // guards that case.
        if (payPopup != null) {
            payPopup.dismiss();
        }
        EventBus.getDefault().post(true, "refresh_diamond");
    }

    /**
     * WeChat Pay's success arrives on this tag.
     */
    @Subscriber(tag = "wx_pay_success")
    public void payCallBack(boolean result) {
        // The boolean is ignored; any post under this tag is treated as a paid order.
        onPaid();
    }

    /**
     * Messages with what 0 carry the Alipay result map; "9000" is success.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                // msg.obj holds the map that the worker thread stored with what 0.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    ToastUtils.showToast("支付成功");
                    onPaid();
                } else {
                    // Any other status shows the failure toast and does not call onPaid, so no
                    // balance refresh is posted.
                    ToastUtils.showToast("支付失败");
                }
            }
        }
    };

    @Override
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @OnClick(R.id.title_back_img)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops wx_pay_success posts from reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
