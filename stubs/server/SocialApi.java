// Stand-in for the app's API server (not available): the feed of StudyServer — posts and
// questions, likes, comments and replies, reports, and the bounty on a question.
package server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.Store.map;
import static server.Store.now;
import static server.Store.page;

class SocialApi {

    static class Moment {
        int id, uid, type, award, award_checked;
        double award_amount;
        String content;
        List<String> resources;
        long create_time;
        boolean deleted;
        final Set<Integer> likes = new HashSet<>(), reporters = new HashSet<>();
    }

    static class Comment {
        int id, moment_id, from_uid, to_uid, comment_id, top_comment_id, award_checked;
        String content;
        List<String> resources;
        long update_time;
        boolean deleted;
        final Set<Integer> reporters = new HashSet<>();
    }

    static void register(StudyServer s, Store st) {
        s.route("/home/momentList", false, r -> {
            boolean following = r.i("attention_user") == 1;
            int last = r.i("page_last_moment_id");
            List<Object> list = new ArrayList<>();
            for (Moment m : reversed(st)) {
                if (m.type != Math.max(1, r.i("type")) || !visible(st, m, r.user) || (last > 0 && m.id >= last)) continue;
                if (following && (r.user == null || !r.user.follows.contains(m.uid))) continue;
                list.add(momentJson(st, m, r));
            }
            return map("list", last > 0 ? Store.slice(list, 1, r.limit()) : page(list, r));
        });
        s.route("/home/userMomentList", false, r -> {
            List<Object> list = new ArrayList<>();
            for (Moment m : reversed(st)) {
                if (m.uid == r.i("uid") && m.type == Math.max(1, r.i("type")) && visible(st, m, r.user)) list.add(momentJson(st, m, r));
            }
            return map("list", page(list, r));
        });
        s.route("/home/momentInfo", false, r -> momentJson(st, moment(st, r.i("id"), r.user), r));
        s.route("/home/addMoment", true, r -> {
            List<String> images = r.list("moment_resource", "images", "resource");
            if (r.s0("content").trim().isEmpty() && images.isEmpty()) throw new StudyServer.Fail("400", "请输入内容");
            Moment m = new Moment();
            m.id = st.next("moment");
            m.uid = r.user.id;
            m.type = r.i("type") == 2 ? 2 : 1;
            m.content = r.s0("content");
            m.resources = images;
            m.create_time = now();
            st.moments.put(m.id, m);
            return map("moment_id", m.id);
        });
        s.route("/home/createMomentAwardOrder", true, r -> {
            Moment m = moment(st, r.i("moment_id", "id"), r.user);
            double amount = r.d("award_amount", "amount", "total_price");
            if (m.uid != r.user.id || m.type != 2) throw new StudyServer.Fail("400", "只能为自己的问题悬赏");
            if (m.award == 1) throw new StudyServer.Fail("400", "该问题已有悬赏");
            if (amount <= 0) throw new StudyServer.Fail("400", "请输入悬赏金额");
            if ("Wallet".equals(r.s("payment"))) {
                if (r.user.wallet < amount) throw new StudyServer.Fail("400", "钱包余额不足");
                r.user.wallet -= amount;
                bountyPaid(st, m.id, amount);
                return map();
            }
            return st.payDatabean(st.payOrder(r.user, "bounty", m.id, 1, amount, r.s0("payment")));
        });
        s.route("/home/likeMoment", true, r -> {
            Moment m = moment(st, r.i("id"), r.user);
            if (!m.likes.remove(r.user.id)) {
                m.likes.add(r.user.id);
                AccountApi.notify(st, r.user.id, m.uid, 2, m.id, "赞了你的动态");
            }
            return map("like_status", m.likes.contains(r.user.id) ? 1 : 0, "like_num", m.likes.size());
        });
        s.route("/home/delMoment", true, r -> {
            Moment m = moment(st, r.i("id"), r.user);
            if (m.uid != r.user.id) throw new StudyServer.Fail("400", "只能删除自己的动态");
            m.deleted = true;
            return null;
        });
        s.route("/home/reportMoment", true, r -> {
            moment(st, r.i("id"), r.user).reporters.add(r.user.id);
            return "举报成功";
        });
        s.route("/home/commentList", false, r -> {
            Moment m = moment(st, r.i("id"), r.user);
            int childPage = r.i("child_page"), childLimit = r.i("child_limit") > 0 ? r.i("child_limit") : 2;
            if (r.i("comment_id") > 0) return children(st, r.i("comment_id"), r, childPage, childLimit);
            List<Object> list = new ArrayList<>();
            for (Comment c : st.comments.values()) {
                if (c.moment_id != m.id || c.top_comment_id != 0 || !visible(st, c, r.user)) continue;
                Map<String, Object> j = commentJson(st, c, r);
                j.put("child", children(st, c.id, r, 1, childLimit));
                list.add(j);
            }
            return map("list", page(list, r));
        });
        s.route("/home/commentMoment", true, r -> {
            Moment m = moment(st, r.i("id", "moment_id"), r.user);
            List<String> images = r.list("comment_resource");
            if (r.s0("content").trim().isEmpty() && images.isEmpty()) throw new StudyServer.Fail("400", "请输入评论内容");
            Comment c = new Comment();
            c.moment_id = m.id;
            c.to_uid = m.uid;
            if (r.i("comment_id") > 0) {
                Comment parent = st.comments.get(r.i("comment_id"));
                if (parent == null || parent.deleted || parent.moment_id != m.id) throw new StudyServer.Fail("400", "评论不存在");
                c.comment_id = parent.id;
                c.to_uid = parent.from_uid;
                c.top_comment_id = parent.top_comment_id > 0 ? parent.top_comment_id : parent.id;
            }
            c.id = st.next("comment");
            c.from_uid = r.user.id;
            c.content = r.s0("content");
            c.resources = images;
            c.update_time = now();
            st.comments.put(c.id, c);
            AccountApi.notify(st, r.user.id, c.to_uid, 3, m.id, c.content);
            return map("id", c.id, "comment_id", c.top_comment_id, "moment_id", m.id, "content", c.content, "update_time", c.update_time);
        });
        s.route("/home/delMomentComment", true, r -> {
            Comment c = st.comments.get(r.i("comment_id"));
            if (c == null || c.deleted) throw new StudyServer.Fail("400", "评论不存在");
            if (c.from_uid != r.user.id && st.moments.get(c.moment_id).uid != r.user.id) throw new StudyServer.Fail("400", "只能删除自己的评论");
            c.deleted = true;
            return null;
        });
        s.route("/home/reportComment", true, r -> {
            Comment c = st.comments.get(r.i("id"));
            if (c == null || c.deleted) throw new StudyServer.Fail("400", "评论不存在");
            c.reporters.add(r.user.id);
            return "举报成功";
        });
        s.route("/home/checkMomentAward", true, r -> {
            Comment c = st.comments.get(r.i("comment_id"));
            if (c == null || c.deleted) throw new StudyServer.Fail("400", "评论不存在");
            Moment m = st.moments.get(c.moment_id);
            if (m.uid != r.user.id || m.type != 2) throw new StudyServer.Fail("400", "只有提问者可以采纳回答");
            if (c.from_uid == r.user.id) throw new StudyServer.Fail("400", "不能采纳自己的回答");
            if (m.award_checked == 1) throw new StudyServer.Fail("400", "已采纳过回答");
            m.award_checked = 1;
            c.award_checked = 1;
            if (m.award == 1) st.users.get(c.from_uid).wallet += m.award_amount;
            return null;
        });
    }

