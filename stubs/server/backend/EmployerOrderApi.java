/* Part of the backend stand-in (see BackendServer): the paths of one group of jobs. */
package backend;

final class EmployerOrderApi {

    private EmployerOrderApi() {
    }

    static void register(BackendServer server) {
    }
}
