// Stand-in for the app's API server (not available): cities, streets, rooms and seats, study
// sessions (start, rest, tools, continue, end), cafés, records and statistics, and the weekly
// challenge of StudyServer.
package server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.Store.map;
import static server.Store.now;
import static server.Store.page;

class StudyApi {

    static final int TICKET = 4;
    static final int AD_ROOM_GOLD = 20;
    static final double CHALLENGE_FEE = 5.0;
    static final int CHALLENGE_MINUTES = 120;

    static void register(StudyServer s, Store st) {
        // cities, streets, rooms, seats
        s.route("/home/cityCardList", false, r -> {
            List<Object> list = new ArrayList<>();
            for (Store.City c : st.cities) list.add(map("city_id", c.city_id, "city_name", c.city_name, "people_number", cityPeople(st, c.city_id)));
            return list;
        });
        s.route("/home/getCurrentCityRegionList", false, r -> map("list", streets(st, r.i("city_id")), "new_city_people_num", cityPeople(st, r.i("city_id"))));
        s.route("/home/getAllCityRegionList", false, r -> {
            List<Object> list = new ArrayList<>();
            int all = 0;
            for (Store.City c : st.cities) {
                list.add(map("city_id", c.city_id, "city_name", c.city_name, "now_city_people_num", cityPeople(st, c.city_id), "region", streets(st, c.city_id)));
                all += cityPeople(st, c.city_id);
            }
            return map("cityList", map("list", list, "total", list.size()), "studying_people_number", all);
        });
        s.route("/home/getCityRoomList", false, r -> {
            Store.Street street = st.streets.get(r.i("region_id"));
            if (street == null) throw new StudyServer.Fail("400", "街道不存在");
            List<Object> list = new ArrayList<>();
            for (Store.Room room : st.rooms.values()) if (room.region_id == street.id) list.add(roomJson(st, room, r.user));
            return map("list", page(list, r), "now_city_people_num", cityPeople(st, street.city_id));
        });
        s.route("/home/searchRoom", false, r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Room room : st.rooms.values()) {
                if (room.is_ad_room == 0 && room.room_name.contains(r.s0("room_name"))) list.add(roomJson(st, room, r.user));
            }
            return map("list", page(list, r), "total", list.size());
        });
        s.route("/home/getRoomInfo", false, r -> roomJson(st, room(st, r.i("room_id")), r.user));
        s.route("/home/getSeatList", false, r -> {
            Store.Room room = room(st, r.i("room_id"));
            List<Object> list = new ArrayList<>();
            int inRoom = 0;
            for (Store.Seat seat : room.seats.subList(0, room.max_number)) {
                list.add(seatJson(st, seat, r));
                if (r.user != null && seat.uid == r.user.id) inRoom = 1;
            }
            return map("list", page(list, r), "in_room", inRoom, "total", list.size());
        });
        s.route("/home/studyInfoOnSeat", true, r -> {
            Store.Seat seat = st.seats.get(r.i("seat_id"));
            if (seat == null) throw new StudyServer.Fail("400", "座位不存在");
            Store.Order o = seat.order;
            if (o == null) return map("seat_id", seat.id, "seat_status", 0, "dress_up", new ArrayList<>());
            Store.User u = st.users.get(o.uid);
            return map("nickname", u.nickname, "sex", u.sex, "seat_id", seat.id, "seat_status", o.status, "ticket_name", o.ticket_name,
                    "total_study_time", o.studySec, "total_rest_time", o.restSec, "update_time", o.phaseStart, "dress_up", ShopApi.parts(st, u, r.base));
        });
        s.route("/home/comeonForUser", true, r -> {
            Store.Order o = st.orders.get(r.i("study_order_id"));
            if (o == null || o.end_time != 0 || o.uid != r.i("uid")) throw new StudyServer.Fail("400", "TA已结束专注");
            if (o.uid == r.user.id) throw new StudyServer.Fail("400", "不能给自己加油");
            if (!o.cheers.add(r.user.id)) throw new StudyServer.Fail("400", "已经为TA加油过了");
            AccountApi.notify(st, r.user.id, o.uid, 4, 0, "为你加油");
            return null;
        });
        s.route("/home/collectRoom", true, r -> {
            r.user.collects.add(room(st, r.i("room_id")).id);
            return null;
        });
        s.route("/home/cancelCollectRoom", true, r -> {
            r.user.collects.remove(r.i("room_id"));
            return null;
        });
        s.route("/home/myCollectRoom", true, r -> {
            List<Object> list = new ArrayList<>();
            for (int id : r.user.collects) list.add(collectJson(st, st.rooms.get(id)));
            return map("list", page(list, r), "total", list.size());
        });
        s.route("/home/myRoom", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Room room : st.rooms.values()) if (room.uid == r.user.id) list.add(collectJson(st, room));
            return map("list", page(list, r), "total", list.size());
        });
        s.route("/home/reportAnnouncement", true, r -> {
            Store.Room room = room(st, r.i("room_id"));
            st.reports.add(map("kind", "announcement", "uid", r.user.id, "target", room.id, "content", room.announcement, "time", now()));
            return "举报成功";
        });
        s.route("/home/dayRank", false, r -> rank(st, room(st, r.i("room_id")), Store.today()));
        s.route("/home/totalRank", false, r -> rank(st, room(st, r.i("room_id")), -1));
        s.route("/home/getAdRoomGold", true, r -> {
            Store.Room room = room(st, r.i("room_id"));
            if (room.is_ad_room != 1) throw new StudyServer.Fail("400", "这里没有金币可领");
            String key = r.user.id + ":" + room.id + ":" + Store.today();
            if (st.adRoomTaken.containsKey(key)) throw new StudyServer.Fail("400", "今天已经领取过了");
            int log = st.next("adlog");
            st.adRoomTaken.put(key, log);
            st.adRoomLogs.put(log, new int[]{r.user.id, AD_ROOM_GOLD, 0});
            st.credit(r.user, AD_ROOM_GOLD, 0, "金币屋领取", 0);
            return map("gold", AD_ROOM_GOLD, "log_id", log);
        });
        s.route("/home/getDoubleAdRoomGold", true, r -> {
            int[] log = st.adRoomLogs.get(r.i("log_id"));
            if (log == null || log[0] != r.user.id || log[2] == 1) throw new StudyServer.Fail("400", "不能再次领取");
            log[2] = 1;
            st.credit(r.user, log[1], 0, "金币屋双倍领取", 0);
            return map("gold", log[1], "log_id", r.i("log_id"));
        });

        // cafés
        s.route("/home/getAppCreateRoomPriceList", false, r -> {
            List<Object> time = new ArrayList<>(), person = new ArrayList<>();
            for (int[] p : st.roomPrices) {
                (p[1] == 1 ? time : person).add(map("id", p[0], "mode", p[1], "mode_number", p[2], "charge_gold", p[3], "charge_diamond", p[4],
                        "charge_refer_rmb", p[5], "free_gold", p[6], "free_diamond", p[7], "free_refer_rmb", p[8]));
            }
            return map("time_limit", time, "person_limit", person);
        });
        s.route("/home/addRoomV2", true, r -> {
            Store.Street street = st.streets.get(r.i("region_id"));
            if (street == null || street.region_type_id != 7) {
                for (Store.Street x : st.streets.values()) if (x.region_type_id == 7 && x.city_id == Math.max(1, r.i("city_id"))) street = x;
            }
            chargeRoom(st, r);
            String name = r.s0("room_name").isEmpty() ? r.user.nickname + "的咖啡馆" : r.s("room_name");
            Store.Room room = st.addRoom(street, r.user.id, name, r.i("max_number"), r.i("is_free"), r.i("is_free") == 1 ? 0 : 1);
            room.room_target = r.s0("room_target");
            room.announcement = r.s0("announcement");
            room.end_time = now() + r.i("limit_time") * 86400L;
            return roomJson(st, room, r.user);
        });
        s.route("/home/editRoom", true, r -> {
            Store.Room room = ownRoom(st, r);
            if (r.has("room_name")) room.room_name = r.s("room_name");
            if (r.has("room_target")) room.room_target = r.s("room_target");
            if (r.has("announcement")) room.announcement = r.s("announcement");
            room.update_time = now();
            return null;
        });
        s.route("/home/renewRoomV2", true, r -> {
            Store.Room room = ownRoom(st, r);
            chargeRoom(st, r);
            room.end_time = Math.max(now(), room.end_time) + r.i("limit_time") * 86400L;
            st.setSeats(room, r.i("max_number"));
            room.max_number = r.i("max_number");
            room.is_free = r.i("is_free");
            room.admission_ticket = room.is_free == 1 ? 0 : 1;
            return map("end_time", room.end_time);
        });

        // tickets (study labels) and the data before a session
        s.route("/home/beforeStudyData", true, r -> map("ticket_list", map("list", tags(st, r.user)), "study_list", st.studyList,
                "rest_list", st.restList, "app_white_count", r.user.whiteApps.size()));
        s.route("/home/addTicket", true, r -> {
            String name = r.s0("name").trim();
            if (name.isEmpty()) throw new StudyServer.Fail("400", "请输入标签名称");
            for (Store.Tag t : tags(st, r.user)) if (t.name.equals(name)) return t;
            Store.Tag t = new Store.Tag();
            t.id = st.next("tag");
            t.uid = r.user.id;
            t.name = name;
            st.tags.put(t.id, t);
            return t;
        });
        s.route("/home/delTicket", true, r -> {
            Store.Tag t = st.tags.get(r.i("id"));
            if (t == null || t.uid != r.user.id) throw new StudyServer.Fail("400", "标签不存在");
            st.tags.remove(t.id);
            return null;
        });
        s.route("/home/allEnableTicketList", true, r -> map("list", page(tags(st, r.user), r)));

        // study sessions
        s.route("/home/userStartApp", true, r -> {
            Store.Order o = st.activeOrder(r.user);
            return o == null ? new HashMap<>() : map("study", state(st, o));
        });
        s.route("/home/todayStudyInfo", false, r -> {
            int minutes = r.user == null ? 0 : minutesOn(st, r.user.id, Store.today());
            return map("today_study", minutes > 0 ? 1 : 0, "today_study_minutes_text", Store.minutesText(minutes));
        });
        s.route("/home/startStudy", true, r -> start(st, r));
        s.route("/home/takeABreak", true, r -> {
            Store.Order o = ownOrder(st, r);
            st.closePhase(o);
            o.status = r.i("break_type") == 1 ? 2 : 8;
            return null;
        });
        s.route("/home/keepStudying", true, r -> {
            Store.Order o = ownOrder(st, r);
            st.closePhase(o);
            o.status = 1;
            o.childStart = now();
            o.childStudySec = o.childRestSec = 0;
            if (r.i("study_time") > 0) o.study_time = r.i("study_time");
            if (r.has("rest_time")) o.rest_time = r.i("rest_time");
            if (r.i("type") > 0) o.type = r.i("type");
            if (r.has("ticket_name")) {
                o.ticket_id = r.i("ticket_id");
                o.ticket_name = r.s("ticket_name");
            }
            return null;
        });
        s.route("/home/useTools", true, r -> {
            Store.Order o = ownOrder(st, r);
            int tool = r.i("goods_id");
            if (tool < 1 || tool > 3) throw new StudyServer.Fail("400", "道具不存在");
            st.closePhase(o);
            if (r.i("use_type") == 1) {
                if (r.user.items.getOrDefault(tool, 0) < 1) throw new StudyServer.Fail("400", "道具数量不足");
                r.user.items.merge(tool, -1, Integer::sum);
                o.status = tool == 1 ? 5 : tool == 2 ? 2 : 7;
            } else {
                o.status = tool == 1 ? 1 : 8;
            }
            return null;
        });
        s.route("/home/endStudy", true, r -> finish(st, ownOrder(st, r), r.i("complete_type") == 3 ? 3 : 4));
        s.route("/home/updateStudyDesc", true, r -> {
            Store.Order o = st.orders.get(r.i("study_order_id"));
            if (o == null || o.uid != r.user.id) throw new StudyServer.Fail("400", "专注记录不存在");
            o.desc = r.s0("desc");
            return null;
        });
        s.route("/home/doubleEarnGold", true, r -> {
            Store.Order o = st.orders.get(r.i("study_order_id"));
            if (o == null || o.uid != r.user.id || o.end_time == 0) throw new StudyServer.Fail("400", "专注记录不存在");
            if (o.doubled || o.earn_gold == 0) throw new StudyServer.Fail("400", "不能再次领取");
            o.doubled = true;
            st.credit(r.user, o.earn_gold, 0, "专注金币翻倍", o.id);
            return map("earn_gold", o.earn_gold * 2);
        });
        s.route("/home/toolList", true, r -> {
            List<Object> list = new ArrayList<>();
            for (int id = 1; id <= 3; id++) {
                list.add(map("goods_id", id, "number", r.user.items.getOrDefault(id, 0), "goods_name", st.goods.get(id).goods_name,
                        "mini_img_url", r.base + "/img/goods_" + id + ".png"));
            }
            return list;
        });

        // records and statistics
        s.route("/home/cityStudyHistoryCount", true, r -> {
            int uid = r.i("uid") > 0 ? st.user(r.i("uid")).id : r.user.id;
            Map<Integer, Object> cities = new LinkedHashMap<>();
            for (Store.Order o : st.orders.values()) {
                if (o.uid == uid && o.end_time > 0 && !o.deleted) cities.put(o.city_id, map("city_id", o.city_id, "city_name", Store.CITIES[o.city_id - 1]));
            }
            return new ArrayList<>(cities.values());
        });
        s.route("/home/cityStudyList", true, r -> {
            int uid = r.i("uid") > 0 ? r.i("uid") : r.user.id;
            List<Object> list = new ArrayList<>();
            for (Store.Order o : st.orders.values()) {
                if (o.uid != uid || o.end_time == 0 || o.deleted || (r.i("city_id") > 0 && o.city_id != r.i("city_id"))) continue;
                Store.Room room = st.rooms.get(o.room_id);
                list.add(0, map("study_order_id", o.id, "city_name", Store.CITIES[o.city_id - 1], "room_name", room.room_name,
                        "region_name", st.streets.get(room.region_id).region_name, "ticket_name", o.ticket_name, "study_time", o.studySec / 60,
                        "study_time_text", Store.minutesText(o.studySec / 60), "desc", o.desc, "end_time", o.end_time,
                        "end_time_text", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(Instant.ofEpochSecond(o.end_time).atZone(Store.ZONE))));
            }
            return map("list", page(list, r));
        });
        s.route("/home/deleteCityStudyInfo", true, r -> {
            Store.Order o = st.orders.get(r.i("study_order_id", "id"));
            if (o == null || o.uid != r.user.id || o.end_time == 0) throw new StudyServer.Fail("400", "专注记录不存在");
            o.deleted = true;
            return "删除成功";
        });
        s.route("/home/getReportData", true, r -> report(st, r));

        // weekly challenge
        s.route("/home/challenge", true, r -> {
            long week = Store.weekStart(Store.today());
            int joined = st.challengers.getOrDefault(week, Set.of()).size();
            return map("id", (int) week, "title", "7日学习挑战", "desc", "一周内每天专注满" + CHALLENGE_MINUTES + "分钟即挑战成功，成功者平分奖金池。",
                    "status", 1, "join_price", CHALLENGE_FEE * joined, "join_number", joined, "challenge_price", CHALLENGE_FEE,
                    "start_time", Store.dayStart(week), "end_time", Store.dayStart(week + 7) - 1, "join_challenge", joined(st, week, r.user) ? 1 : 0);
        });
        s.route("/home/indexChallengeInfo", true, r -> {
            long week = Store.weekStart(Store.today());
            int days = 0;
            for (long d = week; d <= Store.today(); d++) if (qualified(st, r.user, d)) days++;
            return map("join_this_week_challenge", joined(st, week, r.user) ? 1 : 0, "challenge_day", days);
        });
        s.route("/home/joinStudyChallenge", true, r -> {
            long week = Store.weekStart(Store.today());
            if (joined(st, week, r.user)) throw new StudyServer.Fail("400", "你已参加本周挑战");
            String payment = r.s0("payment");
            if ("Wallet".equals(payment)) {
                if (r.user.wallet < CHALLENGE_FEE) throw new StudyServer.Fail("400", "钱包余额不足");
                r.user.wallet -= CHALLENGE_FEE;
                st.challengers.computeIfAbsent(week, k -> new HashSet<>()).add(r.user.id);
                return map();
            }
            return st.payParams(st.payOrder(r.user, "challenge", (int) week, 1, CHALLENGE_FEE, payment));
        });
        s.route("/home/studyLogUnderChallenge", true, r -> {
            long week = r.i("challenge_id") > 0 ? r.i("challenge_id") : Store.weekStart(Store.today());
            List<Object> list = new ArrayList<>();
            for (long d = week; d < week + 7 && d <= Store.today(); d++) {
                int minutes = minutesOn(st, r.user.id, d);
                list.add(map("id", d, "uid", r.user.id, "challenge_id", week, "study_day", Store.dayStart(d), "study_time", minutes,
                        "study_time_text", Store.minutesText(minutes), "study_status", minutes > 0 ? 1 : 0, "is_relive", r.user.relived.contains(d) ? 1 : 0,
                        "relive_time", 0, "challenge_status", qualified(st, r.user, d) ? 1 : 0));
            }
            int mine = weekMinutes(st, r.user.id, week), below = 0;
            Set<Integer> all = st.challengers.getOrDefault(week, Set.of());
            for (int uid : all) if (weekMinutes(st, uid, week) < mine) below++;
            return map("percent", all.isEmpty() ? 0.0 : (double) below / all.size(), "list", list);
        });
        s.route("/home/joinChallengePeopleList", true, r -> {
            long week = r.i("challenge_id") > 0 ? r.i("challenge_id") : Store.weekStart(Store.today());
            List<Object> list = new ArrayList<>();
            for (int uid : st.challengers.getOrDefault(week, Set.of())) {
                Store.User u = st.users.get(uid);
                list.add(map("id", uid, "avatar", u.avatar, "nickname", u.nickname, "challenge_status", challengeStatus(st, u, week)));
            }
            return map("total", list.size(), "list", page(list, r));
        });
        s.route("/home/getStudyChallengeRank", true, r -> {
            long week = Store.weekStart(Store.today());
            boolean byTime = !"will_rank".equals(r.s("rank_type"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int uid : st.challengers.getOrDefault(week, Set.of())) {
                Store.User u = st.users.get(uid);
                int days = 0;
                for (long d = Store.today(); d >= week && qualified(st, u, d); d--) days++;
                int minutes = weekMinutes(st, uid, week);
                Map<String, Object> m = AccountApi.brief(st, u);
                m.put("continuous_challenge_day", days);
                m.put("study_time", minutes);
                m.put("study_time_text", Store.minutesText(minutes));
                m.put("vip", st.vip(u) ? 1 : 0);
                m.put("vip_valid_period", u.vip_valid_period);
                list.add(m);
            }
            list.sort(Comparator.comparingInt((Map<String, Object> m) -> (int) m.get(byTime ? "study_time" : "continuous_challenge_day")).reversed());
            return map("total", list.size(), "list", page(list, r));
        });
        s.route("/home/reliveChallengeLog", true, r -> {
            long day = r.i("id");
            long week = Store.weekStart(Store.today());
            if (!joined(st, week, r.user) || day < week || day >= Store.today() || qualified(st, r.user, day)) throw new StudyServer.Fail("400", "该日不能复活");
            r.user.relived.add(day);
            return null;
        });
        s.route("/home/lastWeekChallengeResult", true, r -> {
            long week = Store.weekStart(Store.today()) - 7;
            if (!joined(st, week, r.user)) return null;
            Map<String, Object> res = settle(st, week, r.user);
            return Boolean.TRUE.equals(res.get("checked")) ? null : res;
        });
        s.route("/home/checkLastWeekChallenge", true, r -> {
            long week = Store.weekStart(Store.today()) - 7;
            if (joined(st, week, r.user)) settle(st, week, r.user).put("checked", true);
            return null;
        });
    }

    // ---------------------------------------------------------------- sessions

    private static Object start(Store st, StudyServer.Req r) {
        Store.User u = r.user;
        if (st.activeOrder(u) != null) throw new StudyServer.Fail("400", "你有未结束的专注");
        if (r.i("study_time") <= 0) throw new StudyServer.Fail("400", "请选择专注时长");
        Store.Seat seat = null;
        if (r.i("seat_id") > 0) {
            seat = st.seats.get(r.i("seat_id"));
            if (seat == null) throw new StudyServer.Fail("400", "座位不存在");
            if (seat.order != null) throw new StudyServer.Fail("400", "座位已被占用");
        } else if (r.i("room_id") > 0) {
            seat = freeSeat(room(st, r.i("room_id")));
            if (seat == null) throw new StudyServer.Fail("400", "房间已满");
        } else {
            for (Store.Room room : st.rooms.values()) {
                if (seat == null && room.region_type_id == 1 && room.is_ad_room == 0 && (r.i("city_id") == 0 || room.city_id == r.i("city_id"))) seat = freeSeat(room);
            }
            if (seat == null) throw new StudyServer.Fail("400", "暂无空座位");
        }
        Store.Room room = st.rooms.get(seat.room_id);
        if (room.region_type_id == 7 && room.end_time < now()) throw new StudyServer.Fail("400", "房间已过期");
        int tickets = room.uid == u.id ? 0 : room.admission_ticket;
        if (u.items.getOrDefault(TICKET, 0) < tickets) throw new StudyServer.Fail(ShopApi.CODE_SPECIAL, "入场券不足");
        if (tickets > 0) u.items.merge(TICKET, -tickets, Integer::sum);
        Store.Order o = new Store.Order();
        o.id = st.next("order");
        o.uid = u.id;
        o.city_id = room.city_id;
        o.room_id = room.id;
        o.seat_id = seat.id;
        o.region_type_id = room.region_type_id;
        o.type = Math.max(1, r.i("type"));
        o.study_time = r.i("study_time");
        o.rest_time = r.i("rest_time");
        o.ticket_id = r.i("ticket_id");
        o.ticket_name = r.s0("ticket_name");
        o.status = 1;
        o.create_time = o.phaseStart = o.childStart = now();
        st.orders.put(o.id, o);
        seat.uid = u.id;
        seat.order = o;
        return map("study_order_id", o.id, "city_id", o.city_id, "room_id", o.room_id, "seat_id", o.seat_id);
    }

    /** Ends an order: its time is counted, the seat is freed and the gold earned (1 per 10 minutes) paid. */
    static Object finish(Store st, Store.Order o, int completeType) {
        st.closePhase(o);
        o.status = completeType;
        o.end_time = now();
        Store.Seat seat = st.seats.get(o.seat_id);
        seat.uid = 0;
        seat.order = null;
        o.earn_gold = o.studySec / 600;
        st.credit(st.users.get(o.uid), o.earn_gold, 0, "专注奖励", o.id);
        return map("total_time", (o.studySec + o.restSec) / 60, "total_study_time", o.studySec / 60, "total_rest_time", o.restSec / 60, "earn_gold", o.earn_gold);
    }

    private static Store.Order ownOrder(Store st, StudyServer.Req r) {
        Store.Order o = st.orders.get(r.i("study_order_id"));
        if (o == null || o.uid != r.user.id || o.end_time != 0) throw new StudyServer.Fail("400", "专注已结束");
        return o;
    }

    private static Map<String, Object> state(Store st, Store.Order o) {
        return map("study_status", o.status, "type", o.type, "study_time", o.study_time, "rest_time", o.rest_time, "study_order_id", o.id,
                "city_id", o.city_id, "room_id", o.room_id, "seat_id", o.seat_id, "region_type_id", o.region_type_id, "ticket_name", o.ticket_name,
                "child_create_time", o.childStart, "child_total_study_time", o.childStudySec / 60, "child_total_rest_time", o.childRestSec / 60);
    }

    private static Store.Seat freeSeat(Store.Room room) {
        for (Store.Seat seat : room.seats.subList(0, room.max_number)) if (seat.order == null) return seat;
        return null;
    }

    private static List<Store.Tag> tags(Store st, Store.User u) {
        List<Store.Tag> list = new ArrayList<>();
        for (Store.Tag t : st.tags.values()) if (t.uid == u.id) list.add(t);
        return list;
    }

    // ---------------------------------------------------------------- rooms

    static Store.Room room(Store st, int id) {
        Store.Room room = st.rooms.get(id);
        if (room == null) throw new StudyServer.Fail("400", "房间不存在");
        return room;
    }

    private static Store.Room ownRoom(Store st, StudyServer.Req r) {
        Store.Room room = room(st, r.i("room_id"));
        if (room.uid != r.user.id) throw new StudyServer.Fail("400", "只有房主可以修改房间");
        return room;
    }

    /** The price of a café for limit_time days and max_number seats, VIPs at 80 %, in gold or diamonds. */
    private static void chargeRoom(Store st, StudyServer.Req r) {
        int[] time = null, person = null;
        for (int[] p : st.roomPrices) {
            if (p[1] == 1 && p[2] == r.i("limit_time")) time = p;
            if (p[1] == 2 && p[2] == r.i("max_number")) person = p;
        }
        if (time == null || person == null) throw new StudyServer.Fail("400", "请选择时长和人数");
        int k = r.i("is_free") == 1 ? 6 : 3;
        double rate = st.vip(r.user) ? 0.8 : 1;
        st.pay(r.user, (int) Math.round((time[k] + person[k]) * rate), (int) Math.round((time[k + 1] + person[k + 1]) * rate),
                r.i("use_gold") == 1, "咖啡馆");
    }

    private static List<Object> streets(Store st, int cityId) {
        List<Object> list = new ArrayList<>();
        for (Store.Street s : st.streets.values()) {
            if (s.city_id != cityId) continue;
            int seats = 0, people = 0;
            for (Store.Room room : st.rooms.values()) {
                if (room.region_id != s.id) continue;
                seats += room.max_number;
                for (Store.Seat seat : room.seats) if (seat.order != null) people++;
            }
            list.add(map("id", s.id, "region_name", s.region_name, "region_type_id", s.region_type_id, "region_type_name", s.region_type_name,
                    "max_number", seats, "is_free", s.is_free, "people_number", people));
        }
        return list;
    }

    private static int cityPeople(Store st, int cityId) {
        int n = 0;
        for (Store.Order o : st.orders.values()) if (o.city_id == cityId && o.end_time == 0) n++;
        return n;
    }

    static Map<String, Object> roomJson(Store st, Store.Room room, Store.User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, com.google.gson.JsonElement> e : Store.tree(room).entrySet()) m.put(e.getKey(), e.getValue());
        int seated = 0, studying = 0;
        for (Store.Seat seat : room.seats) {
            if (seat.order == null) continue;
            seated++;
            if (seat.order.status == 1) studying++;
        }
        Store.User owner = st.users.get(room.uid);
        m.put("now_number", seated);
        m.put("now_fake_number", seated);
        m.put("now_study_number", studying);
        m.put("now_rest_number", seated - studying);
        m.put("now_city_people_num", cityPeople(st, room.city_id));
        m.put("region_name", st.streets.get(room.region_id).region_name);
        m.put("room_collect", viewer != null && viewer.collects.contains(room.id) ? 1 : 0);
        m.put("nickname", owner == null ? "" : owner.nickname);
        m.put("avatar", owner == null ? "" : owner.avatar);
        m.put("valid_vip", st.vip(owner) ? 1 : 0);
        m.put("is_deadline", room.region_type_id == 7 && room.end_time < now() ? 1 : 0);
        return m;
    }

    private static Map<String, Object> seatJson(Store st, Store.Seat seat, StudyServer.Req r) {
        Store.User u = seat.order == null ? null : st.users.get(seat.uid);
        if (u == null) return map("id", seat.id, "room_id", seat.room_id, "uid", 0, "status", 0, "dress_up", new ArrayList<>());
        Map<String, Object> m = AccountApi.brief(st, u);
        int rel = st.relation(r.user, u);
        m.put("id", seat.id);
        m.put("room_id", seat.room_id);
        m.put("sex", u.sex);
        m.put("status", seat.order.status);
        m.put("study_order_id", seat.order.id);
        m.put("exist_comeon", r.user != null && seat.order.cheers.contains(r.user.id) ? 1 : 0);
        m.put("attention_seat_user", rel == 1 || rel == 3 ? 1 : 0);
        m.put("attention_each_other", rel == 3 ? 1 : 0);
        m.put("dress_up", ShopApi.parts(st, u, r.base));
        return m;
    }

    private static Map<String, Object> collectJson(Store st, Store.Room room) {
        Map<String, Object> m = roomJson(st, room, null);
        Store.Street street = st.streets.get(room.region_id);
        return map("room_id", room.id, "room_name", room.room_name, "room_target", room.room_target, "city_id", room.city_id,
                "city_name", Store.CITIES[room.city_id - 1], "region_id", street.id, "region_name", street.region_name,
                "now_number", m.get("now_number"), "now_fake_number", m.get("now_fake_number"), "is_free", room.is_free,
                "is_Expired", m.get("is_deadline"), "uid", room.uid);
    }

    private static List<Object> rank(Store st, Store.Room room, long day) {
        Map<Integer, Integer> secs = new HashMap<>();
        for (Store.Order o : st.orders.values()) {
            if (o.room_id == room.id && (day < 0 || Store.day(o.create_time) == day)) secs.merge(o.uid, st.studySecNow(o), Integer::sum);
        }
        List<Object> list = new ArrayList<>();
        secs.entrySet().stream().sorted(Map.Entry.<Integer, Integer>comparingByValue().reversed()).forEach(e -> {
            Map<String, Object> m = AccountApi.brief(st, st.users.get(e.getKey()));
            m.put("total_time", String.valueOf(e.getValue() / 60));
            m.put("total_time_text", Store.minutesText(e.getValue() / 60));
            list.add(m);
        });
        return list;
    }

    // ---------------------------------------------------------------- records

    static int minutesOn(Store st, int uid, long day) {
        int sec = 0;
        for (Store.Order o : st.orders.values()) if (o.uid == uid && Store.day(o.create_time) == day) sec += st.studySecNow(o);
        return sec / 60;
    }

    /** {days with study, study minutes, days studied in a row up to today or yesterday}. */
    static int[] studySums(Store st, int uid) {
        Map<Long, Integer> days = new HashMap<>();
        int sec = 0;
        for (Store.Order o : st.orders.values()) {
            if (o.uid != uid) continue;
            sec += st.studySecNow(o);
            if (st.studySecNow(o) > 0) days.merge(Store.day(o.create_time), 1, Integer::sum);
        }
        long d = days.containsKey(Store.today()) ? Store.today() : Store.today() - 1;
        int row = 0;
        while (days.containsKey(d - row)) row++;
        return new int[]{days.size(), sec / 60, row};
    }

    /** Study minutes per label over a period: type 1 today, 2 this week, 3 this month, or start_time..end_time. */
    private static Object report(Store st, StudyServer.Req r) {
        long from = 0, to = Long.MAX_VALUE, today = Store.today();
        int type = r.i("type");
        if (r.has("start_time")) {
            from = (long) r.d("start_time");
            to = r.has("end_time") ? (long) r.d("end_time") : to;
        } else if (type == 1) {
            from = Store.dayStart(today);
        } else if (type == 2) {
            from = Store.dayStart(Store.weekStart(today));
        } else if (type == 3) {
            from = Store.dayStart(today - LocalDate.ofEpochDay(today).getDayOfMonth() + 1);
        }
        Map<String, Integer> byTag = new LinkedHashMap<>();
        int total = 0;
        for (Store.Order o : st.orders.values()) {
            if (o.uid != r.user.id || o.deleted || o.create_time < from || o.create_time > to) continue;
            int sec = st.studySecNow(o);
            byTag.merge(o.ticket_name.isEmpty() ? "未分类" : o.ticket_name, sec, Integer::sum);
            total += sec;
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : byTag.entrySet()) {
            list.add(map("name", e.getKey(), "percent", total == 0 ? "0%" : Math.round(e.getValue() * 100.0 / total) + "%",
                    "study_time_text", Store.minutesText(e.getValue() / 60)));
        }
        return map("list", list, "total_study_time", total / 60, "total_study_time_text", Store.minutesText(total / 60));
    }

    // ---------------------------------------------------------------- challenge

    private static boolean joined(Store st, long week, Store.User u) {
        return st.challengers.getOrDefault(week, Set.of()).contains(u.id);
    }

    private static boolean qualified(Store st, Store.User u, long day) {
        return u.relived.contains(day) || minutesOn(st, u.id, day) >= CHALLENGE_MINUTES;
    }

    private static int weekMinutes(Store st, int uid, long week) {
        int m = 0;
        for (long d = week; d < week + 7; d++) m += minutesOn(st, uid, d);
        return m;
    }

    /** 1 going on, 2 failed (a past day missed), 3 done (all seven days). */
    private static int challengeStatus(Store st, Store.User u, long week) {
        int done = 0;
        for (long d = week; d < week + 7; d++) {
            if (qualified(st, u, d)) done++;
            else if (d < Store.today()) return 2;
        }
        return done == 7 ? 3 : 1;
    }

    /** Last week's result of a user: the winners (all seven days) share the entry fees, paid once into the wallet. */
    private static Map<String, Object> settle(Store st, long week, Store.User u) {
        String key = week + ":" + u.id;
        Map<String, Object> res = st.challengeResults.get(key);
        if (res != null) return res;
        Set<Integer> all = st.challengers.get(week);
        int winners = 0, days = 0;
        for (int uid : all) if (challengeStatus(st, st.users.get(uid), week) == 3) winners++;
        for (long d = week; d < week + 7; d++) if (qualified(st, u, d)) days++;
        boolean won = days == 7;
        float prize = won ? (float) (CHALLENGE_FEE * all.size() / winners) : 0;
        u.wallet += prize;
        res = map("id", (int) week, "uid", u.id, "challenge_id", (int) week, "challenge_order_id", 0, "challenge_times", days,
                "total_challenge_time", weekMinutes(st, u.id, week), "get_challenge_price", prize, "challenge_status", won ? 1 : 2);
        st.challengeResults.put(key, res);
        return res;
    }
}