    static void bountyPaid(Store st, int momentId, double amount) {
        Moment m = st.moments.get(momentId);
        m.award = 1;
        m.award_amount = amount;
    }

    /** A post's text and first image key, for the messages about it. */
    static Map<String, Object> momentBrief(Store st, int id) {
        Moment m = st.moments.get(id);
        return m == null ? null : map("content", m.content, "resource", m.resources.isEmpty() ? "" : m.resources.get(0));
    }

    private static List<Moment> reversed(Store st) {
        List<Moment> list = new ArrayList<>(st.moments.values());
        java.util.Collections.reverse(list);
        return list;
    }

    private static boolean visible(Store st, Moment m, Store.User viewer) {
        return !m.deleted && !st.users.get(m.uid).deleted && !st.blocked(viewer, st.users.get(m.uid))
                && (viewer == null || !m.reporters.contains(viewer.id));
    }

    private static boolean visible(Store st, Comment c, Store.User viewer) {
        return !c.deleted && !st.users.get(c.from_uid).deleted && !st.blocked(viewer, st.users.get(c.from_uid))
                && (viewer == null || !c.reporters.contains(viewer.id));
    }

    private static Moment moment(Store st, int id, Store.User viewer) {
        Moment m = st.moments.get(id);
        if (m == null || !visible(st, m, viewer)) throw new StudyServer.Fail("400", "动态不存在");
        return m;
    }

