/*
 * Part of the backend stand-in (see BackendServer): the vehicle owner's machines, and the machine
 * catalogue and areas the vehicle form picks from.
 * Table "machines": one row per machine, in the shape VehicleListBean (the owner's list) and
 * FindBean (the employers' Find tab) read, plus uid, cate_id, type_id, special_type and the image
 * paths as sent. review_status: 1 passed, 2 refused, 3 under review (a new machine waits there).
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.OwnerOrderApi.find;
import static backend.OwnerOrderApi.is;
import static backend.OwnerOrderApi.rows;

final class VehicleApi {

    /** Categories: father name, then child id, name, price modes (1 hour … 6 square). */
    static final Object[][] CATEGORIES = {
            {"挖掘机", 1, "小型挖掘机", "1,2,3", 2, "中型挖掘机", "1,2,3"},
            {"起重机", 3, "汽车吊", "1,2"},
            {"桩工机械", 4, "旋挖钻机", "4,5"},
    };
    /** Models (tonnage) per category id: id, name. */
    static final Object[][] MODELS = {{1, 11, "6吨", 12, "8吨"}, {2, 21, "20吨"}};
    /** Special formats per category id: father name, then id, name. */
    static final Object[][] FORMATS = {{1, "配置", 101, "破碎锤", 102, "长臂"}};
    /** Areas: province id, name, city id, name, then county id, name. */
    static final Object[] AREA = {420000, "湖北省", 420100, "武汉市", 420102, "江岸区", 420103, "江汉区", 420111, "洪山区"};
    static final String[] IMAGES = {"front_image", "back_image", "side_image", "engine_image", "travel_license_front",
            "travel_license_copy", "driving_license_front", "driving_license_copy"};
    static final String[] PRICES = {"price_hour", "price_day", "price_month", "price_root", "price_square", "price_cube"};

    private VehicleApi() {
    }

    static void register(BackendServer server) {
        server.on("/lease/Machine/getMachineList", req -> {
            BackendServer.User me = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> machine : rows(server, "machines")) {
                if (is(machine, "uid", me.id)) {
                    list.add(0, machine);
                }
            }
            return machineList(OwnerOrderApi.page(req, list));
        });
        server.on("/lease/Machine/getCanJoinGrabMachine", req -> {
            BackendServer.User me = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> machine : rows(server, "machines")) {
                if (is(machine, "uid", me.id) && is(machine, "cate_id", req.get("cate_id")) && is(machine, "review_status", 1)) {
                    list.add(machine);
                }
            }
            return machineList(list);
        });
        server.on("/lease/Machine/addMachine", req -> {
            BackendServer.User me = req.user();
            for (String image : new String[]{"front_image", "back_image", "side_image"}) {
                if (!server.uploads.containsKey(req.get(image))) {
                    throw new BackendServer.ApiError(0, "请上传设备照片");
                }
            }
            Object[] category = category(req.get("cate_id"));
            if (category == null) {
                throw new BackendServer.ApiError(0, "请选择机械类型");
            }
            req.need("county", "请选择车辆所在地");
            req.need("name_remark", "请输入机械备注名");
            Map<String, Object> machine = new LinkedHashMap<>();
            machine.put("id", server.nextId());
            machine.put("uid", me.id);
            machine.put("system_number_plate", "JX" + machine.get("id"));
            machine.put("cate_id", req.getInt("cate_id", 0));
            machine.put("cate_name", category[0]);
            machine.put("price", category[1]);
            machine.put("cate_pic", "");
            machine.put("type_id", req.getInt("type_id", 0));
            machine.put("type_name", name(MODELS, req.get("type_id")));
            machine.put("special_type", req.get("special_type"));
            List<String> formats = new ArrayList<>();
            for (String id : req.get("special_type").split(",")) {
                formats.add(name(FORMATS, id));
            }
            machine.put("format_name", String.join(",", formats).replaceAll("^,+|,+$", ""));
            for (String key : new String[]{"travel_license", "driving_license", "number_plate", "other_contact",
                    "engine_number", "name_remark"}) {
                machine.put(key, req.get(key));
            }
            machine.put("use_year", req.getInt("use_year", 1));
            machine.put("work_status", req.getInt("work_status", 1));
            machine.put("is_locator", req.getInt("is_locator", 2));
            machine.put("locator_status", 1);
            machine.put("locator_perfect", 0);
            machine.put("locator_imei", "");
            machine.put("locator_mobile", "");
            machine.put("review_status", 3);
            machine.put("order_number", 0);
            putArea(machine, req);
            putImages(server, machine, req);
            putPrices(machine, req);
            server.table("machines").add(machine);
            return null;
        });
        server.on("/lease/Machine/modifyMachine", req -> {
            Map<String, Object> machine = mine(server, req);
            req.need("name_remark", "请输入机械备注名");
            for (String key : new String[]{"travel_license", "driving_license", "number_plate", "other_contact",
                    "name_remark", "locator_imei", "locator_mobile"}) {
                machine.put(key, req.get(key));
            }
            for (String key : new String[]{"use_year", "work_status", "locator_status"}) {
                if (req.getInt(key, 0) > 0) {
                    machine.put(key, req.getInt(key, 0));
                }
            }
            if (!req.get("county").isEmpty()) {
                putArea(machine, req);
            }
            putImages(server, machine, req);
            putPrices(machine, req);
            return null;
        });
        server.on("/lease/Machine/deleteMachine", req -> {
            Map<String, Object> machine = mine(server, req);
            for (Map<String, Object> grab : rows(server, "grabs")) {
                if (("," + grab.get("machine_ids") + ",").contains("," + machine.get("id") + ",")) {
                    throw new BackendServer.ApiError(0, "该机械有进行中的订单，无法删除");
                }
            }
            server.table("machines").remove(machine);
            return null;
        });
        server.on("/lease/Machine/modifyPrice", req -> {
            Map<String, Object> machine = mine(server, req);
            putPrices(machine, req);
            return null;
        });
        server.on("/lease/Machine/updateLocator", req -> {
            Map<String, Object> machine = mine(server, req);
            machine.put("locator_status", req.getInt("locator_status", 1));
            machine.put("locator_imei", req.need("locator_imei", "请填写IMEI编码"));
            machine.put("locator_mobile", req.need("locator_mobile", "请填写专用卡号"));
            machine.put("is_locator", 1);
            machine.put("locator_perfect", 1);
            return null;
        });
        server.on("/general/Machine/getMachineCategory", req -> {
            List<Map<String, Object>> fathers = new ArrayList<>();
            for (Object[] father : CATEGORIES) {
                List<Map<String, Object>> children = new ArrayList<>();
                for (int i = 1; i < father.length; i += 3) {
                    children.add(item("id", father[i], "name", father[i + 1], "price", father[i + 2], "is_choose", 0));
                }
                fathers.add(item("name", father[0], "machine_cate_child_list", children));
            }
            return item("machine_cate_father_list", fathers);
        });
        server.on("/general/Machine/getMachineModel", req -> {
            List<Map<String, Object>> models = new ArrayList<>();
            for (Object[] row : MODELS) {
                for (int i = 1; String.valueOf(row[0]).equals(req.get("cate_id")) && i < row.length; i += 2) {
                    models.add(item("id", row[i], "name", row[i + 1], "remark", ""));
                }
            }
            return item("machine_model_list", models);
        });
        server.on("/general/Machine/getMachineFormat", req -> {
            List<Map<String, Object>> fathers = new ArrayList<>();
            for (Object[] row : FORMATS) {
                if (String.valueOf(row[0]).equals(req.get("cate_id"))) {
                    List<Map<String, Object>> children = new ArrayList<>();
                    for (int i = 2; i < row.length; i += 2) {
                        children.add(item("id", row[i], "name", row[i + 1]));
                    }
                    fathers.add(item("name", row[1], "machine_format_child_list", children));
                }
            }
            return item("machine_format_father_list", fathers);
        });
        server.on("/general/Area/linkage", req -> {
            List<Map<String, Object>> counties = new ArrayList<>();
            for (int i = 4; i < AREA.length; i += 2) {
                counties.add(item("id", AREA[i], "name", AREA[i + 1]));
            }
            Map<String, Object> city = item("id", AREA[2], "name", AREA[3], "check", false, "area", counties);
            return Arrays.asList(item("id", AREA[0], "name", AREA[1], "check", false, "city", Arrays.asList(city)));
        });
    }

    private static Map<String, Object> mine(BackendServer server, BackendServer.Req req) {
        Map<String, Object> machine = find(server, "machines", "id", req.get("machine_id"));
        if (machine == null || !is(machine, "uid", req.user().id)) {
            throw new BackendServer.ApiError(0, "机械不存在");
        }
        return machine;
    }

    private static Object machineList(List<Map<String, Object>> list) {
        return item("machine_list", list);
    }

    /** {name, price modes} of the child category, or null. */
    private static Object[] category(String id) {
        for (Object[] father : CATEGORIES) {
            for (int i = 1; i < father.length; i += 3) {
                if (String.valueOf(father[i]).equals(id)) {
                    return new Object[]{father[i + 1], father[i + 2]};
                }
            }
        }
        return null;
    }

    /** The name after the id in any row of the table, or "". */
    private static String name(Object[][] table, String id) {
        for (Object[] row : table) {
            for (int i = 1; i < row.length - 1; i++) {
                if (row[i] instanceof Integer && String.valueOf(row[i]).equals(id.trim())) {
                    return String.valueOf(row[i + 1]);
                }
            }
        }
        return "";
    }

    private static void putArea(Map<String, Object> machine, BackendServer.Req req) {
        String[] keys = {"province", "city", "county"};
        for (int i = 0; i < 3; i++) {
            machine.put(keys[i], req.getInt(keys[i], 0));
            int at = Arrays.asList(AREA).indexOf(req.getInt(keys[i], 0));
            machine.put(keys[i] + "_name", at < 0 ? "" : AREA[at + 1]);
        }
    }

    /** Keeps each uploaded image sent, with the URL the screens show it from. */
    private static void putImages(BackendServer server, Map<String, Object> machine, BackendServer.Req req) {
        for (String image : IMAGES) {
            if (server.uploads.containsKey(req.get(image))) {
                machine.put(image, req.get(image));
                machine.put("show_" + image, BackendServer.UPLOAD_PREFIX + req.get(image));
            } else {
                machine.putIfAbsent(image, "");
                machine.putIfAbsent("show_" + image, "");
            }
        }
    }

    /** The six prices sent (a price left out or empty is 0: not offered); at least one is needed. */
    private static void putPrices(Map<String, Object> machine, BackendServer.Req req) {
        boolean any = false;
        for (String price : PRICES) {
            any |= !req.get(price).trim().isEmpty() && !req.get(price).trim().matches("0*(\\.0*)?");
        }
        if (!any) {
            throw new BackendServer.ApiError(0, "请输入机械租赁价格");
        }
        for (String price : PRICES) {
            try {
                machine.put(price, (int) Math.round(Double.parseDouble(req.get(price).trim())));
            } catch (NumberFormatException e) {
                machine.put(price, 0);
            }
        }
    }

    private static Map<String, Object> item(Object... keysAndValues) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            item.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return item;
    }
}
