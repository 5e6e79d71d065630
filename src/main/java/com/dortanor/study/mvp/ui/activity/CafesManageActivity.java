/*
 * Screen for editing a café room's name, study target and announcement, and for reaching the
 * renewal screen. The room arrives as a Serializable intent extra. loadRoomInfo copies it into the
 * form, and submitRoom validates the form and sends the edits through the presenter. A renewal
 * started here returns through onActivityResult, which refreshes the expiry label.
 * onUpdateSucceeded reports success to the caller by result code and by EventBus, then closes.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerCafesManageComponent;
import com.dortanor.study.module.contract.CafesManageContract;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.presenter.CafesManagePresenter;
import com.dortanor.study.mvp.ui.utils.DateUtils;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class CafesManageActivity extends BaseStudyActivity<CafesManagePresenter> implements CafesManageContract.CafesManageView{

    /**
     * Set in loadRoomInfo and read again by the renewal launch and by submitRoom for the room id.
     */
    private StreetRoomBean room;
    /**
     * Matches the renewal screen's result in onActivityResult.
     */
    public static final int RENEWAL_REQUEST_CODE = 1100;

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;

    @BindView(R.id.input_cafes_name)
    EditText inputCafesName;
    @BindView(R.id.input_target)
    EditText inputTarget;
    @BindView(R.id.input_announcement)
    EditText inputAnnouncement;
    @BindView(R.id.rl_expiration)
    RelativeLayout rlExpiration;
    @BindView(R.id.tv_expiration_time)
    TextView tvExpirationTime;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_update)
    TextView tvUpdate;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cafesmanage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerCafesManageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
        titleTv.setText("咖啡店管理");
        // Runs in initData, after the views are bound in onCreate, because it writes into them.
        loadRoomInfo();

        // Touching the form background hides the soft keyboard. Returning false leaves the event
        // to normal handling.
        findViewById(R.id.ll_cafes).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) CafesManageActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(CafesManageActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                return false;
            }
        });
    }


    private void loadRoomInfo(){
        // Any failure, such as a missing "room" extra that leaves room null, is printed and the
        // form stays as the layout defines it.
        try {
            room = (StreetRoomBean) getIntent().getSerializableExtra("room");
            inputCafesName.setText(room.getRoom_name());
            inputTarget.setText(room.getRoom_target());
            inputAnnouncement.setText(room.getAnnouncement());
            // end_time is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic:
            // 1700000000 becomes 1700000000000.
            tvExpirationTime.setText(DateUtils.longToDateStr(room.getEnd_time()*1000L, "yyyy年MM月dd日"));
            // Only when is_deadline is 1 does the arrow show and the expiry row become clickable.
            // Otherwise the row has no listener.
            if(room.getIs_deadline() == 1){
                ivMore.setVisibility(View.VISIBLE);
                rlExpiration.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        Intent intent = new Intent(CafesManageActivity.this, RenewalCafesActivity.class);
                        intent.putExtra("item",room);
                        // Sends the same room object and waits for a result tagged
                        // RENEWAL_REQUEST_CODE.
                        startActivityForResult(intent,RENEWAL_REQUEST_CODE);
                    }
                });
            }else {
                ivMore.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A null data throws inside the try and is printed, and a
        // missing "time" extra shows the label for time 0.
        if(requestCode == RENEWAL_REQUEST_CODE){
            try {
                long time = data.getLongExtra("time",0);
                // time is a long, so time*1000 cannot overflow int; the value is seconds, as in
                // loadRoomInfo.
                tvExpirationTime.setText(DateUtils.longToDateStr(time*1000, "yyyy年MM月dd日"));
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    @OnClick({R.id.title_back_img, R.id.tv_update})
    public void onClick(View view) {
        // One handler serves both bound ids, dispatched on the clicked view's id.
        switch (view.getId()) {
            case R.id.title_back_img:
                closeActivity();
                break;
            case R.id.tv_update:
                submitRoom();
                break;
        }
    }

    @Override
    public void onUpdateSucceeded() {
        ToastUtils.showToast("房间修改成功");
        // Result code 1022 tells the caller that the room changed.
        setResult(1022);
        // Subscribers to the tag "add_cafes_success" get an empty-string payload as a signal to
        // reload.
        EventBus.getDefault().post("","add_cafes_success");
        closeActivity();
    }

    private void submitRoom(){
        // Prefixing "" turns the Editable into a String.
        String roomName = "" + inputCafesName.getText();
        // trim makes a whitespace-only name count as empty. The target and announcement checks
        // below work the same way.
        if (roomName.trim().isEmpty()) {
            ToastUtils.showToast("请输入咖啡店名称");
            return;
        }
        String target = "" + inputTarget.getText();
        if (target.trim().isEmpty()) {
            ToastUtils.showToast("请输入学习目标");
            return;
        }
        String announcement = "" + inputAnnouncement.getText();
        if (announcement.trim().isEmpty()) {
            ToastUtils.showToast("请输入房间公告");
            return;
        }
        Map<String,Object> params = new HashMap<>();
        // If room is null, getId throws before anything is put. The exception is printed and
        // updateRoom still runs with an empty map.
        try {
            params.put("room_id",room.getId());
            params.put("room_name",roomName);
            params.put("room_target",target);
            params.put("announcement",announcement);
        }catch (Exception e){
            e.printStackTrace();
        }
        mPresenter.updateRoom(params);

    }
}
