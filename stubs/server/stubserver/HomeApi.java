/* Part of the backend stand-in (see StubServer): the 首页 tab, search, shop cards and sharing. */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Json.fail;
import static stubserver.Json.list;
import static stubserver.Json.obj;
import static stubserver.Json.ok;

public final class HomeApi {
    private HomeApi() {
    }

    /** How many promotions the home ranking shows. */
    static final int RANKING_SIZE = 10;

    static void register(StubServer s) {
        s.on("getIndex", r -> {
            Store.User u = r.user();
            List<Object> pics = new ArrayList<>();
            int sort = 0;
            for (String b : r.store.banners) {
                sort++;
                pics.add(obj("CAROUSEL_ID", String.valueOf(sort), "CAROUSEL_URL", r.store.url(b),
                        "CAROUSEL_CH_NAME", "轮播" + sort, "SAVE_USER", "", "CREATE_TIME", "",
                        "picurl", r.store.url(b), "CAROUSEL_SORT", sort, "IS_START", 1));
            }
            // the ten category buttons read this list by index: 美妆 美食 特产 母婴 电子 服装 珠宝 日用 图书 其他
            List<Store.ShopType> sorted = new ArrayList<>(r.store.shopTypes);
            sorted.sort(Comparator.comparingInt(t -> t.order));
            List<Object> types = new ArrayList<>();
            for (Store.ShopType t : sorted) {
                types.add(obj("SHOP_TYPE_ID", t.id, "TYPE_NAME", t.name, "ORDER", String.valueOf(t.order),
                        "PARENT_ID", "", "SAVE_TIME", ""));
            }
            List<Object> ranking = ranking(r.store, u);
            return ok(obj("PIC_LIST", pics, "SHOP_TYPE", types,
                    "list", new ArrayList<>(ranking.subList(0, Math.min(RANKING_SIZE, ranking.size())))));
        });
        // ORDER: a SHOP_TYPE_ID, name: part of a shop's or goods item's name; "" filters nothing.
        // one 全部: every match, newest first; two 最新推广: the running ones, newest first;
        // three 最赚钱: the running ones, most money left first; four 推广中: the running ones,
        // most money put in first.
        s.on("SearchByType", r -> {
            Store.User u = r.user();
            String order = r.p("ORDER");
            String name = r.p("name").toLowerCase();
            List<Store.Promotion> all = new ArrayList<>();
            for (Store.Promotion p : r.store.promotions) {
                if ((order.isEmpty() || order.equals(typeOf(r.store, p)))
                        && (name.isEmpty() || titleOf(r.store, p).toLowerCase().contains(name))) {
                    all.add(p);
                }
            }
            all.sort((a, b) -> Long.compare(b.saveTime, a.saveTime));
            List<Store.Promotion> running = new ArrayList<>();
            for (Store.Promotion p : all) {
                if (p.sts == 2) {
                    running.add(p);
                }
            }
            List<Store.Promotion> mostLeft = new ArrayList<>(running);
            mostLeft.sort((a, b) -> Double.compare(b.cost - b.costUse, a.cost - a.costUse));
            List<Store.Promotion> mostPut = new ArrayList<>(running);
            mostPut.sort((a, b) -> Double.compare(b.cost, a.cost));
            return ok(obj("one", rows(r.store, u, all), "two", rows(r.store, u, running),
                    "three", rows(r.store, u, mostLeft), "four", rows(r.store, u, mostPut)));
        });
        // The shop card of a user's shop: its counts, info, promotions and online shops.
        s.on("goCards", r -> {
            Store.User viewer = r.user();
            Store.User owner = r.store.byId(r.p("USER_ID"));
            Store.Shop shop = owner == null ? null : r.store.shopOf(owner);
            if (shop == null) {
                return fail("该店铺不存在");
            }
            List<Store.Promotion> mine = new ArrayList<>();
            for (Store.Promotion p : r.store.promotions) {
                if (p.userId.equals(owner.id)) {
                    mine.add(p);
                }
            }
            mine.sort((a, b) -> Long.compare(b.saveTime, a.saveTime));
            java.util.Set<String> sharers = new java.util.HashSet<>();
            int spread = 0;
            List<Object> posters = new ArrayList<>();
            for (Store.Promotion p : mine) {
                for (Store.Share sh : Rows.sharesOf(r.store, p.id)) {
                    sharers.add(sh.userId);
                    spread += sh.total();
                }
                posters.add(row(r.store, viewer, p, false));
            }
            Map<String, Object> info = Rows.shop(r.store, shop);
            info.put("pic", r.store.url(shop.pic));
            info.put("followed", follow(r.store, viewer, shop) == null ? "0" : "1");
            List<Object> online = new ArrayList<>();
            for (Store.OnlineLink l : r.store.links) {
                if (l.shopId.equals(shop.id)) {
                    online.add(obj("OS_ID", l.id, "SHOP_ID", l.shopId, "OS_PLATFORM", l.platform,
                            "OS_NAME", l.name, "OS_ADDR", l.addr, "SAVE_TIME", ""));
                }
            }
            // 投放 promotions, 雇佣 people who shared them, 传播 shares made, 收藏 followers
            Map<String, Object> nums = obj("PUT_NUM", mine.size(), "SHARE_NUM", sharers.size(),
                    "LOOK_NUM", spread, "NUM", followers(r.store, shop));
            return ok(obj("Nums", list(nums), "info", list(info), "Posters", posters, "OnlineShop", online));
        });
        // Following a shop twice keeps one follow.
        s.on("saveFollow", r -> {
            Store.User u = r.user();
            Store.Shop shop = r.store.shop(r.p("SHOP_ID"));
            if (shop == null) {
                return fail("该店铺不存在");
            }
            if (follow(r.store, u, shop) == null) {
                Store.Follow f = new Store.Follow();
                f.id = r.store.newId();
                f.userId = u.id;
                f.shopId = shop.id;
                r.store.follows.add(f);
            }
            return ok("收藏成功", obj("NUM", followers(r.store, shop)));
        });
        s.on("getContact", r -> {
            r.user();
            Store.User owner = r.store.byId(r.p("USER_ID"));
            Store.Shop shop = owner == null ? null : r.store.shopOf(owner);
            if (shop == null) {
                return fail("该店铺不存在");
            }
            Map<String, Object> row = Rows.shop(r.store, shop);
            row.put("QRCODE_PIC", r.store.url(shop.qrcode));
            return ok(obj("list", list(row)));
        });
        s.on("getUUID", r -> ok(obj("SHARE_ID", r.store.newShare(r.user()).id)));
        // A share that succeeded: SHARE_TYPE 1 QQ, 2 QZone, 3 Moments, 4 WeChat. A SHARE_ID that is
        // another user's (lists that share a page link in its place) gets a share of its own.
        s.on("saveShare", r -> {
            Store.User u = r.user();
            int type = (int) Rows.parse(r.p("SHARE_TYPE"));
            if (type < 1 || type > 4) {
                return fail("分享平台不正确");
            }
            String id = r.p("SHARE_ID");
            Store.Share known = r.store.share(id);
            if (id.isEmpty() || (known != null && !known.userId.equals(u.id))) {
                id = r.store.newShare(u).id;
            }
            r.store.recordShare(u, id, r.p("PT_ID"), type);
            return ok("分享成功", obj());
        });
    }

