/*
 * Part of the backend stand-in (see StubServer): the 赚钱 tab, its chances and share records.
 * Chances are other users' published posters (sharing your own earns nothing); a share earns
 * what Store.recordShare gives it (TranLog PAY_INFO "5"); every figure is counted from the
 * posters, shares and earnings in the Store.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Json.fail;
import static stubserver.Json.list;
import static stubserver.Json.obj;
import static stubserver.Json.ok;

public final class MoneyApi {
    private MoneyApi() {
    }

    static void register(StubServer s) {
        s.on("getMoney", r -> {
            Store.User u = r.user();
            List<Object> myShare = new ArrayList<>();
            for (Store.Share sh : myShares(r.store, u)) {
                Store.Poster p = r.store.poster(sh.ptId);
                myShare.add(obj("EP_PIC", r.store.url(p.epPic), "GET", sh.money, "PT_ID", p.id, "SHARE_ID", sh.id));
            }
            return ok(obj("money", obj("dayget", r.store.earnedSince(u, startOf(Calendar.DAY_OF_MONTH)),
                    "weekget", r.store.earnedSince(u, startOf(Calendar.WEEK_OF_YEAR)),
                    "monthget", r.store.earnedSince(u, startOf(Calendar.MONTH))),
                    "myShare", myShare, "myChance", chances(r.store, u)));
        });
        // 推广商机, tab 推广中: other users' posters still sharing with money left
        s.on("getMoreChancing", r -> ok(obj("chances", chances(r.store, r.user()))));
        // 推广商机, tab 已结束: other users' posters whose money has run out
        s.on("getMoreChanced", r -> {
            Store.User u = r.user();
            List<Object> rows = new ArrayList<>();
            for (int i = r.store.posters.size() - 1; i >= 0; i--) {
                Store.Poster p = r.store.posters.get(i);
                if (p.sts == 5 && !p.userId.equals(u.id)) {
                    rows.add(row(r.store, p));
                }
            }
            return ok(obj("chances", rows));
        });
        // 分享记录: my shares whose poster is still sharing / has ended, with what each earned
        s.on("getMySharing", r -> ok(obj("myShare", shareRows(r.store, r.user(), false))));
        s.on("getMyShared", r -> ok(obj("myShare", shareRows(r.store, r.user(), true))));
        s.on("getShareResult", r -> {
            r.user();
            List<Store.Share> shares = new ArrayList<>();
            if (!r.p("SHARE_ID").isEmpty()) {
                Store.Share sh = r.store.share(r.p("SHARE_ID"));
                if (sh == null) {
                    return fail("分享记录不存在");
                }
                shares.add(sh);
            } else if (!r.p("PT_ID").isEmpty()) {
                if (r.store.poster(r.p("PT_ID")) == null && r.store.promotion(r.p("PT_ID")) == null) {
                    return fail("推广不存在");
                }
                shares.addAll(Rows.sharesOf(r.store, r.p("PT_ID")));
            } else {
                return fail("缺少分享编号");
            }
            int[] counts = new int[5];
            Map<String, Integer> byUser = new LinkedHashMap<>();
            for (Store.Share sh : shares) {
                for (int t = 1; t <= 4; t++) {
                    counts[t] += sh.counts[t];
                }
                if (sh.total() > 0) {
                    byUser.merge(sh.userId, sh.total(), Integer::sum);
                }
            }
            List<Object> persons = new ArrayList<>();
            for (Map.Entry<String, Integer> e : byUser.entrySet()) {
                Store.User sharer = r.store.byId(e.getKey());
                persons.add(obj("USER_NAME", sharer == null ? "" : nameOf(sharer), "look", String.valueOf(e.getValue())));
            }
            // SHARE_TYPE: 1 QQ, 2 QZone, 3 Moments, 4 WeChat
            return ok(obj("SHARE_RESULT", list(obj("MOMENTS", String.valueOf(counts[3]), "WECHAT", String.valueOf(counts[4]),
                    "QZONE", String.valueOf(counts[2]), "QQ", String.valueOf(counts[1]))), "SHARE_PERSON", persons));
        });
        // 店主名片: the owner, how far the owner's posters went, and the posters themselves
        s.on("goShopOwner", r -> {
            r.user();
            Store.User owner = r.store.byId(r.p("USER_ID"));
            if (owner == null) {
                return fail("店主不存在");
            }
            Set<String> sharers = new HashSet<>();
            int spread = 0;
            int good = 0;
            List<Object> posts = new ArrayList<>();
            for (int i = r.store.posters.size() - 1; i >= 0; i--) {
                Store.Poster p = r.store.posters.get(i);
                if (!p.userId.equals(owner.id) || p.sts == 1) {
                    continue;
                }
                posts.add(row(r.store, p));
                good += p.good;
                for (Store.Share sh : Rows.sharesOf(r.store, p.id)) {
                    sharers.add(sh.userId);
                    spread += sh.total();
                }
            }
            return ok(obj("info", obj("USER_NAME", owner.name, "USER_PIC", r.store.url(owner.pic), "USER_VIP", owner.vip,
                    "ALLPOSTER", sharers.size(), "READNUM", spread, "WANTBUY", good), "posts", posts));
        });
    }

    /** Other users' published posters that still have money to earn, newest first. */
    static List<Object> chances(Store st, Store.User u) {
        List<Object> rows = new ArrayList<>();
        for (int i = st.posters.size() - 1; i >= 0; i--) {
            Store.Poster p = st.posters.get(i);
            if (p.sts == 2 && p.otherMoney > 0 && !p.userId.equals(u.id)) {
                rows.add(row(st, p));
            }
        }
        return rows;
    }

    /** A poster row; PT_PEOPLE goes out as a number, as most of the beans read it. */
    static Map<String, Object> row(Store st, Store.Poster p) {
        Map<String, Object> row = Rows.poster(st, p);
        row.put("PT_PEOPLE", (int) Rows.parse(p.people));
        return row;
    }

    /** The user's shares of posters that went out on at least one platform, newest first. */
    static List<Store.Share> myShares(Store st, Store.User u) {
        List<Store.Share> out = new ArrayList<>();
        for (int i = st.shares.size() - 1; i >= 0; i--) {
            Store.Share sh = st.shares.get(i);
            if (sh.userId.equals(u.id) && sh.total() > 0 && st.poster(sh.ptId) != null) {
                out.add(sh);
            }
        }
        return out;
    }

    /** The user's shares as 分享记录 rows: the poster, what the share earned and its SHARE_ID. */
    static List<Object> shareRows(Store st, Store.User u, boolean ended) {
        List<Object> rows = new ArrayList<>();
        for (Store.Share sh : myShares(st, u)) {
            Store.Poster p = st.poster(sh.ptId);
            if ((p.sts == 5) == ended) {
                Map<String, Object> row = row(st, p);
                row.put("money", sh.money);
                row.put("SHARE_ID", sh.id);
                rows.add(row);
            }
        }
        return rows;
    }

    static String nameOf(Store.User u) {
        return u.name.isEmpty() ? u.account : u.name;
    }

    /** The start of the current day, week or month. */
    static long startOf(int field) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (field == Calendar.WEEK_OF_YEAR) {
            c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        } else if (field == Calendar.MONTH) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTimeInMillis();
    }
}
