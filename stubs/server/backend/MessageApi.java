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
    private static final int PAGE_SIZE = 10;

    private MessageApi() {
    }

    static void register(BackendServer server) {
        server.on("/lease/System/getUsermsg", req -> {
            String uid = String.valueOf(req.user().id);
            String type = req.get("msg_type");
            List<Map<String, Object>> mine = new ArrayList<>();
            synchronized (server.table(MESSAGES)) {
                for (Map<String, Object> row : server.table(MESSAGES)) {
                    if (uid.equals(String.valueOf(row.get("uid"))) && type.equals(String.valueOf(row.get("msg_type")))) {
                        mine.add(0, row);
                    }
                }
            }
            int from = Math.max(0, (req.getInt("page", 1) - 1) * PAGE_SIZE);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("msg_list", mine.subList(Math.min(from, mine.size()), Math.min(from + PAGE_SIZE, mine.size())));
            return data;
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

    /** Keeps a message for the user, as the other parts of the backend send them (type 1 system, 2 order). */
    static void send(BackendServer server, int uid, int msgType, String content) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", uid);
        row.put("msg_type", msgType);
        row.put("content", content);
        row.put("create_time", System.currentTimeMillis() / 1000);
        server.table(MESSAGES).add(row);
    }
}
