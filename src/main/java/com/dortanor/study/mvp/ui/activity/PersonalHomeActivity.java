/*
 * Shows a user's profile screen, either the signed-in user's own page or someone else's, chosen by
 * comparing the "userId" intent extra with the stored user's id. initData picks the path and asks
 * the presenter to load. The presenter's callbacks then fill the header and the layered figure.
 * For an enabled account they also fill a three-page ViewPager of fragments. currentUser is set by
 * bindUserInfo and read by the click handlers, the fragments and the attention updates. EventBus
 * subscriptions, registered in initData and removed in onDestroy, let other screens trigger
 * reloads, and the tab labels and pager are kept in step through switchTab and onClick.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.PersonalHomeComponent;
import com.dortanor.study.module.contract.PersonalHomeContract;
import com.dortanor.study.mvp.model.entity.PartBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.presenter.PersonalHomePresenter;
import com.dortanor.study.mvp.ui.adapter.FragmentTabAdapter;
import com.dortanor.study.mvp.ui.dialog.CommonNoticePopup;
import com.dortanor.study.mvp.ui.dialog.MenuPopup;
import com.dortanor.study.mvp.ui.fragment.PersonalDynamicFragment;
import com.dortanor.study.mvp.ui.fragment.PersonalIssueFragment;
import com.dortanor.study.mvp.ui.fragment.PersonalStampFragment;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.ReloadingImageUtil;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Serves as the presenter's view and as the dynamic page's slide callback, which hides or shows
 * the figure while that page asks it to.
 */
