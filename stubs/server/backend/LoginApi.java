/*
 * Part of the backend stand-in (see BackendServer): log in, register, SMS codes, the user's details,
 * a temporary sub-account's quick login and the password reset.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class LoginApi {

    /** Rows {id, mobile, company_uid}: phones a company added as temporary sub-accounts. */
    static final String TEMP_CHILD_USERS = "tempChildUsers";

    private LoginApi() {
    }

    static void register(BackendServer server) {
        server.on("/general/YpSms/sendSmsCode", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            String type = req.get("type");
            boolean known = account(server, mobile) != null;
            if ("1".equals(type) && known) {
                throw new BackendServer.ApiError(0, "该手机号已注册");
            }
            if ("4".equals(type) && !known) {
                throw new BackendServer.ApiError(0, "该手机号未注册");
            }
            server.sendSms(mobile, type);
            return null;
        });

        server.on("/lease/Login/registeUser", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            String password = req.need("password", "请输入密码");
            if (account(server, mobile) != null) {
                throw new BackendServer.ApiError(0, "该手机号已注册");
            }
            if (!server.checkSms(mobile, req.get("code"))) {
                throw new BackendServer.ApiError(0, "验证码错误");
            }
            BackendServer.User user = new BackendServer.User();
            user.id = server.nextId();
            user.mobile = mobile;
            user.password = password;
            user.type = 0;
            user.review_status = 2; // 未完善: nothing submitted for certification yet
            server.users.put(String.valueOf(user.id), user);
            return session(server, user, String.valueOf(user.id));
        });

        server.on("/lease/Login/login", req -> {
            BackendServer.User user = account(server, req.need("mobile", "请输入手机号"));
            if (user == null) {
                throw new BackendServer.ApiError(0, "该手机号未注册");
            }
            if (!user.password.equals(req.get("password"))) {
                throw new BackendServer.ApiError(0, "密码错误");
            }
            return session(server, user, String.valueOf(user.id));
        });

        server.on("/lease/Login/resetPassword", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            String password = req.need("password", "请输入新密码");
            BackendServer.User user = account(server, mobile);
            if (user == null) {
                throw new BackendServer.ApiError(0, "该手机号未注册");
            }
            if (!password.equals(req.get("sure_password"))) {
                throw new BackendServer.ApiError(0, "两次输入的密码不一致");
            }
            if (!server.checkSms(mobile, req.get("code"))) {
                throw new BackendServer.ApiError(0, "验证码错误");
            }
            user.password = password;
            return null;
        });

        server.on("/lease/TempChildUser/fastLogin", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            Map<String, Object> row = null;
            for (Map<String, Object> each : server.table(TEMP_CHILD_USERS)) {
                if (mobile.equals(each.get("mobile"))) {
                    row = each;
                }
            }
            if (row == null) {
                throw new BackendServer.ApiError(0, "该手机号不是子账号");
            }
            String companyUid = String.valueOf(row.get("company_uid"));
            BackendServer.User company = server.users.get(companyUid);
            if (company == null) {
                throw new BackendServer.ApiError(0, "所属公司不存在");
            }
            BackendServer.User user = null;
            for (BackendServer.User each : server.users.values()) {
                if (mobile.equals(each.mobile) && companyUid.equals(each.extra.get("temp_of"))) {
                    user = each;
                }
            }
            if (user == null) {
                user = new BackendServer.User();
                user.id = server.nextId();
                user.mobile = mobile;
                user.extra.put("temp_of", companyUid);
                server.users.put(String.valueOf(user.id), user);
            }
            // The sub-account acts for its company: it sees the company's name, code and review.
            user.type = 2;
            user.is_company_child = 1;
            user.review_status = company.review_status;
            user.company_name = company.company_name;
            user.organization_code = company.organization_code;
            user.verify_company_id = company.verify_company_id;
            return session(server, user, user.id);
        });

        server.on("/lease/User/getUserDetail", req -> {
            BackendServer.User user = req.user();
            if (user.rongcloud_person_token == null) {
                // The chat code takes "<uid>_<n>" after the last ':' (n: 1 person, 2 company, 3 owner, 4 job seeker).
                user.rongcloud_person_token = "rc:" + user.id + "_1";
                user.rongcloud_company_token = "rc:" + user.id + "_2";
                user.rongcloud_carowner_token = "rc:" + user.id + "_3";
                user.rongcloud_jobhunter_token = "rc:" + user.id + "_4";
            }
            return user;
        });
    }

    /** The account registered with the phone (not a company's temporary sub-account), or null. */
    static BackendServer.User account(BackendServer server, String mobile) {
        for (BackendServer.User user : server.users.values()) {
            if (mobile.equals(user.mobile) && user.password != null) {
                return user;
            }
        }
        return null;
    }

    /** LoginMessageBean / ChildAccountLoginBean: uid and a new access_token. */
    private static Map<String, Object> session(BackendServer server, BackendServer.User user, Object uid) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", uid);
        data.put("access_token", server.signIn(user));
        return data;
    }
}
