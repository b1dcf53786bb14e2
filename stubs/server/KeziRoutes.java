// Part of the stand-in server (StubServer): the kezi shop's backends.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

class KeziRoutes {

    static final int PAGE_SIZE = 5;

    static void register(StubServer s) {
        // launch switch: channel and public IP to the screen to open ("1" the game box, else the shop)
        s.route("www.portal.example/api/launch", r -> {
            JsonObject row = s.find("launch", "channel", r.param("channel"), "ip", r.param("ip"));
            return Map.of("data", Map.of("type", row == null ? "0" : row.get("type").getAsString()));
        });
        s.route("m.gamehub.example/api/channel/status", r -> {
            JsonObject row = s.find("channels", "channel", r.param("channel"), "gameid", r.param("gameid"));
            return Map.of("data", Map.of("status", row == null ? "0" : row.get("status").getAsString()));
        });

        // shop home, goods, tribes and guides
        String store = "m.store.example/api/";
        s.route(store + "banners", r -> Map.of("section", Map.of("banners", s.table("kezi_banners"))));
        s.route(store + "goods", r -> {
            JsonArray goods = s.table("kezi_goods"), page = new JsonArray();
            int from = (Integer.parseInt(r.param("page")) - 1) * PAGE_SIZE;
            for (int i = Math.max(from, 0); i < Math.min(from + PAGE_SIZE, goods.size()); i++) page.add(goods.get(i));
            return items(page);
        });
        s.route(store + "tribes", r -> items(s.table("kezi_tribes")));
        s.route(store + "tribe", r -> items(rows(s, "kezi_posts", "tribe", r.param("id"))));
        s.route(store + "guides", r -> items(s.table("kezi_guides")));
        s.route(store + "guide", r -> items(rows(s, "kezi_guides", "id", r.param("id"))));

        // login (an unknown phone registers), password, goods detail and likes
        String hub = "m.gamehub.example/api/";
        s.route(hub + "login", r -> {
            JsonObject user = s.find("kezi_users", "phone", r.param("phone"));
            String status = "1";
            if (user == null) {
                user = new JsonObject();
                user.addProperty("uid", String.valueOf(1000 + s.table("kezi_users").size()));
                user.addProperty("phone", r.param("phone"));
                user.addProperty("pwd", r.param("pwd"));
                user.addProperty("nickname", "玩家" + r.param("phone").substring(Math.max(0, r.param("phone").length() - 4)));
                user.addProperty("avatar", "https://img.store.example/avatar.png");
                s.table("kezi_users").add(user);
                status = "0";
            } else if (!user.get("pwd").getAsString().equals(r.param("pwd"))) {
                return Map.of("status", "2", "msg", "密码错误");
            }
            JsonObject profile = user.deepCopy();
            profile.remove("pwd");
            profile.addProperty("status", status);
            return profile;
        });
        s.route(hub + "password", r -> {
            JsonObject user = s.find("kezi_users", "phone", r.param("phone"));
            if (user == null || !user.get("pwd").getAsString().equals(r.param("old"))) return result(0, "原密码错误");
            user.addProperty("pwd", r.param("pwd"));
            return result(1, "密码修改成功");
        });
        s.route(hub + "goods/detail", r -> {
            JsonObject goods = s.find("kezi_goods", "id", r.param("id")).deepCopy();
            goods.addProperty("liked", s.find("kezi_likes", "uid", r.param("uid"), "id", r.param("id")) == null ? "0" : "1");
            JsonObject images = new JsonObject();
            images.add("items", goods.get("images"));
            goods.add("images", images);
            return Map.of("detail", goods);
        });
        s.route(hub + "goods/like", r -> {
            JsonObject like = s.find("kezi_likes", "uid", r.param("uid"), "id", r.param("id"));
            if (like != null) {
                s.table("kezi_likes").remove(like);
                return tip("已取消收藏");
            }
            like = new JsonObject();
            like.addProperty("uid", r.param("uid"));
            like.addProperty("id", r.param("id"));
            s.table("kezi_likes").add(like);
            return tip("收藏成功");
        });

        // gifts: games by type, a game's packs, a pack (with the next code of its stock), claiming
        String gift = "m.giftcenter.example/api/";
        s.route(gift + "gifts", r -> items(r.param("type").isEmpty() ? s.table("kezi_gift_games") : rows(s, "kezi_gift_games", "type", r.param("type"))));
        s.route(gift + "gift/packs", r -> items(rows(s, "kezi_packs", "game", r.param("id"))));
        s.route(gift + "gift/detail", r -> {
            JsonObject pack = s.find("kezi_packs", "id", r.param("id")).deepCopy();
            JsonArray codes = pack.remove("codes").getAsJsonArray();
            pack.addProperty("code", codes.size() == 0 ? "" : codes.get(0).getAsString());
            return items(List.of(pack));
        });
        s.route(gift + "gift/receive", r -> {
            JsonArray codes = s.find("kezi_packs", "id", r.param("id")).getAsJsonArray("codes");
            if (codes.size() == 0) return tip("礼包已领完");
            JsonObject claim = new JsonObject();
            claim.addProperty("uid", r.param("uid"));
            claim.addProperty("pack", r.param("id"));
            claim.add("code", codes.remove(0));
            s.table("kezi_claims").add(claim);
            return tip("领取成功");
        });

        // a user's favourites and gifts
        String games = "m.games.example/api/";
        s.route(games + "collect", r -> {
            JsonArray liked = new JsonArray();
            for (JsonElement like : rows(s, "kezi_likes", "uid", r.param("uid"))) {
                liked.add(s.find("kezi_goods", "id", like.getAsJsonObject().get("id").getAsString()));
            }
            return items(liked);
        });
        s.route(games + "mygifts", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : rows(s, "kezi_claims", "uid", r.param("uid"))) {
                JsonObject claim = e.getAsJsonObject();
                JsonObject row = s.find("kezi_packs", "id", claim.get("pack").getAsString()).deepCopy();
                row.add("code", claim.get("code"));
                mine.add(row);
            }
            return items(mine);
        });

        // real name, comments
        String app = "m.app.example/api/";
        s.route(app + "realname", r -> {
            JsonObject user = s.find("kezi_users", "uid", r.param("uid"));
            if (user == null) return result(0, "请先登录");
            if (r.param("name").isEmpty() || !r.param("idcard").matches("\\d{17}[\\dXx]")) return result(0, "请填写正确的姓名和身份证号");
            user.addProperty("realname", r.param("name"));
            return result(1, "认证成功");
        });
        s.route(app + "comments", r -> Map.of("page", Map.of("comments", rows(s, "kezi_comments", "target", r.param("id")))));
        s.route(app + "comment", r -> {
            JsonObject user = s.find("kezi_users", "phone", r.param("uname"));
            if (user == null) return result(0, "请先登录");
            if (r.param("content").isEmpty()) return result(0, "内容不能为空");
            JsonObject comment = new JsonObject();
            comment.addProperty("target", r.param("id"));
            comment.add("username", user.get("nickname"));
            comment.add("avatar", user.get("avatar"));
            comment.addProperty("content", r.param("content"));
            comment.addProperty("time", LocalDate.now().toString());
            s.table("kezi_comments").add(comment);
            return result(1, "发表成功");
        });
    }

    private static JsonArray rows(StubServer s, String table, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table(table)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) out.add(e);
        }
        return out;
    }

    private static Object items(Object items) {
        return Map.of("data", Map.of("items", items));
    }

    private static Object tip(String message) {
        return Map.of("info", Map.of("message", message));
    }

    private static Object result(int code, String message) {
        return Map.of("code", code, "message", message);
    }
}
