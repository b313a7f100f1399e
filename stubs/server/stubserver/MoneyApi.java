/* Part of the backend stand-in (see StubServer): the 赚钱 tab, its chances and share records. */
package stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static stubserver.Json.obj;
import static stubserver.Json.ok;

public final class MoneyApi {
    private MoneyApi() {
    }

    static void register(StubServer s) {
        s.on("getMoney", r -> {
            Store.User u = r.user();
            List<Object> myShare = new ArrayList<>();
            for (Store.Share sh : r.store.shares) {
                Store.Poster p = r.store.poster(sh.ptId);
                if (sh.userId.equals(u.id) && p != null && sh.total() > 0) {
                    myShare.add(obj("EP_PIC", r.store.url(p.epPic), "GET", sh.money, "PT_ID", p.id, "SHARE_ID", sh.id));
                }
            }
            return ok(obj("money", obj("dayget", r.store.earnedSince(u, startOf(Calendar.DAY_OF_MONTH)),
                    "weekget", r.store.earnedSince(u, startOf(Calendar.WEEK_OF_YEAR)),
                    "monthget", r.store.earnedSince(u, startOf(Calendar.MONTH))),
                    "myShare", myShare, "myChance", chances(r.store, u)));
        });
    }

    /** Other users' published posters that still have money to earn, newest first. */
    static List<Object> chances(Store st, Store.User u) {
        List<Object> rows = new ArrayList<>();
        for (int i = st.posters.size() - 1; i >= 0; i--) {
            Store.Poster p = st.posters.get(i);
            if (p.sts == 2 && p.otherMoney > 0 && !p.userId.equals(u.id)) {
                rows.add(Rows.poster(st, p));
            }
        }
        return rows;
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
