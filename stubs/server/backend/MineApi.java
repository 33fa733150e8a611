/*
 * Part of the backend stand-in (see BackendServer): mine and settings. Addresses (places named from
 * OrderingApi's area tree), the FAQ, feedback, a company's projects and temporary sub-accounts, the account-cancellation
 * request and a sub-account's view of its main (company) account.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.row;

final class MineApi {

    private MineApi() {
    }

    static void register(BackendServer server) {
        server.on("/lease/UserAddress/getAddressList", req -> {
            String owner = addressOwner(req);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> each : server.table("addresses")) {
                if (owner.equals(each.get("owner"))) {
                    list.add(each);
                }
            }
            return row("address_list", list);
        });
        server.on("/lease/UserAddress/addAddress", req -> {
            String owner = addressOwner(req);
            Map<String, Object> address = row("id", server.nextId(), "owner", owner, "is_default", 1);
            for (Map<String, Object> each : server.table("addresses")) {
                if (owner.equals(each.get("owner"))) {
                    address.put("is_default", 0);
                }
            }
            fillAddress(req, address);
            server.table("addresses").add(address);
            return null;
        });
        server.on("/lease/UserAddress/modifyAddress", req -> {
            fillAddress(req, address(server, req));
            return null;
        });
        server.on("/lease/UserAddress/setAddressDefault", req -> {
            Map<String, Object> chosen = address(server, req);
            for (Map<String, Object> each : server.table("addresses")) {
                if (each.get("owner").equals(chosen.get("owner"))) {
                    each.put("is_default", each == chosen ? 1 : 0);
                }
            }
            return null;
        });
        server.on("/lease/UserAddress/deleteAddress", req -> {
            server.table("addresses").remove(address(server, req));
            return null;
        });

        server.on("/general/Faq/getAllFaqlist", req -> {
            List<Map<String, Object>> faq = server.table("faq");
            synchronized (faq) {
                if (faq.isEmpty()) {
                    faq.add(row("name", "下单相关", "faq_list", Arrays.asList(
                            row("question", "如何预约机械？", "answer", "在首页选择机型、施工时间和地点后点击“实时约”或加入购物车结算。"),
                            row("question", "预约保证金何时退还？", "answer", "订单顺利结算后原路返还至原账户。"))));
                    faq.add(row("name", "账号相关", "faq_list", Arrays.asList(
                            row("question", "如何切换身份？", "answer", "在“我的-账号管理-切换身份”中选择要使用的身份。"))));
                }
            }
            return row("faq_cate_list", faq);
        });

        server.on("/lease/System/addFeedback", req -> {
            BackendServer.User user = req.user();
            server.table("feedback").add(row("id", server.nextId(), "uid", user.id,
                    "content", req.need("content", "请填写反馈内容"), "time", System.currentTimeMillis()));
            return null;
        });

        server.on("/lease/Project/getProjectList", req -> {
            BackendServer.User user = req.user();
            // An in-charge's company screens send his empty verify_company_id: his company's projects.
            String company = req.get("company_id").isEmpty() ? ChildAccountApi.inCharge(user) : req.get("company_id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> each : server.table("projects")) {
                if (company.equals(BackendServer.str(each.get("company_id")))) {
                    list.add(each);
                }
            }
            return row("project_list", list);
        });
        server.on("/lease/Project/addProject", req -> {
            req.user();
            server.table("projects").add(row("id", server.nextId(),
                    "company_id", req.need("company_id", "请先完成企业认证"), "name", req.need("name", "请输入项目名称")));
            return null;
        });
        server.on("/lease/Project/deleteProject", req -> {
            BackendServer.User user = req.user();
            Map<String, Object> project = server.need("projects", req.get("project_id"), "该项目不存在");
            if (!BackendServer.str(project.get("company_id")).equals(user.verify_company_id)) {
                throw new BackendServer.ApiError(0, "无权删除该项目");
            }
            server.table("projects").remove(project);
            return null;
        });

        server.on("/lease/TempChildUser/getChildUserList", req -> {
            int company = req.user().id;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> each : server.table(LoginApi.TEMP_CHILD_USERS)) {
                if (Integer.valueOf(company).equals(each.get("company_uid"))) {
                    list.add(row("id", each.get("id"), "mobile", each.get("mobile")));
                }
            }
            return row("user_list", list);
        });
        server.on("/lease/TempChildUser/addChildUser", req -> {
            BackendServer.User user = req.user();
            String mobile = req.need("mobile", "请输入有效的手机号码");
            for (Map<String, Object> each : server.table(LoginApi.TEMP_CHILD_USERS)) {
                if (mobile.equals(each.get("mobile")) && Integer.valueOf(user.id).equals(each.get("company_uid"))) {
                    throw new BackendServer.ApiError(0, "该手机号已是子账号");
                }
            }
            server.table(LoginApi.TEMP_CHILD_USERS).add(row("id", server.nextId(), "mobile", mobile, "company_uid", user.id));
            return null;
        });
        server.on("/lease/TempChildUser/deleteChildUser", req -> {
            BackendServer.User user = req.user();
            Map<String, Object> child = server.need(LoginApi.TEMP_CHILD_USERS, req.get("temp_id"), "该子账号不存在");
            if (!Integer.valueOf(user.id).equals(child.get("company_uid"))) {
                throw new BackendServer.ApiError(0, "无权解除该子账号");
            }
            server.table(LoginApi.TEMP_CHILD_USERS).remove(child);
            return null;
        });

        server.on("/lease/User/logoutUser", req -> {
            req.user().extra.put("cancellation_applied", String.valueOf(System.currentTimeMillis()));
            return null;
        });

        server.on("/lease/User/getMainAccount", req -> {
            BackendServer.User user = req.user();
            String company = req.get("company_id");
            boolean member = company.equals(user.verify_company_id);
            for (Map<String, Object> each : user.company_list) {
                member |= company.equals(String.valueOf(each.get("company_id")));
            }
            BackendServer.User main = null;
            for (BackendServer.User each : server.users.values()) {
                if (each.password != null && company.equals(each.verify_company_id)) {
                    main = each;
                }
            }
            if (!member || main == null) {
                throw new BackendServer.ApiError(0, "主账号不存在");
            }
            return row("main_account", row("avatar", main.avatar, "company_name", main.company_name,
                    "organization_code", main.organization_code, "nick_name", main.nick_name, "name", main.real_name));
        });
    }

    /** Whose addresses: the company's (type 2) or the signed-in user's own. */
    private static String addressOwner(BackendServer.Req req) {
        BackendServer.User user = req.user();
        return "2".equals(req.get("type")) ? "company:" + req.need("company_id", "请先完成企业认证") : "user:" + user.id;
    }

    /** The address named by id, if it is the signed-in user's own or one of a company of theirs. */
    private static Map<String, Object> address(BackendServer server, BackendServer.Req req) {
        BackendServer.User user = req.user();
        Map<String, Object> address = server.need("addresses", req.get("id"), "该地址不存在");
        String owner = (String) address.get("owner");
        boolean mine = owner.equals("user:" + user.id) || owner.equals("company:" + user.verify_company_id);
        for (Map<String, Object> each : user.company_list) {
            mine |= owner.equals("company:" + each.get("company_id"));
        }
        if (!mine) {
            throw new BackendServer.ApiError(0, "该地址不存在");
        }
        return address;
    }

    private static void fillAddress(BackendServer.Req req, Map<String, Object> address) {
        address.put("name", req.need("name", "请填写负责人姓名"));
        address.put("mobile", req.need("mobile", "请填写正确的手机号"));
        address.put("street", req.need("street", "请填写详细街道地址"));
        int province = req.getInt("province", 0);
        int city = req.getInt("city", 0);
        int county = req.getInt("county", 0);
        String[] names = OrderingApi.areaNames(province, city, county);
        if (names == null) {
            throw new BackendServer.ApiError(0, "请选择所在地区");
        }
        address.putAll(row("province", province, "city", city, "county", county,
                "province_name", names[0], "city_name", names[1], "county_name", names[2]));
    }
}
