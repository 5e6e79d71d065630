/*
 * Builds and sends a report against another user. initData asks the presenter for report types;
 * they arrive in showInformTypes, which creates the adapter that the submit path reads. Images
 * come back from the picker in onActivityResult and collect in the nine-cell grid. On submit with
 * no images, the chosen type, trimmed text and target id go straight to submitInform; otherwise
 * the grid's files are uploaded first and their keys are sent. onInformSubmitted closes the
 * screen.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerInformComponent;
import com.dortanor.study.module.contract.InformContract;
import com.dortanor.study.mvp.model.entity.TypeBean;
import com.dortanor.study.mvp.presenter.InformPresenter;
import com.dortanor.study.mvp.ui.adapter.TypeAdapter;
import com.dortanor.study.mvp.ui.utils.PictureSelectorConfig;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.UploadOSSHelper;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.NineGridChooseImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Reports the user whose id comes in the intent's "id": one report type from the server's list,
 * an optional text and up to nine images, uploaded to OSS before the report is sent.
 */
public class InformActivity extends BaseStudyActivity<InformPresenter> implements InformContract.InformView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.imgList)
    NineGridChooseImage imgList;
    @BindView(R.id.fl_img)
    FrameLayout flImg;

    /**
     * Null until showInformTypes runs, so a submit tapped before the types load is stopped by the
     * toast check instead of failing.
     */
    private TypeAdapter typeAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInformComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_inform;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        titleTv.setText("举报");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The types load asynchronously, so the list has no adapter until the presenter calls
        // showInformTypes.
        mPresenter.loadInformTypes();
        imgList.init(flImg);
        imgList.setAddClick(new NineGridChooseImage.AddClick() {
            @Override
            public void onAdd() {
                // The picker may add only what the nine cells still have room for: with 3 images
                // already chosen it allows 9 - 3 = 6 more.
                PictureSelectorConfig.initMultiConfig(InformActivity.this, 9 - imgList.getData().size());
            }
        });
        imgList.setDelClick(new NineGridChooseImage.DelClick() {
            @Override
            public void onDel(int i) {
                imgList.removeData(i);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 188 is read; a cancelled pick leaves the grid
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Entries without a compressed file are left out, so the grid receives only
                // compressed paths from here.
                if (media.isCompressed()) {
                    paths.add(media.getCompressPath());
                }
            }
            imgList.addData(paths);
        }
    }

    @Override
    public void showInformTypes(List<TypeBean> types) {
        typeAdapter = new TypeAdapter(this, types);
        rvList.setAdapter(typeAdapter);
    }

    @OnClick({R.id.title_back_img, R.id.tv_submit})
    public void onClick(View v) {
        if (v.getId() == R.id.title_back_img) {
            killMyself();
        } else if (v.getId() == R.id.tv_submit) {
            // The adapter may report several selected types, but only the first one's id is sent.
            if (typeAdapter == null || typeAdapter.getSelectedTypes().isEmpty()) {
                ToastUtils.showToast("请选择举报类型");
                return;
            }
            int type = typeAdapter.getSelectedTypes().get(0).getId();
            String content = etInput.getText().toString().trim();
            List<String> images = imgList.getData();
            if (images.isEmpty()) {
                // A missing "id" extra sends 0 as the target. With no images, both the upload and
                // the loading dialog are skipped.
                mPresenter.submitInform(type, getIntent().getIntExtra("id", 0), content, new ArrayList<>());
                return;
            }
            // The dialog is hidden in this activity only when an upload fails. On success it stays
            // up while submitInform runs.
            showLoading();
            new UploadOSSHelper(this, AppDataStore.getInstance().getUser().getId()).uploadFiles(images, new UploadOSSHelper.UploadListener() {
                @Override
                public void onUploadComplete(Map<String, Object> uploaded, List<String> failed, List<String> uploadedKeys) {
                    // A report goes out with all its images or not at all; the objects that did
                    // upload are deleted again.
                    if (failed.size() > 0) {
                        hideLoading();
                        // uploadedKeys holds only the objects that reached storage, so the
                        // presenter is not called when every upload failed.
                        if (uploadedKeys.size() > 0) {
                            mPresenter.uploadImages(uploadedKeys);
                        }
                        ToastUtils.showToast("图片上传失败，请稍后再试");
                        return;
                    }
                    // Keys are gathered in grid order, not in upload completion order: images [a,
                    // b] give [uploaded.get(a), uploaded.get(b)].
                    List<String> keys = new ArrayList<>();
                    for (String path : images) {
                        keys.add((String) uploaded.get(path));
                    }
                    mPresenter.submitInform(type, getIntent().getIntExtra("id", 0), content, keys);
                }
            });
        }
    }

    @Override
    public void onInformSubmitted() {
        // The presenter calls this once the report is accepted; the toast is shown before the
        // screen closes.
        ToastUtils.showToast("举报成功");
        killMyself();
    }

    @Override
    public void showLoading() {
        // Shown only when not already showing, so repeated calls do not stack; a null dialog from
        // the base class is skipped.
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
        // checkNotNull throws on a null message before any snackbar is built.
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
