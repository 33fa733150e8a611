/*
 * Part of the backend stand-in (see BackendServer): a company's sub-accounts with their roles and
 * projects, kept as entries of each sub-account's company_list (the entries the user's details
 * carry), each with its project_list of {rel_project_id, project_id, project_name}.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.row;
import static backend.BackendServer.str;

final class ChildAccountApi {

    private ChildAccountApi() {
    }

    static void register(BackendServer server) {
        server.on("/lease/User/getChildUserList", req -> {
            BackendServer.User user = req.user();
            String company = company(req, user);
            List<BackendServer.User> members = new ArrayList<>(server.users.values());
            members.sort(Comparator.comparingInt(each -> each.id));
            List<Map<String, Object>> list = new ArrayList<>();
            for (BackendServer.User each : members) {
                Map<String, Object> entry = entry(each, company);
                if (entry != null && each != user) {
                    list.add(row("avatar", each.avatar, "child_uid", each.id, "mobile", each.mobile, "nick_name", each.nick_name,
                            "role_id", entry.get("role_id"), "role_name", roleName(entry.get("role_id")),
                            "project_list", entry.getOrDefault("project_list", new ArrayList<>())));
                }
            }
            return row("child_list", list);
        });
        server.on("/lease/User/addChildUser", req -> {
            BackendServer.User user = req.user();
            String company = company(req, user);
            BackendServer.User child = LoginApi.account(server, req.need("mobile", "请输入有效手机号码"));
            if (child == null) {
                throw new BackendServer.ApiError(0, "该手机号未注册");
            }
            if (entry(child, company) != null) {
                throw new BackendServer.ApiError(0, "该手机号已是子账号");
            }
            List<Map<String, Object>> projects = new ArrayList<>();
            for (String id : req.need("project_ids", "请选择需要服务的项目名称").split(",")) {
                Map<String, Object> project = server.need("projects", id, "该项目不存在");
                if (!company.equals(str(project.get("company_id")))) {
                    throw new BackendServer.ApiError(0, "该项目不存在");
                }
                projects.add(row("rel_project_id", server.nextId(), "project_id", project.get("id"), "project_name", project.get("name")));
            }
            String name = company.equals(user.verify_company_id) ? user.company_name : str(entry(user, company).get("company_name"));
            child.company_list.add(row("company_id", company, "company_name", name,
                    "role_id", req.getInt("role_id", 2), "project_list", projects));
            child.is_company_child = 1;
            return null;
        });
        server.on("/lease/User/deleteChildProject", req -> {
            BackendServer.User user = req.user();
            String rel = req.get("rel_project_id");
            for (BackendServer.User each : server.users.values()) {
                for (Map<String, Object> entry : new ArrayList<>(each.company_list)) {
                    List<?> projects = (List<?>) entry.get("project_list");
                    for (Object project : projects == null ? new ArrayList<>() : new ArrayList<>(projects)) {
                        if (rel.equals(str(((Map<?, ?>) project).get("rel_project_id")))) {
                            manages(user, str(entry.get("company_id")));
                            projects.remove(project);
                            if (projects.isEmpty()) {
                                unbind(each, entry);
                            }
                            return null;
                        }
                    }
                }
            }
            throw new BackendServer.ApiError(0, "该项目不存在");
        });
        server.on("/lease/User/deleteChild", req -> {
            String company = company(req, req.user());
            BackendServer.User child = server.users.get(req.get("child_uid"));
            Map<String, Object> entry = child == null ? null : entry(child, company);
            if (entry == null) {
                throw new BackendServer.ApiError(0, "该子账号不存在");
            }
            unbind(child, entry);
            return null;
        });
    }

    /**
     * The company the request acts for: the company_id sent, or, when none is (the company screens
     * send the user's verify_company_id, which an in-charge has not), the company he is in charge of.
     */
    static String company(BackendServer.Req req, BackendServer.User user) {
        return manages(user, req.get("company_id").isEmpty() ? inCharge(user) : req.get("company_id"));
    }

    /** The first company the user is the in-charge of, or "". */
    static String inCharge(BackendServer.User user) {
        for (Map<String, Object> entry : user.company_list) {
            if ("2".equals(str(entry.get("role_id")))) {
                return str(entry.get("company_id"));
            }
        }
        return "";
    }

    /** The company, if the user is its main account or its in-charge. */
    private static String manages(BackendServer.User user, String company) {
        Map<String, Object> entry = entry(user, company);
        if (company.isEmpty() || !company.equals(user.verify_company_id) && (entry == null || !"2".equals(str(entry.get("role_id"))))) {
            throw new BackendServer.ApiError(0, "无权管理该企业的子账号");
        }
        return company;
    }

    /** The user's company_list entry for the company, or null. */
    private static Map<String, Object> entry(BackendServer.User user, String company) {
        for (Map<String, Object> entry : user.company_list) {
            if (company.equals(str(entry.get("company_id")))) {
                return entry;
            }
        }
        return null;
    }

    private static void unbind(BackendServer.User child, Map<String, Object> entry) {
        child.company_list.remove(entry);
        child.is_company_child = child.company_list.isEmpty() ? 0 : 1;
    }

    private static String roleName(Object roleId) {
        switch (str(roleId)) {
            case "2":
                return "负责人";
            case "3":
                return "财务";
            default:
                return "施工员";
        }
    }
}
