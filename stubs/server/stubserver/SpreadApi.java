/* Part of the backend stand-in (see StubServer): the 推广 tab's dashboard and star shops. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Json.fail;
import static stubserver.Json.list;
import static stubserver.Json.obj;
import static stubserver.Json.ok;

public final class SpreadApi {
    private SpreadApi() {
    }

    static final long WEEK = 7L * 24 * 3600 * 1000;

    static void register(StubServer s) {
        s.on("findStarShop", r -> {
            r.user();
            return ok(obj("tgStar", stars(r.store)));
        });
        s.on("findTG", r -> {
            Store.User u = r.user();
            Store.Shop shop = r.store.shopOf(u);
            if (shop == null) {
                return fail("请先创建店铺");
            }
            int limit = (int) Rows.parse(r.p("limit"));
            List<Store.Promotion> mine = new ArrayList<>();
            for (Store.Promotion p : r.store.promotions) {
                if (p.userId.equals(u.id)) {
                    mine.add(p);
                }
            }
            List<Object> myTG = new ArrayList<>();
            java.util.Set<String> sharers = new java.util.HashSet<>();
            int spread = 0;
            for (int i = mine.size() - 1; i >= 0; i--) {
                Store.Promotion p = mine.get(i);
                if (limit <= 0 || myTG.size() < limit) {
                    myTG.add(Rows.myTG(r.store, p));
                }
                for (Store.Share sh : Rows.sharesOf(r.store, p.id)) {
                    sharers.add(sh.userId);
                    spread += sh.total();
                }
            }
            return ok(obj("shopH5", list(Rows.shop(r.store, shop)), "tgNum", list(obj("TgNum", mine.size())),
                    "shareNum", list(obj("ShareNum", sharers.size())), "logNum", list(obj("LogNum", spread)),
                    "myTG", myTG, "tgStar", stars(r.store)));
        });
    }

    /** This week's star shops: most shared first. */
    static List<Object> stars(Store st) {
        long since = Store.now() - WEEK;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Shop shop : st.shops) {
            Map<String, Object> row = Rows.star(st, shop, since);
            // the shop's newest running promotion, for the rest of TgStarBean
            Store.Promotion newest = null;
            for (Store.Promotion p : st.promotions) {
                if (p.type == 1 && p.key.equals(shop.id) && p.sts == 2) {
                    newest = p;
                }
            }
            row.put("ID", shop.id);
            row.put("PT_ID", newest == null ? "" : newest.id);
            row.put("TIME", newest == null ? "" : Store.time(newest.saveTime));
            rows.add(row);
        }
        rows.sort((a, b) -> (Integer) b.get("TotalNum") - (Integer) a.get("TotalNum"));
        return new ArrayList<>(rows.subList(0, Math.min(10, rows.size())));
    }
}
