/*
 * Shows the end-of-session summary sheet: onCreate binds the views, fills them from the
 * EndStudyResponse, seal id and end type given to the full constructor, and posts a
 * refresh_studyInfo event. When gold was earned, the ok button offers coin doubling. VIP users get
 * it directly, and other users watch a video first when the adStatus preference is on. Non-VIP
 * users also see the close button locked for a three-second countdown. Both buttons put the typed
 * note into the clicked view's tag before calling EndingListener.onConfirm, and each dismissal is
 * reported to the listener's onDismiss when a listener is set.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.umeng.analytics.MobclickAgent;
import com.dortanor.advertlib.listener.AdCallback;
import com.dortanor.advertlib.player.AdPlayer;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.response.EndStudyResponse;
import com.dortanor.study.mvp.ui.utils.AdUtil;
import com.dortanor.study.mvp.ui.utils.EventIDConstant;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.SayingConstant;

import org.simple.eventbus.EventBus;

/**
 * 专注结束弹窗
 */
public class ConcentrationEndingPopup extends BottomPopupView implements View.OnClickListener {

    //标记印章
    private ImageView markImage;
    //底部提示语
    private TextView message1Text, okButton, closeButton, totalTimeText, learnTimeText, restTimeText, goldText;
    private Context context;
    private EndingListener endingCallBack;
    /**
     * cityId selects both the seal image and the closing saying; endType 3 replaces the saying
     * with a fixed reminder message.
     */
    private int cityId,endType;
    EndStudyResponse response;
    //菜记内容
    private EditText recordInput;
    /**
     * 印章
     */
    private int getSealResId(int id){
        // Ids 1 to 5 each map to a city seal; any other id, including 0, falls back to the Beijing
        // seal.
        switch (id){
            case 1:return R.drawable.seal_beijing;
            case 2: return  R.drawable.seal_bangkok;
            case 3: return R.drawable.seal_tokyo;
            case 4: return R.drawable.seal_paris;
            case 5: return R.drawable.seal_new_york;
            default:
                return R.drawable.seal_beijing;
        }
    }

