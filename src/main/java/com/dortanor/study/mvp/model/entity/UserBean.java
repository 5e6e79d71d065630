/*
 * Holds one user's profile, login, wallet, study and membership values as plain fields. Each field
 * is read and written only through a matching getter and setter, with no checks and no derived
 * values. Yes/no and state values are kept as int codes, and times as int or long numbers, so
 * callers compare the raw numbers themselves. There are two constructors: an empty one, and one
 * that fills in only the nickname.
 */
package com.dortanor.study.mvp.model.entity;

/**
 * Extends BaseBean, so whatever that class declares is inherited here; nothing in this class calls
 * into it.
 */
public class UserBean extends BaseBean {

    /**
     * Flags such as is_qq and is_weixin are int rather than boolean, so a value other than 0 or 1
     * is stored as given and the reader must decide what it means.
     */
    private int is_qq;
    private int is_weixin;
    private int attention_num;
    private int attention_info;
    private int id;
    private String passport_id;
    private String mobile;
    private String nickname;
    private String qq_openid;
    private String weixin_openid;
    private String avatar;
    /**
     * sex is an int code, and this class defines no constants or mapping for its values.
     */
    private int sex;
    /**
     * birthday, create_time and update_time are long, while token_expired_time and deleted_time
     * below are int, whose maximum is 2147483647; a larger time value fits only in the long
     * fields.
     */
    private long birthday;
    private String token;
    private int token_expired_time;
    private int enable;
    private int deleted_time;
    private String deleted_desc;
    private long create_time;
    private long update_time;
    private int checked_avatar;
    private int clock_goods_id;
    private String clock_img_url;
    private int clock_is_using;
    private int gold;
    private int diamond;
    /**
     * wallet is a float, so decimal amounts are held in binary and may be inexact; for example
     * 0.1f is not exactly one tenth, so compare with a tolerance and round for display.
     */
    private float wallet;
    private int continuous_days;
    private int using_dress_up_group_id;
    private int study_minuts;
    private int study_days;
    private int is_studying;
    private int open_beep;
    private int enable_avatar;

    private int fans_num;
    private int fans_new_num;
    /**
     * These three gold counters are stored independently. Nothing in this class compares
     * today_receive_gold_times with max_receive_gold_times or uses one_time_receive_gold_num, so
     * any such limit has to be applied where the values are used.
     */
    private int one_time_receive_gold_num;
    private int max_receive_gold_times;
    private int today_receive_gold_times;
    /**
     * 0: 非会员
     * 1：vip会员
     */
    private int valid_vip;

    public int getOne_time_receive_gold_num() {
        return one_time_receive_gold_num;
    }

    public void setOne_time_receive_gold_num(int one_time_receive_gold_num) {
        this.one_time_receive_gold_num = one_time_receive_gold_num;
    }

    public int getMax_receive_gold_times() {
        return max_receive_gold_times;
    }

    public void setMax_receive_gold_times(int max_receive_gold_times) {
        this.max_receive_gold_times = max_receive_gold_times;
    }

    public int getToday_receive_gold_times() {
        return today_receive_gold_times;
    }

    public void setToday_receive_gold_times(int today_receive_gold_times) {
        this.today_receive_gold_times = today_receive_gold_times;
    }

    /**
     * 0： 非自动续费用户
     * 1： 自动续费用户
     */
    private int vip_continuous_subscribe;
    /**
     * Declared among the accessors, which Java allows; field position has no effect. This value is
     * long here, whereas AliPayAgreementResponse holds a same-named int that widens implicitly
     * when copied in, but going from here to that class needs an explicit cast that can drop high
     * bits.
     */
    private long vip_valid_period;

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getFans_new_num() {
        return fans_new_num;
    }

    public void setFans_new_num(int fans_new_num) {
        this.fans_new_num = fans_new_num;
    }

    public int getEnable_avatar() {
        return enable_avatar;
    }

    public void setEnable_avatar(int enable_avatar) {
        this.enable_avatar = enable_avatar;
    }

    public int getOpen_beep() {
        return open_beep;
    }

    public void setOpen_beep(int open_beep) {
        this.open_beep = open_beep;
    }

    public int getIs_qq() {
        return is_qq;
    }

    public void setIs_qq(int is_qq) {
        this.is_qq = is_qq;
    }

