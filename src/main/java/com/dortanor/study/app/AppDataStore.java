/*
 * Keeps the current user, gold and diamond balances, the daily gold reward count and various
 * server-provided lists in one lazily created, process-wide instance. The user record is backed by
 * SPUtils: getUser restores it from JSON stored under "myself_userInfo" the first time it is
 * needed, and setUser both caches it and writes it back, copying its gold, diamond and reward
 * count into the separate counters. Other fields are plain in-memory values that callers set and
 * read; isVip and isStudying derive flags from the user and the study info.
 */
package com.dortanor.study.app;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.model.entity.PartBean;
import com.dortanor.study.mvp.model.entity.PlayerBean;
import com.dortanor.study.mvp.model.entity.StreetBean;
import com.dortanor.study.mvp.model.entity.StudyInfoBean;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.VersionBean;
import com.dortanor.study.mvp.model.entity.response.BaseChallengeInfoResponse;
import com.dortanor.study.mvp.model.entity.response.BeforStudyDataResponse;
import com.dortanor.study.mvp.ui.utils.AppInfo;
import com.dortanor.study.mvp.ui.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class AppDataStore {


    private static AppDataStore instance;
    private UserBean user;
    private int gold;
    private int diamond;
    /**
     * List fields start as empty lists, so getters return a non-null list until a setter replaces
     * it with the caller's own list reference.
     */
    private List<PartBean> parts = new ArrayList<>();
    private List<GoodsBean> goods = new ArrayList<>();
    private PlayerBean player;
    private List<StreetBean> streets = new ArrayList<>();
    private StudyInfoBean studyInfo;
    private VersionBean version;
    private List<AppInfo> apps = new ArrayList<>();
    private List<TagBean> tags = new ArrayList<>();
    private BaseChallengeInfoResponse challengeInfo;
    private BeforStudyDataResponse beforeStudyData;
    /**
     * Static, so the colour list built by getColors is shared by every caller and filled only
     * while it is empty.
     */
    static List<Integer> colors = new ArrayList<>();

    /**
     * Gold rewards received today; addTodayReceiveGoldTimes keeps it at zero or above, the plain
     * setter does not.
     */
    private int todayReceiveGoldTimes = 0;   //金币奖励次数

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static AppDataStore getInstance() {
        if (AppDataStore.instance == null) {
            AppDataStore.instance = new AppDataStore();
        }
        return AppDataStore.instance;
    }


    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setParts(List<PartBean> parts) {
        this.parts = parts;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public void setPlayer(PlayerBean player) {
        this.player = player;
    }

    public void setStreets(List<StreetBean> streets) {
        this.streets = streets;
    }

    public void setStudyInfo(StudyInfoBean studyInfo) {
        this.studyInfo = studyInfo;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
    }


    /**
     * 切换 tag 信息
     */
    public void toggleTag(TagBean tag) {
        // contains and remove rely on TagBean equality, so toggling an equal tag removes it; new
        // tags go to the front, keeping the list newest first.
        if (tags.contains(tag)) {
            tags.remove(tag);
        } else {
            tags.add(0, tag);
        }
    }


    /**
     * 增加金币奖励次数
     */
    public void addTodayReceiveGoldTimes(int addNum) {
        todayReceiveGoldTimes += addNum;
        // Clamped at zero: a count of 2 with addNum -5 gives -3, which is reset to 0.
        if (todayReceiveGoldTimes < 0) {
            todayReceiveGoldTimes = 0;
        }
    }


    public void addDiamond(int add) {
        // No lower bound here, so a negative add larger than the balance leaves a negative value.
        diamond += add;
    }

    public void addGold(int add) {
        gold += add;
    }

    public int getTodayReceiveGoldTimes() {
        return todayReceiveGoldTimes;
    }

    public List<TagBean> getTags() {
        return tags;
    }

    public BaseChallengeInfoResponse getChallengeInfo() {
        return challengeInfo;
    }

    public BeforStudyDataResponse getBeforeStudyData() {
        return beforeStudyData;
    }

    public List<Integer> getColors(Context mContext) {
        // Fills the static list with 19 colours from the given context's resources only while it
        // is empty; later calls return the same list whatever context is passed.
        if (colors.size() < 1) {
            colors.add(mContext.getResources().getColor(R.color.color_F7B463));
            colors.add(mContext.getResources().getColor(R.color.color_DECAAD));
            colors.add(mContext.getResources().getColor(R.color.color_794A12));
            colors.add(mContext.getResources().getColor(R.color.color_A58533));
            colors.add(mContext.getResources().getColor(R.color.color_FCA11E));
            colors.add(mContext.getResources().getColor(R.color.color_C2897A));
            colors.add(mContext.getResources().getColor(R.color.color_E7BF32));
            colors.add(mContext.getResources().getColor(R.color.color_6F5F4D));
            colors.add(mContext.getResources().getColor(R.color.color_CAC312));
            colors.add(mContext.getResources().getColor(R.color.color_56B585));
            colors.add(mContext.getResources().getColor(R.color.color_87BEB8));
            colors.add(mContext.getResources().getColor(R.color.color_4095C5));
            colors.add(mContext.getResources().getColor(R.color.color_97CCE5));
            colors.add(mContext.getResources().getColor(R.color.color_1F2755));
            colors.add(mContext.getResources().getColor(R.color.color_69A24D));
            colors.add(mContext.getResources().getColor(R.color.color_505BC8));
            colors.add(mContext.getResources().getColor(R.color.color_216383));
            colors.add(mContext.getResources().getColor(R.color.color_8E99FF));
            colors.add(mContext.getResources().getColor(R.color.color_CEA2EA));
        }
        return colors;
    }

    public int getDiamond() {
        return diamond;
    }

    public int getGold() {
        return gold;
    }

    public List<PartBean> getParts() {
        return parts;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public PlayerBean getPlayer() {
        return player;
    }

    public List<StreetBean> getStreets() {
        return streets;
    }

    public StudyInfoBean getStudyInfo() {
        return studyInfo;
    }

    public VersionBean getVersion() {
        return version;
    }

    public List<AppInfo> getApps() {
        return apps;
    }

    public void setTodayReceiveGoldTimes(int todayReceiveGoldTimes) {
        this.todayReceiveGoldTimes = todayReceiveGoldTimes;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

    public void setChallengeInfo(BaseChallengeInfoResponse challengeInfo) {
        this.challengeInfo = challengeInfo;
    }

    public void setBeforeStudyData(BeforStudyDataResponse beforeStudyData) {
        this.beforeStudyData = beforeStudyData;
    }

    public boolean isStudying() {
        // States 0, 3 and 4 count as not studying; with study info present, any other state value
        // counts as studying.
        return studyInfo != null
                && studyInfo.getStudyState() != 0
                && studyInfo.getStudyState() != 3
                && studyInfo.getStudyState() != 4;
    }

    public boolean isVip() {
        // Goes through getUser, so it may restore the user from storage first; VIP only when the
        // valid flag equals 1.
        return getUser() != null && getUser().getValid_vip() == 1;
    }

    public UserBean getUser() {
        // A null or empty stored string leaves user null, so each later call reads storage again
        // until a user is set.
        if (user == null) {
            //读取本地存储的用户信息
            String da = SPUtils.getInstance().getString("myself_userInfo");
            Gson gson = new Gson();
            if (da != null && da.length() > 0) {
                user = gson.fromJson(da, new TypeToken<UserBean>() {
                }.getType());
            }
        }
        return user;
    }

    public void setUser(UserBean user) {
        // Balances are copied from the user so getGold and getDiamond match it, and the JSON copy
        // lets getUser restore the user after a restart.
        this.user = user;
        if (user != null) {
            setGold(user.getGold());
            setTodayReceiveGoldTimes(user.getToday_receive_gold_times());
            setDiamond(user.getDiamond());
            //将用户信息存储在本地
            Gson gson = new Gson();
            String dt = gson.toJson(user);
            SPUtils.getInstance().put("myself_userInfo", dt);

        } else {
            // Clearing stores an empty string, which getUser treats as no saved user.
            setGold(0);
            setTodayReceiveGoldTimes(0);
            setDiamond(0);
            SPUtils.getInstance().put("myself_userInfo", "");
        }
    }
}
