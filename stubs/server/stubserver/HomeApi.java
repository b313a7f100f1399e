/* Part of the backend stand-in (see StubServer): the 首页 tab, search, shop cards and sharing. */
package stubserver;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Json.obj;
import static stubserver.Json.ok;

public final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
        s.on("getIndex", r -> {
            Store.User u = r.user();
            List<Object> pics = new ArrayList<>();
            for (String b : r.store.banners) {
                pics.add(obj("picurl", r.store.url(b)));
            }
            List<Object> types = new ArrayList<>();
            for (Store.ShopType t : r.store.shopTypes) {
                types.add(obj("SHOP_TYPE_ID", t.id, "TYPE_NAME", t.name, "ORDER", String.valueOf(t.order)));
            }
            return ok(obj("PIC_LIST", pics, "SHOP_TYPE", types, "list", ranking(r.store, u)));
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
            rows.add(Rows.promotion(st, viewer, p));
        }
        return rows;
    }
}
