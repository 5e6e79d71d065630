/*
 * Shows the user's cafés in a refreshable, paged list and opens the one tapped. initData wires the
 * adapter and the refresh, load-more and reload callbacks to loadCollectRooms, then requests the
 * first page. Results return in showCollectRooms, or failures in onCollectRoomsFailed. A tap asks
 * loadCafeRoom for the full room, and its answer in showCafeRoom picks renewal or the friend room.
 * Returning from renewal reloads from the first page.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerMyCafesComponent;
import com.dortanor.study.module.contract.MyCafesContract;
import com.dortanor.study.mvp.model.entity.CollectRoomBean;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.presenter.MyCafesPresenter;
import com.dortanor.study.mvp.ui.adapter.CollectRoomAdapter;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Paged list of the cafés the user created. Tapping one loads it: an expired café opens its
 * renewal, any other its friend room.
 */
public class MyCafesActivity extends BaseStudyActivity<MyCafesPresenter> implements MyCafesContract.MyCafesView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.refresh_list)
    BaseSmartRefreshLayout refreshList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyCafesComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mycafes;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        titleTv.setText("我的咖啡店");
        // The adapter lives only inside the refresh layout; the activity keeps no reference to it.
        CollectRoomAdapter adapter = new CollectRoomAdapter(this);
        adapter.setOnRoomClickListener(new CollectRoomAdapter.RoomClickListener() {
            // isExpired is not consulted here; expiry is decided later from the loaded room's
            // deadline flag in showCafeRoom.
            @Override
            public void onRoomClick(int room_id, int city_id, boolean isExpired) {
                // The city travels as the position and comes back in showCafeRoom.
                mPresenter.loadCafeRoom(room_id, city_id);
            }
        });
        refreshList.setAdapter(adapter);
        refreshList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // true restarts from the first page; false asks for the next page.
                mPresenter.loadCollectRooms(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadCollectRooms(false);
            }
        });
        refreshList.setReloadListener(new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                // A retry after a network error starts again from the first page.
                mPresenter.loadCollectRooms(true);
            }
        });
        mPresenter.loadCollectRooms(true);
    }

    @Override
    public void showCollectRooms(boolean refresh, List<CollectRoomBean> list) {
        // A refresh replaces the rows and a later page is appended: pages of 10 and 10 leave 20
        // rows, and a refresh after that leaves 10 again.
        if (refresh) {
            refreshList.setData(list);
        } else {
            refreshList.addData(list);
        }
    }

    @Override
    public void onCollectRoomsFailed() {
        // The failure is handed to the list layout, which owns the error display.
        refreshList.setNetworkError();
    }

    @Override
    public void showCafeRoom(int position, StreetRoomBean room) {
        // Only getIs_deadline() == 1 counts as expired; any other value, 0 included, opens the
        // friend room.
        if (room.getIs_deadline() == 1) {
            Intent intent = new Intent(this, RenewalCafesActivity.class);
            intent.putExtra("item", room);
            // Started for a result so onActivityResult can refresh the list on return; the request
            // code is the one CafesManageActivity defines.
            startActivityForResult(intent, CafesManageActivity.RENEWAL_REQUEST_CODE);
        } else {
            FriendRoomActivity.launch(this, room, position, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A renewed café is no longer shown as expired.
        if (requestCode == CafesManageActivity.RENEWAL_REQUEST_CODE) {
            // The reload runs whatever resultCode the renewal screen returned, a cancel included.
            mPresenter.loadCollectRooms(true);
        }
    }

    @Override
    public void showLoading() {
        // Not shown again while already showing; a null dialog from the base class is skipped.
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
        // checkNotNull throws on a null message before the snackbar call.
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @OnClick(R.id.title_back_img)
    public void onClick() {
        finish();
    }
}
