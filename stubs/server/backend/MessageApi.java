/*
 * Part of the backend stand-in (see BackendServer): the user's order and system messages, and the
 * name and avatar the chat screens show for a user.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageApi {

    /** Rows {uid, msg_type (1 system, 2 order), content, create_time (seconds)}. */
    static final String MESSAGES = "messages";

    private MessageApi() {
    }

    static void register(BackendServer server) {
        server.on("/lease/System/getUsermsg", req -> {
            String uid = String.valueOf(req.user().id);
            String type = req.get("msg_type");
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> row : server.rows(MESSAGES)) {
                if (uid.equals(String.valueOf(row.get("uid"))) && type.equals(String.valueOf(row.get("msg_type")))) {
                    mine.add(0, row);
                }
            }
            return BackendServer.row("msg_list", BackendServer.page(req, mine));
        });

        server.on("/lease/project/getNameimg", req -> {
            req.user();
            BackendServer.User user = server.users.get(req.get("user_id"));
            if (user == null) {
                throw new BackendServer.ApiError(0, "用户不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("real_name", user.real_name.isEmpty() ? user.nick_name : user.real_name);
            // The chat screens put the upload host in front of it.
            data.put("avatar", user.avatar.startsWith(BackendServer.UPLOAD_PREFIX)
                    ? user.avatar.substring(BackendServer.UPLOAD_PREFIX.length()) : user.avatar);
            return data;
        });
    }
}
