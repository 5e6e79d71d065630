// Stand-in for the app's API server (not available): account, session, profile, follows, black
// list, reports, feedback, messages, daily sign-in, legal texts, app version, uploads and the OSS
// STS token of StudyServer.
package server;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.Store.map;
import static server.Store.now;
import static server.Store.page;

class AccountApi {

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(StudyServer s, Store st) {
        s.route("/home/sendSms", false, r -> {
            String mobile = r.s0("mobile");
            if (!mobile.matches("1\\d{10}")) throw new StudyServer.Fail("400", "请输入正确的手机号");
            // No SMS is sent here: the code only goes to standard output, though the reply says it
            // was sent.
            String code = String.format("%06d", Store.RANDOM.nextInt(1000000));
            st.smsCodes.put(mobile, code);
            System.out.println("[sms] " + mobile + " code " + code);
            return "验证码已发送";
        });
        s.route("/home/login", false, r -> {
            if (!"mobile".equals(r.s("login_type"))) throw new StudyServer.Fail("400", "暂不支持第三方登录");
            String mobile = checkSms(st, r);
            Integer uid = st.byMobile.get(mobile);
            Store.User u = uid == null ? st.newUser(mobile) : st.users.get(uid);
            return map("token", st.issueToken(u), "uid", u.id);
        });
        s.route("/home/validateSms", true, r -> {
            if (!r.s0("mobile").equals(r.user.mobile)) throw new StudyServer.Fail("400", "请输入当前绑定的手机号");
            checkSms(st, r);
            return "验证成功";
        });
        s.route("/home/bindAccount", true, r -> {
            if (!"mobile".equals(r.s("login_type"))) throw new StudyServer.Fail("400", "暂不支持绑定第三方账号");
            String mobile = checkSms(st, r);
            Integer other = st.byMobile.get(mobile);
            if (other != null && other != r.user.id) throw new StudyServer.Fail("400", "该手机号已绑定其他账号");
            st.byMobile.remove(r.user.mobile);
            r.user.mobile = mobile;
            st.byMobile.put(mobile, r.user.id);
            return "绑定成功";
        });
        s.route("/home/untieAccount", true, r -> {
            String type = r.s0("login_type");
            if ("qq".equals(type)) {
                r.user.qq_openid = "";
                r.user.is_qq = 0;
            } else if ("weixin_mp".equals(type)) {
                r.user.weixin_openid = "";
                r.user.is_weixin = 0;
            } else {
                throw new StudyServer.Fail("400", "手机号不能解绑");
            }
            return "解绑成功";
        });
        s.route("/home/logOut", true, r -> {
            st.closeTokens(r.user, null);
            return null;
        });
        s.route("/home/beforeUserDeleted", true, r -> {
            int[] sums = StudyApi.studySums(st, r.user.id);
            return map("register_day", (int) (Store.today() - Store.day(r.user.create_time)) + 1,
                    "sum_study", map("count_study_day", sums[0], "total_study_time", sums[1]),
                    "goods_currency", List.of(map("name", "金币", "number", r.user.gold), map("name", "钻石", "number", r.user.diamond)));
        });
        s.route("/home/confirmUserDeleted", true, r -> {
            Store.Order o = st.activeOrder(r.user);
            if (o != null) StudyApi.finish(st, o, 4);
            r.user.deleted = true;
            r.user.deleted_desc = r.s0("reason");
            st.byMobile.remove(r.user.mobile);
            st.closeTokens(r.user, "4003");
            return "注销成功";
        });
        s.route("/home/getUserInfo", true, r -> userJson(st, r.user, r.user));
        s.route("/home/getOtherUserInfo", false, r -> userJson(st, st.user(r.i("uid")), r.user));
        s.route("/home/editUser", true, r -> {
            if (r.has("avatar")) r.user.avatar = r.s("avatar");
            if (r.has("nickname")) r.user.nickname = r.s("nickname");
            if (r.has("sex")) r.user.sex = r.i("sex");
            if (r.has("birthday")) r.user.birthday = (long) r.d("birthday");
            r.user.update_time = now();
            return null;
        });
        s.route("/home/updateUserBeep", true, r -> {
            r.user.open_beep = r.i("open_beep");
            return null;
        });
        s.route("/upload", true, r -> {
            if (r.files.isEmpty()) throw new StudyServer.Fail("400", "没有文件");
            Map.Entry<String, byte[]> f = r.files.entrySet().iterator().next();
            String dir = "/files/" + st.next("file");
            st.blobs.put(dir + "/" + f.getKey(), f.getValue());
            return map("path", r.base + dir, "file_name", f.getKey());
        });
        // error_rate is drawn below 100 at each start; the app shows ads when it is below open_ad.
        s.route("/home/getVersionAd", false, r -> map("open_ad", st.openAd, "error_rate", Store.RANDOM.nextInt(100)));
        s.route("/home/getVersionInfo", false, r -> map("id", st.version.get("id"), "name", st.version.get("name"), "desc", st.version.get("desc"),
                "is_enforce", st.version.get("is_enforce"), "code", st.version.get("code"),
                "src_url_full", r.base + st.version.get("file"), "download_url_full", r.base + st.version.get("file")));
        String[][] docs = {{"/home/getUserPolicy", "user_policy"}, {"/home/getPrivacyPolicy", "privacy_policy"},
                {"/home/communityProtocol", "community"}, {"/home/vipProtocol", "vip"}, {"/home/vipAutoPayProtocol", "vip_autopay"}};
        for (String[] d : docs) s.route(d[0], false, r -> map("request_url", r.base + "/doc/" + d[1]));
        s.route("/getSecurityToken", true, r -> {
            // Key id, secret and token are all cut from one random UUID here instead of coming
            // from Alibaba Cloud STS.
            String token = UUID.randomUUID().toString().replace("-", "");
            st.stsTokens.add(token);
            return map("AccessKeyId", "STS." + token.substring(0, 16), "AccessKeySecret", token.substring(16),
                    "SecurityToken", token, "Expiration",
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").format(Instant.ofEpochSecond(now() + 3600).atZone(ZoneOffset.UTC)));
        });
        s.route("/delOssFile", true, r -> {
            for (String key : r.list("multi_file")) st.deleteObject(key);
            return null;
        });
        s.route("/home/whiteAppList", true, r -> map("list", r.user.whiteApps));
        s.route("/home/updateWhiteApp", true, r -> {
            r.user.whiteApps.clear();
            r.user.whiteApps.addAll(r.list("list", "package_names", "apps"));
            return true;
        });

        // follows and fans
        s.route("/home/attentionUser", true, r -> {
            Store.User other = st.user(r.i("uid", "to_uid"));
            if (other.id == r.user.id) throw new StudyServer.Fail("400", "不能关注自己");
            if (st.blocked(r.user, other)) throw new StudyServer.Fail("400", "你们之间存在拉黑关系");
            r.user.follows.add(other.id);
            return map("attention_info", st.relation(r.user, other));
        });
        s.route("/home/cancelAttentionUser", true, r -> {
            Store.User other = st.user(r.i("uid", "to_uid"));
            r.user.follows.remove(other.id);
            return map("attention_info", st.relation(r.user, other));
        });
        s.route("/home/myAttentionList", true, r -> follows(st, r, r.user));
        s.route("/home/myAttentionListOthers", false, r -> follows(st, r, st.user(r.i("uid"))));
        s.route("/home/myAttentionOthers", false, r -> follows(st, r, st.user(r.i("uid"))));
        s.route("/home/myFansList", true, r -> fans(st, r, r.user));
        s.route("/home/myFansListOthers", false, r -> fans(st, r, st.user(r.i("uid"))));

        // black list and reports
        s.route("/home/userBlackHouseList", true, r -> {
            List<Object> list = new ArrayList<>();
            for (int uid : r.user.blacks) {
                Store.User o = st.users.get(uid);
                list.add(map("to_uid", o.id, "nickname", o.nickname, "avatar", o.avatar, "valid_vip", st.vip(o) ? 1 : 0));
            }
            return map("list", page(list, r), "total", list.size());
        });
        s.route("/home/sendUserToBlackHouse", true, r -> {
            Store.User other = st.user(r.i("to_uid", "uid"));
            if (other.id == r.user.id) throw new StudyServer.Fail("400", "不能拉黑自己");
            r.user.blacks.add(other.id);
            r.user.follows.remove(other.id);
            other.follows.remove(r.user.id);
            return "已拉黑";
        });
        s.route("/home/cancelUserToBlackHouse", true, r -> {
            r.user.blacks.remove(r.i("to_uid", "uid"));
            return "已取消拉黑";
        });
        s.route("/home/reportUserTypeList", false, r -> {
            List<Object> list = new ArrayList<>();
            for (int k = 0; k < st.reportTypes.length; k++) list.add(map("id", k + 1, "report_type_name", st.reportTypes[k]));
            return list;
        });
        s.route("/home/reportUser", true, r -> {
            int type = r.i("report_type_id", "type");
            if (type < 1 || type > st.reportTypes.length) throw new StudyServer.Fail("400", "请选择举报类型");
            report(st, r, "user", st.user(r.i("to_uid", "uid")).id);
            return "举报成功";
        });
        s.route("/home/reportAsOpinion", true, r -> {
            if (r.s0("content").isEmpty() && r.list("resource", "resources").isEmpty()) throw new StudyServer.Fail("400", "请填写反馈内容");
            report(st, r, "opinion", 0);
            return "反馈成功";
        });

        // messages
        s.route("/home/officialAnnouncementList", true, r -> map("list", page(notices(st, r, 1, false), r)));
        s.route("/home/announcementInfo", true, r -> {
            for (Store.Notice n : st.notices) {
                if (n.id == r.i("id") && (n.to_uid == 0 || n.to_uid == r.user.id)) {
                    n.readers.add(r.user.id);
                    return noticeJson(st, n, r);
                }
            }
            throw new StudyServer.Fail("400", "消息不存在");
        });
        s.route("/home/announcementSummary", true, r -> map("like_num", unread(st, r.user, 2), "comment_num", unread(st, r.user, 3), "comeon_num", unread(st, r.user, 4)));
        s.route("/home/getIndexAnnouncementInfo", true, r -> map("existUnreadAnnouncement",
                unread(st, r.user, 1) + unread(st, r.user, 2) + unread(st, r.user, 3) + unread(st, r.user, 4) > 0));
        s.route("/home/announcementLikeList", true, r -> map("list", page(notices(st, r, 2, true), r)));
        s.route("/home/announcementCommentList", true, r -> map("list", page(notices(st, r, 3, true), r)));
        s.route("/home/comeOnAnnouncementList", true, r -> map("list", page(notices(st, r, 4, true), r)));

        // daily sign-in
        s.route("/home/signIn", true, r -> {
            long today = Store.today();
            if (r.user.signDays.add(today)) reward(st, r.user, today);
            return signList(st, r);
        });
        s.route("/home/reSignIn", true, r -> {
            long day = r.i("re_sign_rule_day");
            long today = Store.today();
            if (day >= today || day < Store.weekStart(today) || r.user.signDays.contains(day)) throw new StudyServer.Fail("400", "该日不能补签");
            r.user.signDays.add(day);
            reward(st, r.user, day);
            return signList(st, r);
        });
    }

    private static String checkSms(Store st, StudyServer.Req r) {
        String mobile = r.s0("mobile");
        String code = st.smsCodes.get(mobile);
        if (code == null || !code.equals(r.s("sms_code"))) throw new StudyServer.Fail("400", "验证码错误");
        st.smsCodes.remove(mobile);
        return mobile;
    }

    static JsonObject userJson(Store st, Store.User u, Store.User viewer) {
        JsonObject o = Store.tree(u);
        if (viewer == null || viewer.id != u.id) {
            o.remove("mobile");
            o.remove("qq_openid");
            o.remove("weixin_openid");
        }
        int[] sums = StudyApi.studySums(st, u.id);
        int following = 0;
        for (int id : u.follows) if (!st.users.get(id).deleted) following++;
        o.addProperty("attention_num", following);
        o.addProperty("fans_num", st.fans(u));
        o.addProperty("attention_info", st.relation(viewer, u));
        o.addProperty("valid_vip", st.vip(u) ? 1 : 0);
        o.addProperty("study_days", sums[0]);
        o.addProperty("study_minuts", sums[1]);
        o.addProperty("continuous_days", sums[2]);
        o.addProperty("is_studying", st.activeOrder(u) != null ? 1 : 0);
        o.addProperty("one_time_receive_gold_num", ShopApi.AD_GOLD);
        o.addProperty("max_receive_gold_times", ShopApi.AD_TIMES);
        o.addProperty("today_receive_gold_times", ShopApi.AD_TIMES - (u.goldDay == Store.today() ? u.goldTimes : 0));
        return o;
    }

    static Map<String, Object> brief(Store st, Store.User u) {
        return map("uid", u.id, "nickname", u.nickname, "avatar", u.avatar, "valid_vip", st.vip(u) ? 1 : 0);
    }

    private static Object follows(Store st, StudyServer.Req r, Store.User of) {
        List<Object> list = new ArrayList<>();
        for (int id : of.follows) {
            Store.User o = st.users.get(id);
            if (o.deleted) continue;
            Map<String, Object> m = brief(st, o);
            m.put("attention_me", o.follows.contains(r.user == null ? 0 : r.user.id) ? 1 : 0);
            m.put("attention_fans", st.relation(r.user, o));
            list.add(m);
        }
        return map("list", page(list, r), "total", list.size());
    }

    private static Object fans(Store st, StudyServer.Req r, Store.User of) {
        List<Object> list = new ArrayList<>();
        for (Store.User o : st.users.values()) {
            if (o.deleted || !o.follows.contains(of.id)) continue;
            Map<String, Object> m = brief(st, o);
            m.put("attention_info", st.relation(r.user, o));
            m.put("attention_fans", st.relation(r.user, o));
            list.add(m);
        }
        return map("list", page(list, r), "total", list.size());
    }

    private static void report(Store st, StudyServer.Req r, String kind, int target) {
        st.reports.add(map("kind", kind, "uid", r.user.id, "target", target, "type", r.i("report_type_id", "type"),
                "content", r.s0("content"), "resource", r.list("resource", "resources", "images"), "version", r.s0("version"), "time", now()));
    }

    /** A message to a user (type 2 like, 3 comment, 4 cheer) from another. */
    static void notify(Store st, int from, int to, int type, int momentId, String content) {
        if (from == to) return;
        Store.Notice n = new Store.Notice();
        n.id = st.next("notice");
        n.uid = from;
        n.to_uid = to;
        n.type = type;
        n.moment_id = momentId;
        n.content = content;
        n.time = now();
        st.notices.add(n);
    }

    private static int unread(Store st, Store.User u, int type) {
        int n = 0;
        for (Store.Notice x : st.notices) {
            if (x.type == type && (x.to_uid == u.id || x.to_uid == 0 && type == 1) && !x.readers.contains(u.id)) n++;
        }
        return n;
    }

    private static List<Object> notices(Store st, StudyServer.Req r, int type, boolean markRead) {
        List<Object> list = new ArrayList<>();
        for (int k = st.notices.size() - 1; k >= 0; k--) {
            Store.Notice n = st.notices.get(k);
            if (n.type != type || !(n.to_uid == r.user.id || n.to_uid == 0 && type == 1)) continue;
            Store.User from = st.users.get(n.uid);
            if (from != null && (from.deleted || st.blocked(r.user, from))) continue;
            list.add(noticeJson(st, n, r));
            if (markRead) n.readers.add(r.user.id);
        }
        return list;
    }

    private static Map<String, Object> noticeJson(Store st, Store.Notice n, StudyServer.Req r) {
        Store.User from = st.users.get(n.uid);
        Map<String, Object> m = from == null ? map("uid", 0, "nickname", "自习室", "avatar", "", "valid_vip", 0) : brief(st, from);
        String[] shows = {"", "", "赞了你的动态", "评论了你", "为你加油"};
        Map<String, Object> moment = SocialApi.momentBrief(st, n.moment_id);
        m.put("id", n.id);
        m.put("type", n.type);
        m.put("title", n.title != null ? n.title : m.get("nickname")); // a user's message is titled with who sent it
        m.put("content", n.content);
        m.put("show_text", shows[n.type]);
        m.put("moment_id", n.moment_id);
        m.put("moment_content", moment == null ? "" : moment.get("content"));
        m.put("resource", moment == null ? "" : moment.get("resource"));
        m.put("to_user_time", n.time);
        m.put("to_user_time_friendly", Store.friendly(n.time));
        m.put("update_time", n.time);
        m.put("update_time_friendly", Store.friendly(n.time));
        m.put("read_time", n.readers.contains(r.user.id) ? now() : 0);
        return m;
    }

    private static void reward(Store st, Store.User u, long day) {
        int k = (int) (day - Store.weekStart(day)) + 1;
        if (k == 7) st.credit(u, 0, 5, "签到奖励", 0);
        else st.credit(u, 10 * k, 0, "签到奖励", 0);
    }

    private static List<Object> signList(Store st, StudyServer.Req r) {
        long today = Store.today();
        long start = Store.weekStart(today);
        List<Object> list = new ArrayList<>();
        for (int k = 1; k <= 7; k++) {
            long day = start + k - 1;
            boolean signed = r.user.signDays.contains(day);
            list.add(map("name", WEEK[k - 1], "is_today", day == today ? 1 : 0, "sign_in", signed ? 1 : 0,
                    "re_sign_in", day < today && !signed ? 1 : 0, "re_sign_rule_id", k, "re_sign_rule_day", day,
                    "reward_img", r.base + (k == 7 ? "/img/diamond.png" : "/img/gold.png"),
                    "reward_name", k == 7 ? "钻石" : "金币", "reward_number", k == 7 ? 5 : 10 * k));
        }
        return list;
    }
}
