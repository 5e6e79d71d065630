/*
 * Holds the string event identifiers for home, room, focus, city street, share, shop,
 * registration, login and third-party login actions, each value spelled exactly like its field
 * name.
 */
package com.dortanor.study.mvp.ui.utils;

/**
 * The fields are static but not final, so they are not compile-time constants and any code can
 * reassign them; each use reads whatever value the field holds at that moment. Because each value
 * equals its field name, renaming a field changes only the Java identifier unless the string is
 * edited too.
 */
public class EventIDConstant {
    /**
     * 主页顶部球————————————————————————————————————————————————
     */
    public static String Hometop_earth_CK = "Hometop_earth_CK";
    /**
     * 主页顶部球——房间
     */
    public static String Hometop_room_CK = "Hometop_room_CK";

    /**
     * 主页到——————————动态——————————————————————————————————————————
     */
    public static String Hometop_dynamic_CK = "Hometop_dynamic_CK";
    /**
     * 主页到——————————动态——消息——————————————————————————————————————————
     */
    public static String Hometop_msg_CK = "Hometop_msg_CK";
    /**
     * 主页到——————————房间——快速加入房间——————————————————————————————————
     */
    public static String Hometop_quick_CK = "Hometop_quick_CK";

    /**
     * 主页到——————————房间——新建房间——————————————————————————————————————
     */
    public static String Hometop_newroom_CK = "Hometop_newroom_CK";
    /**
     * 主页到——————————商店——————————————————————————————————————————————
     */
    public static String Hometop_shop_CK = "Hometop_shop_CK";
    /**
     * 主页到——————————我的——————————————————————————————————————————————
     */
    public static String Hometop_me_CK = "Hometop_me_CK";
    /**
     * 主页到——————————签到——————————————————————————————————————
     */
    public static String Hometop_sign_CK = "Hometop_sign_CK";
    /**
     * 主页到——————————城市——————————————————————————————————————
     */
    public static String Hometop_city_IM = "Hometop_city_IM";
    /**
     * 主页到——————————街道——————————————————————————————————————
     */
    public static String Hometop_road_IM = "Hometop_road_IM";

    /**
     * 房间进入
     */
    public static String Room_IM = "Room_IM";
    /**
     * 房间点击加入
     */
    public static String Room_sit_CK = "Room_sit_CK";
    /**
     * 房间点击公告
     */
    public static String Room_notice_CK = "Room_notice_CK";
    /**
     * 房间点击快速加入
     */
    public static String Room_quick_CK = "Room_quick_CK";
    /**
     * 房间点击排行榜
     */
    public static String Room_rank_CK = "Room_rank_CK";
    /**
     * 房间收藏
     */
    public static String Room_collect_CK = "Room_collect_CK";
    /**
     * 房间取消收藏
     */
    public static String Room_uncollect_CK = "Room_uncollect_CK";
    /**
     * 房间点赞
     */
    public static String Room_like_CK = "Room_like_CK";
    /**
     * 房间关注
     */
    public static String Room_follow_CK = "Room_follow_CK";
    /**
     * 房间切换房间
     */
    public static String Room_switch_CK = "Room_switch_CK";
    /**
     * 房间分享
     */
    public static String Room_share_CK = "Room_share_CK";
    /**
     * 专注
     */
    public static String Focus_IM = "Focus_IM";
    /**
     * 专注点击切换
     */
    public static String Focus_switch_CK = "Focus_switch_CK";
    /**
     * 专注点击轻度专注
     */
    public static String Focus_light_CK = "Focus_light_CK";
    /**
     * 专注点击深度专注
     */
    public static String Focus_deep_CK = "Focus_deep_CK";
    /**
     * 专注点击工具
     */
    public static String Focus_tool_CK = "Focus_tool_CK";
    /**
     * 专注点击下一场
     */
    public static String Focus_continue_CK = "Focus_continue_CK";
    /**
     * 专注点击提前中断
     */
    public static String Focus_break_CK = "Focus_break_CK";
    /**
     * 专注点击结束
     */
    public static String Focus_end_CK = "Focus_end_CK";
    /**
     * 专注点击确认
     */
    public static String Focus_confirm_CK = "Focus_confirm_CK";
    /**
     * 街道进入
     */
    public static String City_road_CK = "City_road_CK";
    /**
     * 街道点击名字搜索
     */
    public static String City_search_CK = "City_search_CK";
    /**
     * 街道点击房间
     */
    public static String City_tap_CK = "City_tap_CK";
    /**
     * 街道点击进入我的房间
     */
    public static String City_tap_IM = "City_tap_IM";
    /**
     * 分享进入
     */
    public static String Share_IM = "Share_IM";
    /**
     * 分享点击QQ
     */
    public static String Share_qq_CK = "Share_qq_CK";
    /**
     * 分享点击微信好友
     */
    public static String Share_wechat_CK = "Share_wechat_CK";
    /**
     * 分享点击复制链接
     */
    public static String Share_copy_CK = "Share_copy_CK";
    /**
     * 分享点击下载
     */
    public static String Share_download_CK = "Share_download_CK";
    /**
     * 商店进入
     */
    public static String Shop_IM = "Shop_IM";
    /**
     * 商店点击购买视频
     */
    public static String Shop_buy_CK = "Shop_buy_CK";
    /**
     * 商店点击切换时长
     */
    public static String Shop_price_CK = "Shop_price_CK";
    /**
     * 商店视频播放
     */
    public static String Shop_video_CK = "Shop_video_CK";
    /**
     * 商店金币详情进入
     */
    public static String Shop_coin_IM = "Shop_coin_IM";
    /**
     * 商店金币详情 购买成功
     */
    public static String Shop_coin_success = "Shop_coin_success";
    /**
     * 注册进入
     */
    public static String Sign_IM = "Sign_IM";

    /**
     * 注册注册成功
     */
    public static String Resign_sucess = "Resign_sucess";
    /**
     * 注册点击注册
     */
    public static String Resign_CK = "Resign_CK";
    /**
     * 登录进入
     */
    public static String login_IM = "login_IM";
    /**
     * 登录点击登录
     */
    public static String login_CK = "login_CK";
    /**
     * 登录验证成功
     */
    public static String login_success = "login_success";

    /**
     * 登录验证失败
     */
    public static String login_failed = "login_failed";
    /**
     * 微信登陆点击
     */
    public static String wechat_CK = "wechat_CK";
    /**
     * 微信登陆取消
     */
        public  static  String   wechat_CK_Cancel ="wechat_CK_Cancel";

           /**
     * 微信登陆失败
     */
      public  static  String   wechat_CK_Error ="wechat_CK_Error";

    /**
     * qq登陆点击qq
     */
    public static String qq_CK = "qq_CK";
    /**
     * qq登陆点击qq取消
     */
    public  static  String qq_CK_Cancel ="qq_CK_Cancel";
    /**
     * qq登陆点击qq失败
     */
        public  static  String qq_CK_Error ="qq_CK_Error";

}
