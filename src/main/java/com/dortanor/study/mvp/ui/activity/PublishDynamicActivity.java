/*
 * Lets the user compose a text post with up to nine images and publish it through the presenter,
 * as a regular post or as a question depending on the intent's type extra. On the create button,
 * selected images are first uploaded with UploadOSSHelper, and their returned URLs, in selection
 * order, are sent with the text to publishDynamic. A post without images goes straight to
 * publishDynamic. The presenter then calls back onPublishSuccess, or showRewardPopup, whose pay
 * button asks the presenter to buy; startPay then runs Alipay or WeChat on a background thread.
 * Alipay success comes back through mHandler and WeChat through the wx_pay_success EventBus tag,
 * and both dismiss the popup and finish; the EventBus registration made in initData is removed in
 * onDestroy.
 */
package com.dortanor.study.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.dependency.di.DaggerPublishDynamicComponent;
import com.dortanor.study.module.contract.PublishDynamicContract;
import com.dortanor.study.mvp.model.entity.response.BuyDiamondResponse;
import com.dortanor.study.mvp.model.entity.response.PublishResponse;
import com.dortanor.study.mvp.presenter.PublishDynamicPresenter;
import com.dortanor.study.mvp.ui.dialog.RewardPayPopup;
import com.dortanor.study.mvp.ui.dialog.RewardPopup;
import com.dortanor.study.mvp.ui.utils.CommonUtils;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.PictureSelectorConfig;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.StringUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.UploadOSSHelper;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.utils.pay.PayResult;
import com.dortanor.study.mvp.ui.widget.NineGridChooseImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PublishDynamicActivity extends BaseStudyActivity<PublishDynamicPresenter> implements PublishDynamicContract.PublishDynamicView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.et_input_dynamic)
    EditText etInputDynamic;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Publish mode read from the type extra in initData: 1, the default, means a post and any
     * other value means a question. It is passed unchanged to publishDynamic.
     */
    private int type;

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void onPublishSuccess() {
        // Clears the picture selector's cached image files, then posts an empty string under the
        // add_moment_refresh tag so subscribers know a moment was added, before this screen
        // finishes.
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        EventBus.getDefault().post("", "add_moment_refresh");
        killMyself();
    }

    @BindView(R.id.imgList)
    NineGridChooseImage imgList;
    @BindView(R.id.fl_img)
    FrameLayout flImg;

    @Override
    public void showRewardPopup(PublishResponse response) {
        // Same cleanup and refresh event as onPublishSuccess, done before the popup opens, so the
        // post counts as published whether or not the user pays.
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        EventBus.getDefault().post("", "add_moment_refresh");
        // The popup is kept in a field so the Alipay handler and payCallBack can dismiss it.
        // Closing it without paying finishes the activity; paying asks the presenter to buy with
        // the new moment id and the chosen method and amount.
        rewardPayPopup = new RewardPayPopup(this, new RewardPayPopup.PayCallback() {
            @Override
            public void onPay(boolean isAlipay, double amount) {
                mPresenter.buyDiamond(response.getMoment_id(), isAlipay, amount);
            }

            @Override
            public void onDismiss() {
                killMyself();
            }
        });

        new XPopup.Builder(this).asCustom(rewardPayPopup).show();
    }

    /**
     * Subscribed to the delete_image tag. It removes the image at the posted index, and any
     * exception from removeData is caught and printed, so an index that no longer matches the grid
     * does not crash the screen.
     */
    @Subscriber(tag = "delete_image")
    public void delImage(int pos) {
        try{
            imgList.removeData(pos);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Null until showRewardPopup runs, which is why both payment result paths check it before
     * dismissing.
     */
    RewardPayPopup rewardPayPopup;

    /**
     * Wires the nine-image grid: add opens the multi-picker for the remaining slots, delete
     * removes by index as the delete_image event does, and tapping an image opens the preview
     * screen with deletion enabled.
     */
    private void initImageList() {
        imgList.init(flImg);
        int statusBarHeight = 0;
        // Looks up the platform's status_bar_height dimension. getIdentifier returns 0 when it is
        // missing, so the height then stays 0 before being passed to setFixH.
        int i = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (i > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(i);
        }
        imgList.setFixH(statusBarHeight);

        imgList.setAddClick(new NineGridChooseImage.AddClick() {
            @Override
            public void onAdd() {
                // Caps the picker at the free slots; for example, with 3 images already chosen it
                // allows 6 more. Picker results arrive in onActivityResult.
                PictureSelectorConfig.initMultiConfig(PublishDynamicActivity.this, 9 - imgList.getData().size());
            }
        });

        imgList.setDelClick(new NineGridChooseImage.DelClick() {
            @Override
            public void onDel(int pos) {
                imgList.removeData(pos);
            }
        });

        imgList.setShowClick(new NineGridChooseImage.ShowClick() {
            @Override
            public void onShow(int pos, View iv) {
                PlusImageActivity.startPreviewWithDelete(PublishDynamicActivity.this, iv, pos, imgList.getData(), true);
            }
        });
    }


    /**
     * On ACTION_DOWN, a touch outside the focused EditText hides the keyboard and clears that
     * field's focus, and the event is still dispatched as usual so the tapped view receives it.
     * Other actions repeat the default Activity dispatch: the window first, then onTouchEvent if
     * nothing consumed the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // isTouchOutsideEditText also stores the focused EditText in focusedEditText, which is
            // why the clearFocus below can use it.
            if (isTouchOutsideEditText(view, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    CommonUtils.hideSoftInput(this, view);
                    if (null != focusedEditText) {
                        focusedEditText.clearFocus();
                    }

                }
            }
            return super.dispatchTouchEvent(ev);  //仍然需要事件的下发
        } else {
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return this.onTouchEvent(ev);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            titleTv.setText("发布动态");
            etInputDynamic.setHint("分享今天的学习心得吧~");
        } else {
            titleTv.setText("发布问题");
            etInputDynamic.setHint("分享你的问题吧~");
            // The reward notice shows in question mode unless the isShowIssueMsg flag in the
            // spUtils_Login_info store is true; this code only reads the flag.
            boolean issueMsgShown = SPUtils.getInstance("spUtils_Login_info").getBoolean("isShowIssueMsg", false);

            if (!issueMsgShown) {
                RewardPopup rewardPopup = new RewardPopup(this);
                new XPopup.Builder(this).asCustom(rewardPopup).show();
            }
        }
        initImageList();
        tvCreate.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A missing user or a non-positive id stops publishing, since the id is needed to
                // build the upload helper.
                if (AppDataStore.getInstance().getUser() == null || AppDataStore.getInstance().getUser().getId() <= 0) {
                    ToastUtils.showShort("用户数据异常发布失败");
                    return;
                }
                String text = etInputDynamic.getText().toString().trim();
                // A separate list of the chosen paths, used later to restore selection order from
                // the upload result map.
                List<String> photoArray = new ArrayList<>();
                photoArray.addAll(imgList.getData());
                // With images, the text may be empty; text is only required when no image is
                // selected.
                if (photoArray.size() > 0) {  // 有图
                    showLoading();
                    new UploadOSSHelper(PublishDynamicActivity.this, AppDataStore.getInstance().getUser().getId()).uploadFiles(photoArray, new UploadOSSHelper.UploadListener() {
                        @Override
                        public void onUploadComplete(Map<String, Object> uploadedFiles, List<String> failedFiles, List<String> filesNeedClear) {
                            // A failure is reported whenever any file failed, and files that
                            // need clearing are handed to the presenter. The loading dialog is
                            // dismissed only on this failure branch.
                            if (failedFiles.size() > 0) {
                                hideLoading();
                                if (filesNeedClear.size() > 0) {
                                    mPresenter.uploadImages(filesNeedClear);
                                }
                                ToastUtils.showShort("图片上传失败，请稍后再试");
                            } else {
                                // Rebuilds the URL list in selection order by looking up each
                                // local path in the result map and skipping any path not found.
                                // For example, paths [a, b, c] with map {c: u3, a: u1, b: u2} give
                                // [u1, u2, u3].
                                ArrayList<String> photoList = new ArrayList<>();
                                for (int i = 0; i < photoArray.size(); i++) {
                                    if (uploadedFiles.containsKey(photoArray.get(i))) {
                                        photoList.add((String) uploadedFiles.get(photoArray.get(i)));
                                    }
                                }
                                Log.e("PUBLISH", " add moment ");
                                mPresenter.publishDynamic(text, type, photoList);
                            }
                        }
                    });
                } else if (!StringUtils.isEmpty(text)) { // 没有图
                    // Text-only posts skip both the upload and the loading dialog, and publish
                    // with an empty image list.
                    mPresenter.publishDynamic(text, type, new ArrayList<String>());
                } else {
                    ToastUtils.showShort("请输入发布内容");
                }
            }
        });
    }

    /**
     * Last EditText that isTouchOutsideEditText found focused; dispatchTouchEvent clears its focus
     * when the user taps elsewhere. It stays null until an EditText has been focused during a
     * touch.
     */
    EditText focusedEditText = null;

    /**
     * Returns true only when v is an EditText and the touch lies outside its window bounds; a null
     * or non-EditText view gives false. The edges are exclusive: with left 100 and width 200, x
     * must be strictly between 100 and 300 to count as inside, so a touch exactly on an edge
     * counts as outside.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        boolean res = false;
        if (v instanceof EditText) {
            res = true;
            focusedEditText = (EditText) v;
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)
            // 点击的是输入框区域，保留点击EditText的事件
            {
                res = false;
            }
        }
        return res;
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_publishdynamic;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results for the picker's CHOOSE_REQUEST are handled; a cancelled pick
        // leaves the grid unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                addSelectedImages(list);
            }
        }
    }


    /**
     * Adds only items marked compressed, using their compressed path, so an uncompressed pick is
     * dropped without notice. The size of each kept file is logged.
     */
    private void addSelectedImages(List<LocalMedia> list) {
        List<String> selectList = new ArrayList<>();
        for (LocalMedia localMedia : list) {
            if (localMedia.isCompressed()) {
                String path = localMedia.getCompressPath();
                selectList.add(path);
                File file = new File(path);
                Log.e(TAG, "file length=" + file.length());
            }
        }
        imgList.addData(selectList);
    }

    private IWXAPI wxApi;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the activity, the main thread. This lets the Alipay worker thread deliver its
     * result map with what 0 so the UI work runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String result1 = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // A resultStatus of "9000" is treated as success: the popup is dismissed, the
                // refresh event is posted and the screen finishes. Any other status only shows a
                // failure toast and leaves the popup open.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showToast("支付成功");
                    if (rewardPayPopup != null) {
                        rewardPayPopup.dismiss();
                    }
                    EventBus.getDefault().post("", "add_moment_refresh");
                    killMyself();
                } else {
                    ToastUtils.showToast("支付失败");
                }
            }
        }
    };

    @Override
    public void startPay(boolean isAlipay, BuyDiamondResponse.ThirdResultbean.Databean data) {
        // payV2 returns only once the payment flow ends, so it runs on a new thread and hands its
        // result map to mHandler. If it throws, the exception is only printed and no message is
        // sent.
        if (isAlipay) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PublishDynamicActivity.this);
                    try {
                        Map<String, String> result = alipay.payV2(data.getResponse_data_string(), true);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            payByWxApp(data);
        }
    }

    @OnClick({R.id.title_back_img})
    public void onClick(View view) {
        if (view.getId() == R.id.title_back_img) {
            killMyself();
        }
    }

    /**
     * Handles the wx_pay_success event by dismissing the popup and finishing the activity,
     * whatever the posted boolean is.
     */
    @Subscriber(tag = "wx_pay_success")
    public void payCallBack(boolean result){
        if (rewardPayPopup != null) {
            rewardPayPopup.dismiss();
        }
        killMyself();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back button click through the generated
        // PublishDynamicActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the generated Dagger component from the app component and this activity, then
        // injects this activity's dependencies such as the presenter.
        DaggerPublishDynamicComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the EventBus registration made in initData, so the delete_image and
        // wx_pay_success subscribers stop receiving once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * 微信支付
     *
     * @param data 传递给微信啊参数
     */
    public void payByWxApp(final BuyDiamondResponse.ThirdResultbean.Databean data) {
        // A new API object is created on each call. Without WeChat installed, only a toast is
        // shown and no request is sent.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        if (wxApi.isWXAppInstalled()) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayReq req = new PayReq();
                    BuyDiamondResponse.ThirdResultbean.Databean.ResponseDatabean response_data = data.getResponse_data();
                    // Request fields are copied from the server's response data; when that data is
                    // null, nothing is sent and the user sees no message.
                    if (response_data != null) {
                        req.appId = response_data.getAppid();
                        req.partnerId = response_data.getPartnerid();
                        req.prepayId = response_data.getPrepayid();
                        req.nonceStr = response_data.getNoncestr();
                        req.timeStamp = response_data.getTimestamp();
                        req.sign = response_data.getSign();
                        req.packageValue = response_data.getPackageX();
                        wxApi.sendReq(req);
                    }
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUtils.showToast("请先安装微信");
        }
    }
}
