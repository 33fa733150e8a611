/* Part of the backend stand-in (see BackendServer): the paths of one group of jobs. */
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.page;
import static backend.Orders.TIME;
import static backend.Orders.date;
import static backend.Orders.grabbers;
import static backend.Orders.grabs;
import static backend.Orders.ids;
import static backend.Orders.listedFor;
import static backend.Orders.machineViews;
import static backend.Orders.machinesOf;
import static backend.Orders.mine;
import static backend.Orders.need;
import static backend.Orders.order;
import static backend.Orders.orderMachine;
import static backend.Orders.person;
import static backend.Orders.status;
import static backend.Orders.tick;
import static backend.Orders.tomorrow;
import static backend.Orders.unsigned;
import static backend.Orders.view;
import static backend.Orders.workers;

/** The employer's side of an order, over the tables Orders describes; comments: {order_id, uid, to_uid, star, ...}. */
final class EmployerOrderApi {

    private EmployerOrderApi() {
    }

    static void register(BackendServer server) {
        String[][] lists = {{"Calling", "1"}, {"WaitingStart", "2"}, {"Working", "3"}, {"Finish", "4"}};
        for (String[] l : lists) {
            int status = Integer.parseInt(l[1]);
            server.on("/lease/CompanyOrder/getCompany" + l[0] + "OrderList", req -> orderList(server, req, status));
            server.on("/lease/PersonalOrder/getPersonal" + l[0] + "OrderList", req -> orderList(server, req, status));
        }
        server.on("/lease/Order/getOrderDetailWithWorkUser", req -> detail(server, req));
        server.on("/lease/Order/getFinishOrderDetail", req -> detail(server, req));
        server.on("/lease/System/getEmployerCancelOrderReason", req -> reasons(req, "车主迟迟未到", "计划有变，暂时不需要", "重复下单", "其他"));
        server.on("/lease/System/getEmployerFinishWorkReason", req -> reasons(req, "工程已完工", "车主工作不达标", "工期调整", "其他"));
        server.on("/lease/Order/cancelCostDetail", req -> {
            req.user();
            Map<String, Object> order = order(server, req.get("order_id"));
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("is_time_out", late(order) ? 1 : 0);
            detail.put("compensation_list", compensations(server, order));
            return Collections.singletonMap("cancel_cost_detail", detail);
        });
        server.on("/lease/Order/cancelOrder", req -> {
            Map<String, Object> order = ownOrder(server, req);
            int status = status(order);
            if (status != 1 && status != 2) {
                throw new BackendServer.ApiError(0, "当前订单状态无法取消");
            }
            for (Map<String, Object> c : compensations(server, order)) {
                if (num(c, "compensation_transport_price") > 0) {
                    throw new BackendServer.ApiError(0, "请先支付赔偿金后再取消订单");
                }
            }
            order.put("order_status", 4);
            order.put("new_order_status", 4);
            order.put("cancel_reason_id", req.get("reason_id"));
            order.put("cancel_content", req.get("content"));
            return null;
        });
        server.on("/lease/Machine/getJoinGrabMachine", req -> {
            req.user();
            List<String> ids = ids(req.get("machine_ids"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : server.rows("machines")) {
                if (ids.contains(str(m, "id"))) {
                    out.add(m);
                }
            }
            return Collections.singletonMap("machine_list", out);
        });
        server.on("/lease/Machine/chooseJoinWorkMachine", req -> {
            Map<String, Object> order = ownOrder(server, req);
            List<String> chosen = ids(req.get("machine_ids"));
            Map<String, Object> grab = grab(server, order, req.get("owner_uid"));
            if (chosen.isEmpty()) {
                throw new BackendServer.ApiError(0, "请选择机械");
            }
            if (status(order) != 1 || !ids(str(grab, "machine_ids")).containsAll(chosen)) {
                throw new BackendServer.ApiError(0, "该车主未以这些机械抢单");
            }
            if (chosen.size() > need(server, order)) {
                throw new BackendServer.ApiError(0, "所选机械超过订单还需的数量");
            }
            grab.put("is_choose", 1);
            grab.put("work_machine_ids", String.join(",", chosen));
            for (String id : chosen) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("order_id", str(order, "id"));
                m.put("uid", str(grab, "uid"));
                m.put("machine_id", id);
                m.put("is_status", 0);
                m.put("finish_time", "");
                server.table("order_machines").add(m);
            }
            return null;
        });
        server.on("/lease/Order/getJoinGrabOrderUserList", req -> {
            req.user();
            return Collections.singletonMap("grab_user_list", page(req, grabbers(server, req.get("order_id"))));
        });
        server.on("/lease/Order/getJoinWorkOrderUserList", req -> {
            req.user();
            return Collections.singletonMap("work_user_list", page(req, workers(server, req.get("order_id"))));
        });
        server.on("/lease/Order/getFinishWorkOrderUserList", req -> {
            BackendServer.User u = req.user();
            tick(server);
            List<Map<String, Object>> out = workers(server, req.get("order_id"));
            for (Map<String, Object> w : out) {
                String finish = "";
                for (Map<String, Object> m : machinesOf(server, req.get("order_id"), str(w, "uid"))) {
                    finish = str(m, "finish_time").compareTo(finish) > 0 ? str(m, "finish_time") : finish;
                }
                w.put("finish_time", finish);
                w.put("is_comment", comment(server, req.get("order_id"), String.valueOf(u.id), str(w, "uid")) == null ? 0 : 1);
            }
            return Collections.singletonMap("work_user_list", page(req, out));
        });
        server.on("/lease/Order/deleteRelWorkOrder", req -> {
            Map<String, Object> order = ownOrder(server, req);
            Map<String, Object> grab = grab(server, order, req.get("owner_uid"));
            if (status(order) != 1 || num(grab, "is_choose") != 1) {
                throw new BackendServer.ApiError(0, "该车主无法移除");
            }
            grab.put("is_choose", 0);
            grab.remove("work_machine_ids");
            server.table("order_machines").removeAll(machinesOf(server, str(order, "id"), str(grab, "uid")));
            return null;
        });
        server.on("/lease/Order/openOrder", req -> {
            Map<String, Object> order = ownOrder(server, req);
            int need = need(server, order);
            if (status(order) != 1 || need > 0) {
                throw new BackendServer.ApiError(0, "还需选择" + need + "台机械");
            }
            order.put("order_status", 2);
            order.put("open_time", LocalDateTime.now().format(TIME));
            return null;
        });
        server.on("/lease/Order/confirmGoToWork", req -> {
            Map<String, Object> order = ownOrder(server, req);
            Map<String, Object> grab = grab(server, order, req.get("owner_uid"));
            if (status(order) != 2 || num(grab, "is_go_to_work") != 1) {
                throw new BackendServer.ApiError(0, "车主尚未申请上岗");
            }
            grab.put("is_go_to_work", 2);
            boolean all = true;
            for (Map<String, Object> w : grabs(server, str(order, "id"), 1)) {
                all &= num(w, "is_go_to_work") == 2;
            }
            if (all) {
                order.put("order_status", 3);
            }
            return null;
        });
        server.on("/lease/OrderMachine/getOwnerOrderMachine", req -> {
            req.user();
            tick(server);
            List<Map<String, Object>> list = machineList(server, req.get("order_id"), req.get("owner_uid"));
            Map<String, Object> v = list.isEmpty() ? new LinkedHashMap<String, Object>() : person(server, req.get("owner_uid"));
            v.put("machine_number", list.size());
            v.put("machine_list", list);
            return v;
        });
        server.on("/lease/OrderMachine/getOwnerOrderMachineList", req -> {
            req.user();
            tick(server);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> grab : grabs(server, req.get("order_id"), 1)) {
                List<Map<String, Object>> list = machineList(server, req.get("order_id"), str(grab, "uid"));
                if (!list.isEmpty()) {
                    Map<String, Object> v = person(server, str(grab, "uid"));
                    v.put("machine_number", list.size());
                    v.put("machine_list", list);
                    out.add(v);
                }
            }
            return Collections.singletonMap("user_list", out);
        });
        server.on("/lease/Order/reviewFinishWork", req -> {
            Map<String, Object> order = ownOrder(server, req);
            Map<String, Object> m = orderMachine(server, str(order, "id"), req.get("machine_id"));
            if (num(m, "is_status") != 1) {
                throw new BackendServer.ApiError(0, "车主未申请完工");
            }
            boolean agree = "1".equals(req.get("type"));
            m.put("is_status", agree ? 2 : 0);
            m.put("finish_time", !agree ? "" : str(m, "finish_time").isEmpty() ? tomorrow() : str(m, "finish_time"));
            return null;
        });
        // Completion of machines: asked by the owner (type 2, the employer reviews it) or declared by the employer (type 1).
        server.on("/lease/Order/finishWork", req -> {
            BackendServer.User u = req.user();
            Map<String, Object> order = order(server, req.get("order_id"));
            boolean employer = "1".equals(req.get("type"));
            if (employer && !mine(u, order)) {
                throw new BackendServer.ApiError(0, "无权操作此订单");
            }
            if (req.getInt("reason_id", 0) == 0) {
                throw new BackendServer.ApiError(0, "请选择完工原因");
            }
            for (String id : ids(req.need("machine_id", "请选择完工机械"))) {
                Map<String, Object> m = orderMachine(server, str(order, "id"), id);
                if (!employer && !str(m, "uid").equals(String.valueOf(u.id))) {
                    throw new BackendServer.ApiError(0, "机械不存在");
                }
                if (status(order) != 3 || num(m, "is_status") != 0) {
                    throw new BackendServer.ApiError(0, "该机械已在完工流程中");
                }
                m.put("is_status", employer ? 2 : 1);
                m.put("finish_time", tomorrow());
                m.put("finish_reason_id", req.getInt("reason_id", 0));
                m.put("finish_content", req.get("content"));
            }
            return null;
        });
        server.on("/lease/OrderSigning/getOwnerOrderSigningList", req -> {
            req.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> grab : grabs(server, req.get("order_id"), 1)) {
                Map<String, Object> v = person(server, str(grab, "uid"));
                List<Object> list = new ArrayList<>();
                int unread = 0;
                for (Map<String, Object> m : machinesOf(server, req.get("order_id"), str(grab, "uid"))) {
                    Map<String, Object> mv = Orders.machine(server, m.get("machine_id"));
                    mv.put("order_id", num(m, "order_id"));
                    mv.put("uid", num(m, "uid"));
                    int open = 0;
                    for (Map<String, Object> sg : server.rows("signings")) {
                        if (str(sg, "order_id").equals(str(m, "order_id")) && str(sg, "machine_id").equals(str(m, "machine_id"))
                                && unsigned(sg)) {
                            open = 1;
                        }
                    }
                    mv.put("is_unread", open);
                    unread |= open;
                    list.add(mv);
                }
                v.put("is_unread", unread);
                v.put("machine_list", list);
                out.add(v);
            }
            return Collections.singletonMap("user_list", out);
        });
        server.on("/lease/OrderSigning/getMachineSigningList", req -> {
            req.user();
            Map<String, Object> order = order(server, req.get("order_id"));
            LocalDate start = date(str(order, "work_start_time"));
            LocalDate end = date(str(order, "work_end_time"));
            List<Object> out = new ArrayList<>();
            int month = req.getInt("month", 1);
            for (LocalDate d = LocalDate.of(req.getInt("year", 2000), month, 1); d.getMonthValue() == month; d = d.plusDays(1)) {
                if ((start != null && d.isBefore(start)) || (end != null && d.isAfter(end))) {
                    continue;
                }
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("id", 0);
                day.put("order_id", num(order, "id"));
                day.put("project_id", num(order, "project_id"));
                day.put("type", num(order, "type"));
                day.put("work_model", num(order, "work_model"));
                day.put("work_number", "0");
                day.put("ship_number", "0");
                day.put("is_valid", 2);
                day.put("review_status", 0);
                day.put("work_time", d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth());
                for (Map<String, Object> sg : server.rows("signings")) {
                    if (str(sg, "order_id").equals(str(order, "id")) && str(sg, "machine_id").equals(req.get("machine_id"))
                            && d.equals(date(str(sg, "work_time")))) {
                        day.put("is_valid", 1);
                        day.putAll(sg);
                    }
                }
                day.put("year", d.getYear());
                day.put("month", d.getMonthValue());
                day.put("day", d.getDayOfMonth());
                out.add(day);
            }
            return Collections.singletonMap("signing_list", out);
        });
        server.on("/lease/OrderSigning/reviewSigning", req -> {
            BackendServer.User u = req.user();
            Map<String, Object> sg = null;
            for (Map<String, Object> row : server.rows("signings")) {
                sg = str(row, "id").equals(req.get("signing_id")) ? row : sg;
            }
            if (sg == null || !mine(u, order(server, str(sg, "order_id")))) {
                throw new BackendServer.ApiError(0, "结算单不存在");
            }
            if (num(sg, "review_status") != 0) {
                throw new BackendServer.ApiError(0, "该结算单已处理");
            }
            sg.put("review_status", "1".equals(req.get("type")) ? 1 : 2);
            sg.put("remark", req.get("remark"));
            return null;
        });
        server.on("/lease/Order/commentUser", req -> {
            BackendServer.User u = req.user();
            order(server, req.get("order_id"));
            String from = String.valueOf(u.id);
            if (comment(server, req.get("order_id"), from, req.get("to_uid")) != null) {
                throw new BackendServer.ApiError(0, "您已评价过了");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("order_id", req.get("order_id"));
            c.put("uid", from);
            c.put("to_uid", req.get("to_uid"));
            c.put("is_anonymous", req.getInt("is_anonymous", 0));
            c.put("star", req.get("star"));
            c.put("content", req.get("content"));
            server.table("comments").add(c);
            return null;
        });
        server.on("/lease/Order/deleteOrder", req -> {
            BackendServer.User u = req.user();
            Map<String, Object> order = order(server, req.get("order_id"));
            int paid = num(order, "new_order_status");
            if (status(order) != 4 || paid == 1 || paid == 2) {
                throw new BackendServer.ApiError(0, "订单未结算，无法删除");
            }
            deletedBy(order).add(String.valueOf(u.id));
            return null;
        });
    }

    private static Object orderList(BackendServer server, BackendServer.Req req, int status) {
        BackendServer.User u = req.user();
        tick(server);
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> orders = server.rows("orders");
        Collections.reverse(orders);
        for (Map<String, Object> order : orders) {
            if (listedFor(order, u, req.get("order_type"), req.get("company_id")) && status(order) == status && !deletedBy(order).contains(String.valueOf(u.id))) {
                out.add(view(server, order));
            }
        }
        return Collections.singletonMap("order_list", page(req, out));
    }

    private static Object detail(BackendServer server, BackendServer.Req req) {
        req.user();
        tick(server);
        return Collections.singletonMap("order_detail", view(server, order(server, req.get("order_id"))));
    }

    private static List<Map<String, Object>> compensations(BackendServer server, Map<String, Object> order) {
        List<Map<String, Object>> out = workers(server, order.get("id"));
        for (Map<String, Object> c : out) {
            int machines = num(c, "total_machine");
            int trips = num(c, "is_go_to_work") > 0 ? 2 : late(order) ? 1 : 0;
            c.put("compensation_number", trips);
            c.put("compensation_transport_price", (int) Math.round(trips * machines * BackendServer.num(order.get("transport_price"))));
        }
        return out;
    }

    /** Opened more than 4 hours ago. */
    private static boolean late(Map<String, Object> order) {
        return !str(order, "open_time").isEmpty()
                && LocalDateTime.parse(str(order, "open_time"), TIME).plusHours(4).isBefore(LocalDateTime.now());
    }

    private static List<Map<String, Object>> machineList(BackendServer server, String orderId, String ownerUid) {
        List<Map<String, Object>> out = machineViews(server, orderId, ownerUid);
        boolean open = false;
        for (Map<String, Object> v : out) {
            open |= num(v, "is_status") != 3;
        }
        return open ? out : new ArrayList<Map<String, Object>>();
    }

    private static Object reasons(BackendServer.Req req, String... texts) {
        req.user();
        return Orders.reasons(texts);
    }

    /** The order named by order_id, when the signed-in user placed it (or is of its company). */
    private static Map<String, Object> ownOrder(BackendServer server, BackendServer.Req req) {
        BackendServer.User u = req.user();
        Map<String, Object> order = order(server, req.get("order_id"));
        if (!mine(u, order)) {
            throw new BackendServer.ApiError(0, "无权操作此订单");
        }
        return order;
    }

    private static Map<String, Object> grab(BackendServer server, Map<String, Object> order, String ownerUid) {
        Map<String, Object> grab = Orders.grab(server, order.get("id"), ownerUid);
        if (grab == null) {
            throw new BackendServer.ApiError(0, "该车主未抢此订单");
        }
        return grab;
    }

    private static Map<String, Object> comment(BackendServer server, String orderId, String from, String to) {
        for (Map<String, Object> c : server.rows("comments")) {
            if (str(c, "order_id").equals(orderId) && str(c, "uid").equals(from) && str(c, "to_uid").equals(to)) {
                return c;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<String> deletedBy(Map<String, Object> order) {
        return (List<String>) order.computeIfAbsent("deleted_by", k -> new ArrayList<String>());
    }

    private static String str(Map<String, Object> m, String key) {
        return BackendServer.str(m.get(key));
    }

    private static int num(Map<String, Object> m, String key) {
        return (int) BackendServer.num(m.get(key));
    }
}
