/*
 * Shows one city's streets as a two-column grid of rooms that grows street by street. Each
 * street's room page is requested from the presenter with a mode constant, and onRoomListLoaded
 * uses that mode to replace, append to or prepend to the list. firstIndex and lastIndex mark the
 * range of streetList currently shown, and hasPrevious decides whether pull-to-refresh restarts at
 * street 0 or loads the street just before firstIndex. addRoomsWithHeader gives every room a
 * layout type and puts a street header in front of each page. Presenter callbacks also open the
 * study-start, gold-collection and ticket-purchase popups.
 */
package com.dortanor.study.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.injection.di.MainComponentBuilder;
import com.dortanor.study.module.contract.MainContract;
import com.dortanor.study.mvp.model.entity.StreetBean;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.StudyInfoBean;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.model.entity.response.AdRoomGoladResponse;
import com.dortanor.study.mvp.model.entity.response.BeforStudyDataResponse;
import com.dortanor.study.mvp.model.entity.response.RoomListPageResponse;
import com.dortanor.study.mvp.model.entity.response.StudySuccessResponse;
import com.dortanor.study.mvp.presenter.MainPresenter;
import com.dortanor.study.mvp.ui.adapter.BaseListAdapter;
import com.dortanor.study.mvp.ui.adapter.StreetRoomAdapter2;
import com.dortanor.study.mvp.ui.dialog.CollectGoldPopup;
import com.dortanor.study.mvp.ui.dialog.CommonNoticePopup;
import com.dortanor.study.mvp.ui.dialog.ConcentrationStartPopup;
import com.dortanor.study.mvp.ui.dialog.StreetDialog;
import com.dortanor.study.mvp.ui.utils.EventIDConstant;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements MainContract.MainView so the injected presenter can call back into this screen.
 */
public class MainActivity extends BaseStudyActivity<MainPresenter> implements MainContract.MainView {

    @BindView(R.id.cafes_refreshLayout)
    BaseSmartRefreshLayout cafesRefreshLayout;

    @BindView(R.id.rl_background)
    RelativeLayout rlBackground;
    @BindView(R.id.ll_learn)
    LinearLayout llLearn;

    /**
     * Indices into streetList of the first and last street now in the list; load-more raises
     * lastIndex and pull-to-refresh in previous mode lowers firstIndex.
     */
    private int firstIndex = 0;
    private int lastIndex = 0;
    /**
     * True means pull-to-refresh reloads from street 0; false means streets before firstIndex are
     * still unloaded, so pull-to-refresh prepends the one just before it. It is set back to true
     * whenever a page arrives while firstIndex is 0.
     */
    private boolean hasPrevious = true;
    /**
     * Read from the launch intent; values 1 to 5 choose a background and create the adapter, and
     * any other value leaves roomAdapter unset.
     */
    private int cityId = 0;
    private int initialIndex = 0;
    private String cityName;

    private Map<String, Object> cityEventParams = new HashMap<>();
    private Map<String, Object> roadEventParams = new HashMap<>();

    StreetRoomAdapter2 roomAdapter;


    /**
     * Request modes passed to loadRoomList and handed back to onRoomListLoaded, which branches on
     * them to decide where the page goes.
     */
    private static int MODE_REFRESH = 1;
    private static int MODE_LOAD_MORE = 2;
    private static int MODE_LOAD_PREVIOUS = 3;
    private static int MODE_ADD_CAFE = 4;

    private static int MODE_LOCATE_REGION = 5;

    private List<StreetBean> streetList = new ArrayList<>();
    ConcentrationStartPopup concentrationPopup;
    BasePopupView startPopupView;
    /**
     * Street index found for an ad room's region in showCollectGold; used as the header index for
     * MODE_LOCATE_REGION pages.
     */
    private int regionIndex = 0;