    public int getIs_weixin() {
        return is_weixin;
    }

    public void setIs_weixin(int is_weixin) {
        this.is_weixin = is_weixin;
    }

    public int getAttention_num() {
        return attention_num;
    }

    public void setAttention_num(int attention_num) {
        this.attention_num = attention_num;
    }

    public int getAttention_info() {
        return attention_info;
    }

    public void setAttention_info(int attention_info) {
        this.attention_info = attention_info;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPassport_id() {
        return passport_id;
    }

    public void setPassport_id(String passport_id) {
        this.passport_id = passport_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public String getWeixin_openid() {
        return weixin_openid;
    }

    public void setWeixin_openid(String weixin_openid) {
        this.weixin_openid = weixin_openid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    /**
     * Returns null until setToken is called or the bean is filled with a token, because the field
     * has no initializer.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getToken_expired_time() {
        return token_expired_time;
    }

    public void setToken_expired_time(int token_expired_time) {
        this.token_expired_time = token_expired_time;
    }


    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getDeleted_time() {
        return deleted_time;
    }

    public void setDeleted_time(int deleted_time) {
        this.deleted_time = deleted_time;
    }

    public String getDeleted_desc() {
        return deleted_desc;
    }

    public void setDeleted_desc(String deleted_desc) {
        this.deleted_desc = deleted_desc;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getChecked_avatar() {
        return checked_avatar;
    }

    public void setChecked_avatar(int checked_avatar) {
        this.checked_avatar = checked_avatar;
    }

    public int getClock_goods_id() {
        return clock_goods_id;
    }

    public void setClock_goods_id(int clock_goods_id) {
        this.clock_goods_id = clock_goods_id;
    }

    public String getClock_img_url() {
        return clock_img_url;
    }

    public void setClock_img_url(String clock_img_url) {
        this.clock_img_url = clock_img_url;
    }

    public int getClock_is_using() {
        return clock_is_using;
    }

    public void setClock_is_using(int clock_is_using) {
        this.clock_is_using = clock_is_using;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public float getWallet() {
        return wallet;
    }

    public void setWallet(float wallet) {
        this.wallet = wallet;
    }

    public int getContinuous_days() {
        return continuous_days;
    }

    public void setContinuous_days(int continuous_days) {
        this.continuous_days = continuous_days;
    }

    public int getUsing_dress_up_group_id() {
        return using_dress_up_group_id;
    }

    public void setUsing_dress_up_group_id(int using_dress_up_group_id) {
        this.using_dress_up_group_id = using_dress_up_group_id;
    }

    public int getStudy_minuts() {
        return study_minuts;
    }

    public void setStudy_minuts(int study_minuts) {
        this.study_minuts = study_minuts;
    }

    public int getStudy_days() {
        return study_days;
    }

    public void setStudy_days(int study_days) {
        this.study_days = study_days;
    }

    public int getIs_studying() {
        return is_studying;
    }

    public void setIs_studying(int is_studying) {
        this.is_studying = is_studying;
    }

    /**
     * Returns the raw code; a bean that never received this value returns 0, which is the
     * non-member case in the comment on the field.
     */
    public int getValid_vip() {
        return valid_vip;
    }

    public void setValid_vip(int valid_vip) {
        this.valid_vip = valid_vip;
    }

    /**
     * Like valid_vip, an unset value returns 0, which is the non-auto-renew case in the comment on
     * the field.
     */
    public int getVip_continuous_subscribe() {
        return vip_continuous_subscribe;
    }

    public void setVip_continuous_subscribe(int vip_continuous_subscribe) {
        this.vip_continuous_subscribe = vip_continuous_subscribe;
    }

    public long getVip_valid_period() {
        return vip_valid_period;
    }

    public void setVip_valid_period(long vip_valid_period) {
        this.vip_valid_period = vip_valid_period;
    }

    /**
     * Leaves every int and long at 0, wallet at 0.0 and every String null, so getters such as
     * getNickname or getToken return null until set.
     */
    public UserBean() {
    }

    /**
     * Sets only nickname, and every other field keeps its default; for example getId() returns 0
     * and getAvatar() returns null.
     */
    public UserBean(String nickname){
        this.nickname = nickname;
    }
}
