/*
 * Hosts three paged lists (follow, newest and issue) in a ViewPager with a matching row of three
 * text tabs, and a button that opens a publish popup. initData builds the pages once through
 * initViewPager. Swipes and tab clicks both end in selectTab, which recolors the tabs, records
 * currentTab and asks that page's fragment to load. currentTab is the shared state that
 * onActivityResult and handleSelectedMedia read to choose a fragment, so it has to track the page
 * on screen. Picked media, results from the detail screen and refresh events are all routed to the
 * fragments from here.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.PictureSelector;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DynamicComponent;
import com.dortanor.study.module.contract.DynamicContract;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.presenter.DynamicPresenter;
import com.dortanor.study.mvp.ui.adapter.FragmentTabAdapter;
import com.dortanor.study.mvp.ui.dialog.PublishPopup;
import com.dortanor.study.mvp.ui.fragment.FollowDynamicFragment;
import com.dortanor.study.mvp.ui.fragment.IssueDynamicFragment;
import com.dortanor.study.mvp.ui.fragment.NewestDynamicFragment;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * <p>描述：动态首页<p>
 */
public class DynamicActivity extends BaseStudyActivity<DynamicPresenter> implements DynamicContract.DynamicView {

    /**
     * The fields below are filled by ButterKnife.bind in onCreate and are null until then; the
     * three text tabs and the back image also send their clicks to onClick.
     */
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.viewpager_dynamic)
    ViewPager viewpagerDynamic;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_newest)
    TextView tvNewest;
    @BindView(R.id.iv_add_dynamic)
    ImageView ivAddDynamic;
    @BindView(R.id.tv_issue)
    TextView tvIssue;


    /**
     * Pager order; positions 0, 1 and 2 must match the tab positions used by selectTab, onClick
     * and every currentTab check.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Kept as fields so the activity can call each page directly. They stay null until
     * initViewPager runs, which is why onClick checks them before use.
     */
    FollowDynamicFragment followFragment;
    NewestDynamicFragment newestFragment;
    IssueDynamicFragment issueFragment;


    /**
     * Builds the three pages, each given the pager, then attaches the adapter and page listener
     * and opens on the newest page. It reads viewpagerDynamic and the tab views, so it must run
     * after binding.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();

        followFragment = new FollowDynamicFragment(viewpagerDynamic);
        newestFragment = new NewestDynamicFragment(viewpagerDynamic);
        issueFragment = new IssueDynamicFragment(viewpagerDynamic);

        fragments.add(followFragment); //0 关注动态
        fragments.add(newestFragment); //1 最新动态
        fragments.add(issueFragment); //2 发布动态

        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), 0, fragments);
        viewpagerDynamic.setAdapter(tabAdapter);

        // A swipe, or a setCurrentItem call to a different page, reaches selectTab through
        // onPageSelected, so the tab colors and currentTab follow the pager.
        viewpagerDynamic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //默认选中最新动态
        selectTab(1);
        // The pager is moved to the same page that selectTab(1) just marked, so the page shown
        // matches the highlighted tab.
        viewpagerDynamic.setCurrentItem(1);
    }

    /**
     * 处理选中的媒体
     */
    private void handleSelectedMedia(List<LocalMedia> selectList) {
        // For example, with currentTab 2 and three picked images of which two are compressed,
        // issueFragment receives a list of two compressed paths.
        List<String> pathList = new ArrayList<>();
        for (LocalMedia localMedia : selectList) {
            // Only items passing isCompressed() are kept. If none pass, an empty list is still sent to the
            // current fragment.
            if (localMedia.isCompressed())
                pathList.add(localMedia.getCompressPath());
        }

        // Any value other than 0 or 1 falls through to the issue page.
        if (currentTab == 0) {
            followFragment.setCommentImages(pathList);//0 关注动态
        } else if (currentTab == 1) {
            newestFragment.setCommentImages(pathList);//1 最新动态
        } else
            issueFragment.setCommentImages(pathList);//2 发布动态
    }

    /**
     * Written by selectTab and onClick and read when routing results. It starts at 0, but
     * initViewPager sets it to 1 before the user can act.
     */
    int currentTab = 0;

    /**
     * Marks position as current, turns its tab white and the other two color_D1B490, then asks
     * that page to load. Each page has its own load call: loadIfVisible, lazyLoad or
     * loadDataIfVisible. Any position other than 0 or 1 is treated as the issue page.
     */
    private void selectTab(int position) {
        currentTab = position;
        if (position == 0) {
            tvFollow.setTextColor(getResources().getColor(R.color.white));
            tvNewest.setTextColor(getResources().getColor(R.color.color_D1B490));
            tvIssue.setTextColor(getResources().getColor(R.color.color_D1B490));
            // Errors from the fragment's load are only printed, so a fragment that is not ready cannot
            // break paging.
            try {
                followFragment.loadIfVisible();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (position == 1) {
            tvFollow.setTextColor(getResources().getColor(R.color.color_D1B490));
            tvNewest.setTextColor(getResources().getColor(R.color.white));
            tvIssue.setTextColor(getResources().getColor(R.color.color_D1B490));
            try {
                newestFragment.lazyLoad();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvIssue.setTextColor(getResources().getColor(R.color.white));
            tvNewest.setTextColor(getResources().getColor(R.color.color_D1B490));
            tvFollow.setTextColor(getResources().getColor(R.color.color_D1B490));
            try {
                issueFragment.loadDataIfVisible();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs when an event tagged add_moment_refresh is posted on the simple EventBus. All three
     * pages refresh whatever tab is current. The calls share one try block, so an exception in an
     * earlier call skips the ones after it.
     */
    @Subscriber(tag = "add_moment_refresh")
    public void addMomentRefresh(String updateFollow) {
        try {
            followFragment.forceRefresh();//刷新关注动态列表
            newestFragment.scrollToTopAndRefresh();//刷新最新动态列表
            issueFragment.scrollToTopAndRefresh();//刷新发布动态列表
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles two kinds of result: a return from DynamicDetailActivity, which updates one row on
     * the current page, and a media pick under request code 188.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any exception in this branch is printed, and the media branch below still runs.
        try {
            if (requestCode == DynamicDetailActivity.requestCode) {
                Bundle bundle = data.getExtras();

                if (bundle != null) {
                    // The page replaces its item at this position with dynamicInfo. A missing
                    // position reads as 0, the default of Bundle.getInt.
                    int position = bundle.getInt("position");
                    DynamicItemBean dynamicInfo = (DynamicItemBean) bundle.getSerializable("dynamicInfo");

                    if (currentTab == 0) {
                        followFragment.updateDynamic(position, dynamicInfo);//0关注动态
                    } else if (currentTab == 1) {
                        newestFragment.updateDynamic(position, dynamicInfo);//1最新动态
                    } else
                        issueFragment.updateDynamic(position, dynamicInfo);//2發布動態
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Only a successful pick is handled; a cancelled picker leaves the pages unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            handleSelectedMedia(selectList);
        }

    }

    /**
     * Tapping the tab of the page already shown refreshes that page, because setCurrentItem to the
     * current page fires no onPageSelected. Tapping another tab moves the pager, and its listener
     * then runs selectTab.
     */
    @OnClick({R.id.tv_follow, R.id.tv_newest, R.id.tv_issue, R.id.title_back_img})
    public void onClick(View view) {
        // Read before the switch, so it holds the page that was shown when the tab was tapped.
        int currentItem = viewpagerDynamic.getCurrentItem();
        switch (view.getId()) {
            case R.id.title_back_img:
                killMyself();
                break;
            case R.id.tv_follow:
                currentTab = 0;
                if (currentItem == 0) {
                    if (followFragment != null)
                        followFragment.forceRefresh();
                } else
                    viewpagerDynamic.setCurrentItem(0);
                break;
            case R.id.tv_newest:
                currentTab = 1;
                if (currentItem == 1) {
                    if (newestFragment != null)
                        newestFragment.scrollToTopAndRefresh();
                } else
                    viewpagerDynamic.setCurrentItem(1);
                break;
            case R.id.tv_issue:
                currentTab = 2;
                if (currentItem == 2) {
                    if (issueFragment != null)
                        issueFragment.scrollToTopAndRefresh();
                } else
                    viewpagerDynamic.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages' fragments hold the pager they were built with, and this screen calls the ones
        // it built, so on a recreated screen they are built again rather than restored.
        super.onCreate(null);
        ButterKnife.bind(this);
    }


    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the DynamicComponent from the app component and this view, then injects into this
        // activity, which supplies its presenter.
        DynamicComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain every id bound above, because the bindings require each view.
        return R.layout.activity_dynamic;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);

        initViewPager();

        // Each tap that reaches onMultiClick builds a new PublishPopup and shows it through
        // XPopup's builder.
        ivAddDynamic.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                new XPopup.Builder(DynamicActivity.this)
                        .asCustom(new PublishPopup(DynamicActivity.this))
                        .show();
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message, then shows it as a snackbar through ArmsUtils.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent, then starts it through ArmsUtils.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Used by the back image; it only finishes this activity.
        finish();
    }

}
