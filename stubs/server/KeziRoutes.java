// Part of the stand-in server (StubServer): the kezi shop's backends.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Map;

class KeziRoutes {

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
    }
}
