/*
 * Part of the backend stand-in (see BackendServer): what the role homes call on opening (the update
 * check, the machine catalogue and areas, the cart count, the tabs' first lists). Lists answer from the
 * tables the other modules fill ("orders", "machines", "recruitments", "shopping"), ten rows a page.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class HomeApi {

    private static final int PAGE_SIZE = 10;

    private HomeApi() {
    }

    static void register(BackendServer server) {
        // The newest release kept in "versions" (version_code, version_name, version_desc, version_url,
        // forced_update); none kept yet answers version 0.
        server.on("/general/System/checkUpdateVersion", req -> {
            Map<String, Object> latest = row("version_code", 0, "version_name", "", "version_desc", "",
                    "version_url", "", "forced_update", 0);
            for (Map<String, Object> release : server.table("versions")) {
                if (((Number) release.get("version_code")).intValue() > ((Number) latest.get("version_code")).intValue()) {
                    latest = release;
                }
            }
            return latest;
        });
        // The categories the user chose ("chosen_cates": uid, cate_id); all of them until the user chooses.
        server.on("/lease/MachineCategory/getChooseMachineCate", req -> {
            String uid = String.valueOf(req.user().id);
            List<Object> chosen = new ArrayList<>();
            for (Map<String, Object> choice : server.table("chosen_cates")) {
                if (uid.equals(String.valueOf(choice.get("uid")))) {
                    chosen.add(String.valueOf(choice.get("cate_id")));
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> cate : catalogue(server)) {
                if (chosen.isEmpty() || chosen.contains(String.valueOf(cate.get("id")))) {
                    list.add(row("id", cate.get("id"), "name", cate.get("name"), "pic", cate.get("pic"),
                            "price", cate.get("price")));
                }
            }
            return row("choose_cate_list", list);
        });
        server.on("/general/Machine/getMachineCategory", req -> {
            Map<String, List<Map<String, Object>>> fathers = new LinkedHashMap<>();
            for (Map<String, Object> cate : catalogue(server)) {
                fathers.computeIfAbsent((String) cate.get("father"), k -> new ArrayList<>()).add(row("id", cate.get("id"),
                        "is_choose", 0, "name", cate.get("name"), "price", cate.get("price")));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> father : fathers.entrySet()) {
                list.add(row("name", father.getKey(), "machine_cate_child_list", father.getValue()));
            }
            return row("machine_cate_father_list", list);
        });
        server.on("/general/Area/linkage", req -> {
            List<Map<String, Object>> areas = new ArrayList<>();
            int id = 1700;
            for (String county : Arrays.asList("武昌区", "蔡甸区", "硚口区", "江岸区", "江汉区", "洪山区", "汉阳区", "黄陂区", "新洲区")) {
                areas.add(row("id", ++id, "name", county));
            }
            Map<String, Object> city = row("check", false, "id", 169, "name", "武汉市", "area", areas);
            return Arrays.asList(row("check", false, "id", 17, "name", "湖北省", "city", Arrays.asList(city)));
        });
        server.on("/lease/shopping/getShopNumber", req -> {
            String uid = String.valueOf(req.user().id);
            return row("shop_count", rows(server, "shopping", r -> uid.equals(String.valueOf(r.get("uid")))).size());
        });

        // Orders: rows of "orders" with uid (who ordered), company_id, owner_uid (the owner picked) and
        // stage (calling, waiting, working, finished, nopay).
        String[][] employerLists = {
                {"/lease/PersonalOrder/getPersonalCallingOrderList", "/lease/CompanyOrder/getCompanyCallingOrderList", "calling"},
                {"/lease/PersonalOrder/getPersonalWaitingStartOrderList", "/lease/CompanyOrder/getCompanyWaitingStartOrderList", "waiting"},
                {"/lease/PersonalOrder/getPersonalWorkingOrderList", "/lease/CompanyOrder/getCompanyWorkingOrderList", "working"},
                {"/lease/PersonalOrder/getPersonalFinishOrderList", "/lease/CompanyOrder/getCompanyFinishOrderList", "finished"},
                {"/lease/PersonalOrder/getPsyWorkingOrderList", "/lease/CompanyOrder/getPayWorkingOrderList", "working"}};
        for (String[] list : employerLists) {
            server.on(list[0], req -> orders(server, req, "uid", String.valueOf(req.user().id), list[2]));
            server.on(list[1], req -> orders(server, req, "company_id", req.get("company_id"), list[2]));
        }
        server.on("/lease/Order/getNoPayOrderList", req -> "2".equals(req.get("type"))
                ? orders(server, req, "company_id", req.get("company_id"), "nopay")
                : orders(server, req, "uid", String.valueOf(req.user().id), "nopay"));
        server.on("/lease/OwnerOrder/getGrabingOrderList", req -> orders(server, req, "stage", "calling", "calling"));
        server.on("/lease/OwnerOrder/getOwnerWaitingStartOrderList", req -> orders(server, req, "owner_uid", String.valueOf(req.user().id), "waiting"));
        server.on("/lease/OwnerOrder/getOwnerWorkingOrderList", req -> orders(server, req, "owner_uid", String.valueOf(req.user().id), "working"));
        server.on("/lease/OwnerOrder/getOwnerFinishOrderList", req -> orders(server, req, "owner_uid", String.valueOf(req.user().id), "finished"));

        // Machines ("machines": uid, cate_id, ...) and recruitments ("recruitments": job_price_type, job_city_id, job_name, ...).
        server.on("/lease/Machine/getMachineList", req -> {
            String uid = String.valueOf(req.user().id);
            return row("machine_list", page(req, rows(server, "machines", r -> uid.equals(String.valueOf(r.get("uid"))))));
        });
        server.on("/lease/Discover/getMachineList", req -> row("machine_list",
                page(req, rows(server, "machines", r -> req.get("cate_id").equals(String.valueOf(r.get("cate_id")))))));
        BackendServer.Handler recruitments = req -> {
            req.user();
            return row("join_list", page(req, rows(server, "recruitments", r ->
                    req.get("job_price_type").equals(String.valueOf(r.get("job_price_type")))
                            && (req.get("job_city_id").isEmpty() || req.get("job_city_id").equals(String.valueOf(r.get("job_city_id"))))
                            && (req.get("job_name").isEmpty() || String.valueOf(r.get("job_name")).contains(req.get("job_name"))))));
        };
        server.on("/job/Join/joinList", recruitments);
        server.on("/job/Resume/resumeList", recruitments);
    }

    private static Map<String, Object> orders(BackendServer server, BackendServer.Req req, String key, String value, String stage) {
        req.user();
        return row("order_list", page(req, rows(server, "orders", r ->
                stage.equals(r.get("stage")) && value.equals(String.valueOf(r.get(key))))));
    }

    /** The machine catalogue (id, name, pic, price modes, father), filled with the platform's categories on first use. */
    static List<Map<String, Object>> catalogue(BackendServer server) {
        List<Map<String, Object>> cates = server.table("machine_cates");
        synchronized (cates) {
            if (cates.isEmpty()) {
                cates.add(row("id", 1, "name", "挖掘机", "pic", "", "price", "1,2,3", "father", "土方机械"));
                cates.add(row("id", 2, "name", "装载机", "pic", "", "price", "1,2,3", "father", "土方机械"));
                cates.add(row("id", 3, "name", "汽车吊", "pic", "", "price", "1,2", "father", "起重机械"));
                cates.add(row("id", 4, "name", "泵车", "pic", "", "price", "5", "father", "混凝土机械"));
            }
        }
        return cates;
    }

    private static List<Map<String, Object>> rows(BackendServer server, String table, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> kept = new ArrayList<>();
        synchronized (server.table(table)) {
            for (Map<String, Object> r : server.table(table)) {
                if (keep.test(r)) {
                    kept.add(r);
                }
            }
        }
        return kept;
    }

    private static List<Map<String, Object>> page(BackendServer.Req req, List<Map<String, Object>> all) {
        int from = Math.min(all.size(), (Math.max(1, req.getInt("page", 1)) - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }
}
