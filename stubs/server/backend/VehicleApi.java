/*
 * Part of the backend stand-in (see BackendServer): the vehicle owner's machines.
 * Table "machines": one row per machine, in the shape VehicleListBean (the owner's list) and
 * FindBean (the employers' Find tab) read, plus uid, cate_id, type_id, special_type and the image
 * paths as sent; names from OrderingApi's catalogue. review_status: 1 passed, 2 refused, 3 under
 * review (a new machine waits there; only passed ones are found and grab orders).
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.page;
import static backend.BackendServer.row;
import static backend.BackendServer.str;

/**
 * Registers handlers that act on the logged-in user's rows of "machines". The owner's list comes
 * out newest first and paged, and only machines with review_status 1 in the asked category can
 * join a grab. Adding needs three uploaded photos, a known category, an area, a remark and at
 * least one nonzero price, and the new row starts with review_status 3. mine() hands a machine
 * only to its owner. Deleting is refused while any grab row has the machine's id in machine_ids.
 * Prices are rounded to whole numbers, and any that fails to parse is stored as 0.
 */
final class VehicleApi {

    static final String[] IMAGES = {"front_image", "back_image", "side_image", "engine_image", "travel_license_front",
            "travel_license_copy", "driving_license_front", "driving_license_copy"};
    static final String[] PRICES = {"price_hour", "price_day", "price_month", "price_root", "price_square", "price_cube"};

    private VehicleApi() {
    }

    static void register(BackendServer server) {
        server.on("/lease/Machine/getMachineList", req -> {
            BackendServer.User me = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> machine : server.rows("machines")) {
                if (str(machine.get("uid")).equals(str(me.id))) {
                    list.add(0, machine);
                }
            }
            return row("machine_list", page(req, list));
        });
        server.on("/lease/Machine/getCanJoinGrabMachine", req -> {
            BackendServer.User me = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> machine : server.rows("machines")) {
                if (str(machine.get("uid")).equals(str(me.id)) && str(machine.get("cate_id")).equals(req.get("cate_id"))
                        && str(machine.get("review_status")).equals("1")) {
                    list.add(machine);
                }
            }
            return row("machine_list", list);
        });
        server.on("/lease/Machine/addMachine", req -> {
            BackendServer.User me = req.user();
            for (String image : new String[]{"front_image", "back_image", "side_image"}) {
                if (!server.uploads.containsKey(req.get(image))) {
                    throw new BackendServer.ApiError(0, "请上传设备照片");
                }
            }
            Map<String, Object> category = OrderingApi.category(req.get("cate_id"));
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
            machine.put("cate_name", category.get("name"));
            machine.put("price", category.get("price"));
            machine.put("cate_pic", category.get("pic"));
            machine.put("type_id", req.getInt("type_id", 0));
            machine.put("type_name", OrderingApi.modelName(req.get("type_id")));
            machine.put("special_type", req.get("special_type"));
            List<String> formats = new ArrayList<>();
            for (String id : req.get("special_type").split(",")) {
                if (!OrderingApi.formatName(id).isEmpty()) {
                    formats.add(OrderingApi.formatName(id));
                }
            }
            machine.put("format_name", String.join(",", formats));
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
            for (Map<String, Object> grab : server.rows("grabs")) {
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
    }

    private static Map<String, Object> mine(BackendServer server, BackendServer.Req req) {
        Map<String, Object> machine = server.find("machines", "id", req.get("machine_id"));
        if (machine == null || !str(machine.get("uid")).equals(str(req.user().id))) {
            throw new BackendServer.ApiError(0, "机械不存在");
        }
        return machine;
    }

    private static void putArea(Map<String, Object> machine, BackendServer.Req req) {
        String[] keys = {"province", "city", "county"};
        String[] names = OrderingApi.areaNames(req.getInt("province", 0), req.getInt("city", 0), req.getInt("county", 0));
        if (names == null) {
            throw new BackendServer.ApiError(0, "请选择车辆所在地");
        }
        for (int i = 0; i < 3; i++) {
            machine.put(keys[i], req.getInt(keys[i], 0));
            machine.put(keys[i] + "_name", names[i]);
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
}
