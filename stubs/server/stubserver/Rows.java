/* Part of the backend stand-in (see StubServer): the rows that several answers share. */
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Json.obj;

public final class Rows {
    private Rows() {
    }

    /** The shares made of a promotion or poster. */
    public static List<Store.Share> sharesOf(Store st, String ptId) {
        List<Store.Share> out = new ArrayList<>();
        for (Store.Share s : st.shares) {
            if (s.ptId.equals(ptId) && s.total() > 0) {
                out.add(s);
            }
        }
        return out;
    }

    /** 雇佣: how many people shared it. */
    public static int sharers(Store st, String ptId) {
        Set<String> users = new HashSet<>();
        for (Store.Share s : sharesOf(st, ptId)) {
            users.add(s.userId);
        }
        return users.size();
    }

    /** 传播: how many shares were made of it, all platforms. */
    public static int spread(Store st, String ptId) {
        int n = 0;
        for (Store.Share s : sharesOf(st, ptId)) {
            n += s.total();
        }
        return n;
    }

    public static Map<String, Object> user(Store st, Store.User u) {
        return obj("tokenid", u.token, "USER_ID", u.id, "USER_ACCOUNT", u.account, "USER_TEL", u.account,
                "USER_NAME", u.name, "USER_REAL_NAME", u.realName, "USER_ZHIFUBAO", u.zhifubao,
                "USER_PIC", st.url(u.pic), "USER_BALANCE", u.balance, "USER_VIP", u.vip, "SHOP_ID", u.shopId,
                "SAVE_TIME", Store.time(u.saveTime));
    }

    public static Map<String, Object> shop(Store st, Store.Shop s) {
        Store.ShopType t = st.shopType(s.typeId);
        return obj("SHOP_ID", s.id, "USER_ID", s.userId, "SHOP_NAME", s.name, "PIC", st.url(s.pic),
                "SHOP_PIC", st.url(s.pic), "BANNER", st.url(s.banner), "QRCODE", st.url(s.qrcode),
                "SHOP_QRCODE", st.url(s.qrcode), "SHOP_NOTICE", s.notice, "SHOP_ADDR", s.addr,
                "SHOP_TYPE_ID", s.typeId, "TYPE_NAME", t == null ? "" : t.name, "SHOP_TEL", s.tel,
                "SHOP_QQ", s.qq, "SHOP_WECHAT", "", "SAVE_TIME", Store.time(s.saveTime));
    }

    /** A promotion as the ranking, search and shop-card lists show it. */
    public static Map<String, Object> promotion(Store st, Store.User viewer, Store.Promotion p) {
        String title = "", pic = "", notice = "", summary = "";
        double price = 0;
        if (p.type == 1) {
            Store.Shop s = st.shop(p.key);
            if (s != null) {
                title = s.name;
                pic = st.url(s.pic);
                notice = s.notice;
            }
        } else {
            Store.Goods g = st.goods(p.key);
            if (g != null) {
                title = g.name;
                pic = st.url(g.url);
                summary = g.summary;
                price = parse(g.price);
            }
        }
        double left = p.cost - p.costUse;
        return obj("PT_ID", p.id, "PT_TYPE", p.type, "PT_STS", p.sts, "PT_KEY", p.key, "PT_COST", p.cost,
                "PT_COST_USE", p.costUse, "OTHER_MONEY", left, "PT_CASE", String.valueOf(p.cost), "PT_ORDER", 0,
                "PT_TITLE", title, "title", title, "pic", pic, "PIC", pic, "SHOP_NOTICE", notice,
                "GOODS_SUMMARY", summary, "GOODS_PRICE", price, "USER_ID", p.userId,
                "SAVE_TIME", Store.time(p.saveTime), "PT_START_DT", Store.time(p.saveTime),
                "shared", viewer != null && st.shared(viewer, p.id) ? 1 : 0,
                "SHARE_NUM", sharers(st, p.id), "LOOK_NUM", spread(st, p.id));
    }

    /** A promotion as MyTGBean reads it: every value a string. */
    public static Map<String, Object> myTG(Store st, Store.Promotion p) {
        List<Object> shopInfo = new ArrayList<>();
        List<Object> goodsInfo = new ArrayList<>();
        if (p.type == 1) {
            Store.Shop s = st.shop(p.key);
            if (s != null) {
                shopInfo.add(shop(st, s));
            }
        } else {
            Store.Goods g = st.goods(p.key);
            if (g != null) {
                goodsInfo.add(obj("GOODS_ID", g.id, "GOODS_NAME", g.name, "GOODS_SUMMARY", g.summary,
                        "GOODS_PRICE", g.price, "GOODS_DIS_PRICE", g.disPrice, "PIC", st.url(g.url),
                        "GOODS_PIC", st.url(g.url), "TYPE_ID", g.typeId, "SHOP_ID", g.shopId,
                        "GOODS_HOT", g.hot, "GOODS_STS", g.sts, "GOODS_UNIT", g.unit,
                        "SAVE_TIME", Store.time(g.saveTime)));
            }
        }
        return obj("PT_ID", p.id, "PT_TYPE", String.valueOf(p.type), "PT_STS", String.valueOf(p.sts),
                "PT_KEY", p.key, "USER_ID", p.userId, "PT_COST", String.valueOf(p.cost),
                "PT_COST_USE", String.valueOf(p.costUse), "SAVE_TIME", Store.time(p.saveTime),
                "sNum", String.valueOf(sharers(st, p.id)), "lNum", String.valueOf(spread(st, p.id)),
                "shop_info", shopInfo, "goods_info", goodsInfo);
    }

    /** A poster as the make-money lists (chances, shares, shop-owner posts) show it. */
    public static Map<String, Object> poster(Store st, Store.Poster p) {
        return obj("PT_ID", p.id, "EP_ID", p.epId, "PT_TYPE", p.kind(), "PT_STS", p.sts, "PT_TITLE", p.title,
                "PT_TEXT", p.text, "PT_TRADE", p.trade, "PT_PEOPLE", p.people, "PT_COST", p.cost,
                "PT_COST_USE", String.valueOf(p.cost - p.otherMoney), "OTHER_MONEY", p.otherMoney,
                "EP_PIC", st.url(p.epPic), "TG_SHARE_PIC", st.url(p.sharePic), "good", p.good, "bad", p.bad,
                "USER_ID", p.userId, "SAVE_TIME", Store.time(p.saveTime), "SHARE_ID", p.ownShareId);
    }

    /** A shop of the star list: its shares over its promotions. */
    public static Map<String, Object> star(Store st, Store.Shop s, long since) {
        Set<String> sharers = new HashSet<>();
        int spread = 0;
        for (Store.Promotion p : st.promotions) {
            if (!p.userId.equals(s.userId)) {
                continue;
            }
            for (Store.Share sh : sharesOf(st, p.id)) {
                if (sh.saveTime >= since) {
                    sharers.add(sh.userId);
                    spread += sh.total();
                }
            }
        }
        Map<String, Object> row = shop(st, s);
        row.put("ShareNum", sharers.size());
        row.put("LogNum", spread);
        row.put("sNum", sharers.size());
        row.put("lNum", spread);
        row.put("TotalNum", sharers.size() + spread);
        return row;
    }

    public static double parse(String number) {
        try {
            return Double.parseDouble(number.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
