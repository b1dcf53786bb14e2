// Part of the stand-in server (StubServer): the game box's account market and small-account recovery
// (www.apphost.example). GameBoxRoutes registers it with its logins. Offers are searched, sorted and
// paged from the store; selling or recovering a small account changes it, once.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.server.GameBoxRoutes.fail;
import static stubs.server.GameBoxRoutes.ok;

class DealRoutes {

    private static final String API = "www.apphost.example/api/";
    private static final int PAGE_SIZE = 6;

    static void register(StubServer s, Map<String, String> tokens) {
        s.route(API + "deal/list", r -> {
            List<JsonObject> found = new ArrayList<>();
            JsonArray top = new JsonArray();
            for (JsonElement e : s.table("deal_offers")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("name").getAsString().contains(r.param("keyword"))) found.add(o);
                if (o.get("top").getAsInt() == 1) top.add(o);
            }
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(o -> o.get("money").getAsDouble());
            Comparator<JsonObject> byTime = Comparator.comparing(o -> o.get("create_time").getAsString());
            found.sort(r.param("type").equals("1") ? byPrice : r.param("type").equals("2") ? byPrice.reversed() : byTime.reversed());
            int page = Integer.parseInt(r.param("page"));
            int from = Math.min(found.size(), (page - Integer.parseInt(r.param("start"))) * PAGE_SIZE);
            JsonObject data = new JsonObject();
            data.addProperty("p", page + 1);
            data.addProperty("max_p", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            data.add("list", s.gson.toJsonTree(found.subList(from, Math.min(found.size(), from + PAGE_SIZE))));
            data.add("top", top);
            return ok(data);
        });
        s.route(API + "deal/detail", r -> {
            JsonObject offer = s.find("deal_offers", "id", r.param("id"));
            return offer == null ? fail("商品不存在") : ok(offer);
        });
        s.route(API + "deal/mine", r -> {
            String account = tokens.get(r.param("token"));
            if (account == null) return fail("请先登录");
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.table("deal_offers")) {
                if (e.getAsJsonObject().get("seller").getAsString().equals(account)) mine.add(e);
            }
            return ok(mine);
        });
        s.route(API + "deal/sell", r -> {
            String account = tokens.get(r.param("token"));
            JsonObject small = account == null ? null : s.find("deal_smalls", "id", r.param("id"), "account", account);
            String refused = refusal(account, small);
            if (refused != null) return fail(refused);
            double money;
            try {
                money = Double.parseDouble(r.param("money"));
            } catch (NumberFormatException e) {
                money = 0;
            }
            if (money <= 0) return fail("请输入正确的价格");
            JsonObject offer = new JsonObject();
            offer.addProperty("id", "d" + UUID.randomUUID());
            String name = r.param("name");
            offer.addProperty("name", name.isEmpty() ? small.get("game").getAsString() + " " + small.get("user_name").getAsString() : name);
            offer.addProperty("money", r.param("money"));
            offer.addProperty("create_time", now());
            JsonArray imgs = new JsonArray();
            imgs.add(small.get("img"));
            offer.add("imgs", imgs);
            offer.addProperty("seller", account);
            offer.addProperty("top", 0);
            s.table("deal_offers").add(offer);
            small.addProperty("state", "sold");
            return ok("");
        });
        s.route(API + "small/list", r -> {
            String account = tokens.get(r.param("token"));
            if (account == null) return fail("请先登录");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("deal_smalls")) {
                JsonObject small = e.getAsJsonObject();
                if (!small.get("account").getAsString().equals(account) || !small.get("state").getAsString().isEmpty()) continue;
                JsonObject row = small.deepCopy();
                row.addProperty("coin", coin(s, small));
                list.add(row);
            }
            return ok(list);
        });
        s.route(API + "small/recover", r -> {
            String account = tokens.get(r.param("token"));
            JsonObject small = account == null ? null : s.find("deal_smalls", "id", r.param("id"), "account", account);
            String refused = refusal(account, small);
            if (refused != null) return fail(refused);
            small.addProperty("state", "recovered");
            JsonObject record = new JsonObject();
            record.addProperty("id", UUID.randomUUID().toString());
            record.addProperty("account", account);
            record.add("user_name", small.get("user_name"));
            record.add("game", small.get("game"));
            record.addProperty("coin", coin(s, small));
            record.addProperty("time", now());
            record.addProperty("state", 1);
            s.table("deal_recover_records").add(record);
            return ok("");
        });
        s.route(API + "small/rule", r -> ok(s.store.getAsJsonObject("deal_recover")));
        s.route(API + "small/records", r -> {
            String account = tokens.get(r.param("token"));
            if (account == null) return fail("请先登录");
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : s.table("deal_recover_records")) {
                JsonObject record = e.getAsJsonObject();
                if (record.get("account").getAsString().equals(account) && record.get("state").getAsString().equals(r.param("state"))) records.add(record);
            }
            records.sort(Comparator.comparing((JsonObject o) -> o.get("time").getAsString()).reversed());
            return ok(records);
        });
    }

    /** Why a small account can't be sold or recovered, or null when it can. */
    private static String refusal(String account, JsonObject small) {
        if (account == null) return "请先登录";
        if (small == null) return "小号不存在";
        switch (small.get("state").getAsString()) {
            case "recovered": return "该小号已回收";
            case "sold": return "该小号已出售";
            default: return null;
        }
    }

    /** The platform coins a small account brings: the rule's percent of what was paid on it, whole coins. */
    private static String coin(StubServer s, JsonObject small) {
        int percent = s.store.getAsJsonObject("deal_recover").get("percent").getAsInt();
        return String.valueOf((long) Math.floor(small.get("pay").getAsDouble() * percent / 100));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
