/* Part of the backend stand-in (see StubServer): the 我的 tab screens: personal data, money, records, favourites, settings. */
package stubserver;

public final class MineApi {
    private MineApi() {
    }

    static void register(StubServer s) {
    }
}
