/*
 * Loads the user from the intent, or from AppDataStore when the extra is absent, and renders it
 * with showUser. Edits made in the nickname popup, sex popup, date picker or avatar picker all go
 * through updateProfile, which records the pending avatar, sex and birthday before calling the
 * presenter. A new avatar takes two requests: the picked file is uploaded first, then
 * onAvatarUploaded feeds the returned path into updateProfile. onNicknameUpdated then merges
 * whatever changed into user and redraws.
 */
package com.dortanor.study.mvp.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerPersonalInfoComponent;
import com.dortanor.study.module.contract.PersonalInfoContract;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.presenter.PersonalInfoPresenter;
import com.dortanor.study.mvp.ui.dialog.InputPopup;
import com.dortanor.study.mvp.ui.dialog.SexPopup;
import com.dortanor.study.mvp.ui.utils.DateUtils;
import com.dortanor.study.mvp.ui.utils.PictureSelectorConfig;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.CircleImageView;

import java.io.File;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Edits the profile of the user passed in the "user" extra: avatar (picked, cropped and
 * uploaded), nickname, sex and birthday (seconds). Each change is sent alone and shown once the
 * server took it.
 */
public class PersonalInfoActivity extends BaseStudyActivity<PersonalInfoPresenter> implements PersonalInfoContract.PersonalInfoView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;

    /**
     * Filled from the extra or, failing that, the stored user; showUser and the popups read it.
     */
    private UserBean user;
    private BasePopupView inputPopup;
    /**
     * The avatar, sex and birthday of the update under way, put into user when it succeeds.
     */
    private String newAvatar;
    /**
     * Zero means unchanged: updateProfile gets 0 for sex and birthday when another field is
     * edited, and onNicknameUpdated applies only values above 0.
     */
    private int newSex;
    private long newBirthday;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPersonalInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_personalinfo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        titleTv.setText("个人资料");
        user = (UserBean) getIntent().getSerializableExtra("user");
        // Without a "user" extra the screen edits the user held by AppDataStore.
        if (user == null) {
            user = AppDataStore.getInstance().getUser();
        }
        showUser();
    }

    private void showUser() {
        Glide.with(this).load(user.getAvatar()).placeholder(R.drawable.ic_head_woman).into(ivHead);
        tvName.setText(user.getNickname());
        tvNo.setText(user.getPassport_id());
        // Sex 1 shows 男; every other value, including 0, shows 女.
        tvSex.setText(user.getSex() == 1 ? "男" : "女");
        // Birthday is held in seconds, so it is multiplied by 1000 to get milliseconds for
        // formatting; 0 or below shows an empty field.
        tvBirth.setText(user.getBirthday() > 0 ? DateUtils.longToDateStr(user.getBirthday() * 1000L, "yyyy-MM-dd") : "");
    }

    /**
     * The pending values are saved before the request so onNicknameUpdated can apply them; a later
     * call overwrites them, so only the latest request's avatar, sex and birthday are applied.
     */
    private void updateProfile(String avatar, String nickname, int sex, long birthday) {
        newAvatar = avatar;
        newSex = sex;
        newBirthday = birthday;
        mPresenter.updateProfile(avatar, nickname, sex, birthday);
    }

    public void onClick(View view) {
        // Branches on the tapped view's id; the head image and the camera icon both open the
        // picture picker.
        int id = view.getId();
        if (id == R.id.title_back_img) {
            finish();
        } else if (id == R.id.iv_head || id == R.id.iv_camera) {
            PictureSelectorConfig.initMultiConfig(this);
        } else if (id == R.id.tv_name) {
            // inputPopup is stored so the listener can dismiss the popup before sending; the
            // current nickname is passed in as the starting text.
            inputPopup = new XPopup.Builder(this).asCustom(new InputPopup(this, new InputPopup.InputListener() {
                @Override
                public void update(String content) {
                    inputPopup.dismiss();
                    // Null avatar and zero sex and birthday mark the other fields unchanged, so on
                    // success onNicknameUpdated applies only the nickname.
                    updateProfile(null, content, 0, 0);
                }
            }, "修改昵称", user.getNickname())).show();
        } else if (id == R.id.tv_sex) {
            new XPopup.Builder(this).asCustom(new SexPopup(this, new SexPopup.OnSexSelectedListener() {
                @Override
                public void update(int sex) {
                    updateProfile(null, null, sex, 0);
                }
            }, user.getSex())).show();
        } else if (id == R.id.tv_birth) {
            Calendar calendar = Calendar.getInstance();
            // With no birthday set, the picker opens on today's date.
            if (user.getBirthday() > 0) {
                calendar.setTimeInMillis(user.getBirthday() * 1000L);
            }
            new DatePickerDialog(this, (picker, year, month, day) -> {
                Calendar birthday = Calendar.getInstance();
                // The zero-based month from the picker goes straight into Calendar.set. set leaves
                // the current milliseconds in place, and dividing by 1000 drops them, giving
                // midnight local time in seconds.
                birthday.set(year, month, day, 0, 0, 0);
                updateProfile(null, null, 0, birthday.getTimeInMillis() / 1000);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with request code 188 is handled; a cancelled pick is ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Takes only the first picked item; the compressed file is used when the picker
            // produced one.
            LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
            File file = new File(media.isCompressed() ? media.getCompressPath() : media.getPath());
            mPresenter.uploadAvatar(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
    }

    @Override
    public void onAvatarUploaded(String path) {
        // Second step of an avatar change: the uploaded path becomes the pending avatar, and the
        // profile update is sent with every other field marked unchanged.
        updateProfile(path, null, 0, 0);
    }

    @Override
    public void onNicknameUpdated(String nickname) {
        // A null nickname means this update did not change it.
        if (nickname != null) {
            user.setNickname(nickname);
        }
        if (newAvatar != null) {
            user.setAvatar(newAvatar);
        }
        if (newSex > 0) {
            user.setSex(newSex);
        }
        if (newBirthday > 0) {
            user.setBirthday(newBirthday);
        }
        // Redraws every field from user, so the merged values appear together.
        showUser();
    }

    @Override
    public void showError(String msg) {
        // Errors go to a toast rather than the snackbar used by showMessage.
        ToastUtils.showToast(msg);
    }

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
}
