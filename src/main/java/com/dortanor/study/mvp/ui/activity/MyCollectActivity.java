/*
 * Lists the user's collected rooms with refresh and paging, and opens a tapped room. Refresh,
 * load-more, reload and the first load all go through requestCollectRooms. Its pages arrive in
 * showCollectRooms, and failures in onLoadFailed. An expired room is refused with a toast before
 * any request; otherwise requestStreetRoom fetches the room and showStreetRoom picks the screen by
 * its region type.
 */
package com.dortanor.study.mvp.ui.activity;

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
import com.dortanor.study.di.component.DaggerMyCollectComponent;
import com.dortanor.study.module.contract.MyCollectContract;
import com.dortanor.study.mvp.model.entity.CollectRoomBean;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.presenter.MyCollectPresenter;
import com.dortanor.study.mvp.ui.adapter.CollectRoomAdapter;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Paged list of the rooms the user collected. Tapping one loads it and opens it, a friend room
 * (region type 7) in its own screen.
 */
public class MyCollectActivity extends BaseStudyActivity<MyCollectPresenter> implements MyCollectContract.MyCollectView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.refresh_list)
    BaseSmartRefreshLayout refreshList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyCollectComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mycollect;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        titleTv.setText("我的收藏");
        CollectRoomAdapter adapter = new CollectRoomAdapter(this);
        adapter.setOnRoomClickListener(new CollectRoomAdapter.RoomClickListener() {
            @Override
            public void onRoomClick(int room_id, int city_id, boolean isExpired) {
                // Expiry is read from the list row here, so an expired room never reaches the
                // presenter.
                if (isExpired) {
                    ToastUtils.showToast("该咖啡店已过期");
                } else {
                    // The city travels as the position and comes back in showStreetRoom.
                    mPresenter.requestStreetRoom(room_id, city_id);
                }
            }
        });
        refreshList.setAdapter(adapter);
        refreshList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // true reloads from the first page; false fetches the next one.
                mPresenter.requestCollectRooms(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.requestCollectRooms(false);
            }
        });
        refreshList.setReloadListener(new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                // A retry from the error state restarts at page one.
                mPresenter.requestCollectRooms(true);
            }
        });
        // The first page is requested once the adapter and listeners are in place.
        mPresenter.requestCollectRooms(true);
    }

    @Override
    public void showCollectRooms(boolean refresh, List<CollectRoomBean> list) {
        // A refresh replaces all rows and a further page appends: 10 rows plus a page of 5 shows
        // 15.
        if (refresh) {
            refreshList.setData(list);
        } else {
            refreshList.addData(list);
        }
    }

    @Override
    public void onLoadFailed() {
        // The failure is passed to the list layout, which owns the error display.
        refreshList.setNetworkError();
    }

    @Override
    public void showStreetRoom(int position, StreetRoomBean room) {
        // Every value other than 7, 0 included, opens RoomActivity with the same room and
        // position.
        if (room.getRegion_type_id() == 7) {
            FriendRoomActivity.launch(this, room, position, null);
        } else {
            RoomActivity.start(this, room, position, null);
        }
    }

    @Override
    public void showLoading() {
        // Not shown again while already showing; skipped when the base class has no dialog.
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