    private void initViews() {
        okButton = findViewById(R.id.btn_ok);
        closeButton = findViewById(R.id.btn_close);
        okButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        message1Text = findViewById(R.id.tv_message1);
        totalTimeText = findViewById(R.id.tv_ending_totalTime);
        learnTimeText = findViewById(R.id.tv_ending_learnTime);
        restTimeText = findViewById(R.id.tv_ending_restTime);
        goldText = findViewById(R.id.tv_ending_glod);
        markImage = findViewById(R.id.iv_ending_mark);
        recordInput = findViewById(R.id.input_record);
        // These popupInfo flags are set while the views are bound, so dragging and outside taps do
        // not close the summary and the buttons are the way out.
        popupInfo.isMoveUpToKeyboard = false;
        popupInfo.enableDrag=false;
        popupInfo.isDismissOnTouchOutside=false;
        // Touching the background hides the soft keyboard opened by the note field; returning
        // false leaves the touch for other handlers.
        findViewById(R.id.rl_ending_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
        // A click listener on the content container consumes taps there; onClick has no branch for
        // this id, so such taps do nothing.
        findViewById(R.id.ll_ending).setOnClickListener(this);
    }

    private void updateViews() {
        // Must run after initViews, since it writes to the view fields that method looks up.
        if (endType==3){
            message1Text.setText("学习已结束，下次要专心哦");
        }else {
            message1Text.setText(SayingConstant.getSayingByCityId(cityId));
        }
        String totalTime = response.getTotal_time()+"min";
        String timeStr= String.format(getResources().getString(R.string.study_end_total_time),totalTime);
        SpannableString spannableString=new SpannableString(timeStr);
        // The colour span starts at index 7, so it depends on the study_end_total_time format
        // placing its argument at that offset; with total_time 25 the text "25min" is 5 chars long
        // and the span covers 7 to 12.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FFA775)),7,7+totalTime.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        totalTimeText.setText(spannableString);
        learnTimeText.setText(response.getTotal_study_time()+"min");
        restTimeText.setText(response.getTotal_rest_time()+"min");
        goldText.setText(response.getEarn_gold()+"");

        Glide.with(context.getApplicationContext())
                .load(context.getResources().getDrawable(getSealResId(cityId)))
                .into(markImage);

        // Clears any icon first so the no-gold and VIP branches show plain text; the non-VIP
        // branch then adds the play icon.
        okButton.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        if (response.getEarn_gold()>0){
            if (AppDataStore.getInstance().isVip()) {
                okButton.setText("金币翻倍");
                closeButton.setVisibility(GONE);
            }else {
                okButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.play),null,null,null);
                okButton.setText("看视频，金币翻倍");
                closeButton.setEnabled(false);
                // Locks the close button for 3 seconds with 1-second ticks; onTick shows whole
                // seconds by integer division, so 2400 ms remaining shows 确定(2), and onFinish
                // re-enables the button with plain text.
                CountDownTimer countDownTimer=new CountDownTimer(3000,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long l=millisUntilFinished/1000;
                        closeButton.setText("确定" + "(" + l + ")");
                        closeButton.setEnabled(false);
                    }
                    @Override
                    public void onFinish() {
                        closeButton.setEnabled(true);
                        closeButton.setText("确定");
                    }
                };
                countDownTimer.start();
            }
        }else {
            // No gold earned: ok acts as a plain confirm and close is hidden, so onClick takes the
            // gold-zero path.
            okButton.setText("确定");
            closeButton.setVisibility(GONE);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        updateViews();
        // Posted after the views are filled; subscribers on the refresh_studyInfo tag receive
        // true.
        EventBus.getDefault().post(true, "refresh_studyInfo");
    }

    @Override
    protected void onDismiss() {
        // The listener is told before the base class carries out its own dismissal.
        if (endingCallBack!=null){
            endingCallBack.onDismiss();
        }
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_concentration_ending_layout;
    }
    /**
     * Example: a window height of 1600 px gives a portrait cap of 1200.
     */
    @Override
    protected int getMaxHeight() {
        //最大高度为Pupup提供的一个方法，强制它的最大高度不超过某个值，并非一定使用这个值作为弹窗的显示高度
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return XPopupUtils.getWindowHeight(getContext());
        }
        // Portrait caps at 75% of XPopupUtils.getWindowHeight's value; landscape uses all of it.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .75f);
    }

    public ConcentrationEndingPopup(@NonNull Context context) {
        super(context);
        this.context=context;
    }
    /**
     * updateViews reads response, cityId and endType during onCreate, so this constructor supplies
     * them before the popup is shown.
     */
    public ConcentrationEndingPopup(Context context,int cityId,int endType, EndStudyResponse response, EndingListener listener){
        this(context);
        this.endingCallBack=listener;
        this.cityId=cityId;
        this.endType=endType;
        this.response =response;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The gold amount is parsed back from goldText rather than read from response; a parse
        // failure is caught and printed, leaving the popup open with no callback.
        if (id == R.id.btn_ok) {
            MobclickAgent.onEvent(context, EventIDConstant.Focus_confirm_CK);
            // The note text travels to the listener as the button's tag.
            v.setTag(recordInput.getText().toString());
            try {
                int gold=Integer.parseInt(goldText.getText().toString());
                if (gold>0){
                    if (AppDataStore.getInstance().isVip()){
                        if (endingCallBack!=null) {
                            endingCallBack.onConfirm(v);
                            endingCallBack.onDoubleCoins(gold);
                        }
                        dismiss();
                    }else if (SPUtils.getInstance().getBoolean("adStatus",false)){
                        new AdPlayer((Activity) context).play(new AdCallback() {
                            @Override
                            public void onComplete() {
                                if (endingCallBack!=null) {
                                    endingCallBack.onConfirm(v);
                                    endingCallBack.onDoubleCoins(gold);
                                }
                                ConcentrationEndingPopup.this.dismiss();
                            }

                            @Override
                            public void onShow() {
                                AdUtil.adMisOperation();
                            }
                        },new LoadingDialog(context));
                    }else {
                        // With ads switched off, a non-VIP user gets the same confirm and doubling
                        // as a VIP without watching anything.
                        if (endingCallBack!=null) {
                            endingCallBack.onConfirm(v);
                            endingCallBack.onDoubleCoins(gold);
                        }
                        dismiss();
                    }

                }else {
                    if (endingCallBack!=null) {
                        endingCallBack.onConfirm(v);
                    }
                    dismiss();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (id == R.id.btn_close) {
            // Close confirms with the note but does not request doubling.
            v.setTag(recordInput.getText().toString());
            if (endingCallBack!=null) {
                endingCallBack.onConfirm(v);
            }
            dismiss();
        }
    }

    /**
     * onConfirm receives the clicked button, whose tag holds the note text; onDoubleCoins receives
     * the gold amount parsed from goldText.
     */
    public interface EndingListener {
        void onConfirm(View view);

        void onCancel();
        void onDoubleCoins(int score);
        void onDismiss();
    }
    /**
     * Replaces the listener set by the constructor; onClick and onDismiss read whichever listener
     * is current.
     */
    public void setEndingCallBack(EndingListener endingCallBack) {
        this.endingCallBack = endingCallBack;
    }
}
