/* Part of the backend stand-in (see StubServer): the picture library, the texts and the poster templates. */
package stubserver;

public final class DataApi {
    private DataApi() {
    }

    static void register(StubServer s) {
    }
}
