/*
 * An Android screen for dressing up an avatar, drawn as a stack of ImageViews for figure, face,
 * hair, earring and headwear, plus back layers for hair and headwear. initData draws the user's
 * current parts, builds the horizontal type strip and asks the presenter for the dress-up types;
 * onTypesLoaded then builds one LoadingFragment page per type. Picking an item in a page
 * (onFragmentClick) draws it at once and records it in selectedGoods, on top of the baseline held
 * in selectedParts. Saving either opens a purchase popup or sends the merged part ids through the
 * presenter, and onSaveSuccess clears the picks and rebuilds the baseline. Leaving with unsaved
 * picks asks first.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.module.contract.ReloadingContract;
import com.dortanor.study.di.component.DaggerReloadingComponent;
import com.dortanor.study.mvp.model.entity.PartBean;
import com.dortanor.study.mvp.model.entity.ReloadingGoodsBean;
import com.dortanor.study.mvp.model.entity.ReloadingTypeBean;
import com.dortanor.study.mvp.presenter.ReloadingPresenter;
import com.dortanor.study.mvp.ui.adapter.FragmentTabAdapter;
import com.dortanor.study.mvp.ui.adapter.ReloadingTypeAdapter;
import com.dortanor.study.mvp.ui.dialog.BuyMultiPartPopup;
import com.dortanor.study.mvp.ui.dialog.CommonNoticePopup;
import com.dortanor.study.mvp.ui.fragment.LoadingFragment;
import com.dortanor.study.mvp.ui.listener.IOnFragmentItemClickListener;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.ReloadingImageUtil;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Description:换装界面
 */

