/* Part of the backend stand-in (see StubServer): the poster editors and publishing. */
package stubserver;

public final class PosterApi {
    private PosterApi() {
    }

    static void register(StubServer s) {
    }
}
