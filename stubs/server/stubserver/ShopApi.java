/* Part of the backend stand-in (see StubServer): the shop, its links, goods categories and goods, and paid promotions. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Json.fail;
import static stubserver.Json.list;
import static stubserver.Json.obj;
import static stubserver.Json.ok;

public final class ShopApi {
    private ShopApi() {
    }

    /** The longest shop name the editor accepts. */
    static final int NAME_MAX = 20;

    static void register(StubServer s) {
        s.on("shopOperate", r -> {
            Store.User u = r.user();
            switch (r.p("cmd")) {
                case "1001":
                    return shopTypes(r);
                case "1002": {
                    Store.Shop shop = r.store.shopOf(u);
                    return ok(obj("shopH5", shop == null ? list() : list(Rows.shop(r.store, shop))));
                }
                case "1003":
                    return saveShop(r, u);
                case "1005":
                    return links(r, u);
                case "1006":
                    return saveLinks(r, u);
                case "1007":
                    return deleteLink(r, u);
                default:
                    return fail("未知操作");
            }
        });
        s.on("goodsOperate", r -> {
            Store.User u = r.user();
            switch (r.p("cmd")) {
                case "1001":
                    return goodsTypes(r, u);
                case "1002":
                    return saveGoods(r, u);
                case "1003":
                    return deleteGoods(r, u);
                case "1004":
                    if (r.has("data_id")) {
                        // a picture or text of the library
                        return DataApi.deleteData(r);
                    }
                    return goodsSale(r, u);
                default:
                    return fail("未知操作");
            }
        });
        s.on("goodsTypeOperate", r -> {
            Store.User u = r.user();
            switch (r.p("cmd")) {
                case "1002":
                    return saveGoodsType(r, u);
                case "1003":
                    return deleteGoodsType(r, u);
                default:
                    return fail("未知操作");
            }
        });
        s.on("getBalance", r -> {
            Store.User u = r.user();
            return ok(obj("USER_BALANCE", u.balance, "USER_BALANCEX", u.balance));
        });
        s.on("savePoster", r -> {
            Store.User u = r.user();
            if (r.has("PT_ID") || r.has("EP_ID")) {
                // publishing a poster made from a template
                return PosterApi.publish(r);
            }
            return promote(r, u);
        });
        s.on("findTGLog", r -> {
            Store.User u = r.user();
            List<Object> myTG = new ArrayList<>();
            for (int i = r.store.promotions.size() - 1; i >= 0; i--) {
                Store.Promotion p = r.store.promotions.get(i);
                if (p.userId.equals(u.id)) {
                    myTG.add(Rows.myTG(r.store, p));
                }
            }
            return ok(obj("myTG", myTG));
        });
    }

    // ---- the shop ----

    static Object shopTypes(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Store.ShopType t : r.store.shopTypes) {
            rows.add(obj("SHOP_TYPE_ID", t.id, "TYPE_NAME", t.name, "PARENT_ID", "0", "SAVE_TIME", ""));
        }
        return ok(obj("shopType", rows));
    }

    /**
     * Creates the user's shop (a member without one, shop_id "") or saves it. A picture sent as ""
     * keeps the current one; a shop without a type is of the type 其他.
     */
    static Object saveShop(Req r, Store.User u) {
        String name = r.p("shop_name");
        if (name.isEmpty()) {
            return fail("请填写店铺名称");
        }
        if (name.length() > NAME_MAX) {
            return fail("店铺名称过长");
        }
        String typeId = r.p("shop_type_id");
        if (typeId.isEmpty()) {
            typeId = otherType(r.store);
        } else if (r.store.shopType(typeId) == null) {
            return fail("店铺类型不存在");
        }
        Store.Shop shop = r.store.shopOf(u);
        String shopId = r.p("shop_id");
        if (!shopId.isEmpty() && (shop == null || !shop.id.equals(shopId))) {
            return fail("店铺不存在");
        }
        if (shop == null) {
            if (u.vip != 1) {
                return fail("请先开通会员");
            }
            shop = new Store.Shop();
            shop.id = r.store.newId();
            shop.userId = u.id;
            shop.saveTime = Store.now();
            r.store.shops.add(shop);
            u.shopId = shop.id;
        }
        shop.name = name;
        shop.notice = r.p("shop_notice");
        shop.addr = r.p("shop_addr");
        shop.typeId = typeId;
        shop.tel = r.p("shop_tel");
        shop.qq = r.p("shop_qq");
        String pic = r.store.savePicture(r.p("shop_pic"));
        if (!pic.isEmpty()) {
            shop.pic = pic;
        }
        String banner = r.store.savePicture(r.p("shop_banner"));
        if (!banner.isEmpty()) {
            shop.banner = banner;
        }
        String qrcode = r.store.savePicture(r.p("shop_qrcode"));
        if (!qrcode.isEmpty()) {
            shop.qrcode = qrcode;
        }
        return ok("保存成功", obj("SHOP_ID", shop.id));
    }

    static String otherType(Store st) {
        for (Store.ShopType t : st.shopTypes) {
            if ("其他".equals(t.name)) {
                return t.id;
            }
        }
        return "";
    }

    // ---- online-store links ----

    static Object links(Req r, Store.User u) {
        Store.Shop shop = r.store.shopOf(u);
        if (shop == null) {
            return fail("请先创建店铺");
        }
        List<Object> rows = new ArrayList<>();
        for (Store.OnlineLink l : r.store.links) {
            if (l.shopId.equals(shop.id)) {
                rows.add(obj("OS_ID", l.id, "OS_PLATFORM", l.platform, "OS_NAME", l.name, "OS_ADDR", l.addr,
                        "SHOP_ID", l.shopId, "SAVE_TIME", ""));
            }
        }
        return ok(obj("onlineStore", rows));
    }

    /** Saves the rows os_*[0..num-1]: os_id "" adds a link, another id changes that link of the shop. */
    static Object saveLinks(Req r, Store.User u) {
        Store.Shop shop = r.store.shopOf(u);
        if (shop == null) {
            return fail("请先创建店铺");
        }
        int num = (int) Rows.parse(r.p("num"));
        List<Store.OnlineLink> changed = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            String id = r.p("os_id[" + i + "]");
            String platform = r.p("os_platform[" + i + "]");
            String name = r.p("os_name[" + i + "]");
            String addr = r.p("os_addr[" + i + "]");
            if (platform.isEmpty() || name.isEmpty() || addr.isEmpty()) {
                return fail("请完整填写所有内容");
            }
            Store.OnlineLink l = id.isEmpty() ? new Store.OnlineLink() : link(r.store, shop, id);
            if (l == null) {
                return fail("该网店信息不存在");
            }
            changed.add(l);
        }
        for (int i = 0; i < num; i++) {
            Store.OnlineLink l = changed.get(i);
            if (l.id == null) {
                l.id = r.store.newId();
                l.shopId = shop.id;
                r.store.links.add(l);
            }
            l.platform = r.p("os_platform[" + i + "]");
            l.name = r.p("os_name[" + i + "]");
            l.addr = r.p("os_addr[" + i + "]");
        }
        return ok("保存成功", obj());
    }

    static Object deleteLink(Req r, Store.User u) {
        Store.Shop shop = r.store.shopOf(u);
        Store.OnlineLink l = shop == null ? null : link(r.store, shop, r.p("os_id"));
        if (l == null) {
            return fail("该网店信息不存在");
        }
        r.store.links.remove(l);
        return ok("删除成功", obj());
    }

    static Store.OnlineLink link(Store st, Store.Shop shop, String id) {
        for (Store.OnlineLink l : st.links) {
            if (l.id.equals(id) && l.shopId.equals(shop.id)) {
                return l;
            }
        }
        return null;
    }

    // ---- goods categories and goods ----

    /** The shop's categories in their order (TYPE_ORDER as a number), each with its goods. */
    static Object goodsTypes(Req r, Store.User u) {
        Store.Shop shop = r.store.shopOf(u);
        if (shop == null) {
            return fail("请先创建店铺");
        }
        List<Store.GoodsType> types = new ArrayList<>();
        for (Store.GoodsType t : r.store.goodsTypes) {
            if (t.shopId.equals(shop.id)) {
                types.add(t);
            }
        }
        types.sort((a, b) -> Double.compare(Rows.parse(a.order), Rows.parse(b.order)));
        List<Object> rows = new ArrayList<>();
        for (Store.GoodsType t : types) {
            List<Object> goods = new ArrayList<>();
            for (Store.Goods g : r.store.goods) {
                if (t.id.equals(g.typeId)) {
                    goods.add(goods(r.store, g));
                }
            }
            rows.add(obj("TYPE_ID", t.id, "TYPE_NAME", t.name, "TYPE_ORDER", t.order, "SHOP_ID", t.shopId,
                    "SAVE_TIME", "", "goods", goods));
        }
        return ok(obj("goodsType", rows));
    }

    static Map<String, Object> goods(Store st, Store.Goods g) {
        return obj("GOODS_ID", g.id, "TYPE_ID", g.typeId, "SHOP_ID", g.shopId, "GOODS_NAME", g.name,
                "GOODS_SUMMARY", g.summary, "GOODS_PRICE", g.price, "GOODS_DIS_PRICE", g.disPrice,
                "GOODS_UNIT", g.unit, "GOODS_HOT", g.hot, "GOODS_STS", g.sts, "URL", st.url(g.url),
                "GOODS_PIC", st.url(g.url), "SAVE_TIME", Store.time(g.saveTime));
    }

    /** Adds (goods_id "") or changes a goods item of the shop; a new item needs a picture and goes on sale. */
    static Object saveGoods(Req r, Store.User u) {
        Store.Shop shop = r.store.shopOf(u);
        if (shop == null) {
            return fail("请先创建店铺");
        }
        Store.Goods g = null;
        if (!r.p("goods_id").isEmpty()) {
            g = goodsOf(r.store, shop, r.p("goods_id"));
            if (g == null) {
                return fail("商品不存在");
            }
        } else if (r.p("goods_pic").isEmpty()) {
            return fail("请选择商品图片");
        }
        if (r.p("goods_name").isEmpty()) {
            return fail("请填写商品名称");
        }
        if (r.p("goods_summary").isEmpty()) {
            return fail("请填写商品特色");
        }
        if (r.p("goods_price").isEmpty()) {
            return fail("请填写商品价格");
        }
        if (goodsType(r.store, shop, r.p("type_id")) == null) {
            return fail("您还未选择分类");
        }
        if (g == null) {
            g = new Store.Goods();
            g.id = r.store.newId();
            g.shopId = shop.id;
            g.saveTime = Store.now();
            r.store.goods.add(g);
        }
        g.typeId = r.p("type_id");
        g.name = r.p("goods_name");
        g.summary = r.p("goods_summary");
        g.price = r.p("goods_price");
        g.disPrice = r.p("goods_dis_price");
        g.hot = "0".equals(r.p("goods_hot")) ? "0" : "1";
        g.unit = r.p("goods_unit");
        String pic = r.store.savePicture(r.p("goods_pic"));
        if (!pic.isEmpty()) {
            g.url = pic;
        }
        return ok("保存成功", obj());
    }

    /** Deletes a goods item of the shop; one that has been promoted stays, as its promotions show it. */
    static Object deleteGoods(Req r, Store.User u) {
        Store.Shop shop = r.store.shopOf(u);
        Store.Goods g = shop == null ? null : goodsOf(r.store, shop, r.p("goods_id"));
        if (g == null) {
            return fail("商品不存在");
        }
        for (Store.Promotion p : r.store.promotions) {
            if (p.type == 2 && p.key.equals(g.id)) {
                return fail("该商品已有推广记录，不能删除");
            }
        }
        r.store.goods.remove(g);
        return ok("删除成功", obj());
    }

    /** Puts a goods item on sale (goods_sts "0") or off sale ("1"). */
    static Object goodsSale(Req r, Store.User u) {
        Store.Shop shop = r.store.shopOf(u);
        Store.Goods g = shop == null ? null : goodsOf(r.store, shop, r.p("goods_id"));
        if (g == null) {
            return fail("商品不存在");
        }
        String sts = r.p("goods_sts");
        if (!"0".equals(sts) && !"1".equals(sts)) {
            return fail("商品状态错误");
        }
        g.sts = sts;
        return ok("0".equals(sts) ? "已上架" : "已下架", obj());
    }

    static Store.Goods goodsOf(Store st, Store.Shop shop, String id) {
        Store.Goods g = st.goods(id);
        return g != null && g.shopId.equals(shop.id) ? g : null;
    }

    static Store.GoodsType goodsType(Store st, Store.Shop shop, String id) {
        for (Store.GoodsType t : st.goodsTypes) {
            if (t.id.equals(id) && t.shopId.equals(shop.id)) {
                return t;
            }
        }
        return null;
    }

    /** Adds (type_id "") or renames and reorders a category; the order is a whole number of 0 or more. */
    static Object saveGoodsType(Req r, Store.User u) {
        Store.Shop shop = r.store.shopOf(u);
        if (shop == null) {
            return fail("请先创建店铺");
        }
        String name = r.p("type_name");
        String order = r.p("type_order");
        if (name.isEmpty()) {
            return fail("请输入分类名称");
        }
        if (!order.matches("\\d{1,9}")) {
            return fail("排序值请输入正整数");
        }
        Store.GoodsType t;
        if (r.p("type_id").isEmpty()) {
            t = new Store.GoodsType();
            t.id = r.store.newId();
            t.shopId = shop.id;
            r.store.goodsTypes.add(t);
        } else {
            t = goodsType(r.store, shop, r.p("type_id"));
            if (t == null) {
                return fail("分类不存在");
            }
        }
        t.name = name;
        t.order = order;
        return ok("保存成功", obj());
    }

    /** Deletes an empty category of the shop. */
    static Object deleteGoodsType(Req r, Store.User u) {
        Store.Shop shop = r.store.shopOf(u);
        Store.GoodsType t = shop == null ? null : goodsType(r.store, shop, r.p("type_id"));
        if (t == null) {
            return fail("分类不存在");
        }
        for (Store.Goods g : r.store.goods) {
            if (t.id.equals(g.typeId)) {
                return fail("请先删除该分类下的商品");
            }
        }
        r.store.goodsTypes.remove(t);
        return ok("删除成功", obj());
    }

    // ---- promotions ----

    /**
     * A promotion of the shop (PT_TYPE "1") or of one of its goods (PT_TYPE "2", GOODS_ID), paid
     * from the balance: too little answers code "1".
     */
    static Object promote(Req r, Store.User u) {
        Store.Shop shop = r.store.shopOf(u);
        if (shop == null) {
            return fail("请先创建店铺");
        }
        double cost = Rows.parse(r.p("PT_COST"));
        if (cost <= 0) {
            return fail("推广费用错误");
        }
        String type = r.p("PT_TYPE");
        String key;
        if ("1".equals(type)) {
            key = shop.id;
        } else if ("2".equals(type)) {
            Store.Goods g = goodsOf(r.store, shop, r.p("GOODS_ID"));
            if (g == null) {
                return fail("请先选择商品");
            }
            key = g.id;
        } else {
            return fail("推广类型错误");
        }
        if (u.balance < cost) {
            return fail("余额不足，请先充值");
        }
        r.store.promote(u, Integer.parseInt(type), key, cost);
        return ok("提交成功", obj());
    }
}
