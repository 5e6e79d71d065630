/*
 * Lists the streets of one city as rows of two. The city id and name arrive as intent extras,
 * which start() writes, and the id picks the background colour, configures the adapter and keys
 * the presenter's loadStreets request. The presenter answers with showStreetList, which groups the
 * streets into rows, or with showNetworkError, whose reload listener repeats the same request.
 * Tapping a street opens MainActivity.launchCity with the city and the street's position.
 */
package com.dortanor.study.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.dagger.di.DaggerStreetListComponent;
import com.dortanor.study.module.contract.StreetListContract.StreetListView;
import com.dortanor.study.mvp.model.entity.StreetBean;
import com.dortanor.study.mvp.model.entity.StreetListBean;
import com.dortanor.study.mvp.presenter.StreetListPresenter;
import com.dortanor.study.mvp.ui.adapter.StreetAdapter2;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class StreetListActivity extends BaseStudyActivity<StreetListPresenter> implements StreetListView {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.streetList)
    BaseSmartRefreshLayout streetList;

    @BindView(R.id.ll_street)
    RelativeLayout llStreet;

    /**
     * Defaults to 1 when the extra is missing; initData reads it before anything that depends on
     * it.
     */
    private int cityId;
    private String cityName;
    StreetAdapter2 streetAdapter;

    /**
     * Ids 1 to 5 each set their own colour; any other id leaves the background the layout defines.
     */
    private void applyBackgroundByCity() {
        switch (cityId) {
            case 1:
                llStreet.setBackgroundColor(getResources().getColor(R.color.color_B4EEB6));
                break;
            case 2:
                llStreet.setBackgroundColor(getResources().getColor(R.color.color_BDEAD1));
                break;
            case 3:
                llStreet.setBackgroundColor(getResources().getColor(R.color.color_C7DB92));
                break;
            case 4:
                llStreet.setBackgroundColor(getResources().getColor(R.color.color_8AD8B9));
                break;
            case 5:
                llStreet.setBackgroundColor(getResources().getColor(R.color.color_C8EABD));
                break;
        }
    }

    /**
     * The extra keys here must match the ones initData reads back.
     */
    public static void start(Activity activity, int cityId, String cityName) {
        Intent intent = new Intent(activity, StreetListActivity.class);
        intent.putExtra("cityId", cityId);
        intent.putExtra("cityName", cityName);
        activity.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_streetlist;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        closePage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Replaces the loading dialog's image with R.drawable.loading_plan only when the dialog
        // exists.
        if (loadingDialog != null) {
            loadingDialog.setLoadingImage(R.drawable.loading_plan);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerStreetListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void startIntent(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showStreetList(List<StreetBean> streetsList) {
        List<StreetListBean> streetListBeans = new ArrayList<>();
        // A null or empty list still reaches setData, as an empty list.
        if (streetsList != null && streetsList.size() > 0) {
            // group the streets into rows of two; the last row may hold one
            int rows;
            // Rounds n/2 up. For example, 5 streets give 5/2+1 = 3 rows covering [0,2), [2,4) and
            // [4,5), and 4 streets give 2 rows.
            if (streetsList.size() % 2 == 0) {
                rows = streetsList.size() / 2;
            } else {
                rows = streetsList.size() / 2 + 1;
            }
            for (int i = 0; i < rows; i++) {
                if (i == (rows - 1)) {
                    // The last row runs to the end of the list, so it holds one street when the
                    // count is odd. subList returns a view backed by streetsList, not a copy.
                    List<StreetBean> childBeans = streetsList.subList(i * 2, streetsList.size());
                    StreetListBean streetListBean = new StreetListBean(childBeans);
                    streetListBeans.add(streetListBean);
                } else {
                    List<StreetBean> childBeans = streetsList.subList(i * 2, (i + 1) * 2);
                    StreetListBean streetListBean = new StreetListBean(childBeans);
                    streetListBeans.add(streetListBean);
                }
            }
        }
        streetList.setData(streetListBeans);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showNetworkError() {
        // Puts the list into its error state; a reload from there calls loadStreets again through
        // the listener set in initData.
        streetList.setNetworkError();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        // Read before applyBackgroundByCity and the adapter are set up, because both use the id.
        cityId = getIntent().getIntExtra("cityId", 1);
        applyBackgroundByCity();
        cityName = getIntent().getStringExtra("cityName");
        streetAdapter = new StreetAdapter2(this, cityId);
        streetList.setAdapter(streetAdapter);
        streetList.setLayoutManager(new LinearLayoutManager(this));
        streetList.setReloadListener(new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                mPresenter.loadStreets(cityId);
            }
        });
        // Refresh and load-more are off, so the only way to load again is the reload listener.
        streetList.setEnableLoadMore(false);
        streetList.setEnableRefresh(false);
        streetAdapter.setListener(new StreetAdapter2.OnStreetItemClickListener() {
            @Override
            public void onItemClick(int position, StreetBean streetBean) {
                // A null street opens nothing; otherwise the adapter's position is passed to
                // launchCity.
                if (streetBean != null) {
                    MainActivity.launchCity(StreetListActivity.this, cityId, cityName, position);
                }
            }
        });
        mPresenter.loadStreets(cityId);
    }
}
