/*
 * Shows a 3-column grid of the cities in a user's city history on page 2 of a ViewPager, and opens
 * StudyRecordActivity when a city is tapped. A load passes id 0 when the profile user is the
 * logged-in user and the profile user's id otherwise; currentUserId records that value for the
 * detail screen. cityHistory is a single list shared by the adapter and the launch intent, and it
 * is refilled in place. user and viewPager come only from the two-argument constructor, and try
 * blocks catch the failures when they are null.
 */
package com.dortanor.study.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.utils.Preconditions;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.module.contract.PersonalStampContract;
import com.dortanor.study.di.component.DaggerPersonalStampFragmentComponent;
import com.dortanor.study.mvp.model.entity.CityHistoryBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.presenter.PersonalStampPresenter;
import com.dortanor.study.mvp.ui.activity.StudyRecordActivity;
import com.dortanor.study.mvp.ui.adapter.AddressAdapter;
import com.dortanor.study.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalStampFragment extends BaseFragment<PersonalStampPresenter> implements PersonalStampContract.PersonalStampView {

    @BindView(R.id.rv_addrs)
    RecyclerView rvAddrs;
    private AddressAdapter addressAdapter;

    private UserBean user;
    ViewPager viewPager;

    /**
     * 0 means the logged-in user's own history; otherwise the id of the profile being shown.
     */
    private int currentUserId = 0;
    /**
     * The same list instance is given to the adapter, so showCityHistory must change it in place.
     */
    private List<CityHistoryBean> cityHistory = new ArrayList<>();

    /**
     * 是否已加载数据
     */
    private boolean dataLoaded = false;

    public static PersonalStampFragment newInstance() {
        return new PersonalStampFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerPersonalStampFragmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personalstamp, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        addressAdapter = new AddressAdapter(getActivity(), cityHistory);
        // Three cities per row.
        rvAddrs.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvAddrs.setAdapter(addressAdapter);
        addressAdapter.setAddressClickListener(new AddressAdapter.AddressClickListener() {
            @Override
            public void onAddressClick(CityHistoryBean cityHistoryBean) {
                Intent intent = new Intent(getActivity(), StudyRecordActivity.class);
                intent.putExtra("item", cityHistoryBean);
                intent.putExtra("user", user);
                intent.putExtra("uid", currentUserId);
                // The whole list travels as one Serializable extra together with the tapped item.
                intent.putExtra("list", (Serializable) cityHistory);
                startActivity(intent);
            }
        });

        // Tries the first load right after the adapter is ready.
        loadDataIfNeeded();
    }

    /**
     * 如果尚未加载数据则加载数据
     */
    public void loadDataIfNeeded() {
        try {
            // Runs only when page 2 is showing and dataLoaded is false; a null viewPager or user
            // ends in the catch.
            if (viewPager.getCurrentItem() == 2 && !dataLoaded) {
                // 当前界面为城市历史页面，加载数据
                if (user.getId() == AppDataStore.getInstance().getUser().getId()) {
                    // Own history is requested with id 0, and currentUserId is set to match for
                    // later intents.
                    mPresenter.loadCityHistory(0, false);
                    currentUserId = 0;
                } else {
                    mPresenter.loadCityHistory(user.getId(), false);
                    currentUserId = user.getId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新并回到顶部
     */
    public void scrollToTopAndRefresh() {
        try {
            // Uses the same id rule as loadDataIfNeeded but passes true as the second argument.
            dataLoaded = true;
            rvAddrs.scrollToPosition(0);
            if (user.getId() == AppDataStore.getInstance().getUser().getId()) {
                mPresenter.loadCityHistory(0, true);
                currentUserId = 0;
            } else {
                mPresenter.loadCityHistory(user.getId(), true);
                currentUserId = user.getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCityHistory(List<CityHistoryBean> cityHistoryBeans) {
        // Clear and addAll keep the list the adapter holds; assigning a new list would leave the
        // adapter on the old one.
        cityHistory.clear();
        cityHistory.addAll(cityHistoryBeans);
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // 非当前页面不显示加载弹窗
        if (loadingDialog != null && !loadingDialog.isShowing() && viewPager.getCurrentItem() == 2) {
            // Shows only while page 2 is current, so loads from hidden pages show no dialog.
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses whichever page is current.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void killMyself() {

    }

    public PersonalStampFragment() {
    }

    /**
     * The only constructor that sets user and viewPager.
     */
    public PersonalStampFragment(UserBean user, ViewPager viewPager) {
        this.user = user;
        this.viewPager = viewPager;
    }
}
