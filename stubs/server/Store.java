// Stand-in for the app's API server (not available): the in-memory data of StudyServer — users and
// tokens, the seed of cities, streets, rooms, goods, dress-up items and noises made in code, and
// the rules that several groups of paths share (balances, payments, study-order time).
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class Store {

    static final ZoneId ZONE = ZoneId.systemDefault();
    static final SecureRandom RANDOM = new SecureRandom();
    static final String[] CITIES = {"北京", "曼谷", "东京", "巴黎", "纽约"};
    static final String[] DRESS_TYPES = {"身体", "发型", "表情", "耳饰", "头饰"};

    // ---------------------------------------------------------------- entities

    static class User {
        int id;
        String passport_id, mobile = "", nickname, avatar = "", qq_openid = "", weixin_openid = "";
        int is_qq, is_weixin, sex, enable = 1, checked_avatar = 1, enable_avatar = 1, open_beep = 1;
        long birthday, create_time, update_time, vip_valid_period;
        int gold, diamond, clock_goods_id, clock_is_using, using_dress_up_group_id, vip_continuous_subscribe;
        String clock_img_url = "";
        float wallet;
        transient boolean deleted, trialUsed;
        transient String deleted_desc;
        transient final Set<Integer> follows = new HashSet<>(), blacks = new HashSet<>();
        transient final Map<Integer, Integer> items = new HashMap<>();          // tools and tickets: goods id -> count
        transient final Map<Integer, Integer> playerMinutes = new LinkedHashMap<>();
        transient final Set<Integer> owned = new HashSet<>();                    // clocks and noises
        transient final Map<Integer, Long> dress = new HashMap<>();              // dress item -> expiry (0 none)
        transient final Map<Integer, Integer> wearing = new HashMap<>();         // dress type -> item
        transient final Set<Long> signDays = new HashSet<>();
        transient final Set<Long> relived = new HashSet<>();
        transient final Set<Integer> collects = new HashSet<>();
        transient final List<String> whiteApps = new ArrayList<>();
        transient int defaultPlayer, playingPlayer;
        transient long playingSince, goldDay;
        transient int goldTimes;
    }

    static class Tag {
        int id, uid;
        String name;
    }

    static class City {
        int city_id;
        String city_name;
    }

    static class Street {
        int id, city_id, region_type_id, is_free;
        String region_name, region_type_name;
    }

    static class Room {
        int id, region_id, city_id, region_type_id, uid, max_number, is_free, admission_ticket, gold, sort, is_ad_room;
        int announcement_enable = 1, room_name_enable = 1;
        String room_name, room_target = "", announcement = "";
        long end_time, create_time, update_time;
        transient final List<Seat> seats = new ArrayList<>();
    }

    static class Seat {
        int id, room_id, uid;
        Order order;
    }

    static class Order {
        int id, uid, city_id, room_id, seat_id, region_type_id, type, study_time, rest_time, ticket_id, status, earn_gold;
        String ticket_name = "", desc = "";
        long create_time, phaseStart, childStart, end_time;
        int studySec, restSec, childStudySec, childRestSec;
        boolean doubled, deleted;
        final Set<Integer> cheers = new HashSet<>();
    }

    static class Goods {
        int id, type, is_free, vip_goods, use_gold, use_diamond;
        String goods_name, desc;
        double gold, vip_gold, diamond, vip_diamond;
    }

    static class Dress {
        int id, dress_up_type_id, type, gold, diamond, vip_goods, deadline;
        String goods_name;
    }

    static class PayOrder {
        String no, kind, payment;
        int uid, target, number;
        double amount;
        boolean paid;
        long create_time;
    }

    static class Notice {
        int id, uid, to_uid, type, moment_id;
        String title, content;
        long time;
        final Set<Integer> readers = new HashSet<>();
    }

    static class Ledger {
        int id, log_type, type, study_order_id;
        String consumer_name, currency_info, account_in = "", account_out = "";
        long create_time;
        String create_time_format;
    }

    // ---------------------------------------------------------------- data

    final Map<Integer, User> users = new HashMap<>();
    final Map<String, Integer> byMobile = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> deadTokens = new HashMap<>();
    final Set<String> stsTokens = new HashSet<>();
    final Map<String, byte[]> blobs = new HashMap<>();
    final Map<String, Object> version = new LinkedHashMap<>();              // the latest release: id, name, desc, is_enforce, code, file
    final Map<String, String[]> docs = new LinkedHashMap<>();
    final Map<Integer, Tag> tags = new LinkedHashMap<>();
    final List<City> cities = new ArrayList<>();
    final Map<Integer, Street> streets = new LinkedHashMap<>();
    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    final Map<Integer, Seat> seats = new HashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Goods> goods = new LinkedHashMap<>();
    final Map<Integer, Dress> dressItems = new LinkedHashMap<>();
    final Map<String, PayOrder> payOrders = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<Integer, SocialApi.Moment> moments = new LinkedHashMap<>();
    final Map<Integer, SocialApi.Comment> comments = new LinkedHashMap<>();
    final Map<Integer, List<Ledger>> ledgers = new HashMap<>();
    final Map<Integer, List<Map<String, Object>>> withdraws = new HashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final Map<Long, Set<Integer>> challengers = new HashMap<>();           // week start day -> joined users
    final Map<String, Map<String, Object>> challengeResults = new HashMap<>();
    final Map<Integer, int[]> adRoomLogs = new HashMap<>();                  // log id -> {uid, gold, doubled}
    final Map<String, Integer> adRoomTaken = new HashMap<>();                // "uid:room:day" -> log id
    final List<Object[]> vipGoods = new ArrayList<>();                      // {id, name, price, original, type, days}
    final List<Object[]> diamondPacks = new ArrayList<>();                  // {id, name, price, diamonds}
    int openAd;                                                             // the ad switch: open_ad of getVersionAd, the percentage of starts that show ads (0: none)
    final List<int[]> roomPrices = new ArrayList<>();                       // {id, mode, number, charge gold, charge diamond, charge rmb, free gold, free diamond, free rmb}
    final String[] reportTypes = {"垃圾广告", "色情低俗", "人身攻击", "违法信息", "其他"};
    final int[] studyList = {25, 30, 45, 60, 90, 120};
    final int[] restList = {5, 10, 15, 20, 30};
    private final Map<String, Integer> seq = new HashMap<>();

    Store() {
        seed();
    }

    int next(String kind) {
        return seq.merge(kind, 1, Integer::sum);
    }

    /** The server's own data, made in code: cities, streets, rooms with seats, goods, dress-up, prices, texts. */
    private void seed() {
        String[][] streetKinds = {{"自习街", "1", "自习室", "1"}, {"咖啡街", "2", "咖啡馆", "0"}, {"好友街", "7", "好友咖啡馆", "1"}};
        for (int c = 1; c <= CITIES.length; c++) {
            City city = new City();
            city.city_id = c;
            city.city_name = CITIES[c - 1];
            cities.add(city);
            for (String[] kind : streetKinds) {
                Street s = new Street();
                s.id = next("street");
                s.city_id = c;
                s.region_name = city.city_name + kind[0];
                s.region_type_id = Integer.parseInt(kind[1]);
                s.region_type_name = kind[2];
                s.is_free = Integer.parseInt(kind[3]);
                streets.put(s.id, s);
                if (s.region_type_id == 1) {
                    for (int n = 1; n <= 3; n++) addRoom(s, 0, city.city_name + "自习室" + n, 12, 1, 0);
                    addRoom(s, 0, city.city_name + "金币屋", 0, 1, 0).is_ad_room = 1;
                } else if (s.region_type_id == 2) {
                    for (int n = 1; n <= 2; n++) addRoom(s, 0, city.city_name + "咖啡馆" + n, 8, 0, 1);
                }
            }
        }
        addGoods(1, 1, "暂停卡", "专注中暂停计时", 50, 5, 0, 0);
        addGoods(2, 1, "提前休息卡", "提前进入休息", 30, 3, 0, 0);
        addGoods(3, 1, "请假卡", "请假一段时间，专注不中断", 200, 20, 0, 0);
        addGoods(4, 2, "入场券", "进入收费房间", 20, 2, 0, 0);
        addGoods(5, 4, "复古唱片机", "每份100分钟播放时长", 1, 0.1, 0, 0);
        addGoods(6, 4, "黑胶唱片机", "每份100分钟播放时长", 2, 0.2, 0, 0);
        addGoods(11, 3, "经典时钟", "默认时钟", 0, 0, 1, 0);
        addGoods(12, 3, "木质时钟", "温暖的木纹表盘", 300, 30, 0, 0);
        addGoods(13, 3, "星空时钟", "VIP专属表盘", 500, 50, 0, 1);
        addGoods(21, 5, "雨声", "淅淅沥沥的雨", 0, 0, 1, 0);
        addGoods(22, 5, "海浪", "海边的浪声", 100, 10, 0, 0);
        addGoods(23, 5, "篝火", "噼啪作响的火堆", 150, 15, 0, 0);
        addGoods(24, 5, "森林", "VIP专属白噪音", 200, 20, 0, 1);
        addDress(101, 1, "基础身形", 0, 0, 0, 0);
        addDress(102, 1, "运动装", 300, 30, 0, 30);
        addDress(103, 1, "学院风", 500, 50, 1, 30);
        addDress(201, 2, "短发", 0, 0, 0, 0);
        addDress(202, 2, "长卷发", 200, 20, 0, 30);
        addDress(301, 3, "微笑", 0, 0, 0, 0);
        addDress(302, 3, "专注", 100, 10, 0, 0);
        addDress(401, 4, "珍珠耳环", 150, 15, 0, 30);
        addDress(501, 5, "发箍", 120, 12, 0, 30);
        addDress(502, 5, "学士帽", 200, 20, 1, 0);
        vipGoods.add(new Object[]{1, "连续包月", "12.00", "18.00", 1, 30});
        vipGoods.add(new Object[]{2, "月卡", "18.00", "25.00", 2, 30});
        vipGoods.add(new Object[]{3, "季卡", "45.00", "68.00", 2, 90});
        vipGoods.add(new Object[]{4, "年卡", "128.00", "218.00", 2, 365});
        diamondPacks.add(new Object[]{1, "60钻石", "6.00", 60});
        diamondPacks.add(new Object[]{2, "300钻石", "30.00", 300});
        diamondPacks.add(new Object[]{3, "680钻石", "68.00", 680});
        roomPrices.add(new int[]{1, 1, 7, 200, 20, 2, 100, 10, 1});
        roomPrices.add(new int[]{2, 1, 30, 600, 60, 6, 300, 30, 3});
        roomPrices.add(new int[]{3, 1, 90, 1500, 150, 15, 800, 80, 8});
        roomPrices.add(new int[]{4, 2, 4, 0, 0, 0, 0, 0, 0});
        roomPrices.add(new int[]{5, 2, 8, 200, 20, 2, 100, 10, 1});
        roomPrices.add(new int[]{6, 2, 12, 400, 40, 4, 200, 20, 2});
        docs.put("user_policy", new String[]{"用户协议", "使用自习室前请阅读本协议。你在自习室中发布的内容由你负责，请遵守法律法规和社区规则。"});
        docs.put("privacy_policy", new String[]{"隐私政策", "我们只保存为提供服务所需的信息：手机号、昵称、头像、专注记录与你发布的内容。"});
        docs.put("community", new String[]{"社区规则", "友善交流，不发布广告、低俗、攻击他人或违法的内容。违规内容会被处理。"});
        docs.put("vip", new String[]{"VIP会员服务协议", "VIP会员享有白名单、商城折扣、专属装扮与白噪音等权益，有效期自开通之日起计算。"});
        docs.put("vip_autopay", new String[]{"自动续费服务协议", "连续包月会员在每期到期前自动续费，可随时在支付宝中取消。"});
        Notice welcome = new Notice();
        welcome.id = next("notice");
        welcome.type = 1;
        welcome.title = "欢迎来到自习室";
        welcome.content = "在城市里找一个座位，开始你的专注吧。";
        welcome.time = now();
        notices.add(welcome);
        release(1, "1.0", "首个版本");
    }

    /** Makes a release the latest one: its record, and its download file of a few bytes made in code. */
    void release(int code, String name, String desc) {
        String file = "/files/app/release-" + code + ".apk";
        blobs.put(file, ("release " + name).getBytes(StandardCharsets.UTF_8));
        version.putAll(map("id", code, "name", name, "desc", desc, "is_enforce", 0, "code", code, "file", file));
    }

    Room addRoom(Street s, int owner, String name, int seatCount, int isFree, int tickets) {
        Room r = new Room();
        r.id = next("room");
        r.region_id = s.id;
        r.city_id = s.city_id;
        r.region_type_id = s.region_type_id;
        r.uid = owner;
        r.room_name = name;
        r.is_free = isFree;
        r.admission_ticket = tickets;
        r.sort = r.id;
        r.create_time = r.update_time = now();
        rooms.put(r.id, r);
        setSeats(r, seatCount);
        return r;
    }

    void setSeats(Room r, int count) {
        while (r.seats.size() < count) {
            Seat seat = new Seat();
            seat.id = r.id * 100 + r.seats.size() + 1;
            seat.room_id = r.id;
            r.seats.add(seat);
            seats.put(seat.id, seat);
        }
        r.max_number = Math.max(count, r.max_number);
    }

    private void addGoods(int id, int type, String name, String desc, double gold, double diamond, int free, int vip) {
        Goods g = new Goods();
        g.id = id;
        g.type = type;
        g.goods_name = name;
        g.desc = desc;
        g.gold = gold;
        g.diamond = diamond;
        g.vip_gold = Math.round(gold * 80) / 100.0;
        g.vip_diamond = Math.round(diamond * 80) / 100.0;
        g.use_gold = gold > 0 ? 1 : 0;
        g.use_diamond = diamond > 0 ? 1 : 0;
        g.is_free = free;
        g.vip_goods = vip;
        goods.put(id, g);
    }

    private void addDress(int id, int typeId, String name, int gold, int diamond, int vip, int days) {
        Dress d = new Dress();
        d.id = id;
        d.dress_up_type_id = typeId;
        d.goods_name = name;
        d.gold = gold;
        d.diamond = diamond;
        d.type = gold == 0 && diamond == 0 ? 1 : 2;
        d.vip_goods = vip;
        d.deadline = days;
        dressItems.put(id, d);
    }

    // ---------------------------------------------------------------- users and tokens

    /** The user of a token; a route that needs one answers 4001 (none), 4002 (other device) or 4003 (closed). */
    User userOf(String token, boolean needed) {
        Integer uid = token == null ? null : tokens.get(token);
        if (uid != null) return users.get(uid);
        if (!needed) return null;
        if (token != null && deadTokens.containsKey(token)) {
            throw new StudyServer.Fail(deadTokens.get(token), "4002".equals(deadTokens.get(token)) ? "账号已在其他设备登录" : "账号已注销");
        }
        throw new StudyServer.Fail("4001", "请先登录");
    }

    User newUser(String mobile) {
        User u = new User();
        u.id = 10000 + next("user");
        u.passport_id = String.valueOf(u.id);
        u.mobile = mobile;
        u.nickname = "自习生" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.create_time = u.update_time = now();
        u.owned.add(11);
        u.clock_goods_id = 11;
        u.clock_is_using = 1;
        for (int free : new int[]{101, 201, 301}) {
            u.dress.put(free, 0L);
            u.wearing.put(dressItems.get(free).dress_up_type_id, free);
        }
        users.put(u.id, u);
        byMobile.put(mobile, u.id);
        return u;
    }

    /** A new token for the user; the user's older tokens now answer 4002. */
    String issueToken(User u) {
        for (Map.Entry<String, Integer> e : new ArrayList<>(tokens.entrySet())) {
            if (e.getValue() == u.id) {
                tokens.remove(e.getKey());
                deadTokens.put(e.getKey(), "4002");
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    void closeTokens(User u, String code) {
        for (Map.Entry<String, Integer> e : new ArrayList<>(tokens.entrySet())) {
            if (e.getValue() == u.id) {
                tokens.remove(e.getKey());
                if (code != null) deadTokens.put(e.getKey(), code);
            }
        }
    }

    User user(int uid) {
        User u = users.get(uid);
        if (u == null || u.deleted) throw new StudyServer.Fail("400", "用户不存在");
        return u;
    }

    boolean vip(User u) {
        return u != null && u.vip_valid_period > now();
    }

    /** Relation of viewer to other: 0 self or guest, 1 viewer follows, 2 not followed, 3 each other. */
    int relation(User viewer, User other) {
        if (viewer == null || viewer.id == other.id) return 0;
        if (viewer.follows.contains(other.id)) return other.follows.contains(viewer.id) ? 3 : 1;
        return 2;
    }

    int fans(User u) {
        int n = 0;
        for (User o : users.values()) if (!o.deleted && o.follows.contains(u.id)) n++;
        return n;
    }

    boolean blocked(User a, User b) {
        return a != null && b != null && (a.blacks.contains(b.id) || b.blacks.contains(a.id));
    }

    // ---------------------------------------------------------------- balances and payments

    /** Takes a price in gold (useGold) or diamonds; 7001 / 7002 when the balance is short. */
    void pay(User u, int gold, int diamond, boolean useGold, String what) {
        if (useGold) {
            if (u.gold < gold) throw new StudyServer.Fail("7001", "金币数量不足");
            u.gold -= gold;
            if (gold > 0) ledger(u, what, 1, -gold, 0);
        } else {
            if (u.diamond < diamond) throw new StudyServer.Fail("7002", "钻石数量不足");
            u.diamond -= diamond;
            if (diamond > 0) ledger(u, what, 2, -diamond, 0);
        }
    }

    void credit(User u, int gold, int diamond, String what, int orderId) {
        u.gold += gold;
        u.diamond += diamond;
        if (gold > 0) ledger(u, what, 1, gold, orderId);
        if (diamond > 0) ledger(u, what, 2, diamond, orderId);
    }

    private void ledger(User u, String what, int currency, int delta, int orderId) {
        Ledger l = new Ledger();
        l.id = next("ledger");
        l.consumer_name = what;
        l.type = currency;
        l.currency_info = currency == 1 ? "金币" : "钻石";
        l.log_type = delta > 0 ? 1 : 2;
        if (delta > 0) l.account_in = "+" + delta;
        else l.account_out = String.valueOf(delta);
        l.study_order_id = orderId;
        l.create_time = now();
        l.create_time_format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(Instant.ofEpochSecond(l.create_time).atZone(ZONE));
        ledgers.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, l);
    }

    /** An unpaid payment order; its number is what a test's markPaid takes. */
    PayOrder payOrder(User u, String kind, int target, int number, double amount, String payment) {
        PayOrder o = new PayOrder();
        o.no = kind.toUpperCase() + System.currentTimeMillis() + next("pay");
        o.kind = kind;
        o.uid = u.id;
        o.target = target;
        o.number = number;
        o.amount = amount;
        o.payment = payment;
        o.create_time = now();
        payOrders.put(o.no, o);
        return o;
    }

    /** The pay parameters of an order, as PaymentResponse / VipBuyResponse read them. */
    Map<String, Object> payParams(PayOrder o) {
        Map<String, Object> m = new LinkedHashMap<>();
        if ("AliPay".equals(o.payment)) {
            m.put("response_data", "app_id=studyserver&biz_content={\"out_trade_no\":\"" + o.no + "\",\"total_amount\":\""
                    + String.format("%.2f", o.amount) + "\"}&method=alipay.trade.app.pay&sign=" + md5(o.no.getBytes(StandardCharsets.UTF_8)));
        } else {
            m.put("appid", "studyserver");
            m.put("partnerid", "studyserver");
            m.put("prepayid", o.no);
            m.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            m.put("timestamp", now());
            m.put("sign", md5(o.no.getBytes(StandardCharsets.UTF_8)));
            m.put("package", "Sign=WXPay");
        }
        m.put("order_no", o.no);
        return m;
    }

    /** The pay parameters in the shape BuyDiamondResponse's Databean reads (diamonds, bounties). */
    Map<String, Object> payDatabean(PayOrder o) {
        Map<String, Object> p = payParams(o);
        if (p.containsKey("timestamp")) p.put("timestamp", String.valueOf(p.get("timestamp")));
        return map("response_data_string", p.remove("response_data"), "response_data", p, "order_no", o.no);
    }

    String lastOrder(int uid) {
        String last = null;
        for (PayOrder o : payOrders.values()) if (o.uid == uid) last = o.no;
        return last;
    }

    boolean markPaid(String no) {
        PayOrder o = payOrders.get(no);
        if (o == null || o.paid) return false;
        o.paid = true;
        User u = users.get(o.uid);
        switch (o.kind) {
            case "vip":
            case "sign":
                for (Object[] g : vipGoods) {
                    if ((int) g[0] == o.target) u.vip_valid_period = Math.max(now(), u.vip_valid_period) + (int) g[5] * 86400L;
                }
                if ("sign".equals(o.kind)) u.vip_continuous_subscribe = 1;
                break;
            case "diamond":
                for (Object[] p : diamondPacks) if ((int) p[0] == o.target) credit(u, 0, (int) p[3] * o.number, "充值" + p[1], 0);
                break;
            case "challenge":
                challengers.computeIfAbsent((long) o.target, k -> new HashSet<>()).add(u.id);
                break;
            case "bounty":
                SocialApi.bountyPaid(this, o.target, o.amount);
                break;
        }
        return true;
    }

    // ---------------------------------------------------------------- study orders

    Order activeOrder(User u) {
        for (Order o : orders.values()) if (o.uid == u.id && o.end_time == 0) return o;
        return null;
    }

    /** Closes the running phase of an order: its seconds go to study (state 1) or rest (any other). */
    void closePhase(Order o) {
        int sec = (int) Math.max(0, now() - o.phaseStart);
        if (o.status == 1) {
            o.studySec += sec;
            o.childStudySec += sec;
        } else {
            o.restSec += sec;
            o.childRestSec += sec;
        }
        o.phaseStart = now();
    }

    int studySecNow(Order o) {
        return o.studySec + (o.end_time == 0 && o.status == 1 ? (int) (now() - o.phaseStart) : 0);
    }

    // ---------------------------------------------------------------- OSS

    void deleteObject(String key) {
        blobs.keySet().removeIf(path -> path.endsWith("/" + key));
    }

    /** The URL of an uploaded object key (where the OSS PUT stored it), for the app to show. */
    String objectUrl(String base, String key) {
        if (key == null || key.startsWith("http")) return key;
        for (String path : blobs.keySet()) if (path.endsWith("/" + key)) return base + path;
        return base + "/" + key;
    }

    // ---------------------------------------------------------------- time and text

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long today() {
        return LocalDate.now(ZONE).toEpochDay();
    }

    static long day(long epochSecond) {
        return Instant.ofEpochSecond(epochSecond).atZone(ZONE).toLocalDate().toEpochDay();
    }

    static long dayStart(long epochDay) {
        return LocalDate.ofEpochDay(epochDay).atStartOfDay(ZONE).toEpochSecond();
    }

    static long weekStart(long epochDay) {
        LocalDate d = LocalDate.ofEpochDay(epochDay);
        return d.minusDays(d.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue()).toEpochDay();
    }

    static String minutesText(int minutes) {
        return minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }

    static String friendly(long t) {
        long s = now() - t;
        if (s < 60) return "刚刚";
        if (s < 3600) return s / 60 + "分钟前";
        if (s < 86400) return s / 3600 + "小时前";
        if (s < 86400 * 7) return s / 86400 + "天前";
        return DateTimeFormatter.ofPattern("yyyy-MM-dd").format(Instant.ofEpochSecond(t).atZone(ZONE));
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> page(List<T> all, StudyServer.Req r) {
        return slice(all, r.page(), r.limit());
    }

    static <T> List<T> slice(List<T> all, int page, int limit) {
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** A Gson tree of an object, to which computed keys are added. */
    static JsonObject tree(Object o) {
        return StudyServer.GSON.toJsonTree(o).getAsJsonObject();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }
}
