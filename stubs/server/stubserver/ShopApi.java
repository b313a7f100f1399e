/* Part of the backend stand-in (see StubServer): the shop, its links, goods categories and goods, and paid promotions. */
package stubserver;

public final class ShopApi {
    private ShopApi() {
    }

    static void register(StubServer s) {
    }
}
