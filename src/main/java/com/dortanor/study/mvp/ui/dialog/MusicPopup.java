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

import java.util.List;

/**
 * The record player and its white noises during study. Two tabs list all noises or the ones in
 * use; the callback loads each list. Tapping an owned noise plays it on the player (or stops it if
 * it is playing), which needs player time left; tapping one not owned asks to buy it.
 */
public class MusicPopup extends BottomPopupView {

    private MusicPopupCallBack callBack;
    private PlayerBean player;
    private int playingId;
    private boolean currentUsed;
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
        allTab.setOnClickListener(v -> callBack.onNoiseToggled(false));
        usingTab.setOnClickListener(v -> callBack.onNoiseToggled(true));
        List<GoodsBean> using = AppDataStore.getInstance().getGoods();
        if (using != null && using.size() > 0) {
            playingId = using.get(0).getId();
        }
        setCdValue(AppDataStore.getInstance().getPlayer());
        callBack.onNoiseToggled(false);
    }

    private void selectGoods(GoodsBean goods) {
        if (goods.getIs_own() != 1 && goods.getIs_free() != 1) {
            callBack.onGoodsSelected(goods.getId(), goods.getType());
            return;
        }
        if (player == null || player.getRemaining_minutes() <= 0) {
            callBack.onPlayerExpired();
            return;
        }
        boolean start = goods.getId() != playingId;
        playingId = start ? goods.getId() : 0;
        callBack.onMusicSelected(player.getGoods_id(), goods.getId(), goods.getResource_url_full(), start);
    }

    /**
     * Shows the player: its picture, name and the time left.
     */
    public void setCdValue(PlayerBean player) {
        this.player = player;
        if (player == null || cdImage == null) {
            return;
        }
        Glide.with(cdImage).load(player.getImg_url()).placeholder(R.drawable.recordplayer).into(cdImage);
        cdName.setText(player.getGoods_name());
        cdTime.setText(player.getRemaining_minutes_text());
    }

    /**
     * Shows a loaded list: the noises in use (isCurrentUsed) or all of them.
     */
    public void updateGoodsList(boolean isCurrentUsed, List<GoodsBean> list) {
        currentUsed = isCurrentUsed;
        if (adapter == null) {
            return;
        }
        allTab.setSelected(!isCurrentUsed);
        usingTab.setSelected(isCurrentUsed);
        adapter.setData(list);
    }

    /**
     * Loads the shown list again, after goods were bought.
     */
    public void refreshGoods(int userId) {
        callBack.onNoiseToggled(currentUsed);
    }

    public interface MusicPopupCallBack {
        void onNoiseToggled(boolean isCurrentUsed);

        void onPlayerExpired();

        void onGoodsSelected(int goodsId, int classifyId);

        void onMusicSelected(int musicId, int noiseId, String musicName, boolean isStart);
    }
}