    private static Map<String, Object> momentJson(Store st, Moment m, StudyServer.Req r) {
        Store.User u = st.users.get(m.uid);
        List<String> urls = new ArrayList<>();
        for (String key : m.resources) urls.add(st.objectUrl(r.base, key));
        List<Object> comments = new ArrayList<>(), newest = new ArrayList<>();
        for (Comment c : st.comments.values()) {
            if (c.moment_id != m.id || !visible(st, c, r.user)) continue;
            comments.add(c);
            if (c.top_comment_id == 0) newest.add(0, commentJson(st, c, r));
        }
        Map<String, Object> j = AccountApi.brief(st, u);
        j.putAll(map("id", m.id, "type", m.type, "content", m.content, "moment_resource", urls, "award", m.award,
                "award_amount", m.award_amount, "award_checked", m.award_checked, "comment_num", comments.size(), "like_num", m.likes.size(),
                "status", 1, "create_time", m.create_time, "update_time_friendly", Store.friendly(m.create_time),
                "attention_info", st.relation(r.user, u), "like_status", r.user != null && m.likes.contains(r.user.id) ? 1 : 0,
                "newest_comment", Store.slice(newest, 1, 2)));
        return j;
    }

    private static Map<String, Object> commentJson(Store st, Comment c, StudyServer.Req r) {
        Store.User from = st.users.get(c.from_uid), to = st.users.get(c.to_uid);
        List<String> urls = new ArrayList<>();
        for (String key : c.resources) urls.add(st.objectUrl(r.base, key));
        return map("id", c.id, "comment_id", c.comment_id, "moment_id", c.moment_id, "content", c.content, "comment_resource", urls,
                "from_uid", from.id, "from_user_nickname", from.nickname, "from_user_avatar", from.avatar, "from_vip", st.vip(from) ? 1 : 0,
                "from_valid_vip", st.vip(from) ? 1 : 0, "to_uid", to.id, "to_user_nickname", to.nickname, "to_user_avatar", to.avatar,
                "to_valid_vip", st.vip(to) ? 1 : 0, "award_checked", c.award_checked, "deleted_time", 0, "update_time", c.update_time,
                "friendly_update_time", Store.friendly(c.update_time));
    }

    private static Map<String, Object> children(Store st, int topId, StudyServer.Req r, int page, int limit) {
        List<Object> list = new ArrayList<>();
        for (Comment c : st.comments.values()) if (c.top_comment_id == topId && visible(st, c, r.user)) list.add(commentJson(st, c, r));
        return map("total", list.size(), "list", Store.slice(list, page, limit));
    }
}
