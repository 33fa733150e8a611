/*
 * Part of the backend stand-in (see BackendServer): the vehicle owner's side of orders (grab,
 * on duty, clock-in statements, completion, finished orders).
 * Tables: "orders" (the employers' orders, with status 1 calling, 2 opened / waiting start,
 * 3 working, 4 finished); "grabs" {id, order_id, uid, machine_ids, join_grab_number, real_name,
 * avatar, is_choose 0/1 (chosen by the employer), is_go_to_work 0 / 1 reported / 2 confirmed};
 * "signings" (ClockRecordBean rows + machine_id, owner_uid); "finishes" {order_id, machine_id,
 * uid, type 1 employer / 2 owner, reason_id, content, status 0 asked / 1 agreed / 2 refused}.
 */
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OwnerOrderApi {

    static final String[] FINISH_REASONS = {"施工已完成", "雇主不再需要", "机械故障", "其他"};

    private OwnerOrderApi() {
    }

    static void register(BackendServer server) {
        server.on("/lease/OwnerOrder/getGrabingOrderList", req -> {
            BackendServer.User me = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : rows(server, "orders")) {
                if (is(order, "status", 1)) {
                    Map<String, Object> grab = grab(server, order.get("id"), me.id);
                    Map<String, Object> row = new LinkedHashMap<>(order);
                    row.put("is_grab_choose", grab == null ? 0 : is(grab, "is_choose", 1) ? 2 : 1);
                    list.add(row);
                }
            }
            return orderList(req, list);
        });
        server.on("/lease/OwnerOrder/grabOrder", req -> {
            BackendServer.User me = req.user();
            Map<String, Object> order = find(server, "orders", "id", req.get("order_id"));
            if (order == null || !is(order, "status", 1)) {
                throw new BackendServer.ApiError(0, "该订单已停止抢单");
            }
            if (grab(server, order.get("id"), me.id) != null) {
                throw new BackendServer.ApiError(0, "您已抢过该订单");
            }
            String[] ids = req.need("machine_ids", "请选择施工机械").split(",");
            for (String id : ids) {
                Map<String, Object> machine = find(server, "machines", "id", id);
                if (machine == null || !is(machine, "uid", me.id)) {
                    throw new BackendServer.ApiError(0, "机械不存在");
                }
            }
            Map<String, Object> grab = new LinkedHashMap<>();
            grab.put("id", server.nextId());
            grab.put("order_id", order.get("id"));
            grab.put("uid", me.id);
            grab.put("machine_ids", req.get("machine_ids"));
            grab.put("join_grab_number", ids.length);
            grab.put("real_name", me.real_name);
            grab.put("avatar", me.avatar);
            grab.put("is_choose", 0);
            grab.put("is_go_to_work", 0);
            server.table("grabs").add(grab);
            return null;
        });
        server.on("/lease/OwnerOrder/cancelGrabOrder", req -> {
            Map<String, Object> grab = grab(server, req.get("order_id"), req.user().id);
            if (grab == null) {
                throw new BackendServer.ApiError(0, "您未抢该订单");
            }
            server.table("grabs").remove(grab);
            return null;
        });
        server.on("/lease/OwnerOrder/getOwnerWaitingStartOrderList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> grab : myWork(server, req.user().id)) {
                Map<String, Object> order = find(server, "orders", "id", grab.get("order_id"));
                if (is(order, "status", 2) && !is(grab, "is_go_to_work", 2)) {
                    Map<String, Object> row = new LinkedHashMap<>(order);
                    row.put("is_go_to_work", grab.get("is_go_to_work"));
                    row.put("work_user_list", workUsers(server, order.get("id")));
                    list.add(row);
                }
            }
            return orderList(req, list);
        });
        server.on("/lease/OwnerOrder/goToWork", req -> {
            Map<String, Object> grab = grab(server, req.get("order_id"), req.user().id);
            if (grab == null || !is(grab, "is_choose", 1)) {
                throw new BackendServer.ApiError(0, "您不是该订单的接单车主");
            }
            grab.put("is_go_to_work", 1);
            return null;
        });
        server.on("/lease/OwnerOrder/getOwnerWorkingOrderList", req -> {
            BackendServer.User me = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> grab : myWork(server, me.id)) {
                Map<String, Object> order = find(server, "orders", "id", grab.get("order_id"));
                if (is(grab, "is_go_to_work", 2) && !is(order, "status", 4) && !allFinished(server, grab)) {
                    Map<String, Object> row = new LinkedHashMap<>(order);
                    row.put("is_finish_all", 0);
                    list.add(row);
                }
            }
            return orderList(req, list);
        });
        server.on("/lease/OwnerOrder/getOwnerFinishOrderList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> grab : myWork(server, req.user().id)) {
                Map<String, Object> order = find(server, "orders", "id", grab.get("order_id"));
                if (is(order, "status", 4) || allFinished(server, grab)) {
                    list.add(detail(server, order));
                }
            }
            return orderList(req, list);
        });
        server.on("/lease/OwnerOrder/getMyOrder", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> grab : myWork(server, req.user().id)) {
                list.add(find(server, "orders", "id", grab.get("order_id")));
            }
            return orderList(req, list);
        });
        server.on("/lease/Order/getOrderDetailWithWorkUser", req -> orderDetail(server, req));
        server.on("/lease/Order/getFinishOrderDetail", req -> orderDetail(server, req));
        server.on("/lease/Order/getJoinWorkOrderUserList", req -> {
            req.user();
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> grab : rows(server, "grabs")) {
                if (is(grab, "order_id", req.get("order_id")) && is(grab, "is_choose", 1)) {
                    Map<String, Object> user = new LinkedHashMap<>();
                    user.put("uid", grab.get("uid"));
                    user.put("avatar", grab.get("avatar"));
                    user.put("real_name", grab.get("real_name"));
                    user.put("total_machine", grab.get("join_grab_number"));
                    users.add(user);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("work_user_list", page(req, users));
            return data;
        });
        server.on("/lease/OrderSigning/getOwnerSigningMachineList", req -> machines(server, req, req.user().id));
        server.on("/lease/OrderMachine/getOrderMachineList", req -> {
            req.user();
            return machines(server, req, req.get("owner_uid"));
        });
        server.on("/lease/OrderSigning/getMachineSigningList", req -> {
            req.user();
            Map<String, Object> order = find(server, "orders", "id", req.get("order_id"));
            if (order == null) {
                throw new BackendServer.ApiError(0, "订单不存在");
            }
            int year = req.getInt("year", 0);
            int month = req.getInt("month", 0);
            Calendar day = Calendar.getInstance();
            day.clear();
            day.set(year, month - 1, 1);
            List<Map<String, Object>> days = new ArrayList<>();
            String start = String.valueOf(order.get("work_start_time"));
            while (day.get(Calendar.MONTH) == month - 1) {
                String date = year + "-" + month + "-" + day.get(Calendar.DAY_OF_MONTH);
                if (compare(date, start) >= 0) {
                    Map<String, Object> signing = signing(server, req.get("order_id"), req.get("machine_id"), date);
                    if (signing == null) {
                        signing = new LinkedHashMap<>();
                        signing.put("id", 0);
                        signing.put("is_valid", 2);
                        signing.put("order_id", order.get("id"));
                        signing.put("project_id", order.get("project_id"));
                        signing.put("work_model", order.get("work_model"));
                        signing.put("type", order.get("type"));
                        signing.put("year", year);
                        signing.put("month", month);
                        signing.put("day", day.get(Calendar.DAY_OF_MONTH));
                        signing.put("work_time", date);
                    }
                    days.add(signing);
                }
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("signing_list", days);
            return data;
        });
        server.on("/lease/OrderSigning/checkAddSigning", req -> {
            checkSigning(server, req);
            return null;
        });
        server.on("/lease/OrderSigning/addOrderSigning", req -> {
            Map<String, Object> signing = checkSigning(server, req);
            signing.put("is_valid", 1);
            putAmounts(signing, req);
            server.table("signings").add(signing);
            return null;
        });
        server.on("/lease/OrderSigning/addOrderNullSigning", req -> {
            Map<String, Object> signing = checkSigning(server, req);
            signing.put("is_valid", 0);
            server.table("signings").add(signing);
            return null;
        });
        server.on("/lease/OrderSigning/updateSigning", req -> {
            Map<String, Object> signing = find(server, "signings", "id", req.get("signing_id"));
            if (signing == null || !is(signing, "owner_uid", req.user().id)) {
                throw new BackendServer.ApiError(0, "签单不存在");
            }
            if (finish(server, signing.get("order_id"), signing.get("machine_id")) != null) {
                throw new BackendServer.ApiError(0, "该机械您已提交确认完工申请，无法再进行签单操作");
            }
            signing.put("is_valid", 1);
            putAmounts(signing, req);
            return null;
        });
        server.on("/lease/System/getOwnerFinishWorkReason", req -> {
            req.user();
            List<Map<String, Object>> reasons = new ArrayList<>();
            for (int i = 0; i < FINISH_REASONS.length; i++) {
                Map<String, Object> reason = new LinkedHashMap<>();
                reason.put("id", i + 1);
                reason.put("reason", FINISH_REASONS[i]);
                reasons.add(reason);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("reason_list", reasons);
            return data;
        });
        server.on("/lease/Order/finishWork", req -> {
            BackendServer.User me = req.user();
            Map<String, Object> order = find(server, "orders", "id", req.get("order_id"));
            Map<String, Object> machine = find(server, "machines", "id", req.need("machine_id", "请选择完工机械"));
            if (order == null || machine == null) {
                throw new BackendServer.ApiError(0, "订单不存在");
            }
            if ("2".equals(req.get("type")) && !is(machine, "uid", me.id)) {
                throw new BackendServer.ApiError(0, "机械不存在");
            }
            if ("2".equals(req.get("type")) && (req.getInt("reason_id", 0) < 1 || req.getInt("reason_id", 0) > FINISH_REASONS.length)) {
                throw new BackendServer.ApiError(0, "请选择完工原因");
            }
            if (finish(server, order.get("id"), machine.get("id")) != null) {
                throw new BackendServer.ApiError(0, "该机械已提交确认完工申请");
            }
            Map<String, Object> finish = new LinkedHashMap<>();
            finish.put("id", server.nextId());
            finish.put("order_id", order.get("id"));
            finish.put("machine_id", machine.get("id"));
            finish.put("uid", machine.get("uid"));
            finish.put("type", req.getInt("type", 0));
            finish.put("reason_id", req.getInt("reason_id", 0));
            finish.put("content", req.get("content"));
            finish.put("status", 0);
            finish.put("finish_time", String.format("%tF", Calendar.getInstance()));
            server.table("finishes").add(finish);
            return null;
        });
    }

    private static Object orderDetail(BackendServer server, BackendServer.Req req) {
        req.user();
        Map<String, Object> order = find(server, "orders", "id", req.get("order_id"));
        if (order == null) {
            throw new BackendServer.ApiError(0, "订单不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_detail", detail(server, order));
        return data;
    }

    /** The order as OrderDetailsBean and the finished lists read it. */
    private static Map<String, Object> detail(BackendServer server, Map<String, Object> order) {
        Map<String, Object> row = new LinkedHashMap<>(order);
        row.putIfAbsent("new_order_status", 1);
        row.put("work_user_list", workUsers(server, order.get("id")));
        return row;
    }

    private static List<Map<String, Object>> workUsers(BackendServer server, Object orderId) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> grab : rows(server, "grabs")) {
            if (is(grab, "order_id", orderId) && is(grab, "is_choose", 1)) {
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("avatar", grab.get("avatar"));
                users.add(user);
            }
        }
        return users;
    }

    /** The machines the owner works with on the order, as the clock-in and completion lists read them. */
    private static Object machines(BackendServer server, BackendServer.Req req, Object ownerUid) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> grab = grab(server, req.get("order_id"), ownerUid);
        if (grab != null && is(grab, "is_choose", 1)) {
            for (String id : String.valueOf(grab.get("machine_ids")).split(",")) {
                Map<String, Object> machine = find(server, "machines", "id", id);
                if (machine != null) {
                    Map<String, Object> finish = finish(server, grab.get("order_id"), id);
                    Map<String, Object> row = new LinkedHashMap<>(machine);
                    row.put("machine_id", id);
                    row.put("is_status", finish == null ? 0 : 1);
                    row.put("finish_time", finish == null ? "" : finish.get("finish_time"));
                    list.add(row);
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("machine_list", list);
        return data;
    }

    /** A new signing row for the day, or a refusal when the day can't be signed. */
    private static Map<String, Object> checkSigning(BackendServer server, BackendServer.Req req) {
        BackendServer.User me = req.user();
        Map<String, Object> grab = grab(server, req.get("order_id"), me.id);
        String machineId = req.get("machine_id");
        String date = req.need("work_time", "请选择签单日期");
        if (grab == null || !("," + grab.get("machine_ids") + ",").contains("," + machineId + ",")) {
            throw new BackendServer.ApiError(0, "机械不存在");
        }
        if (finish(server, grab.get("order_id"), machineId) != null) {
            throw new BackendServer.ApiError(0, "该机械您已提交确认完工申请，无法再进行签单操作");
        }
        if (compare(date, String.format("%tF", Calendar.getInstance())) > 0) {
            throw new BackendServer.ApiError(0, "未到签单日期");
        }
        if (signing(server, grab.get("order_id"), machineId, date) != null) {
            throw new BackendServer.ApiError(0, "该日已签单");
        }
        Map<String, Object> order = find(server, "orders", "id", grab.get("order_id"));
        String[] ymd = date.split("-");
        Map<String, Object> signing = new LinkedHashMap<>();
        signing.put("id", server.nextId());
        signing.put("owner_uid", me.id);
        signing.put("order_id", order.get("id"));
        signing.put("machine_id", machineId);
        signing.put("project_id", order.get("project_id"));
        signing.put("type", order.get("type"));
        signing.put("work_model", order.get("work_model"));
        signing.put("work_time", date);
        signing.put("year", Integer.parseInt(ymd[0]));
        signing.put("month", Integer.parseInt(ymd[1]));
        signing.put("day", Integer.parseInt(ymd[2]));
        signing.put("review_status", 0);
        return signing;
    }

    private static void putAmounts(Map<String, Object> signing, BackendServer.Req req) {
        double total = 0;
        for (String kind : new String[]{"work", "ship", "oil"}) {
            String number = req.get(kind + "_number").isEmpty() ? "0" : req.get(kind + "_number");
            String price = req.get(kind + "_price").isEmpty() ? "0" : req.get(kind + "_price");
            double amount = Double.parseDouble(number) * Double.parseDouble(price);
            signing.put(kind + "_number", number);
            signing.put(kind + "_price", price);
            signing.put(kind + "_total_price", String.valueOf(amount));
            total += "oil".equals(kind) ? -amount : amount;
        }
        signing.put("total_price", String.valueOf(total));
        signing.put("review_status", 0);
    }

    private static Map<String, Object> signing(BackendServer server, Object orderId, Object machineId, String date) {
        for (Map<String, Object> signing : rows(server, "signings")) {
            if (is(signing, "order_id", orderId) && is(signing, "machine_id", machineId)
                    && compare(String.valueOf(signing.get("work_time")), date) == 0) {
                return signing;
            }
        }
        return null;
    }

    private static Map<String, Object> finish(BackendServer server, Object orderId, Object machineId) {
        for (Map<String, Object> finish : rows(server, "finishes")) {
            if (is(finish, "order_id", orderId) && is(finish, "machine_id", machineId) && !is(finish, "status", 2)) {
                return finish;
            }
        }
        return null;
    }

    private static boolean allFinished(BackendServer server, Map<String, Object> grab) {
        for (String id : String.valueOf(grab.get("machine_ids")).split(",")) {
            Map<String, Object> finish = finish(server, grab.get("order_id"), id);
            if (finish == null || !is(finish, "status", 1)) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, Object> grab(BackendServer server, Object orderId, Object uid) {
        for (Map<String, Object> grab : rows(server, "grabs")) {
            if (is(grab, "order_id", orderId) && is(grab, "uid", uid)) {
                return grab;
            }
        }
        return null;
    }

    /** The owner's grabs the employer has chosen, newest first. */
    private static List<Map<String, Object>> myWork(BackendServer server, int uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> grab : rows(server, "grabs")) {
            if (is(grab, "uid", uid) && is(grab, "is_choose", 1) && find(server, "orders", "id", grab.get("order_id")) != null) {
                list.add(0, grab);
            }
        }
        return list;
    }

    /** Compares two y-m-d dates (no zero padding needed); 0 when either can't be read. */
    private static int compare(String first, String second) {
        try {
            String[] a = first.trim().split("[- ]");
            String[] b = second.trim().split("[- ]");
            for (int i = 0; i < 3; i++) {
                int diff = Integer.compare(Integer.parseInt(a[i]), Integer.parseInt(b[i]));
                if (diff != 0) {
                    return diff;
                }
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return 0;
    }

    private static Object orderList(BackendServer.Req req, List<Map<String, Object>> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_list", page(req, list));
        return data;
    }

    // Shared with VehicleApi.

    static List<Map<String, Object>> rows(BackendServer server, String table) {
        synchronized (server.table(table)) {
            return new ArrayList<>(server.table(table));
        }
    }

    static Map<String, Object> find(BackendServer server, String table, String key, Object value) {
        for (Map<String, Object> row : rows(server, table)) {
            if (is(row, key, value)) {
                return row;
            }
        }
        return null;
    }

    static boolean is(Map<String, Object> row, String key, Object value) {
        return row != null && String.valueOf(row.get(key)).equals(String.valueOf(value));
    }

    /** Ten rows a page, page 1 first. */
    static List<Map<String, Object>> page(BackendServer.Req req, List<Map<String, Object>> list) {
        int from = (Math.max(req.getInt("page", 1), 1) - 1) * 10;
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + 10, list.size())));
    }
}
