// Stand-in for the app's API server (not available): the economy of StudyServer — store goods,
// backpack, clocks, record players and white noise, gold for watched videos, dress-up, diamonds,
// VIP, wallet withdrawals and the ledger of gold and diamonds.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.map;
import static server.Store.now;
import static server.Store.page;

class ShopApi {

    static final String CODE_SPECIAL = "7003";
    static final int AD_GOLD = 10;
    static final int AD_TIMES = 5;

    static void register(StudyServer s, Store st) {
        s.route("/home/goodsList", false, r -> goodsPage(st, r, 1, 2, 4));
        s.route("/home/goodsNoiseList", false, r -> goodsPage(st, r, 5));
        s.route("/home/goodsClockList", false, r -> goodsPage(st, r, 3));
        s.route("/home/goodsInfo", false, r -> goodsJson(st, goods(st, r.i("goods_id")), r));
        s.route("/home/goodsBuy", true, r -> {
            Store.Goods g = goods(st, r.i("goods_id"));
            int num = Math.max(1, r.i("goods_num"));
            if (g.vip_goods == 1 && !st.vip(r.user)) throw new StudyServer.Fail("400", "该商品为VIP专属");
            if ((g.type == 3 || g.type == 5) && (g.is_free == 1 || r.user.owned.contains(g.id))) throw new StudyServer.Fail("400", "你已拥有该商品");
            boolean vip = st.vip(r.user);
            int unit = g.type == 4 ? 100 : 1;
            st.pay(r.user, (int) Math.round((vip ? g.vip_gold : g.gold) * unit * num), (int) Math.round((vip ? g.vip_diamond : g.diamond) * unit * num),
                    r.i("use_gold") == 1, "购买" + g.goods_name);
            if (g.type == 1 || g.type == 2) r.user.items.merge(g.id, num, Integer::sum);
            else if (g.type == 4) r.user.playerMinutes.merge(g.id, 100 * num, Integer::sum);
            else r.user.owned.add(g.id);
            if (g.type == 4 && r.user.defaultPlayer == 0) r.user.defaultPlayer = g.id;
            return null;
        });
        s.route("/home/userBackpack", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Goods g : st.goods.values()) {
                int n = g.type <= 2 ? r.user.items.getOrDefault(g.id, 0) : g.type == 3 && r.user.owned.contains(g.id) ? 1 : 0;
                Integer minutes = g.type == 4 ? r.user.playerMinutes.get(g.id) : null;
                if (n == 0 && minutes == null) continue;
                list.add(map("id", g.id, "name", g.goods_name, "number", minutes == null ? n : 1, "type", g.type, "img_url", r.base + "/img/goods_" + g.id + ".png",
                        "using", g.id == r.user.clock_goods_id || g.id == r.user.defaultPlayer ? 1 : 0, "deadline", 0,
                        "remaining_minutes", minutes == null ? 0 : minutes, "remaining_minutes_text", Store.minutesText(minutes == null ? 0 : minutes)));
            }
            return list;
        });
        s.route("/home/useUserClock", true, r -> {
            Store.Goods g = goods(st, r.i("goods_id"));
            if (g.type != 3 || !r.user.owned.contains(g.id)) throw new StudyServer.Fail("400", "你还没有这个时钟");
            r.user.clock_goods_id = g.id;
            r.user.clock_img_url = r.base + "/img/goods_" + g.id + ".png";
            r.user.clock_is_using = 1;
            return "使用成功";
        });
        s.route("/home/useUserPlayer", true, r -> {
            if (!r.user.playerMinutes.containsKey(r.i("goods_id"))) throw new StudyServer.Fail("400", "你还没有这个播放器");
            r.user.defaultPlayer = r.i("goods_id");
            return "设置成功";
        });
        s.route("/home/userDefaultPlayer", true, r -> r.user.defaultPlayer == 0 ? null : player(st, r, r.user.defaultPlayer));
        s.route("/home/useUserPlayerCheck", true, r -> {
            charge(r.user);
            if (!r.user.playerMinutes.containsKey(r.i("goods_id"))) throw new StudyServer.Fail("400", "你还没有这个播放器");
            if (r.user.playerMinutes.get(r.i("goods_id")) <= 0) {
                r.user.playingPlayer = 0;
                throw new StudyServer.Fail("400", "播放器时长使用完啦，请先购买播放时长");
            }
            return player(st, r, r.i("goods_id"));
        });
        s.route("/home/startPlayNoise", true, r -> {
            charge(r.user);
            Store.Goods noise = goods(st, r.i("noise_goods_id"));
            if (noise.type != 5 || (noise.is_free == 0 && !r.user.owned.contains(noise.id))) throw new StudyServer.Fail("400", "请先购买该白噪音");
            if (r.user.playerMinutes.getOrDefault(r.i("player_goods_id"), 0) <= 0) throw new StudyServer.Fail("400", "播放器时长使用完啦，请先购买播放时长");
            r.user.playingPlayer = r.i("player_goods_id");
            r.user.playingSince = now();
            return "开始播放";
        });
        s.route("/home/stopPlayNoise", true, r -> {
            charge(r.user);
            r.user.playingPlayer = 0;
            return "停止播放";
        });
        s.route("/home/watchAdReceiveGold", true, r -> {
            if (r.user.goldDay != Store.today()) {
                r.user.goldDay = Store.today();
                r.user.goldTimes = 0;
            }
            if (r.user.goldTimes >= AD_TIMES) throw new StudyServer.Fail("400", "今日领取次数已用完");
            r.user.goldTimes++;
            st.credit(r.user, AD_GOLD, 0, "观看视频奖励", 0);
            return map("gold", AD_GOLD, "today_receive_gold_times", AD_TIMES - r.user.goldTimes);
        });

        // dress-up
        s.route("/home/userDressUpInfo", true, r -> parts(st, r.i("uid") > 0 ? st.user(r.i("uid")) : r.user, r.base));
        s.route("/home/dressUpGoodsTypeList", false, r -> {
            List<Object> list = new ArrayList<>();
            for (int k = 0; k < Store.DRESS_TYPES.length; k++) list.add(map("id", k + 1, "name", Store.DRESS_TYPES[k]));
            return page(list, r);
        });
        s.route("/home/dressUpGoodsList", false, r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Dress d : st.dressItems.values()) if (d.dress_up_type_id == r.i("dress_up_type_id")) list.add(dressJson(st, d, r));
            return map("list", page(list, r));
        });
        s.route("/home/buySingleDressUp", true, r -> {
            Store.Dress d = st.dressItems.get(r.i("goods_id", "dress_goods_id", "id"));
            if (d == null) throw new StudyServer.Fail("400", "装扮不存在");
            if (owns(r.user, d) && d.deadline == 0) throw new StudyServer.Fail("400", "你已拥有该装扮");
            buyDress(st, r, List.of(d));
            return dressJson(st, d, r);
        });
        s.route("/home/saveDressUpGroup", true, r -> {
            List<Store.Dress> items = new ArrayList<>(), toBuy = new ArrayList<>();
            for (String id : r.list("goods_ids", "dress_goods_ids", "ids")) {
                Store.Dress d = st.dressItems.get((int) Double.parseDouble(id));
                if (d == null) throw new StudyServer.Fail("400", "装扮不存在");
                items.add(d);
                if (!owns(r.user, d)) toBuy.add(d);
            }
            buyDress(st, r, toBuy);
            r.user.wearing.clear();
            for (Store.Dress d : items) r.user.wearing.put(d.dress_up_type_id, d.id);
            r.user.using_dress_up_group_id = r.i("dress_up_group_id");
            return map("user_dress_list", parts(st, r.user, r.base));
        });

        // diamonds and VIP
        s.route("/home/allDiamondList", false, r -> {
            List<Object> list = new ArrayList<>();
            for (Object[] p : st.diamondPacks) {
                boolean bought = false;
                for (Store.PayOrder o : st.payOrders.values()) bought |= r.user != null && o.uid == r.user.id && o.paid && o.kind.equals("diamond") && o.target == (int) p[0];
                list.add(map("id", p[0], "goods_name", p[1], "goods_price", p[2], "diamond", p[3], "desc", p[3] + "钻石", "img_url", r.base + "/img/diamond.png",
                        "first_buy", bought ? 0 : 1, "purchase_num", 1, "status", 1, "sort", p[0]));
            }
            return map("list", page(list, r));
        });
        s.route("/home/buyDiamond", true, r -> {
            for (Object[] p : st.diamondPacks) {
                if ((int) p[0] != r.i("goods_id")) continue;
                int n = Math.max(1, r.i("goods_number"));
                return st.payDatabean(st.payOrder(r.user, "diamond", (int) p[0], n, Double.parseDouble((String) p[2]) * n, r.s0("payment")));
            }
            throw new StudyServer.Fail("400", "商品不存在");
        });
        s.route("/home/allVipGoods", false, r -> {
            List<Object> list = new ArrayList<>();
            for (Object[] g : st.vipGoods) list.add(map("id", g[0], "name", g[1], "price", g[2], "original_price", g[3], "type", g[4]));
            return list;
        });
        s.route("/home/buyVip", true, r -> {
            Object[] g = vipGoods(st, r.i("goods_id", "id"));
            return st.payParams(st.payOrder(r.user, "vip", (int) g[0], 1, Double.parseDouble((String) g[2]), r.s0("payment")));
        });
        s.route("/home/aliPaySignUpInfo", true, r -> {
            Object[] g = vipGoods(st, r.i("goods_id", "id"));
            if ((int) g[4] != 1) throw new StudyServer.Fail("400", "该会员不支持自动续费");
            if (r.user.vip_continuous_subscribe == 1) throw new StudyServer.Fail("400", "你已是连续订阅VIP了");
            Store.PayOrder o = st.payOrder(r.user, "sign", (int) g[0], 1, Double.parseDouble((String) g[2]), "AliPay");
            // No Alipay here: the sign-up returns at once to the app's own scheme (SchemeActivity).
            return map("external_agreement_no", o.no, "scheme_url", "dortanorstudy://alipay/sign?external_agreement_no=" + o.no);
        });
        s.route("/home/checkAlipayAgreementResult", true, r -> {
            Store.PayOrder o = st.payOrders.get(r.s0("external_agreement_no"));
            if (o == null || o.uid != r.user.id || !o.kind.equals("sign")) throw new StudyServer.Fail("400", "签约记录不存在");
            return map("code", o.paid ? 5008 : 5009, "msg", o.paid ? "签约成功" : "尚未签约", "vip", st.vip(r.user) ? 1 : 0,
                    "vip_valid_period", r.user.vip_valid_period, "vip_continuous_subscribe", r.user.vip_continuous_subscribe);
        });
        s.route("/home/checkUserExperienceOnDayVip", true, r -> r.user.trialUsed);
        s.route("/home/exOneDayVip", true, r -> {
            if (r.user.trialUsed) throw new StudyServer.Fail("400", "你已领取过体验VIP");
            r.user.trialUsed = true;
            r.user.vip_valid_period = Math.max(now(), r.user.vip_valid_period) + 86400;
            return null;
        });

        // wallet
        s.route("/home/submitWithdraw", true, r -> {
            double amount = r.d("amount");
            boolean wechat = "WeixinPay".equals(r.s("payment"));
            if (amount <= 0 || amount > r.user.wallet) throw new StudyServer.Fail("400", "提现金额超出余额");
            if (wechat ? r.user.weixin_openid.isEmpty() : r.s0("account_number").isEmpty()) {
                throw new StudyServer.Fail("5014", wechat ? "请先绑定微信" : "请先填写支付宝账号");
            }
            r.user.wallet -= amount;
            st.withdraws.computeIfAbsent(r.user.id, k -> new ArrayList<>()).add(0, map("id", st.next("withdraw"), "uid", r.user.id,
                    "order_sn", "W" + System.currentTimeMillis(), "trade_no", "", "amount", amount, "name", r.user.nickname, "arrive_time", "",
                    "payment", r.s0("payment"), "pay_time", 0, "pay_status", 0, "create_time", now(), "desc", r.s0("desc"),
                    "account_number", r.s0("account_number"), "account_type", r.s0("account_type")));
            return "提交成功";
        });
        s.route("/home/withdrawLog", true, r -> map("list", page(st.withdraws.getOrDefault(r.user.id, new ArrayList<>()), r)));
        s.route("/home/consumerList", true, r -> map("list", page(st.ledgers.getOrDefault(r.user.id, new ArrayList<>()), r)));
    }

    private static Store.Goods goods(Store st, int id) {
        Store.Goods g = st.goods.get(id);
        if (g == null) throw new StudyServer.Fail("400", "商品不存在");
        return g;
    }

    private static Object goodsPage(Store st, StudyServer.Req r, int... types) {
        List<Object> list = new ArrayList<>();
        for (Store.Goods g : st.goods.values()) for (int t : types) if (g.type == t) list.add(goodsJson(st, g, r));
        return map("list", page(list, r));
    }

    private static Object goodsJson(Store st, Store.Goods g, StudyServer.Req r) {
        com.google.gson.JsonObject o = Store.tree(g);
        o.addProperty("img_url_full", r.base + "/img/goods_" + g.id + ".png");
        o.addProperty("resource_url_full", g.type == 5 ? r.base + "/audio/noise_" + g.id + ".mp3" : "");
        o.addProperty("is_own", g.is_free == 1 || (r.user != null && (r.user.owned.contains(g.id) || r.user.items.getOrDefault(g.id, 0) > 0
                || r.user.playerMinutes.containsKey(g.id))) ? 1 : 0);
        return o;
    }

    private static Object[] vipGoods(Store st, int id) {
        for (Object[] g : st.vipGoods) if ((int) g[0] == id) return g;
        throw new StudyServer.Fail("400", "会员商品不存在");
    }

    private static Map<String, Object> player(Store st, StudyServer.Req r, int id) {
        int minutes = r.user.playerMinutes.getOrDefault(id, 0);
        return map("goods_id", id, "goods_name", st.goods.get(id).goods_name, "remaining_minutes", minutes,
                "remaining_minutes_text", Store.minutesText(minutes), "img_url", r.base + "/img/goods_" + id + ".png");
    }

    /** Takes the whole minutes played since the last charge from the playing record player. */
    private static void charge(Store.User u) {
        if (u.playingPlayer == 0) return;
        int minutes = (int) ((now() - u.playingSince) / 60);
        u.playerMinutes.merge(u.playingPlayer, -minutes, (a, b) -> Math.max(0, a + b));
        u.playingSince += minutes * 60L;
    }

    private static boolean owns(Store.User u, Store.Dress d) {
        Long until = u.dress.get(d.id);
        return until != null && (until == 0 || until > now());
    }

    /** Buys dress items in one payment: VIP items only for VIPs (free to them), the rest at 80 % for VIPs. */
    private static void buyDress(Store st, StudyServer.Req r, List<Store.Dress> items) {
        boolean vip = st.vip(r.user);
        int gold = 0, diamond = 0;
        for (Store.Dress d : items) {
            if (d.vip_goods == 1 && !vip) throw new StudyServer.Fail("400", "VIP专属装扮，请先开通VIP");
            if (d.vip_goods == 1) continue;
            gold += vip ? Math.round(d.gold * 0.8) : d.gold;
            diamond += vip ? Math.round(d.diamond * 0.8) : d.diamond;
        }
        st.pay(r.user, gold, diamond, r.i("use_gold") == 1, "购买装扮");
        for (Store.Dress d : items) {
            long until = r.user.dress.getOrDefault(d.id, 0L);
            r.user.dress.put(d.id, d.deadline == 0 ? 0 : Math.max(now(), until) + d.deadline * 86400L);
        }
    }

    private static Map<String, Object> dressJson(Store st, Store.Dress d, StudyServer.Req r) {
        Long until = r.user == null ? null : r.user.dress.get(d.id);
        Map<String, Object> m = map("id", d.id, "dress_goods_id", d.id, "dress_up_type_id", d.dress_up_type_id, "goods_name", d.goods_name,
                "gold", d.gold, "diamond", d.diamond, "use_gold", d.gold > 0 ? 1 : 0, "use_diamond", d.diamond > 0 ? 1 : 0, "vip_goods", d.vip_goods,
                "type", d.type, "deadline", d.deadline, "dress_deadline", until == null ? 0 : until,
                "status", r.user != null && owns(r.user, d) ? 1 : 0,
                "using", r.user != null && r.user.wearing.getOrDefault(d.dress_up_type_id, 0) == d.id ? 1 : 0,
                "uid", r.user != null && owns(r.user, d) ? r.user.id : 0, "group_id", r.user == null ? 0 : r.user.using_dress_up_group_id);
        m.putAll(images(r.base, d.id));
        return m;
    }

    private static Map<String, Object> images(String base, int id) {
        return map("img_url", base + "/img/dress_" + id + ".png", "up_img_url", base + "/img/dress_" + id + "_up.png",
                "down_img_url", base + "/img/dress_" + id + "_down.png");
    }

    /** The dress items a user wears (expired ones dropped), as PartBean. */
    static List<Object> parts(Store st, Store.User u, String base) {
        List<Object> list = new ArrayList<>();
        for (int id : u.wearing.values()) {
            Store.Dress d = st.dressItems.get(id);
            if (!owns(u, d)) continue;
            Map<String, Object> m = map("goods_id", d.id, "goods_name", d.goods_name, "goods_type_name", Store.DRESS_TYPES[d.dress_up_type_id - 1],
                    "dress_up_type_id", d.dress_up_type_id, "group_id", u.using_dress_up_group_id);
            m.putAll(images(base, d.id));
            list.add(m);
        }
        return list;
    }
}
