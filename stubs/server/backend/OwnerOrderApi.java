/*
 * Part of the backend stand-in (see BackendServer): the vehicle owner's side of orders (grab,
 * on duty, clock-in statements, completion, finished orders), over the tables Orders describes.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.num;
import static backend.BackendServer.page;
import static backend.BackendServer.row;
import static backend.BackendServer.str;
import static backend.Orders.grab;
import static backend.Orders.machinesOf;
import static backend.Orders.order;
import static backend.Orders.status;
import static backend.Orders.view;

final class OwnerOrderApi {

    static final String[] FINISH_REASONS = {"施工已完成", "雇主不再需要", "机械故障", "其他"};

    private OwnerOrderApi() {
    }

    static void register(BackendServer server) {
        server.on("/lease/OwnerOrder/getGrabingOrderList", req -> {
            BackendServer.User me = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : server.rows("orders")) {
                if (status(order) == 1) {
                    Map<String, Object> grab = grab(server, order.get("id"), me.id);
                    Map<String, Object> row = view(server, order);
                    row.put("is_grab_choose", grab == null ? 0 : num(grab.get("is_choose")) == 1 ? 2 : 1);
                    list.add(row);
                }
            }
            return orderList(req, list);
        });
        server.on("/lease/OwnerOrder/grabOrder", req -> {
            BackendServer.User me = req.user();
            Map<String, Object> order = server.find("orders", "id", req.get("order_id"));
            if (order == null || status(order) != 1) {
                throw new BackendServer.ApiError(0, "该订单已停止抢单");
            }
            if (grab(server, order.get("id"), me.id) != null) {
                throw new BackendServer.ApiError(0, "您已抢过该订单");
            }
            for (String id : req.need("machine_ids", "请选择施工机械").split(",")) {
                Map<String, Object> machine = server.find("machines", "id", id);
                if (machine == null || !str(machine.get("uid")).equals(str(me.id))) {
                    throw new BackendServer.ApiError(0, "机械不存在");
                }
            }
            server.table("grabs").add(row("id", server.nextId(), "order_id", order.get("id"), "uid", me.id,
                    "machine_ids", req.get("machine_ids"), "is_choose", 0, "work_machine_ids", "", "is_go_to_work", 0,
                    "work_time", ""));
            return null;
        });
        server.on("/lease/OwnerOrder/cancelGrabOrder", req -> {
            Map<String, Object> grab = grab(server, req.get("order_id"), req.user().id);
            if (grab == null) {
                throw new BackendServer.ApiError(0, "您未抢该订单");
            }
            server.table("grabs").remove(grab);
            server.table("order_machines").removeAll(machinesOf(server, grab.get("order_id"), grab.get("uid")));
            return null;
        });
        server.on("/lease/OwnerOrder/getOwnerWaitingStartOrderList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> grab : myWork(server, req.user().id)) {
                Map<String, Object> order = order(server, grab.get("order_id"));
                if (status(order) == 2 && num(grab.get("is_go_to_work")) != 2) {
                    Map<String, Object> row = view(server, order);
                    row.put("is_go_to_work", grab.get("is_go_to_work"));
                    list.add(row);
                }
            }
            return orderList(req, list);
        });
        server.on("/lease/OwnerOrder/goToWork", req -> {
            Map<String, Object> grab = grab(server, req.get("order_id"), req.user().id);
            if (grab == null || num(grab.get("is_choose")) != 1) {
                throw new BackendServer.ApiError(0, "您不是该订单的接单车主");
            }
            grab.put("is_go_to_work", 1);
            grab.put("work_time", java.time.LocalDateTime.now().format(Orders.TIME));
            return null;
        });
        server.on("/lease/OwnerOrder/getOwnerWorkingOrderList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> grab : myWork(server, req.user().id)) {
                Map<String, Object> order = order(server, grab.get("order_id"));
                if (num(grab.get("is_go_to_work")) == 2 && status(order) != 4 && !allDone(server, grab)) {
                    Map<String, Object> row = view(server, order);
                    row.put("is_finish_all", 0);
                    list.add(row);
                }
            }
            return orderList(req, list);
        });
        server.on("/lease/OwnerOrder/getOwnerFinishOrderList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> grab : myWork(server, req.user().id)) {
                Map<String, Object> order = order(server, grab.get("order_id"));
                if (status(order) == 4 || allDone(server, grab)) {
                    list.add(view(server, order));
                }
            }
            return orderList(req, list);
        });
        server.on("/lease/OwnerOrder/getMyOrder", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> grab : myWork(server, req.user().id)) {
                list.add(view(server, order(server, grab.get("order_id"))));
            }
            return orderList(req, list);
        });
        server.on("/lease/OrderSigning/getOwnerSigningMachineList", req -> machines(server, req, req.user().id));
        server.on("/lease/OrderMachine/getOrderMachineList", req -> {
            req.user();
            return machines(server, req, req.get("owner_uid"));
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
            Map<String, Object> signing = server.find("signings", "id", req.get("signing_id"));
            if (signing == null || !str(signing.get("uid")).equals(str(req.user().id))) {
                throw new BackendServer.ApiError(0, "签单不存在");
            }
            finishing(server, signing.get("order_id"), str(signing.get("machine_id")));
            signing.put("is_valid", 1);
            putAmounts(signing, req);
            return null;
        });
        server.on("/lease/System/getOwnerFinishWorkReason", req -> {
            req.user();
            return Orders.reasons(FINISH_REASONS);
        });
    }

    /** The machines the owner works with on the order, as the clock-in and completion lists read them. */
    private static Object machines(BackendServer server, BackendServer.Req req, Object ownerUid) {
        return row("machine_list", Orders.machineViews(server, req.get("order_id"), ownerUid));
    }

    /** Refuses when the machine is past working on the order (its completion asked or declared). */
    private static void finishing(BackendServer server, Object orderId, String machineId) {
        if (num(Orders.orderMachine(server, orderId, machineId).get("is_status")) != 0) {
            throw new BackendServer.ApiError(0, "该机械您已提交确认完工申请，无法再进行签单操作");
        }
    }

    /** A new signing row for the day, or a refusal when the day can't be signed. */
    private static Map<String, Object> checkSigning(BackendServer server, BackendServer.Req req) {
        BackendServer.User me = req.user();
        Map<String, Object> order = order(server, req.get("order_id"));
        String machineId = req.get("machine_id");
        String date = req.need("work_time", "请选择签单日期");
        if (!str(Orders.orderMachine(server, order.get("id"), machineId).get("uid")).equals(str(me.id))) {
            throw new BackendServer.ApiError(0, "机械不存在");
        }
        finishing(server, order.get("id"), machineId);
        if (Orders.date(date).isAfter(java.time.LocalDate.now())) {
            throw new BackendServer.ApiError(0, "未到签单日期");
        }
        for (Map<String, Object> signing : server.rows("signings")) {
            if (str(signing.get("order_id")).equals(str(order.get("id"))) && str(signing.get("machine_id")).equals(machineId)
                    && Orders.date(date).equals(Orders.date(str(signing.get("work_time"))))) {
                throw new BackendServer.ApiError(0, "该日已签单");
            }
        }
        String[] ymd = date.split("-");
        return row("id", server.nextId(), "uid", me.id, "order_id", order.get("id"), "machine_id", machineId,
                "project_id", order.get("project_id"), "type", order.get("type"), "work_model", order.get("work_model"),
                "work_time", date, "year", Integer.parseInt(ymd[0]), "month", Integer.parseInt(ymd[1]),
                "day", Integer.parseInt(ymd[2]), "review_status", 0);
    }

    private static void putAmounts(Map<String, Object> signing, BackendServer.Req req) {
        double total = 0;
        for (String kind : new String[]{"work", "ship", "oil"}) {
            String number = req.get(kind + "_number").isEmpty() ? "0" : req.get(kind + "_number");
            String price = req.get(kind + "_price").isEmpty() ? "0" : req.get(kind + "_price");
            // By the shift (work_model 2) the work is sent in hours at a price per 8-hour shift.
            double amount = Double.parseDouble(number) * Double.parseDouble(price)
                    / ("work".equals(kind) && num(signing.get("work_model")) == 2 ? 8 : 1);
            signing.put(kind + "_number", number);
            signing.put(kind + "_price", price);
            signing.put(kind + "_total_price", String.valueOf(amount));
            total += "oil".equals(kind) ? -amount : amount;
        }
        signing.put("total_price", String.valueOf(total));
        signing.put("review_status", 0);
    }

    /** All the owner's machines on the order are done. */
    private static boolean allDone(BackendServer server, Map<String, Object> grab) {
        Orders.tick(server);
        List<Map<String, Object>> machines = machinesOf(server, grab.get("order_id"), grab.get("uid"));
        boolean done = !machines.isEmpty();
        for (Map<String, Object> m : machines) {
            done &= num(m.get("is_status")) == 3;
        }
        return done;
    }

    /** The owner's grabs the employer has taken, newest first; orders the owner deleted are left out. */
    private static List<Map<String, Object>> myWork(BackendServer server, int uid) {
        Orders.tick(server);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> grab : server.rows("grabs")) {
            Map<String, Object> order = server.find("orders", "id", grab.get("order_id"));
            if (str(grab.get("uid")).equals(str(uid)) && num(grab.get("is_choose")) == 1 && order != null
                    && !((List<?>) order.getOrDefault("deleted_by", new ArrayList<String>())).contains(str(uid))) {
                list.add(0, grab);
            }
        }
        return list;
    }

    private static Object orderList(BackendServer.Req req, List<Map<String, Object>> list) {
        return row("order_list", page(req, list));
    }
}
