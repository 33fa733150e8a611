/* Part of the backend stand-in (see BackendServer): keeps uploaded files and answers their URL. */
package backend;

final class UploadApi {

    private UploadApi() {
    }

    static void register(BackendServer server) {
        server.on("/upload", req -> {
            byte[] file = req.files.get("file");
            if (file == null) {
                throw new BackendServer.ApiError(0, "请选择文件");
            }
            String key = req.need("key", "缺少文件名");
            server.uploads.put(key, file);
            java.util.Map<String, Object> data = new java.util.LinkedHashMap<>();
            data.put("url", BackendServer.UPLOAD_PREFIX + key);
            return data;
        });
    }
}
