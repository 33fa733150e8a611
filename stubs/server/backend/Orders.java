/*
 * Part of the backend stand-in (see BackendServer): the order tables both sides of an order share, and
 * how both read them. One coding throughout:
 * orders: what OrderingApi keeps of the app's request (the OrderDetailBean fields) plus uid (employer),
 *   type 1 personal / 2 company, company_id, order_status (-1 drafted, 0 submitted with its deposit
 *   unpaid, 1 呼叫中: deposit paid, owners grab it, 2 待开始: opened, 3 进行中, 4 已完成; a finished order's
 *   new_order_status: 1 待付款, 3 已结算, 4 已取消), order_close_time (unix s: the deposit's deadline),
 *   open_time, deleted_by (uids that removed it from their list).
 * grabs: {id, order_id, uid (owner), machine_ids (grabbed with), is_choose 0/1 (the employer took him),
 *   work_machine_ids (the machines taken), is_go_to_work 0 / 1 reported / 2 confirmed, work_time}.
 * order_machines: one per machine taken {order_id, uid, machine_id, is_status 0 working / 1 the owner
 *   asks to finish / 2 ends at finish_time / 3 done, finish_time, finish_reason_id, finish_content}.
 * signings: the owner's day statements {id, uid, order_id, machine_id, work_time y-m-d, year, month, day,
 *   work/ship/oil _number, _price, _total_price, total_price, is_valid 1 worked / 0 no work,
 *   review_status 0 unsigned / 1 signed / 2 sent back, remark}.
 */
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.num;
import static backend.BackendServer.str;

final class Orders {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Orders() {
    }

    static Map<String, Object> order(BackendServer s, Object id) {
        return s.need("orders", id, "订单不存在");
    }

    static int status(Map<String, Object> o) {
        return (int) num(o.get("order_status"));
    }

    /** The user placed the order, or it is the company's order of the company the user is verified for. */
    static boolean mine(BackendServer.User u, Map<String, Object> o) {
        return str(o.get("uid")).equals(String.valueOf(u.id)) || (num(o.get("type")) == 2
                && !str(o.get("company_id")).isEmpty() && str(o.get("company_id")).equals(u.verify_company_id));
    }

    /** The order is one of the employer's lists asked for: order_type 2 the company's (company_id), else the user's own. */
    static boolean listedFor(Map<String, Object> o, BackendServer.User u, String orderType, String companyId) {
        return "2".equals(orderType) ? num(o.get("type")) == 2 && !companyId.isEmpty() && str(o.get("company_id")).equals(companyId)
                : num(o.get("type")) != 2 && str(o.get("uid")).equals(String.valueOf(u.id));
    }

    /** The owner's grab of the order, or null. */
    static Map<String, Object> grab(BackendServer s, Object orderId, Object ownerUid) {
        for (Map<String, Object> g : s.rows("grabs")) {
            if (str(g.get("order_id")).equals(str(orderId)) && str(g.get("uid")).equals(str(ownerUid))) {
                return g;
            }
        }
        return null;
    }

