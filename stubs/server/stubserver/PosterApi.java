/* Part of the backend stand-in (see StubServer): the poster editors and publishing. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Json.fail;
import static stubserver.Json.obj;
import static stubserver.Json.ok;

public final class PosterApi {
    private PosterApi() {
    }

    /** The audience tiers of the poster form: PT_PEOPLE → what they cost (one yuan for ten people). */
    static final Map<String, Double> TIERS = new LinkedHashMap<>();

    static {
        for (int people : new int[]{100, 200, 300, 500, 1000, 2000, 3000, 5000, 10000}) {
            TIERS.put(String.valueOf(people), people / 10.0);
        }
    }

    /** The texts and pictures of a saved poster that toMakeSm hands back, as savePosterSm got them. */
    static final String[] TEXT_KEYS = {"TG_TITLE", "TG_SUB_TITLE", "SHOP_NAME", "SHOP_STATE", "SHOP_KEY", "SHOP_TEL",
            "SHOP_WEIXIN", "TG_SALE_DATE", "DOC_XIANGOU", "PT_ACTIVE"};
    static final String[] PIC_KEYS = {"SHOP_PIC", "SHOP_KEY_PIC", "SHOP_WEIXIN_PIC", "SHOP_BANNER_PIC"};

    static void register(StubServer s) {
        // A poster made in one of the four editors, kept as not yet published (PT_STS 1).
        s.on("savePosterSm", r -> {
            Store.User u = r.user();
            String epId = r.p("EP_ID");
            if (!epId.matches("[1-4]-\\d+")) {
                return fail("海报模板有误");
            }
            Store.Poster p = new Store.Poster();
            p.id = r.store.newId();
            p.userId = u.id;
            p.epId = epId;
            p.sts = 1;
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (!"tokenid".equals(e.getKey())) {
                    p.fields.put(e.getKey(), e.getValue().trim());
                }
            }
            p.title = r.p("TG_TITLE");
            p.text = r.p("TG_SUB_TITLE");
            p.epPic = templatePic(r.store, epId);
            p.saveTime = Store.now();
            r.store.posters.add(p);
            return obj("code", "0", "message", "保存成功", "PT_ID", p.id, "data", obj());
        });
        // A saved poster's parts, for the editor that opens it again (also from another user's list).
        s.on("toMakeSm", r -> {
            r.user();
            Store.Poster p = r.store.poster(r.p("PT_ID"));
            if (p == null) {
                return fail("海报不存在");
            }
            return ok(obj("json", json(p)));
        });
        // Own share: the poster is shared by its owner under the share id from getUUID, unpaid.
        s.on("saveOwnPoster", r -> {
            Store.User u = r.user();
            Store.Poster p = r.store.poster(r.p("PT_ID"));
            if (p == null || !p.userId.equals(u.id)) {
                return fail("海报不存在");
            }
            Store.Share share = r.store.share(r.p("SHARE_ID"));
            if (share == null || !share.userId.equals(u.id)) {
                return fail("分享编号无效，请重试");
            }
            String pic;
            try {
                pic = r.store.savePicture(r.p("tg_share_pic"));
            } catch (IllegalArgumentException e) {
                return fail("推广图标有误");
            }
            share.ptId = p.id;
            p.ownShareId = share.id;
            p.title = r.p("PT_TITLE");
            p.text = r.p("PT_TEXT");
            p.trade = r.p("PT_TRADE");
            p.people = r.p("PT_PEOPLE");
            if (!pic.isEmpty()) {
                p.sharePic = pic;
            }
            return ok("保存成功", obj("SHARE_ID", share.id));
        });
    }

    /**
     * savePoster shape B (H5PayActivity; ShopApi registers savePoster and hands this shape here):
     * publishes the owner's saved poster, paid from the balance by its audience tier.
     */
    static Object publish(Req r) {
        Store.User u = r.user();
        Store.Poster p = r.store.poster(r.p("PT_ID"));
        if (p == null || !p.userId.equals(u.id)) {
            return fail("海报不存在");
        }
        if (p.sts == 2) {
            return fail("该海报已在推广中");
        }
        Double cost = TIERS.get(r.p("PT_PEOPLE"));
        if (cost == null) {
            return fail("请选择推广人数");
        }
        if (u.balance < cost) {
            return fail("余额不足，请充值！");
        }
        String pic;
        try {
            pic = r.store.savePicture(r.p("tg_share_pic"));
        } catch (IllegalArgumentException e) {
            return fail("推广图标有误");
        }
        u.balance -= cost;
        r.store.log(u, "4", cost);
        p.sts = 2;
        p.people = r.p("PT_PEOPLE");
        p.cost = cost;
        p.otherMoney = cost;
        p.title = r.p("PT_TITLE");
        p.text = r.p("PT_TEXT");
        p.trade = r.p("PT_TRADE");
        p.sharePic = pic;
        p.epPic = templatePic(r.store, p.epId);
        p.saveTime = Store.now();
        return ok("发布成功", obj());
    }

    /** The picture of the template a poster was made from ("" when the template is unknown). */
    static String templatePic(Store st, String epId) {
        for (Store.Template t : st.templates) {
            if (t.epId.equals(epId)) {
                return t.pic;
            }
        }
        return "";
    }

    /** data.json of toMakeSm: the texts, the pictures (left out when none), GOODS_ and GOODS_AD. */
    static Map<String, Object> json(Store.Poster p) {
        Map<String, Object> json = new LinkedHashMap<>();
        for (String key : TEXT_KEYS) {
            json.put(key, p.fields.getOrDefault(key, ""));
        }
        for (String key : PIC_KEYS) {
            json.put(key, orNull(p.fields.get(key)));
        }
        List<Object> goods = new ArrayList<>();
        for (int i = 1; p.fields.containsKey("GOODS_" + i); i++) {
            Map<String, Object> row = goodsRow(p.fields.get("GOODS_" + i));
            if (row != null) {
                goods.add(row);
            }
        }
        List<Object> ads = new ArrayList<>();
        for (int i = 1; p.fields.containsKey("GOODS_AD_PIC_" + i); i++) {
            ads.add(obj("GOODS_AD_PIC", orNull(p.fields.get("GOODS_AD_PIC_" + i)),
                    "GOODS_AD_DOC", p.fields.getOrDefault("GOODS_AD_DOC_" + i, "")));
        }
        // the single-product editor shows its goods item in the SHOP_KEY / SHOP_KEY_PIC places
        if (p.kind() == 2 && !goods.isEmpty() && !p.fields.containsKey("SHOP_KEY")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> first = (Map<String, Object>) goods.get(0);
            json.put("SHOP_KEY", first.get("GOODS_DETAIL"));
            json.put("SHOP_KEY_PIC", first.get("GOODS_PIC"));
        }
        json.put("GOODS_", goods);
        json.put("GOODS_AD", ads);
        return json;
    }

    /** One GOODS_n value (a JSON object as text) as a goods row of toMakeSm. */
    static Map<String, Object> goodsRow(String text) {
        JsonObject o;
        try {
            o = new Gson().fromJson(text, JsonObject.class);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
        if (o == null) {
            return null;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[]{"GOODS_NAME", "GOODS_DETAIL", "GOODS_PRICE", "GOODS_SALE", "GOODS_PRESENT"}) {
            row.put(key, o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "");
        }
        row.put("GOODS_PIC", o.has("GOODS_PIC") && !o.get("GOODS_PIC").isJsonNull()
                ? orNull(o.get("GOODS_PIC").getAsString()) : null);
        return row;
    }

    /** A picture URL, or null (left out of the answer) when there is none: the app loads it with Picasso. */
    static String orNull(String url) {
        return url == null || url.trim().isEmpty() ? null : url;
    }
}
