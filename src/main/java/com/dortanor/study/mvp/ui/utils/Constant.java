package com.dortanor.study.mvp.ui.utils;

/**
 * Shared codes. Within each nested interface the values are distinct, so compare against these
 * names rather than bare numbers.
 */
public interface Constant {
    int   OfficialId               = 158392;
    //地区
    int   AREA_BEIJING             = 1;//	北京
    int   AREA_BANGKOK             = 2;//曼谷
    int   AREA_TOKYO               = 3;//东京
    int   AREA_PARIS               = 4;//巴黎
    int   AREA_NEW_YORK            = 5;//纽约

    //街道界面类型
    interface STREET_UI_TYPE {
        int STREET_SIGN           = 1; //没有招牌
        int STREET_SIGN_ADD        = 2;  //有招牌
        int STREET_ROOM_LEFT       = 3; //房间左边
        int STREET_ROOM_RIGHT      = 4; //房间右边
        int STREET_ROOM_RIGHT_FIRST = 5; //房间右边第一个
        int STREET_ROOM_LEFT_ONLY  = 6; //房间左边只有一个
        int STREET_ROOM_LEFT_LAST  = 7; //房间左边最后一个
        int STREET_ROOM_RIGHT_LAST = 8; //房间右边最后一个
        int STREET_ROOM_RIGHT_FIRST_AND_LAST = 9; //添加房间到只有一个的时候
    }


    //道具类型
    interface TOOLS_TYPE {
        int TOOLS_SUSPEND     = 1;//暂停
        int TOOLS_EARLY_BREAK = 2;//提前中断
        int TOOLS_VACATION    = 3;//申请假期
        int TOOLS_TICKET      = 4;//休息券
    }


    //学习状态
    interface STUDY_TYPE {
        int STUDY_STUDY       = 1;//	学习中
        int STUDY_REST        = 2;//	休息中
        /**
         * Both 3 and 4 are end states. 3 is the user ending with the countdown at 0; 4 is a forced
         * end or the time running out.
         */
        int STUDY_END_ACTIVE  = 3;//主动结束	发起结束 并 倒计时为0
        int STUDY_END_PASSIVE = 4;//强制结束	学霸发起 或 时间到
        int STUDY_PAUSE       = 5;//	暂停
        int STUDY_EARLY_REST  = 6;//	提前中断
        int STUDY_VACATION    = 7;//	休假中
        int STUDY_WAITING     = 8;//	准备中
    }

    //关注方式
    interface ATTENTION_TYPE {
        int TYPE_FOLLOWED      = 1;//已关注
        int TYPE_NOT_FOLLOW    = 2;//未关注
        int TYPE_EACH_OTHER_FOLLOW=3;//互相关注
    }




    //支付方式
    interface PAYMENT {
        //支付方式
        String AliPay   = "AliPay";
        String WeixinPay   = "WeixinPay";
        /**
         * This value is "Wallet", not the field name. String codes must match exactly.
         */
        String WalletPay   = "Wallet";
    }

    //排行统计类型
    interface REPORTTYPE {
        int DAY   = 1;
        int WEEK  = 2;
        int MONTH = 3;
        int YEAR  = 4;

    }


    /**
     * 动态 发布 type类型 更新
     */
    interface PUBLISH_TYPE {
        int PUBLISH_DYNAMIC = 1;    //发布动态：1
        int PUBLISH_ISSUE   = 2;//发布问题：2
    }

    //	会员购买来源（1=个人中心 2 = 商铺装修中心 3=复读机的会员购买列表 4 = 白名单的会员购买列表 5=咖啡厅）
    interface  VIP_ORDER_FORM{
        /**
         * The values follow the purchase-source list in the comment above, 1 to 5.
         */
        int USER_VIP = 1;//个人中心
        int STORE_VIP = 2;//商铺装修中心
        int RELOADING_VIP= 3;//复读机的会员购买列表
        int WHITRAPPLIST_VIP = 4;//白名单的会员购买列表
        int CAFE_VIP = 5;//咖啡厅
    }

    interface  AGREEMENT_TYPE{
        int Privacy = 1;//用户隐私协议
        int User = 2;//用户协议
        int Renew = 3;//用户续费协议
        int Vip = 4;//vip会员章程
        int COMMUNITY = 5;//社区管理规定
    }

    //商品
    interface STORE_GOODS_TYPE{
        int TYPE_COMMON = 1;//普通商品
        int TYPE_NOISE = 2;//噪声(使用置顶表示)
        int TYPE_CLOCK = 3;//闹钟(使用置顶表示)
        int TYPE_CD = 4;//CD(使用置顶表示)
    }


    /**
     * These codes are Strings, so compare them with equals(), not ==.
     */
    interface RESPONSE_CODE{
        //签到错误码 金币不足
        String CODE_GOLD_NOT_ENOUGH = "7002";
        //签到错误码  钻石不足
        String CODE_DIAMOND_NOT_ENOUGH = "7001";
        //签到错误码  没有签到次数
        String CODE_PLAYER_NO_TIME="7003";
    }


}
