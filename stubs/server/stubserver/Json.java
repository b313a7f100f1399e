/* Part of the backend stand-in (see StubServer): the answers' envelopes and rows. */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Json {
    private Json() {
    }

    /** An object of key/value pairs, in order. */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    public static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        Collections.addAll(l, items);
        return l;
    }

    public static Map<String, Object> ok(String message, Object data) {
        return obj("code", "0", "message", message, "data", data);
    }

    public static Map<String, Object> ok(Object data) {
        return ok("", data);
    }

    public static Map<String, Object> fail(String message) {
        return obj("code", "1", "message", message, "data", obj());
    }

    public static Map<String, Object> expired() {
        return obj("code", "9", "message", "登录已过期，请重新登录", "state", "9", "msg", "登录已过期，请重新登录", "data", obj());
    }
}
