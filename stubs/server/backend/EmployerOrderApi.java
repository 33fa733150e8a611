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

/** J57–J75, the employer's side of an order, over the tables Orders describes; comments: {order_id, uid, to_uid, star, ...}. */
final class EmployerOrderApi {

    private EmployerOrderApi() {
    }

    static void register(BackendServer s) {
        String[][] lists = {{"Calling", "1"}, {"WaitingStart", "2"}, {"Working", "3"}, {"Finish", "4"}};
        for (String[] l : lists) {
            int status = Integer.parseInt(l[1]);
            s.on("/lease/CompanyOrder/getCompany" + l[0] + "OrderList", r -> orderList(s, r, status));
            s.on("/lease/PersonalOrder/getPersonal" + l[0] + "OrderList", r -> orderList(s, r, status));
        }
        s.on("/lease/Order/getOrderDetailWithWorkUser", r -> detail(s, r));
        s.on("/lease/Order/getFinishOrderDetail", r -> detail(s, r));
        s.on("/lease/System/getEmployerCancelOrderReason", r -> reasons(r, "车主迟迟未到", "计划有变，暂时不需要", "重复下单", "其他"));
        s.on("/lease/System/getEmployerFinishWorkReason", r -> reasons(r, "工程已完工", "车主工作不达标", "工期调整", "其他"));
        s.on("/lease/Order/cancelCostDetail", r -> {
            r.user();
            Map<String, Object> o = order(s, r.get("order_id"));
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("is_time_out", late(o) ? 1 : 0);
            detail.put("compensation_list", compensations(s, o));
            return Collections.singletonMap("cancel_cost_detail", detail);
        });
        s.on("/lease/Order/cancelOrder", r -> {
            Map<String, Object> o = ownOrder(s, r);
            int status = status(o);
            if (status != 1 && status != 2) {
                throw new BackendServer.ApiError(0, "当前订单状态无法取消");
            }
            for (Map<String, Object> c : compensations(s, o)) {
                if (num(c, "compensation_transport_price") > 0) {
                    throw new BackendServer.ApiError(0, "请先支付赔偿金后再取消订单");
                }
            }
            o.put("order_status", 4);
            o.put("new_order_status", 4);
            o.put("cancel_reason_id", r.get("reason_id"));
            o.put("cancel_content", r.get("content"));
            return null;
        });
        s.on("/lease/Machine/getJoinGrabMachine", r -> {
            r.user();
            List<String> ids = ids(r.get("machine_ids"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : s.rows("machines")) {
                if (ids.contains(str(m, "id"))) {
                    out.add(m);
                }
            }
            return Collections.singletonMap("machine_list", out);
        });
        s.on("/lease/Machine/chooseJoinWorkMachine", r -> {
            Map<String, Object> o = ownOrder(s, r);
            List<String> chosen = ids(r.get("machine_ids"));
            Map<String, Object> g = grab(s, o, r.get("owner_uid"));
            if (chosen.isEmpty()) {
                throw new BackendServer.ApiError(0, "请选择机械");
            }
            if (status(o) != 1 || !ids(str(g, "machine_ids")).containsAll(chosen)) {
                throw new BackendServer.ApiError(0, "该车主未以这些机械抢单");
            }
            if (chosen.size() > need(s, o)) {
                throw new BackendServer.ApiError(0, "所选机械超过订单还需的数量");
            }
            g.put("is_choose", 1);
            g.put("work_machine_ids", String.join(",", chosen));
            for (String id : chosen) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("order_id", str(o, "id"));
                m.put("uid", str(g, "uid"));
                m.put("machine_id", id);
                m.put("is_status", 0);
                m.put("finish_time", "");
                s.table("order_machines").add(m);
            }
            return null;
        });
        s.on("/lease/Order/getJoinGrabOrderUserList", r -> {
            r.user();
            return Collections.singletonMap("grab_user_list", page(r, grabbers(s, r.get("order_id"))));
        });
        s.on("/lease/Order/getJoinWorkOrderUserList", r -> {
            r.user();
            return Collections.singletonMap("work_user_list", page(r, workers(s, r.get("order_id"))));
        });
        s.on("/lease/Order/getFinishWorkOrderUserList", r -> {
            BackendServer.User u = r.user();
            tick(s);
            List<Map<String, Object>> out = workers(s, r.get("order_id"));
            for (Map<String, Object> w : out) {
                String finish = "";
                for (Map<String, Object> m : machinesOf(s, r.get("order_id"), str(w, "uid"))) {
                    finish = str(m, "finish_time").compareTo(finish) > 0 ? str(m, "finish_time") : finish;
                }
                w.put("finish_time", finish);
                w.put("is_comment", comment(s, r.get("order_id"), String.valueOf(u.id), str(w, "uid")) == null ? 0 : 1);
            }
            return Collections.singletonMap("work_user_list", page(r, out));
        });
        s.on("/lease/Order/deleteRelWorkOrder", r -> {
            Map<String, Object> o = ownOrder(s, r);
            Map<String, Object> g = grab(s, o, r.get("owner_uid"));
            if (status(o) != 1 || num(g, "is_choose") != 1) {
                throw new BackendServer.ApiError(0, "该车主无法移除");
            }
            g.put("is_choose", 0);
            g.remove("work_machine_ids");
            s.table("order_machines").removeAll(machinesOf(s, str(o, "id"), str(g, "uid")));
            return null;
        });
        s.on("/lease/Order/openOrder", r -> {
            Map<String, Object> o = ownOrder(s, r);
            int need = need(s, o);
            if (status(o) != 1 || need > 0) {
                throw new BackendServer.ApiError(0, "还需选择" + need + "台机械");
            }
            o.put("order_status", 2);
            o.put("open_time", LocalDateTime.now().format(TIME));
            return null;
        });
        s.on("/lease/Order/confirmGoToWork", r -> {
            Map<String, Object> o = ownOrder(s, r);
            Map<String, Object> g = grab(s, o, r.get("owner_uid"));
            if (status(o) != 2 || num(g, "is_go_to_work") != 1) {
                throw new BackendServer.ApiError(0, "车主尚未申请上岗");
            }
            g.put("is_go_to_work", 2);
            boolean all = true;
            for (Map<String, Object> w : grabs(s, str(o, "id"), 1)) {
                all &= num(w, "is_go_to_work") == 2;
            }
            if (all) {
                o.put("order_status", 3);
            }
            return null;
        });
        s.on("/lease/OrderMachine/getOwnerOrderMachine", r -> {
            r.user();
            tick(s);
            List<Map<String, Object>> list = machineList(s, r.get("order_id"), r.get("owner_uid"));
            Map<String, Object> v = list.isEmpty() ? new LinkedHashMap<String, Object>() : person(s, r.get("owner_uid"));
            v.put("machine_number", list.size());
            v.put("machine_list", list);
            return v;
        });
        s.on("/lease/OrderMachine/getOwnerOrderMachineList", r -> {
            r.user();
            tick(s);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : grabs(s, r.get("order_id"), 1)) {
                List<Map<String, Object>> list = machineList(s, r.get("order_id"), str(g, "uid"));
                if (!list.isEmpty()) {
                    Map<String, Object> v = person(s, str(g, "uid"));
                    v.put("machine_number", list.size());
                    v.put("machine_list", list);
                    out.add(v);
                }
            }
            return Collections.singletonMap("user_list", out);
        });
        s.on("/lease/Order/reviewFinishWork", r -> {
            Map<String, Object> o = ownOrder(s, r);
            Map<String, Object> m = orderMachine(s, str(o, "id"), r.get("machine_id"));
            if (num(m, "is_status") != 1) {
                throw new BackendServer.ApiError(0, "车主未申请完工");
            }
            boolean agree = "1".equals(r.get("type"));
            m.put("is_status", agree ? 2 : 0);
            m.put("finish_time", !agree ? "" : str(m, "finish_time").isEmpty() ? tomorrow() : str(m, "finish_time"));
            return null;
        });
        // Completion of machines: asked by the owner (type 2, the employer reviews it) or declared by the employer (type 1).
        s.on("/lease/Order/finishWork", r -> {
            BackendServer.User u = r.user();
            Map<String, Object> o = order(s, r.get("order_id"));
            boolean employer = "1".equals(r.get("type"));
            if (employer && !mine(u, o)) {
                throw new BackendServer.ApiError(0, "无权操作此订单");
            }
            if (r.getInt("reason_id", 0) == 0) {
                throw new BackendServer.ApiError(0, "请选择完工原因");
            }
            for (String id : ids(r.need("machine_id", "请选择完工机械"))) {
                Map<String, Object> m = orderMachine(s, str(o, "id"), id);
                if (!employer && !str(m, "uid").equals(String.valueOf(u.id))) {
                    throw new BackendServer.ApiError(0, "机械不存在");
                }
                if (status(o) != 3 || num(m, "is_status") != 0) {
                    throw new BackendServer.ApiError(0, "该机械已在完工流程中");
                }
                m.put("is_status", employer ? 2 : 1);
                m.put("finish_time", tomorrow());
                m.put("finish_reason_id", r.getInt("reason_id", 0));
                m.put("finish_content", r.get("content"));
            }
            return null;
        });
        s.on("/lease/OrderSigning/getOwnerOrderSigningList", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : grabs(s, r.get("order_id"), 1)) {
                Map<String, Object> v = person(s, str(g, "uid"));
                List<Object> list = new ArrayList<>();
                int unread = 0;
                for (Map<String, Object> m : machinesOf(s, r.get("order_id"), str(g, "uid"))) {
                    Map<String, Object> mv = Orders.machine(s, m.get("machine_id"));
                    mv.put("order_id", num(m, "order_id"));
                    mv.put("uid", num(m, "uid"));
                    int open = 0;
                    for (Map<String, Object> sg : s.rows("signings")) {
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
        s.on("/lease/OrderSigning/getMachineSigningList", r -> {
            r.user();
            Map<String, Object> o = order(s, r.get("order_id"));
            LocalDate start = date(str(o, "work_start_time"));
            LocalDate end = date(str(o, "work_end_time"));
            List<Object> out = new ArrayList<>();
            int month = r.getInt("month", 1);
            for (LocalDate d = LocalDate.of(r.getInt("year", 2000), month, 1); d.getMonthValue() == month; d = d.plusDays(1)) {
                if ((start != null && d.isBefore(start)) || (end != null && d.isAfter(end))) {
                    continue;
                }
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("id", 0);
                day.put("order_id", num(o, "id"));
                day.put("project_id", num(o, "project_id"));
                day.put("type", num(o, "type"));
                day.put("work_model", num(o, "work_model"));
                day.put("work_number", "0");
                day.put("ship_number", "0");
                day.put("is_valid", 2);
                day.put("review_status", 0);
                day.put("work_time", d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth());
                for (Map<String, Object> sg : s.rows("signings")) {
                    if (str(sg, "order_id").equals(str(o, "id")) && str(sg, "machine_id").equals(r.get("machine_id"))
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
        s.on("/lease/OrderSigning/reviewSigning", r -> {
            BackendServer.User u = r.user();
            Map<String, Object> sg = null;
            for (Map<String, Object> row : s.rows("signings")) {
                sg = str(row, "id").equals(r.get("signing_id")) ? row : sg;
            }
            if (sg == null || !mine(u, order(s, str(sg, "order_id")))) {
                throw new BackendServer.ApiError(0, "结算单不存在");
            }
            if (num(sg, "review_status") != 0) {
                throw new BackendServer.ApiError(0, "该结算单已处理");
            }
            sg.put("review_status", "1".equals(r.get("type")) ? 1 : 2);
            sg.put("remark", r.get("remark"));
            return null;
        });
        s.on("/lease/Order/commentUser", r -> {
            BackendServer.User u = r.user();
            order(s, r.get("order_id"));
            String from = String.valueOf(u.id);
            if (comment(s, r.get("order_id"), from, r.get("to_uid")) != null) {
                throw new BackendServer.ApiError(0, "您已评价过了");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("order_id", r.get("order_id"));
            c.put("uid", from);
            c.put("to_uid", r.get("to_uid"));
            c.put("is_anonymous", r.getInt("is_anonymous", 0));
            c.put("star", r.get("star"));
            c.put("content", r.get("content"));
            s.table("comments").add(c);
            return null;
        });
        s.on("/lease/Order/deleteOrder", r -> {
            BackendServer.User u = r.user();
            Map<String, Object> o = order(s, r.get("order_id"));
            int paid = num(o, "new_order_status");
            if (status(o) != 4 || paid == 1 || paid == 2) {
                throw new BackendServer.ApiError(0, "订单未结算，无法删除");
            }
            deletedBy(o).add(String.valueOf(u.id));
            return null;
        });
    }

    private static Object orderList(BackendServer s, BackendServer.Req r, int status) {
        BackendServer.User u = r.user();
        tick(s);
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> orders = s.rows("orders");
        Collections.reverse(orders);
        for (Map<String, Object> o : orders) {
            if (listedFor(o, u, r.get("order_type"), r.get("company_id")) && status(o) == status && !deletedBy(o).contains(String.valueOf(u.id))) {
                out.add(view(s, o));
            }
        }
        return Collections.singletonMap("order_list", page(r, out));
    }

    private static Object detail(BackendServer s, BackendServer.Req r) {
        r.user();
        tick(s);
        return Collections.singletonMap("order_detail", view(s, order(s, r.get("order_id"))));
    }

    private static List<Map<String, Object>> compensations(BackendServer s, Map<String, Object> o) {
        List<Map<String, Object>> out = workers(s, o.get("id"));
        for (Map<String, Object> c : out) {
            int machines = num(c, "total_machine");
            int trips = num(c, "is_go_to_work") > 0 ? 2 : late(o) ? 1 : 0;
            c.put("compensation_number", trips);
            c.put("compensation_transport_price", (int) Math.round(trips * machines * BackendServer.num(o.get("transport_price"))));
        }
        return out;
    }

    /** Opened more than 4 hours ago. */
    private static boolean late(Map<String, Object> o) {
        return !str(o, "open_time").isEmpty()
                && LocalDateTime.parse(str(o, "open_time"), TIME).plusHours(4).isBefore(LocalDateTime.now());
    }

    private static List<Map<String, Object>> machineList(BackendServer s, String orderId, String ownerUid) {
        List<Map<String, Object>> out = machineViews(s, orderId, ownerUid);
        boolean open = false;
        for (Map<String, Object> v : out) {
            open |= num(v, "is_status") != 3;
        }
        return open ? out : new ArrayList<Map<String, Object>>();
    }

    private static Object reasons(BackendServer.Req r, String... texts) {
        r.user();
        return Orders.reasons(texts);
    }

    /** The order named by order_id, when the signed-in user placed it (or is of its company). */
    private static Map<String, Object> ownOrder(BackendServer s, BackendServer.Req r) {
        BackendServer.User u = r.user();
        Map<String, Object> o = order(s, r.get("order_id"));
        if (!mine(u, o)) {
            throw new BackendServer.ApiError(0, "无权操作此订单");
        }
        return o;
    }

    private static Map<String, Object> grab(BackendServer s, Map<String, Object> o, String ownerUid) {
        Map<String, Object> g = Orders.grab(s, o.get("id"), ownerUid);
        if (g == null) {
            throw new BackendServer.ApiError(0, "该车主未抢此订单");
        }
        return g;
    }

    private static Map<String, Object> comment(BackendServer s, String orderId, String from, String to) {
        for (Map<String, Object> c : s.rows("comments")) {
            if (str(c, "order_id").equals(orderId) && str(c, "uid").equals(from) && str(c, "to_uid").equals(to)) {
                return c;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<String> deletedBy(Map<String, Object> o) {
        return (List<String>) o.computeIfAbsent("deleted_by", k -> new ArrayList<String>());
    }

    private static String str(Map<String, Object> m, String key) {
        return BackendServer.str(m.get(key));
    }

    private static int num(Map<String, Object> m, String key) {
        return (int) BackendServer.num(m.get(key));
    }
}
