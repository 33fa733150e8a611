/* Part of the backend stand-in (see BackendServer): real-name certification (userVerify). */
package backend;

import java.util.Map;

final class CertifyApi {

    /** review_status as the app reads it: IdentityManagementActivity shows 4 as "认证中". */
    static final int UNDER_REVIEW = 4;

    private CertifyApi() {
    }

    static void register(BackendServer server) {
        // AgreementActivity sends it as a GET, ElectronicProtocolActivity as a POST: same fields.
        server.on("/lease/User/userVerify", req -> {
            BackendServer.User user = req.user();
            int type = req.getInt("type", 0);
            if (type < 1 || type > 4) {
                throw new BackendServer.ApiError(0, "请选择认证身份");
            }
            String realName = req.need("real_name", "请填写真实姓名");
            req.need("id_card_number", "请填写身份证号码");
            for (String photo : new String[]{"id_card_front", "id_card_obverse", "handheld_id_card"}) {
                if (!server.uploads.containsKey(req.get(photo))) {
                    throw new BackendServer.ApiError(0, "请上传身份证照片");
                }
            }
            for (Map.Entry<String, String> field : req.params.entrySet()) {
                if (!field.getKey().equals("uid") && !field.getKey().equals("token")) {
                    user.extra.put(field.getKey(), field.getValue());
                }
            }
            user.real_name = realName;
            user.company_name = req.get("company_name");
            user.organization_code = req.get("organization_code");
            user.type = type;
            user.review_status = UNDER_REVIEW;
            return null;
        });
    }
}