public class PersonalHomeActivity extends BaseStudyActivity<PersonalHomePresenter> implements PersonalHomeContract.PersonalHomeView, PersonalDynamicFragment.SlideEnableListener {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.civ_sex)
    CircleImageView civSex;
    @BindView(R.id.ll_personal_type)
    LinearLayout llPersonalType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_continuity_study)
    TextView tvContinuityStudy;
    @BindView(R.id.tv_cumulative_study)
    TextView tvCumulativeStudy;
    @BindView(R.id.tv_cumulative_time)
    TextView tvCumulativeTime;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_table)
    ImageView ivTable;
    @BindView(R.id.tv_dyamic)
    TextView tvDyamic;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.tv_stamp)
    TextView tvStamp;
    /**
     * Profile id read from the intent extra, 0 when the extra is absent. It is compared with the
     * stored user's id to choose between the own-page and other-user loads in initData and
     * loadUserInfo.
     */
    private int userId;
    @BindView(R.id.view_follows_point)
    View viewFollowsPoint;
    @BindView(R.id.view_fans_point)
    View viewFansPoint;
    @BindView(R.id.rl_follow)
    RelativeLayout rlFollow;
    @BindView(R.id.rl_fans)
    RelativeLayout rlFans;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    /**
     * The user last passed to bindUserInfo, null until the first load callback arrives. The menu
     * and attention taps check it for null before using it.
     */
    private UserBean currentUser;
    @BindView(R.id.iv_vip_unable)
    ImageView ivVipUnable;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.civ_head_unable)
    CircleImageView civHeadUnable;
    @BindView(R.id.civ_sex_unable)
    CircleImageView civSexUnable;
    @BindView(R.id.tv_name_unable)
    TextView tvNameUnable;
    @BindView(R.id.tv_num_unable)
    TextView tvNumUnable;
    @BindView(R.id.tv_attention_unable)
    TextView tvAttentionUnable;
    @BindView(R.id.ll_personal_home)
    LinearLayout llPersonalHome;
    @BindView(R.id.ll_unable_layout)
    LinearLayout llUnableLayout;
    /**
     * One-item list handed to the image preview from either avatar. It holds the avatar URL, or
     * the string "head" when the avatar is null or empty.
     */
    private List<String> avatarUrls = null;
    /**
     * Refilled by each initViewPager call in the order dynamic, issue, stamp, so pager positions
     * 0, 1 and 2 mean those pages in switchTab, handleSelectedMedia and onClick.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.ll_personal_layout)
    LinearLayout llPersonalLayout;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.iv_hair)
    ImageView ivHair;
    @BindView(R.id.iv_hair_behind)
    ImageView ivHairBehind;
    @BindView(R.id.iv_headwear)
    ImageView ivHeadwear;
    @BindView(R.id.iv_figure)
    ImageView ivFigure;
    @BindView(R.id.iv_earring)
    ImageView ivEarring;
    @BindView(R.id.iv_headwear_behind)
    ImageView ivHeadwearBehind;
    @BindView(R.id.fl_figure_layout)
    FrameLayout flFigureLayout;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_official_logo)
    TextView tvOfficialLogo;
    @BindView(R.id.tv_official_logo_unable)
    TextView tvOfficialLogoUnable;
    /**
     * Kept in a field so the menu's own callbacks can dismiss it after they act.
     */
    private BasePopupView menuPopup;

    /**
     * Only flag 1 shows the view. Any other value, such as 0 or 2, hides it with GONE so it takes
     * no layout space.
     */
    private void setViewVisibleByFlag(int visibleFlag, ImageView iv) {
        if (visibleFlag == 1) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * Held for direct calls (load, refresh, comment images). They stay null until the first
     * enabled-profile load builds the pager, which is why onClick null-checks them.
     */
    PersonalStampFragment stampFragment;
    PersonalDynamicFragment dynamicFragment;
    PersonalIssueFragment issueFragment;

    private void initViewPager() {
        // Every call builds fresh fragments and a fresh adapter around the current currentUser, so
        // a reload of an enabled profile rebuilds all three pages.
        fragments = new ArrayList<>();
        stampFragment = new PersonalStampFragment(currentUser, viewpager);
        dynamicFragment = new PersonalDynamicFragment(currentUser, viewpager);
        issueFragment = new PersonalIssueFragment(currentUser, viewpager);
        fragments.add(dynamicFragment);
        fragments.add(issueFragment);
        fragments.add(stampFragment);
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), 0, fragments);
        viewpager.setAdapter(fragmentTabAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the label colours and lazy loading in step with swipes as well as with
                // label taps, since setCurrentItem in onClick also lands here.
                switchTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 3 covers both other pages from any position, so once created all three
        // fragments stay alive and keep their state while swiping.
        viewpager.setOffscreenPageLimit(3);
    }

    /**
     * Only compressed picks are kept, by their compressed path, so a selection with none
     * compressed yields an empty list. The list goes to the page now shown: index 0 to the dynamic
     * page, 1 to the issue page, and the stamp page at 2 gets nothing.
     */
    private void handleSelectedMedia(List<LocalMedia> list) {
        List<String> images = new ArrayList<>();
        for (LocalMedia media : list) {
            if (media.isCompressed()) {
                images.add(media.getCompressPath());
            }
        }

        int currentIndex = viewpager.getCurrentItem();
        if (currentIndex == 0) {
            dynamicFragment.setCommentImages(images);
        } else if (currentIndex == 1) {
            issueFragment.showCommentImages(images);
        }
    }

    /**
     * Reload used by the EventBus handlers. The own page goes through loadSelfInfo(true), others
     * through loadUserInfo. If reading the stored user throws, the exception is printed and no
     * load starts.
     */
    private void loadUserInfo() {
        try {
            if (userId == AppDataStore.getInstance().getUser().getId()) {
                mPresenter.loadSelfInfo(true);
            } else {
                mPresenter.loadUserInfo(userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateFansAndAttention(UserBean user) {
        try {
            // The new-fans dot shows only when the count is positive and the user is the stored
            // user. Any other case, or an exception while reading the stored user, hides it.
            if (user.getFans_new_num() > 0 && user.getId() == AppDataStore.getInstance().getUser().getId()) {
                if (user.getFans_new_num() > 0) {
                    viewFansPoint.setVisibility(View.VISIBLE);
                } else {
                    viewFansPoint.setVisibility(View.GONE);
                }
            } else {
                viewFansPoint.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            viewFansPoint.setVisibility(View.GONE);
        }
        // Runs after the dot logic whatever happened there, so the attention button always
        // reflects this user's attention_info.
        updateAttentionButton(user.getAttention_info(), tvAttention);
    }

    /**
     * Value 3 gets the mutual style and text, 1 gets the followed style, and any other positive
     * value gets the plain follow style with the amber text colour. Zero or a negative value hides
     * the button. For example, 2 shows "关注".
     */
    private void updateAttentionButton(int attention_info, TextView tv) {
        if (attention_info > 0) {
            tv.setVisibility(View.VISIBLE);
            String text;
            if (attention_info == 3) {
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setBackgroundResource(R.drawable.eachother_attention);
                text = "互相关注";
            } else if (attention_info == 1) {
                tv.setBackgroundResource(R.drawable.attention);
                tv.setTextColor(getResources().getColor(R.color.white));
                text = "已关注";
            } else {
                tv.setTextColor(getResources().getColor(R.color.color_F7B564));
                tv.setBackgroundResource(R.drawable.un_attention);
                text = "关注";
            }
            tv.setText(text);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a part's type id to the layer views it draws into: 1 figure, 2 front and back hair, 3
     * face, 4 earring, 5 front and back headwear. Other ids are ignored. A null or empty front URL
     * leaves that layer as resetImg set it.
     */
    private void loadDressUpPart(int dress_up_type_id, String up_img_url, String down_img_url) {
        switch (dress_up_type_id) {
            case 1:
                if (up_img_url != null && up_img_url.length() > 0) {
                    Glide.with(PersonalHomeActivity.this).load(up_img_url).placeholder(R.drawable.default_girl).into(ivFigure);
                }
                break;
            case 2:
                if (up_img_url != null && up_img_url.length() > 0) {
                    Glide.with(PersonalHomeActivity.this).load(up_img_url).placeholder(R.drawable.default_hair_girl).into(ivHair);
                }
                // The back hair loads from down_img_url without the emptiness check the other
                // layers use, with a transparent placeholder.
                Glide.with(PersonalHomeActivity.this).load(down_img_url).placeholder(R.drawable.transparency_bg).into(ivHairBehind);
                break;
            case 3:
                if (up_img_url != null && up_img_url.length() > 0) {
                    Glide.with(PersonalHomeActivity.this).load(up_img_url).placeholder(R.drawable.default_face).into(ivFace);
                }
                break;
            case 4:
                if (up_img_url != null && up_img_url.length() > 0) {
                    Glide.with(PersonalHomeActivity.this).load(up_img_url).placeholder(R.drawable.transparency_bg).into(ivEarring);
                }
                break;
            case 5:
                if (up_img_url != null && up_img_url.length() > 0) {
                    Glide.with(PersonalHomeActivity.this).load(up_img_url).placeholder(R.drawable.transparency_bg).into(ivHeadwear);
                }
                if (down_img_url != null && down_img_url.length() > 0) {
                    Glide.with(PersonalHomeActivity.this).load(down_img_url).placeholder(R.drawable.transparency_bg).into(ivHeadwearBehind);
                }
                break;
        }
    }

    /**
     * Draws the signed-in user's figure from parts held in AppDataStore. Sex 1 chooses the male
     * base, and any other value, or an exception reading the stored user, leaves the female base.
     */
    private void loadOwnDressUp() {
        boolean male = false;
        try {
            if (AppDataStore.getInstance().getUser().getSex() == 1) {
                male = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        applyFigure(male, AppDataStore.getInstance().getParts());
    }

    /**
     * Shows the figure frame and resets all seven layers to the defaults for the given sex, then
     * overlays each part in list order, so a later part of the same type wins. If anything throws
     * midway, the layers are reset again so no half-applied figure stays on screen.
     */
    private void applyFigure(boolean male, List<PartBean> parts) {
        flFigureLayout.setVisibility(View.VISIBLE);
        try {
            ReloadingImageUtil.getInstance().resetImg(male, ivFigure, ivFace, ivHair, ivEarring, ivHeadwear, ivHairBehind, ivHeadwearBehind);
            if (parts != null && parts.size() > 0) {
                for (PartBean part : parts) {
                    loadDressUpPart(part.getDress_up_type_id(), part.getUp_img_url(), part.getDown_img_url());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ReloadingImageUtil.getInstance().resetImg(male, ivFigure, ivFace, ivHair, ivEarring, ivHeadwear, ivHairBehind, ivHeadwearBehind);
        }
    }

    /**
     * Highlights the chosen label, dims the other two, and asks that page's fragment to load if it
     * needs to. Any position other than 0 or 1 is treated as the stamp page. Exceptions from a
     * fragment's load are printed and swallowed, so the colour change still stands.
     */
    private void switchTab(int position) {
        if (position == 0) {
            tvDyamic.setTextColor(getResources().getColor(R.color.color_F6B360));
            tvStamp.setTextColor(getResources().getColor(R.color.color_968163));
            tvIssue.setTextColor(getResources().getColor(R.color.color_968163));
            try {
                dynamicFragment.loadDataIfNeeded();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (position == 1) {
            tvIssue.setTextColor(getResources().getColor(R.color.color_F6B360));
            tvDyamic.setTextColor(getResources().getColor(R.color.color_968163));
            tvStamp.setTextColor(getResources().getColor(R.color.color_968163));
            try {
                issueFragment.loadDataIfNeeded();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvDyamic.setTextColor(getResources().getColor(R.color.color_968163));
            tvStamp.setTextColor(getResources().getColor(R.color.color_F6B360));
            tvIssue.setTextColor(getResources().getColor(R.color.color_968163));
            try {
                stampFragment.loadDataIfNeeded();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Total minutes are split into hours and minutes. For example, 135 becomes 2 and 15, giving
     * "2h15min", while 45 gives "45min", 120 gives "2h0min" and 0 gives "0min".
     */
    private void updateStudyStats(UserBean bean) {
        String continuity = bean.getContinuous_days() + "天";
        tvContinuityStudy.setText(continuity);
        String cumulative = bean.getStudy_days() + "天";
        tvCumulativeStudy.setText(cumulative);
        int minutes = bean.getStudy_minuts();
        int hours = minutes / 60;
        int remaining_minutes = minutes % 60;
        String cumulative_time = "";
        if (hours > 0) {
            cumulative_time += (hours + "h");
        }
        if (remaining_minutes >= 0) {
            cumulative_time += (remaining_minutes + "min");
        }
        tvCumulativeTime.setText(cumulative_time);
    }

    /**
     * Sets currentUser first, then fills both the normal header and the disabled-account "Unable"
     * header. Which of the two is visible is decided afterwards in onPersonalInfoLoaded.
     */
    private void bindUserInfo(UserBean bean) {
        currentUser = bean;
        tvName.setText(bean.getNickname());
        tvNum.setText(bean.getPassport_id());
        Glide.with(this).load(bean.getAvatar()).placeholder(R.drawable.ic_head_woman).into(civHead);
        avatarUrls = new ArrayList<>();
        // An empty avatar still puts one entry in the list, so the preview always gets an item at
        // index 0.
        if (bean.getAvatar() != null && bean.getAvatar().length() > 0)
            avatarUrls.add(bean.getAvatar());
        else
            avatarUrls.add("head");
        tvNameUnable.setText(bean.getNickname());
        tvNumUnable.setText(bean.getPassport_id());
        Glide.with(this).load(bean.getAvatar()).placeholder(R.drawable.ic_head_woman).into(civHeadUnable);
        // Sex 1 gets the man icon in both headers, and any other value gets the woman icon.
        if (bean.getSex() == 1) {
            civSex.setImageResource(R.drawable.ic_man);
            civSexUnable.setImageResource(R.drawable.ic_man);
        } else {
            civSex.setImageResource(R.drawable.ic_woman);
            civSexUnable.setImageResource(R.drawable.ic_woman);
        }
        setViewVisibleByFlag(bean.getValid_vip(), ivVip);
        // The two official labels are shown together only for this one user id and hidden together
        // for every other id.
        if (bean.getId() == 158392) {
            tvOfficialLogo.setVisibility(View.VISIBLE);
            tvOfficialLogoUnable.setVisibility(View.VISIBLE);
        } else {
            tvOfficialLogo.setVisibility(View.GONE);
            tvOfficialLogoUnable.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // Shows the dialog only if it exists and is not already up, so repeated calls don't stack
        // dialogs. hideLoading mirrors this guard.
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
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showSnackbar(@NonNull String message) {
        // Fails fast on a null message before it reaches the snackbar helper.
        // startActivityWithIntent does the same for a null intent.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void startActivityWithIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void closePage() {
        this.finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleTv.setText("个人主页");
        StatusBarUtils.fullScreen(this);
        // A missing extra gives 0, which then goes through the same own-id comparison as any other
        // value.
        userId = getIntent().getIntExtra("userId", 0);
        try {
            // Own page: edit icon on, more-menu and attention button off (each icon with the word
            // beside it, so the icons' parents are shown or hidden), own figure drawn
            // straight away from stored parts. If the comparison throws, the other-user path's
            // loadUserInfo runs.
            if (userId == AppDataStore.getInstance().getUser().getId()) {
                ((View) titleRightImg.getParent()).setVisibility(View.GONE);
                ((View) ivEdit.getParent()).setVisibility(View.VISIBLE);
                mPresenter.loadSelfInfo(false);
                tvAttention.setVisibility(View.GONE);
                loadOwnDressUp();
            } else {
                tvAttention.setVisibility(View.VISIBLE);
                ((View) titleRightImg.getParent()).setVisibility(View.VISIBLE);
                titleRightImg.setImageResource(R.drawable.title_more);
                ((View) ivEdit.getParent()).setVisibility(View.GONE);
                mPresenter.loadUserInfo(userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mPresenter.loadUserInfo(userId);
        }
        // Registration happens after the load has started and is paired with the unregister in
        // onDestroy; the @Subscriber handlers below receive nothing before this line.
        EventBus.getDefault().register(this);
        rlFollow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(PersonalHomeActivity.this, FollowActivity.class);
                try {
                    // The follow list gets a userId extra only for someone else's page. The own
                    // page, or a currentUser still null (the exception is caught), opens the list
                    // without it.
                    if (currentUser.getId() != AppDataStore.getInstance().getUser().getId()) {
                        intent.putExtra("userId", currentUser.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent);
            }
        });
        rlFans.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The new-fans dot is cleared locally as soon as the fans list is opened, without
                // waiting for a reload.
                viewFansPoint.setVisibility(View.GONE);
                Intent intent = new Intent(PersonalHomeActivity.this, FansActivity.class);
                try {
                    if (currentUser.getId() != AppDataStore.getInstance().getUser().getId()) {
                        intent.putExtra("userId", currentUser.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent);
            }
        });
        ivEdit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(PersonalHomeActivity.this, PersonalInfoActivity.class);
                intent.putExtra("user", currentUser);
                startActivity(intent);
            }
        });
        civHeadUnable.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Both avatars open the preview at index 0 of avatarUrls, which bindUserInfo
                // fills; before the first bind the list is still null.
                PlusImageActivity.startPreview(PersonalHomeActivity.this, civHeadUnable, 0, avatarUrls);
            }
        });
        civHead.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                PlusImageActivity.startPreview(PersonalHomeActivity.this, civHead, 0, avatarUrls);
            }
        });
        flFigureLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The figure frame opens ReloadingActivity whichever profile is being shown.
                startActivity(new Intent(PersonalHomeActivity.this, ReloadingActivity.class));
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_personalhome;
    }

    @Subscriber(tag = "refreshUserinfo")
    public void refreshBindState(String event) {
        loadUserInfo();
    }

    @Subscriber(tag = "personal_home_refresh")
    public void refresh(boolean event) {
        loadUserInfo();
    }

    @Subscriber(tag = "refresh_part_net")
    public void getDressUp(boolean event) {
        // Only asks the presenter for the signed-in user's parts; the figure is redrawn by
        // whichever part callback the presenter then invokes.
        mPresenter.loadMyParts();
    }

    @Override
    public void onAttentionChanged(int isAttention) {
        currentUser.setAttention_info(isAttention);
        updateAttentionButton(isAttention, tvAttention);
        EventBus.getDefault().post(true, "refresh_follow_dynamic");
        EventBus.getDefault().post(isAttention, "refresh_attention_state");
    }

    @Override
    public void onFollowSuccess() {
        // Sets attention_info to 2 and re-runs the full personal-info binding. For an enabled
        // account this also rebuilds the pager and its three fragments.
        currentUser.setAttention_info(2);
        EventBus.getDefault().post(true, "refresh_dynamic");
        onPersonalInfoLoaded(currentUser);
    }

    @Override
    public void onPartsRefreshed(List<PartBean> parts) {
        try {
            applyFigure(currentUser.getSex() == 1, parts);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the picture selector's request code are handled; cancelled
        // picks and other request codes fall through with no effect.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                handleSelectedMedia(selectList);
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        PersonalHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closePage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData, so the event handlers stop firing once the screen
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages' fragments hold the user and pager they were built with, which a recreated
        // screen can't give back, so they are built again rather than restored.
        super.onCreate(null);
        ButterKnife.bind(this);
    }

    @Override
    public void onUserInfoLoaded(UserBean user) {
        bindUserInfo(user);
    }

    @Override
    public void onPersonalInfoLoaded(UserBean personalInfo) {
        if (personalInfo != null) {
            bindUserInfo(personalInfo);
            if (personalInfo.getEnable() == 1) {
                llPersonalType.setVisibility(View.VISIBLE);
                viewpager.setVisibility(View.VISIBLE);
                llPersonalLayout.setVisibility(View.VISIBLE);
                llUnableLayout.setVisibility(View.GONE);
                initViewPager();
                tvFollow.setText(personalInfo.getAttention_num() + "");
                tvFans.setText(personalInfo.getFans_num() + "");
                //设置累计学习信息和显示
                updateStudyStats(personalInfo);
                updateFansAndAttention(personalInfo);
            } else {
                llPersonalLayout.setVisibility(View.GONE);
                llUnableLayout.setVisibility(View.VISIBLE);
                setViewVisibleByFlag(personalInfo.getValid_vip(), ivVipUnable);
                llPersonalType.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);
                ColorMatrix mColorMatrix = new ColorMatrix();
                // Saturation 0 strips all colour, so the filter turns the main avatar greyscale
                // for a disabled account.
                mColorMatrix.setSaturation(0);
                ColorMatrixColorFilter mColorMatrixFilter = new ColorMatrixColorFilter(mColorMatrix);
                civHead.setColorFilter(mColorMatrixFilter);
                updateAttentionButton(personalInfo.getAttention_info(), tvAttention);
                if (personalInfo.getEnable() == 0) {
                    tvDesc.setVisibility(View.VISIBLE);
                } else {
                    tvDesc.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onPartsLoaded(List<PartBean> parts) {
        boolean male = false;
        try {
            if (AppDataStore.getInstance().getUser().getSex() == 1) {
                male = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ReloadingImageUtil.getInstance().resetImg(male, ivFigure, ivFace, ivHair, ivEarring, ivHeadwear, ivHairBehind, ivHeadwearBehind);
        if (parts != null) {
            for (PartBean part : parts) {
                loadDressUpPart(part.getDress_up_type_id(), part.getUp_img_url(), part.getDown_img_url());
            }
        }
    }

    @OnClick({R.id.tv_dyamic, R.id.tv_stamp, R.id.tv_issue, R.id.title_back_img, R.id.title_right_img, R.id.tv_attention})
    public void onClick(View v) {
        int index = viewpager.getCurrentItem();
        switch (v.getId()) {
            case R.id.tv_dyamic:
                if (index == 0) {
                    if (dynamicFragment != null) {
                        dynamicFragment.refreshToTop();
                    }
                } else {
                    viewpager.setCurrentItem(0);
                }
                break;
            case R.id.tv_issue:
                if (index == 1) {
                    if (issueFragment != null) {
                        issueFragment.scrollToTopAndRefresh();
                    }
                } else {
                    viewpager.setCurrentItem(1);
                }
                break;
            case R.id.tv_stamp:
                if (index == 2) {
                    if (stampFragment != null) {
                        stampFragment.scrollToTopAndRefresh();
                    }
                } else {
                    viewpager.setCurrentItem(2);
                }
                break;
            case R.id.title_back_img:
                closePage();
                break;
            case R.id.title_right_img:
                if (currentUser == null) {
                    break;
                }
                // The menu's first action opens InformActivity with the user's id. Its second asks
                // for confirmation in a notice popup whose confirm button calls the presenter's
                // unfollowUser with that id. Each action dismisses the menu after starting its
                // step.
                menuPopup = new MenuPopup(PersonalHomeActivity.this, "举报", "拉黑", currentUser.getId(), new MenuPopup.MenuActionListener() {
                    @Override
                    public void onConfirm(int id) {
                        Intent intent = new Intent(PersonalHomeActivity.this, InformActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        menuPopup.dismiss();
                    }

                    @Override
                    public void onCancel(int id) {
                        new XPopup.Builder(PersonalHomeActivity.this).asCustom(new CommonNoticePopup(
                                PersonalHomeActivity.this,
                                "是否拉黑TA？",
                                "取消",
                                "拉黑",
                                new CommonNoticePopup.CommonNoticeListener() {
                                    @Override
                                    public void onConfirm() {
                                        mPresenter.unfollowUser(id);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                }
                        )).show();
                        menuPopup.dismiss();
                    }
                });
                new XPopup.Builder(PersonalHomeActivity.this).asCustom(menuPopup).show();
                break;
            case R.id.tv_attention:
                if (currentUser == null) {
                    break;
                }
                // Sends the user's id and whether attention_info currently equals 2.
                // onAttentionChanged and onFollowSuccess then update currentUser and the button.
                mPresenter.followUser(currentUser.getId(), currentUser.getAttention_info() == 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void setSlideEnable(boolean visible) {
        if (visible) {
            flFigureLayout.setVisibility(View.GONE);
        } else {
            flFigureLayout.setVisibility(View.VISIBLE);
        }
    }
}
