/* Part of the backend stand-in (see BackendServer): the paths of one group of jobs. */
package backend;

final class MineApi {

    private MineApi() {
    }

    static void register(BackendServer server) {
    }
}
