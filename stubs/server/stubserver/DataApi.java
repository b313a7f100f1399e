/* Part of the backend stand-in (see StubServer): the picture library, the texts and the poster templates. */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Json.fail;
import static stubserver.Json.obj;
import static stubserver.Json.ok;

public final class DataApi {
    private DataApi() {
    }

    /** The picture kinds of the library (data_option of saveImageData) and the list each fills in findTgData. */
    static final String[][] KINDS = {
            {"SHOP_BANNER_PIC", "bannerPic"},
            {"SHOP_PIC", "shopPic"},
            {"SHOP_KEY_PIC", "keyPic"},
            {"SHOP_WEIXIN_PIC", "weixinPic"},
            {"SHOP_OTHER_PIC", "otherPic"},
    };

    /** The option the texts are kept under. */
    static final String DOC = "DOC_TEXT";

    static void register(StubServer s) {
        // findTgData: the caller's records whose option starts with data_option ("SHOP_" pictures,
        // "DOC_" texts), oldest first; all six lists are always present
        s.on("findTgData", r -> {
            Store.User u = r.user();
            String prefix = r.p("data_option");
            Map<String, Object> data = new LinkedHashMap<>();
            for (String[] kind : KINDS) {
                data.put(kind[1], new ArrayList<>());
            }
            data.put("doc", new ArrayList<>());
            for (Store.DataRecord d : r.store.data) {
                if (!d.userId.equals(u.id) || !d.option.startsWith(prefix)) {
                    continue;
                }
                String list = DOC.equals(d.option) ? "doc" : listOf(d.option);
                if (list != null) {
                    rows(data, list).add(row(r.store, d));
                }
            }
            return ok(data);
        });
        // saveImageData: each non-empty data_pic1..4 becomes a picture of the chosen kind
        s.on("saveImageData", r -> {
            Store.User u = r.user();
            String option = listOf(r.p("data_option")) == null ? "SHOP_OTHER_PIC" : r.p("data_option");
            List<String> pics = new ArrayList<>();
            for (int i = 1; i <= 4; i++) {
                if (!r.p("data_pic" + i).isEmpty()) {
                    pics.add(r.p("data_pic" + i));
                }
            }
            if (pics.isEmpty()) {
                return fail("请选择图片");
            }
            List<String> names = new ArrayList<>();
            try {
                for (String pic : pics) {
                    names.add(r.store.savePicture(pic));
                }
            } catch (IllegalArgumentException e) {
                return fail("图片数据有误");
            }
            for (String name : names) {
                add(r.store, u, option, name);
            }
            return ok("上传成功", obj());
        });
        // saveWordData: one text of the caller (data_option "1001" is the only form the app sends)
        s.on("saveWordData", r -> {
            Store.User u = r.user();
            String msg = r.p("data_msg");
            if (msg.isEmpty()) {
                return fail("请输入文案内容");
            }
            add(r.store, u, DOC, msg);
            return ok("保存成功", obj());
        });
        // findPosterExampleGroup: the templates in four groups by kind (1 shop, 2 single goods,
        // 3 discount, 4 full reduction); EP_USE_COUNT counts the posters made from each
        s.on("findPosterExampleGroup", r -> {
            r.user();
            List<Object> groups = new ArrayList<>();
            for (int k = 1; k <= 4; k++) {
                List<Object> group = new ArrayList<>();
                for (Store.Template t : r.store.templates) {
                    if (t.kind == k) {
                        group.add(template(r.store, t));
                    }
                }
                groups.add(group);
            }
            return ok(obj("PosterExampleGroup", groups));
        });
    }

    /**
     * goodsOperate cmd 1004 with data_id (ShopApi hands it over): deletes one picture or text of
     * the caller.
     */
    static Object deleteData(Req r) {
        Store.User u = r.user();
        String id = r.p("data_id");
        for (Store.DataRecord d : r.store.data) {
            if (d.id.equals(id) && d.userId.equals(u.id)) {
                r.store.data.remove(d);
                return ok("删除成功", obj());
            }
        }
        return fail("该数据不存在或已删除");
    }

    private static String listOf(String option) {
        for (String[] kind : KINDS) {
            if (kind[0].equals(option)) {
                return kind[1];
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> rows(Map<String, Object> data, String list) {
        return (List<Object>) data.get(list);
    }

    private static void add(Store st, Store.User u, String option, String msg) {
        Store.DataRecord d = new Store.DataRecord();
        d.id = st.newId();
        d.userId = u.id;
        d.option = option;
        d.msg = msg;
        d.saveTime = Store.now();
        st.data.add(d);
    }

    /** A record as FindTgDataBean reads it: a picture is shown from URL + DATA_MSG (the served prefix and its name). */
    private static Map<String, Object> row(Store st, Store.DataRecord d) {
        boolean doc = DOC.equals(d.option);
        return obj("DATA_ID", d.id, "USER_ID", d.userId, "DATA_OPTION", d.option,
                "DATA_TYPE", doc ? "2" : "1", "URL", doc ? "" : st.server.picUrl(""), "DATA_MSG", d.msg,
                "SAVE_TIME", Store.time(d.saveTime));
    }

    private static Map<String, Object> template(Store st, Store.Template t) {
        int used = 0;
        for (Store.Poster p : st.posters) {
            if (t.epId.equals(p.epId)) {
                used++;
            }
        }
        return obj("EP_ID", t.epId, "EP_NAME", t.name, "EP_TYPE", t.kind, "EP_USE_COUNT", used,
                "EP_PIC", st.url(t.pic), "URL", st.url(t.pic), "EP_REMARK", "", "SAVE_TIME", "");
    }
}
