// Part of the stand-in server (StubServer): the AiWan trading shell's backend.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class AiWanRoutes {

    static void register(StubServer s) {
        // launch switch: channel and public IP to "0" (the trading shell) or "1" (the game box)
        s.route("shop.example/api/aiwan/check_open", r -> {
            JsonObject row = s.find("aiwan_launch", "channel", r.param("channel"), "ip", r.param("ip"));
            return ok(Map.of("data", row == null ? "0" : row.get("data").getAsString()));
        });
        s.route("shop.example/api/aiwan/login", r -> {
            JsonObject user = s.find("aiwan_users", "account", r.param("account"));
            if (user == null || !user.get("pwd").getAsString().equals(r.param("pwd"))) return refuse("账号或密码错误");
            return ok(user);
        });
        s.route("shop.example/api/aiwan/shiming", r -> {
            JsonObject user = s.find("aiwan_users", "id", r.param("uid"));
            if (user == null) return refuse("用户不存在");
            user.addProperty("name", r.param("name"));
            user.addProperty("id_card", r.param("id_card"));
            return ok("");
        });
        s.route("shop.example/api/aiwan/game_info", r -> {
            JsonObject game = s.find("aiwan_games", "gid", r.param("gid"));
            return game == null ? refuse("商品不存在") : ok(game);
        });
        // account deletion: the account goes, so its login fails from then on
        s.route("shop.example/api/aiwan/zhuxiao", r -> {
            JsonObject user = s.find("aiwan_users", "id", r.param("uid"));
            if (user == null) return refuse("用户不存在");
            s.table("aiwan_users").remove(user);
            return ok("");
        });
    }

    private static Map<String, Object> ok(Object result) {
        Map<String, Object> m = new HashMap<>();
        m.put("status", 0);
        m.put("msg", "");
        m.put("result", result);
        return m;
    }

    private static Map<String, Object> refuse(String msg) {
        return Map.of("status", 1, "msg", msg);
    }
}
