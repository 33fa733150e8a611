/* Part of the backend stand-in (see BackendServer): the paths of one group of jobs. */
package backend;

final class InvoiceApi {

    private InvoiceApi() {
    }

    static void register(BackendServer server) {
    }
}