    /** The order's grabs, taken (1) or still grabbing (0). */
    static List<Map<String, Object>> grabs(BackendServer s, Object orderId, int chosen) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : s.rows("grabs")) {
            if (str(g.get("order_id")).equals(str(orderId)) && num(g.get("is_choose")) == chosen) {
                out.add(g);
            }
        }
        return out;
    }

    /** The machines taken on the order (of one owner, when ownerUid is not null). */
    static List<Map<String, Object>> machinesOf(BackendServer s, Object orderId, Object ownerUid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.rows("order_machines")) {
            if (str(m.get("order_id")).equals(str(orderId)) && (ownerUid == null || str(m.get("uid")).equals(str(ownerUid)))) {
                out.add(m);
            }
        }
        return out;
    }

    static Map<String, Object> orderMachine(BackendServer s, Object orderId, String machineId) {
        for (Map<String, Object> m : machinesOf(s, orderId, null)) {
            if (str(m.get("machine_id")).equals(machineId)) {
                return m;
            }
        }
        throw new BackendServer.ApiError(0, "该机械不在此订单中");
    }

    /** The machine as the order screens read it (its row, with machine_id). */
    static Map<String, Object> machine(BackendServer s, Object id) {
        Map<String, Object> m = s.find("machines", "id", id);
        Map<String, Object> v = m == null ? new LinkedHashMap<String, Object>() : new LinkedHashMap<>(m);
        v.put("machine_id", str(id));
        return v;
    }

    /** The user's name and avatar (the default one until he uploads his own). */
    static Map<String, Object> person(BackendServer s, Object uid) {
        BackendServer.User u = s.users.get(str(uid));
        return BackendServer.row("uid", (int) num(uid), "real_name", u == null ? "" : u.real_name,
                "avatar", u == null ? "" : u.avatar.isEmpty() ? BackendServer.UPLOAD_PREFIX + "avatar/default.png" : u.avatar);
    }

    /** The owners taken on the order, with their machine count and duty state. */
    static List<Map<String, Object>> workers(BackendServer s, Object orderId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : grabs(s, orderId, 1)) {
            Map<String, Object> w = person(s, g.get("uid"));
            w.put("order_id", (int) num(g.get("order_id")));
            w.put("total_machine", ids(str(g.get("work_machine_ids"))).size());
            w.put("is_go_to_work", (int) num(g.get("is_go_to_work")));
            w.put("work_time", str(g.get("work_time")));
            out.add(w);
        }
        return out;
    }

    /** The owners still grabbing the order, with the machines they grabbed with. */
    static List<Map<String, Object>> grabbers(BackendServer s, Object orderId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : grabs(s, orderId, 0)) {
            Map<String, Object> p = person(s, g.get("uid"));
            p.put("order_id", (int) num(g.get("order_id")));
            p.put("machine_ids", str(g.get("machine_ids")));
            p.put("join_grab_number", ids(str(g.get("machine_ids"))).size());
            out.add(p);
        }
        return out;
    }

    /** The owner's machines taken on the order (all owners' when ownerUid is null), as the machine lists read them. */
    static List<Map<String, Object>> machineViews(BackendServer s, Object orderId, Object ownerUid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : machinesOf(s, orderId, ownerUid)) {
            Map<String, Object> v = machine(s, m.get("machine_id"));
            v.put("is_status", (int) num(m.get("is_status")));
            v.put("finish_time", str(m.get("finish_time")));
            out.add(v);
        }
        return out;
    }

    /** A day statement the employer has still to sign: sent (not "no work") and neither signed nor sent back. */
    static boolean unsigned(Map<String, Object> signing) {
        return num(signing.get("review_status")) == 0 && (signing.get("is_valid") == null || num(signing.get("is_valid")) == 1);
    }

    /** The reasons a picker offers, numbered from 1. */
    static Map<String, Object> reasons(String... texts) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            out.add(BackendServer.row("id", i + 1, "reason", texts[i]));
        }
        return BackendServer.row("reason_list", out);
    }

    /** The machines the order still needs. */
    static int need(BackendServer s, Map<String, Object> o) {
        return Math.max(0, (int) num(o.get("number")) - machinesOf(s, o.get("id"), null).size());
    }

    /** The order as the list and detail beans of both sides read it, with its employer, owners and counts. */
    static Map<String, Object> view(BackendServer s, Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        BackendServer.User employer = s.users.get(str(o.get("uid")));
        for (String key : new String[]{"real_name", "avatar", "company_name"}) {
            if (employer != null && str(o.get(key)).isEmpty()) {
                v.put(key, "real_name".equals(key) ? employer.real_name : "avatar".equals(key) ? employer.avatar : employer.company_name);
            }
        }
        List<Map<String, Object>> working = workers(s, o.get("id"));
        boolean unsigned = false;
        for (Map<String, Object> sg : s.rows("signings")) {
            unsigned |= str(sg.get("order_id")).equals(str(o.get("id"))) && unsigned(sg);
        }
        v.put("grab_user_list", grabbers(s, o.get("id")));
        v.put("work_user_list", working);
        v.put("work_total_info", BackendServer.row("choose_user_number", working.size(), "need_machine_number", need(s, o)));
        v.put("is_undeal_signing", unsigned ? 1 : 0);
        Map<String, Object> invoice = num(o.get("invoice_id")) == 0 ? null : s.find("invoices", "id", o.get("invoice_id"));
        if (invoice != null) {
            v.put("invoice_info", InvoiceApi.withAddress(s, invoice));
        }
        return v;
    }

    /** Lets each machine's "ends at next day 00:00" come true, and an order whose machines are all done finish. */
    static void tick(BackendServer s) {
        String now = LocalDateTime.now().format(TIME);
        for (Map<String, Object> m : s.rows("order_machines")) {
            if (num(m.get("is_status")) == 2 && str(m.get("finish_time")).compareTo(now) <= 0) {
                m.put("is_status", 3);
            }
        }
        for (Map<String, Object> o : s.rows("orders")) {
            List<Map<String, Object>> machines = machinesOf(s, o.get("id"), null);
            boolean done = status(o) == 3 && !machines.isEmpty();
            for (Map<String, Object> m : machines) {
                done &= num(m.get("is_status")) == 3;
            }
            if (done) {
                o.put("order_status", 4);
                o.put("new_order_status", 1);
            }
        }
    }

    static String tomorrow() {
        return LocalDate.now().plusDays(1).atStartOfDay().format(TIME);
    }

    static List<String> ids(String joined) {
        List<String> out = new ArrayList<>(Arrays.asList(joined.split(",")));
        out.removeIf(id -> id.trim().isEmpty());
        return out;
    }

    /** A date written as y-m-d (zero-padded or not, a time may follow), or null. */
    static LocalDate date(String text) {
        String[] parts = text.trim().split("[- ]");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