public class ReloadingActivity extends BaseStudyActivity<ReloadingPresenter> implements ReloadingContract.ReloadingView, IOnFragmentItemClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.typeList)
    RecyclerView typeList;
    @BindView(R.id.iv_reset)
    ImageView ivReset;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_reloading_headwear_behind)
    ImageView ivHeadwearBehind;
    @BindView(R.id.iv_reloading_hair_behind)
    ImageView ivHairBehind;
    @BindView(R.id.iv_reloading_figure)
    ImageView ivFigure;
    @BindView(R.id.iv_reloading_face)
    ImageView ivFace;
    @BindView(R.id.iv_reloading_hair)
    ImageView ivHair;
    @BindView(R.id.iv_reloading_earring)
    ImageView ivEarring;
    @BindView(R.id.iv_reloading_headwear)
    ImageView ivHeadwear;
    private ReloadingTypeAdapter typeAdapter;
    private BuyMultiPartPopup buyPopup;
    /**
     * One fragment per dress-up type, in the same order as the type strip; selectType casts the
     * entry at a strip index, so both lists must line up.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private int currentIndex = 0;
    /**
     * Items picked in this session, keyed by type id, with ReloadingGoodsBean values; a later pick
     * for the same type replaces the earlier one, and any entry here makes confirmExit ask before
     * leaving.
     */
    private Map<Integer, Object> selectedGoods = new HashMap<>();
    /**
     * Baseline parts the user already wears, taken from AppDataStore; collectPartIds starts from
     * these before applying picks.
     */
    private List<PartBean> selectedParts = new ArrayList<>();
    /**
     * Set from the user's sex in loadInitialParts; only type ids 1 and 2 in loadPartImage use it,
     * to choose boy or girl placeholders.
     */
    private boolean isMale = false;

    /** 收集部件ID列表 */
    private List<Integer> collectPartIds() {
        // Builds one id per dress-up type: baseline parts fill the map first, then picks overwrite
        // the same type key. With a worn hair part (type 2, goods 10) and a picked hair item with
        // id 33, the result holds 33 and not 10; the order of ids follows HashMap iteration.
        List<Integer> partIds = new ArrayList<>();
        HashMap<Integer, Integer> partMap = new HashMap<>();
        // 初始化默认部件
        for (PartBean part : selectedParts) {
            partMap.put(part.getDress_up_type_id(), part.getGoods_id());
        }
        // 覆盖选中的配饰
        for (Integer typeId : selectedGoods.keySet()) {
            ReloadingGoodsBean goodsBean = (ReloadingGoodsBean) selectedGoods.get(typeId);
            partMap.put(goodsBean.getDress_up_type_id(), goodsBean.getId());
        }
        for (Integer key : partMap.keySet()) {
            partIds.add(partMap.get(key));
        }
        return partIds;
    }

    /** 初始化部件列表 */
    private void initTypeList() {
        // A tap on the type strip and a swipe of the pager both end in selectType, which keeps the
        // strip and pages in step.
        typeAdapter = new ReloadingTypeAdapter(this);
        typeList.setAdapter(typeAdapter);
        typeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        typeAdapter.setListener((type, index) -> selectType(index));
    }

    /**
     * 初始化换装控件
     * @param reloadingTypes
     */
    private void setupViewPager(List<ReloadingTypeBean> reloadingTypes) {
        // Fragment i gets type i and index i, so a page index is also the type-strip index.
        fragments = new ArrayList<>();
        for (int i = 0; i < reloadingTypes.size(); i++) {
            fragments.add(new LoadingFragment(this, reloadingTypes.get(i), i,viewpager));
        }
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), 0, fragments);
        viewpager.setAdapter(fragmentTabAdapter);
        // Swiping pages updates the strip's highlight and reloads the newly shown fragment.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                typeAdapter.selectType(i);
                typeAdapter.notifyDataSetChanged();
                selectType(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Keeps up to three pages on either side of the current one alive, so their fragments are
        // not rebuilt when the user swipes back.
        viewpager.setOffscreenPageLimit(3); //缓存
        viewpager.setCurrentItem(0);
    }

    /** 确认退出弹窗 */
    private void confirmExit() {
        // Only a non-empty selection asks. Confirm runs saveDressUp, which never calls
        // closeActivity, so the screen stays open; cancel closes it and drops the picks.
        if (selectedGoods.size() > 0) {
            new XPopup.Builder(this).asCustom(new CommonNoticePopup(this, "\u662f\u5426\u4fdd\u5b58\u5f53\u524d\u7a7f\u642d\uff1f", "\u53d6\u6d88", "\u4fdd\u5b58", new CommonNoticePopup.CommonNoticeListener() {
                @Override
                public void onConfirm() {
                    saveDressUp();
                }

                @Override
                public void onCancel() {
                    closeActivity();
                }
            })).show();
        } else {
            closeActivity();
        }
    }

    /** 保存穿搭 */
    private void saveDressUp() {
        try {
            // Stops at the first pick whose uid is 0; such a pick sends the user to
            // BuyMultiPartPopup instead of saving.
            boolean needBuy = false;
            List<Integer> ids = new ArrayList<>();
            for (Integer typeId : selectedGoods.keySet()) {
                ReloadingGoodsBean goodsBean = (ReloadingGoodsBean) selectedGoods.get(typeId);
                ids.add(goodsBean.getId());
                if (goodsBean.getUid() == 0) {
                    needBuy = true;
                    break;
                }
            }
            if (needBuy) {
                // The popup hands back a type id to drop: that pick is removed and its slot is
                // redrawn from the first AppDataStore part of the same type, so the baseline look
                // returns for that slot.
                buyPopup = new BuyMultiPartPopup(this, mPresenter, selectedGoods, selectedParts, (typeId) -> {
                    try {
                        selectedGoods.remove(typeId);
                        List<PartBean> parts = AppDataStore.getInstance().getParts();
                        for (PartBean part : parts) {
                            if (part.getDress_up_type_id() == typeId) {
                                loadPartImage(typeId, part.getUp_img_url(), part.getDown_img_url());
                                break;
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                });
                new XPopup.Builder(this).asCustom(buyPopup).show();
                return;
            }
            // Reached only when every pick has a non-zero uid; the merged baseline-plus-picks ids
            // go to the presenter.
            mPresenter.saveDressUp(true, collectPartIds());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 加载部件图片到ImageView
     * @param dressTypeId 装扮类型ID
     * @param imgUrl 图片链接
     */
    private void loadPartImage(int dressTypeId, String imgUrl, String downImgUrl) {
        // Type ids 1 to 5 draw into figure, hair, face, earring and headwear; any other id draws
        // nothing. Only hair (2) and headwear (5) use downImgUrl, for their back layers.
        switch (dressTypeId) {
            case 1:
                if (isMale) {
                    Glide.with(getApplicationContext()).load(imgUrl)
                            .placeholder(R.drawable.default_boy)
                            .into(ivFigure);
                } else {
                    Glide.with(getApplicationContext()).load(imgUrl)
                            .placeholder(R.drawable.default_girl)
                            .into(ivFigure);
                }
                break;
            case 2:
                if (isMale) {
                    Glide.with(getApplicationContext()).load(imgUrl)
                            .placeholder(R.drawable.default_hair_boy)
                            .into(ivHair);
                } else {
                    Glide.with(getApplicationContext()).load(imgUrl)
                            .placeholder(R.drawable.default_hair_girl)
                            .into(ivHair);
                }
                // Second hair layer, kept in its own view so it can sit at a different depth in
                // the layout than the front hair.
                Glide.with(getApplicationContext()).load(downImgUrl)
                        .placeholder(R.drawable.transparency_bg)
                        .into(ivHairBehind);
                break;
            case 3:
                Glide.with(getApplicationContext()).load(imgUrl)
                        .placeholder(R.drawable.default_face)
                        .into(ivFace);
                break;
            case 4:
                Glide.with(getApplicationContext()).load(imgUrl)
                        .placeholder(R.drawable.transparency_bg)
                        .into(ivEarring);
                break;
            case 5:
                Glide.with(getApplicationContext()).load(imgUrl)
                        .placeholder(R.drawable.transparency_bg)
                        .into(ivHeadwear);
                Glide.with(getApplicationContext()).load(downImgUrl)
                        .placeholder(R.drawable.transparency_bg)
                        .into(ivHeadwearBehind);
                break;
        }
    }

    /** 加载初始部件 */
    private void loadInitialParts() {
        try {
            // Sex 1 means male; if the user can't be read, isMale stays false and girl
            // placeholders are used.
            isMale = AppDataStore.getInstance().getUser().getSex() == 1;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Parts in AppDataStore take priority; only when they are empty is the saved list read
        // below.
        selectedParts.addAll(AppDataStore.getInstance().getParts());
        if (null == selectedParts || selectedParts.size() <= 0) {
            // No parts in memory, so fall back to the list saved under "myself_part". It is
            // written back to AppDataStore, added to selectedParts and drawn. An absent or
            // empty string draws nothing, and a parse failure resets to defaults.
            try {
                SPUtils spUtils = SPUtils.getInstance();
                String userHeadPart = spUtils.getString("myself_part");
                Gson gson = new Gson();
                if (null != userHeadPart && userHeadPart.length() > 0) {
                    Type type = new TypeToken<List<PartBean>>() {}.getType();
                    List<PartBean> userParts = gson.fromJson(userHeadPart, type);
                    if (null != userParts && userParts.size() > 0) {
                        AppDataStore.getInstance().setParts(userParts);
                        selectedParts.addAll(userParts);
                        for (PartBean part : userParts) {
                            loadPartImage(part.getDress_up_type_id(), part.getUp_img_url(), part.getDown_img_url());
                        }
                    } else {
                        ReloadingImageUtil.getInstance().resetImg(isMale, ivFigure, ivFace, ivHair, ivEarring, ivHeadwear, ivHairBehind, ivHeadwearBehind);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                ReloadingImageUtil.getInstance().resetImg(isMale, ivFigure, ivFace, ivHair, ivEarring, ivHeadwear, ivHairBehind, ivHeadwearBehind);
            }
        } else {
            // Resets every layer first, so any type with no baseline part shows the reset image
            // instead of a stale one.
            ReloadingImageUtil.getInstance().resetImg(isMale, ivFigure, ivFace, ivHair, ivEarring, ivHeadwear, ivHairBehind, ivHeadwearBehind);
            for (PartBean part : selectedParts) {
                loadPartImage(part.getDress_up_type_id(), part.getUp_img_url(), part.getDown_img_url());
            }
        }
    }

    /**
     * 选择部件
     * @param index 部件索引
     */
    private void selectType(int index) {
        // Records the index, moves the pager and reloads that page's fragment with the strip's
        // selected type. An index out of range or a page that is not a LoadingFragment is caught
        // and only logged.
        currentIndex = index;
        viewpager.setCurrentItem(index);
        try {
            LoadingFragment fragment = (LoadingFragment) fragments.get(index);
            ReloadingTypeBean selectedType = typeAdapter.getSelectedType();
            fragment.reloadWithType(selectedType);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        // Shows the dialog only if it exists and is hidden, so repeated calls don't stack dialogs.
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onTypesLoaded(List<ReloadingTypeBean> reloadingTypes) {
        // The pages and the strip get the same list, which keeps their indices equal.
        setupViewPager(reloadingTypes);
        typeAdapter.setData(reloadingTypes);
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveSuccess() {
        // Drops the popup if one was opened, clears the picks and takes the baseline again from
        // AppDataStore, then posts true under the tag "refresh_part" so subscribers to that tag
        // can refresh.
        ToastUtils.showToast("\u4fdd\u5b58\u6210\u529f");
        if (null != buyPopup) {
            buyPopup.dismiss();
        }
        selectedGoods.clear();
        selectedParts.clear();
        selectedParts.addAll(AppDataStore.getInstance().getParts());
        EventBus.getDefault().post(true, "refresh_part");
    }

    @Override
    public void showRechargeDialog() {
        // Confirm opens PayActivity; cancel does nothing more.
        new XPopup.Builder(ReloadingActivity.this).asCustom(new CommonNoticePopup(ReloadingActivity.this, "\u94bb\u77f3\u6570\u91cf\u4e0d\u8db3\uff0c\u662f\u5426\u5145\u503c\uff1f", "\u53d6\u6d88", "\u5145\u503c", new CommonNoticePopup.CommonNoticeListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(ReloadingActivity.this, PayActivity.class));
            }

            @Override
            public void onCancel() {
            }
        })).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before handing it to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Parts are drawn before types are requested, and typeAdapter is built before the request
        // so onTypesLoaded can fill it.
        StatusBarUtils.fullScreen(this);
        loadInitialParts();
        initTypeList();
        mPresenter.loadReloadingTypes();
        ivReset.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Reset clears the baseline and the picks and redraws defaults. The sex is read
                // again here, falling back to the non-male look if the user can't be read. After a
                // reset, collectPartIds returns an empty list until something is picked, and
                // confirmExit closes without asking.
                selectedParts.clear();
                try {
                    ReloadingImageUtil.getInstance().resetImg(AppDataStore.getInstance().getUser().getSex() == 1, ivFigure, ivFace, ivHair, ivEarring, ivHeadwear, ivHairBehind, ivHeadwearBehind);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ReloadingImageUtil.getInstance().resetImg(false, ivFigure, ivFace, ivHair, ivEarring, ivHeadwear, ivHairBehind, ivHeadwearBehind);
                }
                selectedGoods.clear();
            }
        });
        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                saveDressUp();
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout id for the base class to inflate.
        return R.layout.activity_reloading;
    }

    @Override
    public void onBackPressed() {
        // Back goes through confirmExit, so unsaved picks are offered for saving instead of being
        // lost.
        ReloadingActivity.this.confirmExit();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Only the back icon is bound to this handler, but the id is still checked.
        if (view.getId() == R.id.iv_back) {
            confirmExit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages' fragments hold the type, listener and pager they were built with, which a recreated
        // screen can't give back, so they are built again rather than restored.
        super.onCreate(null);
        // Fills the @BindView fields and wires the back icon through
        // ReloadingActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onFragmentClick(ReloadingTypeBean dressType, ReloadingGoodsBean goodsItem) {
        // Draws the picked item at once and records it under the page's type id, replacing any
        // earlier pick for that type.
        loadPartImage(dressType.getId(), goodsItem.getUp_img_url(), goodsItem.getDown_img_url());
        selectedGoods.put(dressType.getId(), goodsItem);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this view and injects mPresenter.
        DaggerReloadingComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void closeActivity() {
        // Finishes without saving; callers decide whether to save first.
        finish();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a showing dialog, so extra calls are harmless.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message, then shows it in a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