    /** The running promotions, those with the most money put in first. */
    static List<Object> ranking(Store st, Store.User viewer) {
        List<Store.Promotion> live = new ArrayList<>();
        for (Store.Promotion p : st.promotions) {
            if (p.sts == 2) {
                live.add(p);
            }
        }
        live.sort((a, b) -> Double.compare(b.cost, a.cost));
        List<Object> rows = new ArrayList<>();
        for (Store.Promotion p : live) {
            rows.add(row(st, viewer, p, true));
        }
        return rows;
    }

    static List<Object> rows(Store st, Store.User viewer, List<Store.Promotion> promotions) {
        List<Object> rows = new ArrayList<>();
        for (Store.Promotion p : promotions) {
            rows.add(row(st, viewer, p, true));
        }
        return rows;
    }

    /**
     * A promotion row. The ranking and search lists show SAVE_TIME as "上线：Nh前", so there it is
     * the whole hours since it went online; the shop card shows the date. PT_CASE is what was put
     * in (投入资金); SHARE_NUM is 雇佣 (people who shared it) and LOOK_NUM 传播 (shares made).
     */
    static Map<String, Object> row(Store st, Store.User viewer, Store.Promotion p, boolean age) {
        Map<String, Object> row = Rows.promotion(st, viewer, p);
        if (age) {
            row.put("SAVE_TIME", String.valueOf((Store.now() - p.saveTime) / 3600000L));
        }
        row.put("PT_END_DT", "");
        return row;
    }

    /** The SHOP_TYPE_ID of the promoted shop, or of the shop of the promoted goods item. */
    static String typeOf(Store st, Store.Promotion p) {
        Store.Shop shop = null;
        if (p.type == 1) {
            shop = st.shop(p.key);
        } else {
            Store.Goods g = st.goods(p.key);
            if (g != null) {
                shop = st.shop(g.shopId);
            }
        }
        return shop == null ? "" : shop.typeId;
    }

    /** The name of the promoted shop or goods item. */
    static String titleOf(Store st, Store.Promotion p) {
        if (p.type == 1) {
            Store.Shop s = st.shop(p.key);
            return s == null ? "" : s.name;
        }
        Store.Goods g = st.goods(p.key);
        return g == null ? "" : g.name;
    }

    static Store.Follow follow(Store st, Store.User u, Store.Shop shop) {
        for (Store.Follow f : st.follows) {
            if (f.userId.equals(u.id) && f.shopId.equals(shop.id)) {
                return f;
            }
        }
        return null;
    }

    static int followers(Store st, Store.Shop shop) {
        int n = 0;
        for (Store.Follow f : st.follows) {
            if (f.shopId.equals(shop.id)) {
                n++;
            }
        }
        return n;
    }
}
