/* Part of the backend stand-in (see BackendServer): the paths of one group of jobs. */
package backend;

final class MessageApi {

    private MessageApi() {
    }

    static void register(BackendServer server) {
    }
}
