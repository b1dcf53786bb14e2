// Part of the stand-in server (StubServer): the game box's welfare pages on its backend
// (www.apphost.example): beginner and daily tasks with signed rewards, the sign-in calendar,
// privilege packs, trial play, first-recharge benefits, the save-money card and its orders, and the
// user's own data. Rewards add to the user's points; every claim is kept, so each is given once.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;

import static stubs.server.GameBoxRoutes.fail;
import static stubs.server.GameBoxRoutes.game;
import static stubs.server.GameBoxRoutes.ok;

class WelfareRoutes {

    private static final String API = "www.apphost.example/api/";
    private static final int SIGN_POINTS = 10;

    static void register(StubServer s) {
        // list: "news" (beginner tasks) or "daily"; status 0 to do, 1 reward ready, 2 reward taken
        s.route(API + "task/list", r -> {
            String account = s.tokens.get(r.param("token"));
            JsonObject bean = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("welfare_tasks")) {
                JsonObject task = e.getAsJsonObject();
                if (!task.get("list").getAsString().equals(r.param("list"))) continue;
                JsonObject row = task.deepCopy();
                String done = row.remove("done").getAsString();
                int count = account == null ? 0 : count(s, account, done);
                row.addProperty("img", "https://img.apphost.example/task/" + row.get("type").getAsString() + ".png");
                row.addProperty("count", String.valueOf(count));
                row.addProperty("status", claimed(s, account, task) ? 2 : count >= row.get("num").getAsInt() ? 1 : 0);
                list.add(row);
            }
            bean.add("data_list", list);
            return ok(bean);
        });
        // sign: md5 of account, t, the task's points and the list's salt
        s.route(API + "task/reward", r -> {
            String account = s.tokens.get(r.param("token"));
            JsonObject task = s.find("welfare_tasks", "list", r.param("list"), "type", r.param("type"));
            if (account == null) return fail("请先登录");
            if (task == null) return fail("任务不存在");
            String salt = s.store.getAsJsonObject("welfare_salts").get(r.param("list")).getAsString();
            if (!md5(account + r.param("t") + task.get("point").getAsString() + salt).equals(r.param("sign"))) return fail("签名错误");
            if (claimed(s, account, task)) return fail("该奖励已领取");
            if (count(s, account, task.get("done").getAsString()) < task.get("num").getAsInt()) return fail("任务未完成");
            JsonObject claim = new JsonObject();
            claim.addProperty("account", account);
            claim.addProperty("task", task.get("list").getAsString() + task.get("type").getAsString());
            s.table("welfare_claims").add(claim);
            addPoints(s, account, task.get("point").getAsInt());
            return ok("领取成功");
        });
        s.route(API + "sign/info", r -> {
            String account = s.tokens.get(r.param("token"));
            if (account == null) return fail("请先登录");
            LocalDate today = LocalDate.now();
            JsonObject my = new JsonObject();
            my.addProperty("charge_points", user(s, account).get("points").getAsString());
            int serial = 0;
            for (LocalDate d = signed(s, account, today) ? today : today.minusDays(1); signed(s, account, d); d = d.minusDays(1)) serial++;
            my.addProperty("serial", String.valueOf(serial));
            JsonArray days = new JsonArray();
            for (int t = 1; t <= today.lengthOfMonth(); t++) {
                JsonObject day = new JsonObject();
                day.addProperty("t", t);
                day.addProperty("sign", signed(s, account, today.withDayOfMonth(t)) ? "1" : "0");
                days.add(day);
            }
            JsonObject data = new JsonObject();
            data.add("my", my);
            data.addProperty("month", String.valueOf(today.getMonthValue()));
            data.addProperty("year", String.valueOf(today.getYear()));
            data.add("list", days);
            return ok(data);
        });
        // what the user confirms before signing today; nothing once signed
        s.route(API + "sign/text", r -> {
            String account = s.tokens.get(r.param("token"));
            if (account == null) return fail("请先登录");
            return ok(signed(s, account, LocalDate.now()) ? "" : "今日签到可获得" + SIGN_POINTS + "积分，确认签到？");
        });
        s.route(API + "sign/do", r -> {
            String account = s.tokens.get(r.param("token"));
            if (account == null) return fail("请先登录");
            if (signed(s, account, LocalDate.now())) return fail("今日已签到");
            JsonObject sign = new JsonObject();
            sign.addProperty("account", account);
            sign.addProperty("date", LocalDate.now().toString());
            s.table("welfare_signs").add(sign);
            addPoints(s, account, SIGN_POINTS);
            return ok("签到成功，获得" + SIGN_POINTS + "积分");
        });
        // status 1: to claim, 2: claimed, card_no the user's code
        s.route(API + "task/tequan", r -> {
            String account = s.tokens.get(r.param("token"));
            JsonObject page = s.store.getAsJsonObject("welfare_tequan").deepCopy();
            for (JsonElement e : page.getAsJsonArray("lb_list")) {
                JsonObject lb = e.getAsJsonObject();
                lb.remove("codes");
                JsonObject claim = s.find("welfare_tequan_claims", "account", String.valueOf(account), "id", lb.get("id").getAsString());
                lb.addProperty("status", claim == null ? 1 : 2);
                lb.addProperty("card_no", claim == null ? "" : claim.get("code").getAsString());
                fromGame(s, lb, "name", "icon", "biaoqian");
            }
            return ok(page);
        });
        s.route(API + "task/tequan/receive", r -> {
            String account = s.tokens.get(r.param("token"));
            JsonObject lb = null;
            for (JsonElement e : s.store.getAsJsonObject("welfare_tequan").getAsJsonArray("lb_list")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.param("id"))) lb = e.getAsJsonObject();
            }
            if (account == null) return fail("请先登录");
            if (lb == null) return fail("礼包不存在");
            if (s.find("welfare_tequan_claims", "account", account, "id", r.param("id")) != null) return fail("您已领取过该礼包");
            JsonArray codes = lb.getAsJsonArray("codes");
            if (codes.size() == 0) return fail("礼包已领完");
            JsonObject claim = new JsonObject();
            claim.addProperty("account", account);
            claim.addProperty("id", r.param("id"));
            claim.add("code", codes.remove(0));
            s.table("welfare_tequan_claims").add(claim);
            return ok(claim.get("code"));
        });
        // status 0 not taken, 1 running, 2 reward ready, 3 rewarded, 4 none left
        s.route(API + "task/try", r -> {
            String account = s.tokens.get(r.param("token"));
            JsonObject trials = s.store.getAsJsonObject("welfare_trials");
            JsonArray list = new JsonArray();
            for (JsonElement e : trials.getAsJsonArray("tasks")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                JsonObject take = s.find("welfare_trial_takes", "account", String.valueOf(account), "id", row.get("id").getAsString());
                int ok = take == null ? 0 : take.get("ok").getAsInt();
                row.addProperty("ok", ok);
                row.addProperty("status", take == null ? (row.get("stock").getAsInt() > 0 ? 0 : 4)
                        : take.get("rewarded").getAsBoolean() ? 3 : ok >= row.get("num").getAsInt() ? 2 : 1);
                row.addProperty("jiangli", row.remove("point").getAsString() + "积分");
                fromGame(s, row, "name", "icon");
                list.add(row);
            }
            JsonObject bean = new JsonObject();
            bean.add("data", list);
            bean.add("msg", trials.get("msg"));
            return ok(bean);
        });
        s.route(API + "task/try/accept", r -> {
            String account = s.tokens.get(r.param("token"));
            JsonObject task = trial(s, r.param("id"));
            if (account == null) return fail("请先登录");
            if (task == null) return fail("任务不存在");
            if (s.find("welfare_trial_takes", "account", account, "id", r.param("id")) != null) return fail("您已领取该任务");
            if (task.get("stock").getAsInt() <= 0) return fail("任务已领完");
            task.addProperty("stock", task.get("stock").getAsInt() - 1);
            JsonObject take = new JsonObject();
            take.addProperty("account", account);
            take.addProperty("id", r.param("id"));
            take.addProperty("ok", 0);
            take.addProperty("rewarded", false);
            s.table("welfare_trial_takes").add(take);
            return ok("领取成功");
        });
        s.route(API + "task/try/reward", r -> {
            String account = s.tokens.get(r.param("token"));
            JsonObject task = trial(s, r.param("id"));
            JsonObject take = s.find("welfare_trial_takes", "account", String.valueOf(account), "id", r.param("id"));
            if (account == null) return fail("请先登录");
            if (task == null || take == null) return fail("请先领取任务");
            if (take.get("rewarded").getAsBoolean()) return fail("奖励已领取");
            if (take.get("ok").getAsInt() < task.get("num").getAsInt()) return fail("未达到任务等级");
            take.addProperty("rewarded", true);
            addPoints(s, account, task.get("point").getAsInt());
            return ok("领取成功");
        });
        s.route(API + "task/shouchong", r -> {
            String account = s.tokens.get(r.param("token"));
            JsonObject page = s.store.getAsJsonObject("welfare_shouchong").deepCopy();
            for (JsonElement e : page.getAsJsonArray("game_list")) {
                JsonObject row = e.getAsJsonObject();
                row.addProperty("status", s.find("welfare_shouchong_claims", "account", String.valueOf(account), "id", row.get("id").getAsString()) == null ? 0 : 1);
                fromGame(s, row, "name", "icon", "type", "play_num", "biaoqian");
            }
            return ok(page);
        });
        s.route(API + "task/shouchong/claim", r -> {
            String account = s.tokens.get(r.param("token"));
            if (account == null) return fail("请先登录");
            if (s.find("welfare_shouchong_claims", "account", account, "id", r.param("id")) != null) return fail("您已领取过该福利");
            JsonObject claim = new JsonObject();
            claim.addProperty("account", account);
            claim.addProperty("id", r.param("id"));
            s.table("welfare_shouchong_claims").add(claim);
            return GameBoxRoutes.answer(1, "领取成功，首充后福利发放到游戏内");
        });
        s.route(API + "task/savemoney", r -> ok(s.store.get("welfare_savemoney")));
        // an order for a save-money card package, unpaid until the payment service says otherwise
        s.route(API + "pay/order", r -> {
            String account = s.tokens.get(r.param("token"));
            JsonObject card = null;
            for (JsonElement e : s.store.getAsJsonObject("welfare_savemoney").getAsJsonArray("jifenka")) {
                if (e.getAsJsonObject().get("type").getAsString().equals(r.param("type"))) card = e.getAsJsonObject();
            }
            if (account == null) return fail("请先登录");
            if (card == null || !card.get("money").getAsString().equals(r.param("money"))) return fail("套餐不存在");
            JsonObject order = new JsonObject();
            order.addProperty("id", "SM" + System.nanoTime());
            order.addProperty("account", account);
            order.addProperty("type", r.param("type"));
            order.addProperty("money", r.param("money"));
            order.addProperty("status", "unpaid");
            s.table("welfare_orders").add(order);
            return ok(order.get("id"));
        });
        s.route(API + "user/update", r -> {
            String account = s.tokens.get(r.param("token"));
            if (account == null) return fail("请先登录");
            if (!r.param("phone").isEmpty() && !r.param("phone").matches("1\\d{10}")) return fail("手机号格式错误");
            if (!r.param("id_card").isEmpty() && !r.param("id_card").matches("\\d{17}[\\dXx]")) return fail("身份证号格式错误");
            JsonObject other = s.find("welfare_users", "phone", r.param("phone"));
            if (!r.param("phone").isEmpty() && other != null && !other.get("account").getAsString().equals(account)) return fail("该手机号已绑定其他账号");
            for (String field : new String[]{"name", "qq", "phone", "real_name", "id_card"}) {
                if (r.params.containsKey(field)) {
                    (field.equals("name") ? s.find("gamebox_users", "account", account) : user(s, account)).addProperty(field, r.param(field));
                }
            }
            return ok("保存成功");
        });
    }

    /** How far the user is with a task: a field of their data filled in, today's sign-in, invited friends, trial tasks. */
    private static int count(StubServer s, String account, String done) {
        int n = 0;
        switch (done) {
            case "sign":
                return signed(s, account, LocalDate.now()) ? 1 : 0;
            case "invite":
                for (JsonElement e : s.table("gamebox_users")) if (e.getAsJsonObject().get("inviter").getAsString().equals(account)) n++;
                return n;
            case "trial":
            case "played":
                for (JsonElement e : s.table("welfare_trial_takes")) {
                    JsonObject take = e.getAsJsonObject();
                    if (take.get("account").getAsString().equals(account) && (done.equals("trial") || take.get("ok").getAsInt() > 0)) n++;
                }
                return n;
            default:
                JsonObject row = done.equals("name") ? s.find("gamebox_users", "account", account) : user(s, account);
                return row.has(done) && !row.get(done).getAsString().isEmpty() ? 1 : 0;
        }
    }

    private static boolean claimed(StubServer s, String account, JsonObject task) {
        return account != null && s.find("welfare_claims", "account", account, "task", task.get("list").getAsString() + task.get("type").getAsString()) != null;
    }

    private static boolean signed(StubServer s, String account, LocalDate day) {
        return s.find("welfare_signs", "account", account, "date", day.toString()) != null;
    }

    /** The user's welfare data (points and what they filled in), made on first use. */
    private static JsonObject user(StubServer s, String account) {
        JsonObject u = s.find("welfare_users", "account", account);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("account", account);
            u.addProperty("points", 0);
            s.table("welfare_users").add(u);
        }
        return u;
    }

    private static void addPoints(StubServer s, String account, int points) {
        JsonObject u = user(s, account);
        u.addProperty("points", u.get("points").getAsInt() + points);
    }

    private static JsonObject trial(StubServer s, String id) {
        for (JsonElement e : s.store.getAsJsonObject("welfare_trials").getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Copies the named fields of the row's game (gid) into the row. */
    private static void fromGame(StubServer s, JsonObject row, String... fields) {
        JsonObject g = game(s, row.get("gid").getAsString());
        for (String f : fields) row.add(f, g.get(f));
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