    /**
     * Creates the room adapter and routes its clicks: ad rooms (is_ad_room 1) go to the presenter,
     * and other rooms open FriendRoomActivity or RoomActivity depending on the friend flag that
     * addRoomsWithHeader sets.
     */
    private void initRoomList() {
        roomAdapter = new StreetRoomAdapter2(this, cityId);
        roomAdapter.setStreetRoomListener(new StreetRoomAdapter2.StreetRoomListener() {
            @Override
            public void onRoomClick(int position, StreetRoomBean roomBean) {
                try {


                    if (roomBean.getIs_ad_room() == 1) {
                        mPresenter.loadAdRoomPage(roomBean.getId(), position, roomBean.getRegion_id());
                    } else {
                        if (roomBean.isFriend()) {
                            FriendRoomActivity.launch(MainActivity.this, roomBean, cityId, null);
                        } else {
                            RoomActivity.launch(MainActivity.this, roomBean, cityId, null);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onStreetClick(int position) {
                mPresenter.loadStreet(position);
            }

            @Override
            public void onAddClick(StreetRoomBean roomBean) {
                AddCafesActivity.start(MainActivity.this, roomBean, cityId);
            }
        });
        // The reload listener asks the presenter for this city's streets again when the list's
        // reload action fires.
        cafesRefreshLayout.setAdapter(roomAdapter, new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                reloadRooms();
            }
        });
        cafesRefreshLayout.setAdapter(roomAdapter);
    }

    private void applyCityBackground() {
        // Cities 1 to 5 each set their own background drawable and analytics label before creating
        // the adapter; any other cityId creates no adapter.
        switch (cityId) {
            case 1:

                rlBackground.setBackground(getResources().getDrawable(R.drawable.beijing_street_bg));

                reportEvent(cityEventParams, EventIDConstant.Hometop_city_IM, "城市展示：北京");

                initRoomList();
                break;
            case 2:
                rlBackground.setBackground(getResources().getDrawable(R.drawable.bangkok_street_bg));

                reportEvent(cityEventParams, EventIDConstant.Hometop_city_IM, "城市展示：曼谷");

                initRoomList();
                break;
            case 3:
                rlBackground.setBackground(getResources().getDrawable(R.drawable.tokyo_street_bg));

                reportEvent(cityEventParams, EventIDConstant.Hometop_city_IM, "城市展示：东京");

                initRoomList();
                break;
            case 4:

                rlBackground.setBackground(getResources().getDrawable(R.drawable.paris_street_bg));

                reportEvent(cityEventParams, EventIDConstant.Hometop_city_IM, "城市展示：巴黎");

                initRoomList();
                break;
            case 5:

                rlBackground.setBackground(getResources().getDrawable(R.drawable.newyork_street_bg));

                reportEvent(cityEventParams, EventIDConstant.Hometop_city_IM, "城市展示：纽约");

                initRoomList();
                break;
            default:
                break;
        }
    }

    /**
     * Pull-to-refresh handler. Example: opened at street 3 with hasPrevious false, one refresh
     * lowers firstIndex to 2 and requests street 2 for prepending; once firstIndex reaches 0,
     * onRoomListLoaded sets hasPrevious, and the next refresh reloads street 0 from scratch.
     */
    private void refreshRooms() {
        if (hasPrevious) {

            lastIndex = 0;
            firstIndex = 0;
            try {
                mPresenter.loadRoomList(streetList.get(0).getId(), MODE_REFRESH);
            } catch (Exception e) {
                // An empty streetList makes get throw here, so loading is stopped and HomeActivity
                // is opened instead.
                e.printStackTrace();
                cafesRefreshLayout.finishLoadMoreWithNoMoreData();
                startActivity(new Intent(this, HomeActivity.class));
            }

        } else {
            firstIndex--;
            try {
                mPresenter.loadRoomList(streetList.get(firstIndex).getId(), MODE_LOAD_PREVIOUS);
            } catch (Exception e) {
                // Same fallback when firstIndex has dropped below 0 or past the list.
                e.printStackTrace();
                cafesRefreshLayout.finishLoadMoreWithNoMoreData();
                startActivity(new Intent(this, HomeActivity.class));
            }

        }

    }


    private void reloadRooms() {
        mPresenter.loadStreet(cityId);
    }


    /**
     * Writes the extras initData reads back: cityId, cityName and index, the last becoming the
     * first street shown.
     */
    public static void launchCity(Activity context, int cityId, String cityName, int initialIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("cityId", cityId);
        intent.putExtra("cityName", cityName);
        intent.putExtra("index", initialIndex);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Shows the dialog only when it exists and is hidden, so repeated calls don't show it
        // twice.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }



    /**
     * Changes data in place: every room gets a layout type and a friend flag (street
     * region_type_id 7), then a header bean for the street at regionIndex is inserted at position
     * 0, so the caller hands the same list to the adapter. A type depends on the room's index
     * parity and on whether it ends the page or the city's last street.
     */
    public void addRoomsWithHeader(List<StreetRoomBean> data, int nowCityPeopleNum, int regionIndex) {
        // isLast holds only for the city's final street, which selects the end variants 7, 8 and 9
        // and a type 2 header.
        boolean isLast = regionIndex == streetList.size() - 1;
        for (int i = 0; i < data.size(); i++) {
            StreetRoomBean roomBean = data.get(i);

            //type 内部使用
            //1 街区、2街区最后页尾、3单数居右、4偶数居左、5单数居左、6偶数居右、7偶数居右最后、8偶数居左最后、9单数居左最后
            roomBean.setFriend(streetList.get(regionIndex).getRegion_type_id() == 7);

            // Example, 3 rooms on a middle street: i=0 gets 5, i=1 gets 3, and i=2 is last and
            // even so gets 4. With 2 rooms, i=1 is last and odd so gets 6, which the span lookup
            // stretches over both columns. A single room on the final street gets 9.
            if (i % 2 == 0) {//双数

                if (i == 0) {//第一个
                    roomBean.setType(5);
                    if (i == data.size() - 1 && isLast) {
                        roomBean.setType(9);
                    }
                } else if (i == data.size() - 1) {
                    roomBean.setType(4);
                    if (isLast) {
                        roomBean.setType(8);
                    }

                } else {
                    roomBean.setType(4);
                }
            } else {//单数

                if (i == data.size() - 1) {
                    roomBean.setType(6);
                    if (isLast) {
                        roomBean.setType(7);
                    }

                } else {
                    roomBean.setType(3);
                }
            }
        }

        // The header carries the street name and id; MODE_ADD_CAFE later searches the adapter data
        // for this region_id to find where the street starts.
        StreetRoomBean rbean = new StreetRoomBean();
        rbean.setRoom_name(streetList.get(regionIndex).getRegion_name());
        rbean.setRegion_id(streetList.get(regionIndex).getId());
        rbean.setFriend(streetList.get(regionIndex).getRegion_type_id() == 7);

        // Only non-final streets show the city's current people count in their header.
        if (regionIndex == streetList.size() - 1) {
            rbean.setType(2);
        } else {
            rbean.setNow_city_people_num(nowCityPeopleNum);
            rbean.setType(1);
        }



        // A failure while reporting is caught so the header is still inserted.
        try {
            reportEvent(roadEventParams, EventIDConstant.Hometop_road_IM, cityName+"_街道展示："+streetList.get(regionIndex).getRegion_name());
        }catch (Exception e){
            e.printStackTrace();
        }


        data.add(0, rbean);
    }


    @Override
    public void showConcentrationStart(BeforStudyDataResponse data) {
        // Tag follows, tag searches and study submission are handed to the presenter; white-list
        // clicks open WhiteListActivity.
        concentrationPopup = new ConcentrationStartPopup(this, data, new ConcentrationStartPopup.StartListener() {
            @Override
            public void onTagClick(TagBean tagBean) {
                mPresenter.followTag(tagBean);
            }

            @Override
            public void onWhiteListClick() {
                Intent intent = new Intent(MainActivity.this, WhiteListActivity.class);
                startActivity(intent);
            }

            @Override
            public void onStart(Map<String, Object> map) {
                // cityId is added to the popup's parameters before they are submitted.
                map.put("city_id", cityId);
                mPresenter.submitStudy(map);
            }

            @Override
            public void onAddTag(String tag) {
                mPresenter.loadTags(tag);
            }

            @Override
            public void onCancel() {
            }
        });
        // Kept in a field so onStudyStarted can dismiss it.
        startPopupView = new XPopup.Builder(this)

                .asCustom(concentrationPopup)
                .show();
    }

    @Override
    public void showCollectGold(AdRoomGoladResponse data, int roomId, int regionId) {


        // Shows the gold popup, then moves the list to the ad room's street. Example: a regionId
        // matching streetList[3] sets regionIndex, firstIndex and lastIndex to 3, and the page
        // replaces the list via MODE_LOCATE_REGION. If no street matches, regionIndex keeps its
        // previous value.
        try {
            CollectGoldPopup p = new CollectGoldPopup(this, mPresenter, data);
            new XPopup.Builder(MainActivity.this)
                    .asCustom(p)
                    .show();

            Log.e("regionId", "regionId====" + regionId);


            for (int i = 0; i < streetList.size(); i++) {
                if (regionId == streetList.get(i).getId()) {
                    regionIndex = i;
                    break;
                }
            }

            lastIndex = regionIndex;
            firstIndex= regionIndex;
            mPresenter.loadRoomList(regionId, MODE_LOCATE_REGION);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showNetworkError() {
        cafesRefreshLayout.setNetworkError();
    }

    @Override
    public void showStreetDialog(int cityId, int index, List<StreetBean> streetList) {
        // Replaces streetList, so every later index lookup uses the dialog's list.
        this.streetList = streetList;
        StreetDialog dialog = new StreetDialog();
        dialog.createDialog(this);
        dialog.setStreets(streetList);
        dialog.showDialog();
        dialog.setListener(new StreetDialog.OnStreetSelectListener() {
            @Override
            public void onStreetSelected(StreetBean streetBean) {
                // Selecting a street restarts the list at it; any street other than the first sets
                // hasPrevious false so pull-to-refresh walks back toward street 0.
                for (int i = 0; i < MainActivity.this.streetList.size(); i++) {
                    if (streetBean.getId() == MainActivity.this.streetList.get(i).getId()) {
                        firstIndex = i;
                        lastIndex = i;
                        if (i != 0) {
                            hasPrevious = false;
                        }
                        mPresenter.loadRoomList(streetBean.getId(), MODE_REFRESH);
                        break;
                    }
                }

            }
        });
    }

    /**
     * EventBus callback, active between register in initData and unregister in onDestroy; reloads
     * the city's final street, and onRoomListLoaded applies it only when that street is already
     * shown.
     */
    @Subscriber(tag = "add_cafes_success")
    public void addCafesSuccess(String json) {

        mPresenter.loadRoomList(streetList.get(streetList.size() - 1).getId(), MODE_ADD_CAFE);
    }

    @Override
    public void showToast(String text) {
        ToastUtils.showToast(text);
    }

    @Override
    public void onTagSelected(TagBean tagBean, boolean selected) {
        if (tagBean != null) {
            // Only selection events are forwarded, and only while a start popup exists.
            if (selected && concentrationPopup != null) {
                concentrationPopup.addTag(tagBean);
            }
        }
    }

    @Override
    public void onTagRemoved(TagBean tagBean, boolean selected) {
        if (selected && concentrationPopup != null) {
            concentrationPopup.removeTag(tagBean);//来自标签列表的移除标签事件
        }
    }

    @Override
    public void startActivityIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        StatusBarUtils.setTranslucentForImageView(this, 0, null);

        EventBus.getDefault().register(this);

        try {
            // cityId falls back to 1 when the extra is missing.
            cityId = getIntent().getIntExtra("cityId", 1);
            cityName = getIntent().getStringExtra("cityName");

            reportEvent(cityEventParams, EventIDConstant.Hometop_city_IM, "城市展示："+cityName);

        } catch (Exception e) {
            e.printStackTrace();
        }

        initialIndex = getIntent().getIntExtra("index", 0);
        if (initialIndex > 0) {// 如果初始索引大于0，表示第一页不是之前的街区
            hasPrevious = false;
        }
        // Both ends of the loaded range start at the launch street.
        firstIndex = initialIndex;
        lastIndex = initialIndex;

        // Also creates the room adapter for known cities.
        applyCityBackground();


        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Types 6 and 7 (a page's last odd-index room) take both grid columns; every other item,
        // and any position beyond the data, takes one.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                BaseListAdapter adapter = cafesRefreshLayout.getAdapter();
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > position) {
                    StreetRoomBean roomBean = (StreetRoomBean) adapter.getData().get(position);
                    if (roomBean.getType() == 6 || roomBean.getType() == 7) {
                        return layoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }
            }
        });
        cafesRefreshLayout.setLayoutManager(layoutManager);
        cafesRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // lastIndex advances before the lookup; past the end get throws and the catch
                // skips the request.
                lastIndex = lastIndex + 1;
                try {
                    mPresenter.loadRoomList(streetList.get(lastIndex).getId(), MODE_LOAD_MORE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshRooms();
            }
        });



        llLearn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mPresenter.loadBeforeStudyData();
            }
        });

        try {
            // If the cached list is empty or shorter than firstIndex, get throws and the first
            // request is skipped.
            streetList = AppDataStore.getInstance().getStreets();//取缓存的街道列表
            mPresenter.loadRoomList(streetList.get(firstIndex).getId(), MODE_REFRESH);//获取当前街道的房间
        } catch (Exception e) {
            e.printStackTrace();
        }


        findViewById(R.id.iv_back).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                goBack();
            }
        });
        findViewById(R.id.iv_search).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SearchActivity.startActivity(MainActivity.this);
            }
        });

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once the base onCreate has run.
        ButterKnife.bind(this);
        if (loadingDialog != null) {
            loadingDialog.setLoadingImage(R.drawable.loading_plan);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match the register in initData and drops the analytics
        // maps.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (cityEventParams != null) {
            cityEventParams = null;
        }
        if (roadEventParams != null) {
            roadEventParams = null;
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this activity's
        // dependencies.
        MainComponentBuilder.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Override
    public void showBuyTicketNotice() {
        // Confirm opens StoreActivity; cancel only closes the popup.
        new XPopup.Builder(this)
                .asCustom(new CommonNoticePopup(this, "入场券不足,是否购买?", "取消", "购买", new CommonNoticePopup.CommonNoticeListener() {
                    @Override
                    public void onConfirm() {
                        startActivity(new Intent(MainActivity.this, StoreActivity.class));
                    }

                    @Override
                    public void onCancel() {

                    }
                }))
                .show();
    }

    @Override
    public void onClaimSuccess() {
        showToast("领取成功");
    }

    @Override
    public void onStudyStarted(StudySuccessResponse studySuccessResponse, Map<String, Object> params) {
        // startPopupView is assigned only in showConcentrationStart, so this expects that popup to
        // have been shown.
        startPopupView.dismiss();
        StudyInfoBean info = new StudyInfoBean();
        info.setOrderId(studySuccessResponse.getStudy_order_id());
        info.setCity(studySuccessResponse.getCity_id());
        info.setRoomId(studySuccessResponse.getRoom_id());
        info.setSeatId(studySuccessResponse.getSeat_id());
        // The casts need study_time, rest_time and type to be Integer values and ticket_name a
        // String in params.
        info.setStudyTime((Integer) params.get("study_time"));
        // The new session starts with zero studied time and study state 1.
        info.setStudiedTime(0);
        info.setRestTime((Integer) params.get("rest_time"));
        info.setStudyMode((Integer) params.get("type"));
        info.setTicketName((String) params.get("ticket_name"));
        info.setStudyState(1);
        ConcentrationActivity.start(this, info, "MainActivity");
    }

    @Override
    public void onRoomListLoaded(RoomListPageResponse data, int mode) {
        List<StreetRoomBean> newRooms = data.getList();
        int nowCityPeopleNum = data.getNow_city_people_num();

        if (mode == MODE_REFRESH) {
            addRoomsWithHeader(newRooms, nowCityPeopleNum, lastIndex);
            cafesRefreshLayout.setData(newRooms);
        } else if (mode == MODE_LOAD_MORE) {
            addRoomsWithHeader(newRooms, nowCityPeopleNum, lastIndex);
            cafesRefreshLayout.addData(newRooms);
        } else if (mode == MODE_LOAD_PREVIOUS) {
            addRoomsWithHeader(newRooms, nowCityPeopleNum, firstIndex);
            cafesRefreshLayout.addDataInHead(newRooms);
        } else if (mode == MODE_ADD_CAFE) {

            // Applied only when the final street is already in the list.
            if (lastIndex == streetList.size() - 1) {

                addRoomsWithHeader(newRooms, nowCityPeopleNum, lastIndex);


                BaseListAdapter<?, StreetRoomBean> adapter = cafesRefreshLayout.getAdapter();
                List<StreetRoomBean> list = adapter.getData();

                // newRooms.get(0) is now the header inserted above, so this finds where the final
                // street starts and keeps everything before it. Example: 10 items with the final
                // street's header at 6 become items 0 to 5 followed by the new page.
                for (int i = 0; i < list.size(); i++) {

                    if (list.get(i).getRegion_id() == newRooms.get(0).getRegion_id()) {
                        List<StreetRoomBean> newList = new ArrayList<>();
                        newList.addAll(list.subList(0, i));
                        newList.addAll(newRooms);

                        cafesRefreshLayout.refreshData(newList);

                        break;
                    }

                }

            }

        } else if (mode == MODE_LOCATE_REGION) {

            addRoomsWithHeader(newRooms, nowCityPeopleNum,regionIndex);


            cafesRefreshLayout.setData(newRooms);
        }

        // Stops load-more once the final street is shown.
        if (lastIndex == streetList.size() - 1) {
            cafesRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Reaching street 0 in any mode lets the next pull-to-refresh restart from the top.
        if (firstIndex == 0) {
            hasPrevious = true;
        }

    }
}
