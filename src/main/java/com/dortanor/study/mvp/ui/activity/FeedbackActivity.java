/*
 * Screen where the user types a bug report or suggestion, attaches up to nine images and submits
 * both through the presenter. Picked images come back in onActivityResult, only compressed paths
 * are kept, and those are added to the grid. The grid's delete button or a "delete_image" bus
 * event removes one image. On submit, images are first uploaded with UploadOSSHelper, and their
 * local paths are swapped for the values the upload returns before the presenter's submitFeedback
 * is called. The bus subscription taken in initData is released in onDestroy.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.module.contract.FeedbackContract;
import com.dortanor.study.dagger.di.FeedbackComponent;
import com.dortanor.study.mvp.presenter.FeedbackPresenter;
import com.dortanor.study.mvp.ui.utils.PictureSelectorConfig;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.UploadOSSHelper;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.NineGridChooseImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class FeedbackActivity extends BaseStudyActivity<FeedbackPresenter> implements FeedbackContract.FeedbackView{

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.et_input_bug)
    EditText etInputBug;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.imgList)
    NineGridChooseImage imgList;
    @BindView(R.id.fl_img)
    FrameLayout flImg;

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        titleTv.setText("意见反馈");
        EventBus.getDefault().register(this);
        initImageGrid();
    }

    private void initImageGrid(){
        imgList.init(flImg);
        // 状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Stays 0 when the platform dimen is not found, since getIdentifier returns 0 for a
        // missing resource.
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        imgList.setFixH(statusBarHeight);

        imgList.setAddClick(new NineGridChooseImage.AddClick() {
            @Override
            public void onAdd() {
                // Lets the picker choose only the free slots: with 3 images already in the grid, 9
                // - 3 = 6 more may be picked.
                PictureSelectorConfig.
                        initMultiConfig(FeedbackActivity.this,9 - imgList.getData().size());
            }
        });

        imgList.setDelClick(new NineGridChooseImage.DelClick() {
            @Override
            public void onDel(int i) {
                imgList.removeData(i);
                //delete pos i data
            }
        });

        imgList.setShowClick(new NineGridChooseImage.ShowClick() {
            @Override
            public void onShow(int i, View view) {
                // Opens the full-size preview at the tapped index over the grid's current list,
                // with the delete option switched on.
                PlusImageActivity.startPreviewWithDelete(FeedbackActivity.this,
                        view,i,imgList.getData(),true);
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 is read; any other result leaves the grid
        // unchanged.
        if(resultCode == RESULT_OK){
            if (requestCode == 188) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                addSelectedImages(list);
            }
        }
    }

    private void addSelectedImages(List<LocalMedia> list){
        List<String> stringList = new ArrayList<>();
        for(LocalMedia media : list){
            // Items failing the isCompressed() check are skipped, so the grid can receive fewer paths than
            // were picked.
            if(media.isCompressed()){
                stringList.add(media.getCompressPath());
            }
        }
        imgList.addData(stringList);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        FeedbackComponent
                .builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        // Both checks make repeated show or hide calls harmless and tolerate a missing dialog.
        if(loadingDialog != null && !loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }
    @Override
    public void hideLoading() {
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Removes the image at the index carried by the delete_image event; a bad index or any other
     * failure is printed and ignored, leaving the grid as it was.
     */
    @Subscriber(tag = "delete_image")
    public void delImage(int i){
        try {
            imgList.removeData(i);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.title_back_img, R.id.tv_submit})
    public void onClick(View v){
        if(v.getId() == R.id.title_back_img){
            killMyself();
        } else if(v.getId() == R.id.tv_submit){
            // Trimming means whitespace-only input counts as empty for the check below.
            String content = etInputBug.getText().toString().trim();
            List<String> images = imgList.getData();
            if(content.isEmpty() && images.size()<1){
                ToastUtils.showToast("请输入你在产品使用中遇到的bug，或是对我们的建议");
                return;
            }
            if(images.size() > 0){
                showLoading();
                // The uploader is tied to the signed-in user's id from AppDataStore, so a user
                // must be stored there when images are submitted.
                UploadOSSHelper uploadOSSHelper = new UploadOSSHelper(this,
                        AppDataStore.getInstance().getUser().getId());
                uploadOSSHelper.uploadFiles(images, new UploadOSSHelper.UploadListener() {
                    @Override
                    public void onUploadComplete(Map<String, Object> uploaded, List<String> failed, List<String> uploadedKeys) {

                        // Any failed file aborts the whole submit, so partial
                        // feedback is never sent.
                        if(failed.size() > 0){
                            hideLoading();
                            ToastUtils.showToast("上传失败");
                        } else {
                            // Rebuilds the list in the grid's order, mapping each local path to
                            // its upload result and skipping paths missing from the map; for
                            // images [a, b] and uploaded {b=y, a=x}, the presenter gets [x, y].
                            ArrayList<String> imageList = new ArrayList<>();
                            for(int i=0; i<images.size(); i++){
                                if(uploaded.containsKey(images.get(i))){
                                    imageList.add((String) uploaded.get(images.get(i)));
                                }
                            }
                            mPresenter.submitFeedback(content,imageList);
                        }
                    }
                });
            } else {
                // With no images, nothing is uploaded and no loading dialog is shown; the
                // presenter gets an empty list.
                ArrayList<String> imageList = new ArrayList<>();
                mPresenter.submitFeedback(content,imageList);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the BindView fields, and the click handler for the back icon and submit button,
        // from this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus delivery so delete_image events no longer reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.showToast("反馈提交成功");
        // Closes the screen once the presenter reports success, after the toast is queued.
        killMyself();
    }
}
