package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.model.entity.PlayerBean;
import com.dortanor.study.mvp.ui.adapter.GoodsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The record player and its white noises during study. Two tabs list all noises or the ones in
 * use (owned or free, as each item says); the callback loads the noises a page at a time, page 1
 * when the popup opens or a tab is chosen, the next page when the list is scrolled to its end.
 * Tapping an owned noise plays it on the player (or stops it if it is playing), which needs player
 * time left; tapping one not owned asks to buy it.
 */
public class MusicPopup extends BottomPopupView {

    private MusicPopupCallBack callBack;
    private PlayerBean player;
    private int playingId;
    private boolean currentUsed, loading, lastPage;
    private final List<GoodsBean> loaded = new ArrayList<>();
    private GoodsAdapter adapter;
    private ImageView cdImage;
    private TextView cdName, cdTime, allTab, usingTab;

    public MusicPopup(@NonNull Context context) {
        super(context);
    }

    public void setCallBack(MusicPopupCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_music;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cdImage = findViewById(R.id.iv_cd);
        cdName = findViewById(R.id.tv_cd_name);
        cdTime = findViewById(R.id.tv_cd_time);
        allTab = findViewById(R.id.tv_all);
        usingTab = findViewById(R.id.tv_using);
        RecyclerView goodsList = findViewById(R.id.rv_goods);
        adapter = new GoodsAdapter(getContext());
        goodsList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        goodsList.setAdapter(adapter);
        adapter.setOnGoodsClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GoodsBean data, int position) {
                selectGoods(data);
            }
        });
        goodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) false means the end of the list is on screen. The loading
                // flag blocks a second request while one is pending, and lastPage stops paging
                // after an empty page.
                if (!loading && !lastPage && !recyclerView.canScrollVertically(1)) {
                    load(false);
                }
            }
        });
        allTab.setOnClickListener(v -> showTab(false));
        usingTab.setOnClickListener(v -> showTab(true));
        List<GoodsBean> using = AppDataStore.getInstance().getGoods();
        // The first stored noise counts as playing, so tapping it stops it rather than starting it
        // again.
        if (using != null && using.size() > 0) {
            playingId = using.get(0).getId();
        }
        setCdValue(AppDataStore.getInstance().getPlayer());
        showTab(false);
    }

    private void showTab(boolean using) {
        currentUsed = using;
        allTab.setSelected(!using);
        usingTab.setSelected(using);
        load(true);
    }

    /** Asks for page 1 (refresh) or the next page. */
    private void load(boolean refresh) {
        loading = true;
        callBack.onNoiseToggled(refresh);
    }

    private void selectGoods(GoodsBean goods) {
        // A noise neither owned nor free goes to buying before player time is checked.
        if (goods.getIs_own() != 1 && goods.getIs_free() != 1) {
            callBack.onGoodsSelected(goods.getId(), goods.getType());
            return;
        }
        // A null player counts as no time left.
        if (player == null || player.getRemaining_minutes() <= 0) {
            callBack.onPlayerExpired();
            return;
        }
        // Tapping the playing noise stops it and sets playingId to 0; tapping another starts it
        // and makes it the playing one.
        boolean start = goods.getId() != playingId;
        playingId = start ? goods.getId() : 0;
        callBack.onMusicSelected(player.getGoods_id(), goods.getId(), goods.getResource_url_full(), start);
    }

    /**
     * Shows the player: its picture, name and the time left.
     */
    public void setCdValue(PlayerBean player) {
        this.player = player;
        // Before onCreate the views are not found yet, so only the player is kept; onCreate sets
        // it again from the stored player.
        if (player == null || cdImage == null) {
            return;
        }
        Glide.with(cdImage).load(player.getImg_url()).placeholder(R.drawable.recordplayer).into(cdImage);
        cdName.setText(player.getGoods_name());
        cdTime.setText(player.getRemaining_minutes_text());
    }

    /**
     * Shows a loaded page: page 1 (refresh) replaces the list, a later page adds to it; an empty
     * page ends it. The tab in use shows only the noises owned or free.
     */
    public void updateGoodsList(boolean refresh, List<GoodsBean> list) {
        loading = false;
        if (refresh) {
            loaded.clear();
        }
        // A null or empty page marks the end; the next non-empty page, for example after a
        // refresh, clears it.
        lastPage = list == null || list.isEmpty();
        if (list != null) {
            loaded.addAll(list);
        }
        // Before onCreate the pages are still kept in loaded, to be shown on a later update.
        if (adapter == null) {
            return;
        }
        List<GoodsBean> shown = new ArrayList<>();
        for (GoodsBean goods : loaded) {
            // loaded keeps every page; the using tab only filters what is shown. For example, 3
            // loaded noises with one owned show 1.
            if (!currentUsed || goods.getIs_own() == 1 || goods.getIs_free() == 1) {
                shown.add(goods);
            }
        }
        adapter.setData(shown);
    }

    /**
     * Loads the list again from page 1, after goods were bought.
     */
    public void refreshGoods(int userId) {
        // userId is not used; the current tab reloads from page 1.
        load(true);
    }

    public interface MusicPopupCallBack {
        /** Asks for page 1 of the noises (refresh) or the next page. */
        void onNoiseToggled(boolean refresh);

        void onPlayerExpired();

        void onGoodsSelected(int goodsId, int classifyId);

        void onMusicSelected(int musicId, int noiseId, String musicName, boolean isStart);
    }
}
