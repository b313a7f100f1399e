/* Part of the backend stand-in (see StubServer): one request's merged parameters. */
package stubserver;

import java.util.Map;

public class Req {
    public final Store store;
    public final String name;
    public final Map<String, String> params;

    Req(Store store, String name, Map<String, String> params) {
        this.store = store;
        this.name = name;
        this.params = params;
    }

    /** The parameter from the query or the form body; "" when absent. */
    public String p(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    public boolean has(String key) {
        return params.containsKey(key);
    }

    /** The user whose tokenid the request carries; an unknown token answers code "9". */
    public Store.User user() {
        Store.User u = store.byToken(p("tokenid"));
        if (u == null) {
            throw new StubServer.TokenExpired();
        }
        return u;
    }
}
