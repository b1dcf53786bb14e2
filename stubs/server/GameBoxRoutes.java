// Part of the stand-in server (StubServer): the game box's backend (www.apphost.example) and the
// game packages it hands out (cdn.apphost.example). Lists are built from the games table; claims,
// favourites, reviews and logins change the store.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

class GameBoxRoutes {

    private static final String API = "www.apphost.example/api/";

    static void register(StubServer s) {
        Map<String, String> tokens = s.tokens;
        JsonObject home = s.store.getAsJsonObject("gamebox_home");
        DealRoutes.register(s, tokens);

        s.route(API + "user/login", r -> {
            JsonObject user = s.find("gamebox_users", "account", r.param("account"));
            if (user == null || !user.get("password").getAsString().equals(r.param("password"))) return fail("账号或密码错误");
            String token = UUID.randomUUID().toString();
            tokens.put(token, r.param("account"));
            return ok(token);
        });
        s.route(API + "game/home", r -> {
            JsonObject feed = new JsonObject();
            for (String key : home.keySet()) {
                JsonElement section = home.get(key);
                if (section.isJsonObject() && section.getAsJsonObject().has("games")) {
                    JsonObject built = section.getAsJsonObject().deepCopy();
                    JsonArray list = new JsonArray();
                    for (JsonElement id : built.remove("games").getAsJsonArray()) list.add(item(s, key, game(s, id.getAsString())));
                    built.add("list", list);
                    feed.add(key, built);
                } else {
                    feed.add(key, section);
                }
            }
            return ok(feed);
        });
        s.route(API + "game/kapai", r -> {
            int page = Integer.parseInt(r.param("page"));
            List<JsonElement> cards = new ArrayList<>();
            for (JsonElement c : s.table("gamebox_kapai")) {
                if (c.getAsJsonObject().get("type").getAsString().equals(r.param("type"))) cards.add(c);
            }
            JsonObject data = new JsonObject();
            data.add("list", s.gson.toJsonTree(cards.subList(Math.min(cards.size(), (page - 1) * 6), Math.min(cards.size(), page * 6))));
            return ok(data);
        });
        s.route(API + "game/subscribe", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : games(s)) {
                if (g.get("shoufa").getAsString().isEmpty()) continue;
                JsonObject row = pick(g, "id", "name", "point", "type", "icon", "shoufa", "biaoqian", "video", "image");
                row.addProperty("is_video", !g.get("video").getAsString().isEmpty());
                JsonArray imgs = new JsonArray();
                for (JsonElement img : g.getAsJsonArray("imgs")) imgs.add(img.getAsJsonObject().get("imageurl"));
                row.add("imgs", imgs);
                list.add(row);
            }
            Map<String, Object> answer = ok(list);
            answer.put("status", list.size() == 0 ? 0 : 1);
            return answer;
        });
        s.route(API + "game/today", r -> {
            TreeMap<String, JsonArray> days = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject g : games(s)) {
                String day = g.get("shangjia").getAsString();
                if (!day.isEmpty()) days.computeIfAbsent(day, d -> new JsonArray()).add(pick(g, "id", "name", "point", "type", "icon", "shangjia", "biaoqian"));
            }
            JsonArray list = new JsonArray();
            days.forEach((day, rows) -> {
                JsonObject group = new JsonObject();
                group.addProperty("title", day);
                group.add("list", rows);
                list.add(group);
            });
            return ok(list);
        });
        // the ranking by score, of one category (type) or of all
        s.route(API + "game/top", r -> {
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonObject g : games(s)) {
                if (r.param("type").isEmpty() || g.get("category").getAsString().equals(r.param("type"))) ranked.add(g);
            }
            ranked.sort(Comparator.comparingDouble(g -> -g.get("point").getAsDouble()));
            JsonArray list = new JsonArray();
            for (JsonObject g : ranked) {
                JsonObject row = pick(g, "id", "name", "point", "type", "icon", "biaoqian");
                row.addProperty("title_icon", "https://img.apphost.example/rank/" + (list.size() + 1) + ".png");
                list.add(row);
            }
            return ok(list);
        });
        s.route(API + "game/content", r -> {
            JsonObject page = s.find("gamebox_pages", "type", r.param("type"));
            if (page == null) return fail("活动已结束");
            JsonObject data = page.deepCopy();
            JsonArray list = new JsonArray();
            for (JsonElement id : data.remove("games").getAsJsonArray()) list.add(pick(game(s, id.getAsString()), "id", "icon", "name", "fanli"));
            for (JsonElement row : list) row.getAsJsonObject().add("msg", row.getAsJsonObject().remove("fanli"));
            data.add("list", list);
            return ok(data);
        });
        s.route(API + "game/content2", r -> {
            JsonObject page = s.find("gamebox_pages", "type", r.param("type"));
            if (page == null) return fail("活动已结束");
            JsonObject data = page.deepCopy();
            JsonObject lists = new JsonObject();
            for (String key : new String[]{"fanli", "pay"}) {
                JsonArray list = new JsonArray();
                for (JsonElement id : data.remove(key).getAsJsonArray()) {
                    list.add(pick(game(s, id.getAsString()), "id", "icon", "name", "image", "biaoqian", "play_num", "point", "size", "type", "aurl", "fanli", "category"));
                }
                for (JsonElement row : list) {
                    JsonObject o = row.getAsJsonObject();
                    o.add("curl", o.remove("aurl"));
                    o.add("huodong", o.remove("fanli"));
                    o.add("sort", o.remove("category"));
                }
                lists.add(key, list);
            }
            data.add("list", lists);
            return ok(data);
        });
        s.route(API + "game/detail", r -> {
            JsonObject g = game(s, r.param("gid"));
            if (g == null) return fail("游戏不存在");
            JsonObject data = pick(g, "name", "icon", "biaoqian", "time", "num_a", "type", "size", "point", "fanli", "system_type");
            int count = 0, price = 0;
            for (JsonElement v : s.table("gamebox_vouchers")) {
                if (v.getAsJsonObject().get("gid").getAsString().equals(r.param("gid"))) {
                    count++;
                    price += v.getAsJsonObject().get("jian").getAsInt();
                }
            }
            data.addProperty("lb", String.valueOf(g.getAsJsonArray("gifts").size()));
            data.addProperty("jinquan", String.valueOf(count));
            data.addProperty("jinquan_price", String.valueOf(price));
            return ok(data);
        });
        s.route(API + "game/middle", r -> {
            JsonObject g = game(s, r.param("gid"));
            if (g == null) return fail("游戏不存在");
            JsonObject data = pick(g, "aurl", "imgs", "content", "fuli_info", "kaifu", "gifts");
            JsonObject fav = s.find("gamebox_favourites", "account", String.valueOf(tokens.get(r.param("token"))), "gid", r.param("gid"));
            data.addProperty("shoucang", fav == null ? "0" : "1");
            data.addProperty("shoucang_id", fav == null ? "" : fav.get("id").getAsString());
            return ok(data);
        });
        s.route(API + "game/comments", r -> ok(rows(s, "gamebox_comments", "gid", r.param("gid"))));
        s.route(API + "game/comment/add", r -> {
            JsonObject user = s.find("gamebox_users", "account", String.valueOf(tokens.get(r.param("token"))));
            if (user == null) return fail("请先登录");
            JsonObject c = new JsonObject();
            c.addProperty("gid", r.param("gid"));
            c.addProperty("user_name", user.get("name").getAsString());
            c.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            c.addProperty("content", r.param("content"));
            c.addProperty("face", user.get("face").getAsString());
            s.table("gamebox_comments").add(c);
            return ok("");
        });
        // a voucher shows num "0" when none is left or this user holds it already
        s.route(API + "game/vouchers", r -> {
            String account = tokens.get(r.param("token"));
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("gamebox_vouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (!r.param("gid").isEmpty() && !v.get("gid").getAsString().equals(r.param("gid"))) continue;
                JsonObject row = pick(v, "id", "name", "jian", "money", "start_time", "end_time");
                row.addProperty("gname", game(s, v.get("gid").getAsString()).get("name").getAsString());
                boolean held = account != null && s.find("gamebox_claims", "account", account, "id", v.get("id").getAsString()) != null;
                row.addProperty("num", held ? "0" : v.get("stock").getAsString());
                list.add(row);
            }
            return ok(list);
        });
        // code 2: the voucher is the user's now (or was already, or is gone); code 1: try again
        s.route(API + "game/voucher/receive", r -> {
            String account = tokens.get(r.param("token"));
            JsonObject v = s.find("gamebox_vouchers", "id", r.param("id"));
            if (account == null) return answer(1, "请先登录");
            if (v == null) return answer(1, "代金券不存在");
            if (s.find("gamebox_claims", "account", account, "id", r.param("id")) != null) return answer(2, "您已领取过该代金券");
            if (v.get("stock").getAsInt() <= 0) return answer(2, "代金券已领完");
            v.addProperty("stock", v.get("stock").getAsInt() - 1);
            JsonObject claim = new JsonObject();
            claim.addProperty("account", account);
            claim.addProperty("id", r.param("id"));
            s.table("gamebox_claims").add(claim);
            return answer(2, "领取成功");
        });
        s.route(API + "game/vip", r -> ok(rows(s, "gamebox_vip_prices", "gid", r.param("gid"))));
        s.route(API + "game/rebates", r -> ok(rows(s, "gamebox_rebates", "gid", r.param("gid"))));
        s.route(API + "game/rebate", r -> {
            JsonObject rebate = s.find("gamebox_rebates", "id", r.param("fid"));
            return rebate == null ? fail("返利活动不存在") : ok(rebate.get("tiers"));
        });
        // the user's invite page: link, invited friends and the coins they brought
        s.route(API + "user/share", r -> {
            String account = tokens.get(r.param("token"));
            if (account == null) return fail("请先登录");
            JsonObject data = s.store.getAsJsonObject("gamebox_share").deepCopy();
            int invited = rows(s, "gamebox_users", "inviter", account).size();
            data.addProperty("num", String.valueOf(invited));
            data.addProperty("coin", String.valueOf(invited * data.remove("coin_per_invite").getAsInt()));
            data.addProperty("link", "https://www.apphost.example/share?code=" + account);
            return ok(data);
        });
        s.route(API + "user/collect/add", r -> {
            String account = tokens.get(r.param("token"));
            if (account == null) return fail("请先登录");
            if (game(s, r.param("gid")) == null) return fail("游戏不存在");
            if (s.find("gamebox_favourites", "account", account, "gid", r.param("gid")) != null) return fail("已收藏");
            JsonObject fav = new JsonObject();
            fav.addProperty("id", UUID.randomUUID().toString());
            fav.addProperty("account", account);
            fav.addProperty("gid", r.param("gid"));
            s.table("gamebox_favourites").add(fav);
            return ok("");
        });
        s.route(API + "user/collect/cancel", r -> {
            String account = tokens.get(r.param("token"));
            JsonObject fav = s.find("gamebox_favourites", "id", r.param("id"));
            if (account == null || fav == null || !fav.get("account").getAsString().equals(account)) return fail("取消收藏失败");
            s.table("gamebox_favourites").remove(fav);
            return ok("");
        });
        s.route(API + "user/collect/info", r -> {
            JsonObject fav = s.find("gamebox_favourites", "account", String.valueOf(tokens.get(r.param("token"))), "gid", r.param("gid"));
            JsonObject data = new JsonObject();
            data.addProperty("shoucang", fav == null ? "0" : "1");
            data.addProperty("shoucang_id", fav == null ? "" : fav.get("id").getAsString());
            return ok(data);
        });
        // the packages: each game's aurl serves the package in its row
        for (JsonObject g : games(s)) {
            String url = g.get("aurl").getAsString();
            if (url.isEmpty()) continue;
            byte[] file = java.util.Base64.getDecoder().decode(g.get("package").getAsString());
            s.route(url.substring(url.indexOf("://") + 3), r -> file);
        }
    }

    private static List<JsonObject> games(StubServer s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("gamebox_games")) list.add(e.getAsJsonObject());
        return list;
    }

    static JsonObject game(StubServer s, String id) {
        return s.find("gamebox_games", "id", id);
    }

    private static JsonArray rows(StubServer s, String table, String field, String value) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table(table)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) list.add(e);
        }
        return list;
    }

    /** A home section's row for a game: its shape depends on the section. */
    private static JsonObject item(StubServer s, String section, JsonObject g) {
        switch (section) {
            case "top": {
                JsonObject row = pick(g, "id", "icon", "name", "type");
                List<String> tags = new ArrayList<>();
                for (JsonElement t : g.getAsJsonArray("biaoqian")) tags.add(t.getAsString());
                row.addProperty("biaoqian", String.join(" ", tags));
                return row;
            }
            case "kaifu": {
                JsonObject server = g.getAsJsonArray("kaifu").get(0).getAsJsonObject();
                JsonObject row = pick(g, "icon", "name");
                row.add("game_id", g.get("id"));
                row.add("server_name", server.get("server_name"));
                row.add("time", server.get("time"));
                return row;
            }
            case "huazhi_list":
                return pick(g, "id", "video", "image", "icon", "name", "point", "type", "biaoqian");
            default:
                return pick(g, "id", "icon", "name", "point", "type", "size", "biaoqian");
        }
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.add(f, from.get(f));
        return o;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = answer(1, "");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(String message) {
        return answer(0, message);
    }

    static Map<String, Object> answer(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("status", code);
        m.put("message", message);
        return m;
    }
}
