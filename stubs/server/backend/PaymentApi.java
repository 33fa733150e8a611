/*
 * Part of the backend stand-in (see BackendServer): paying prepayments and bills.
 * Tables: "orders" (as Orders describes them: a submitted order waits with order_status 0 until its
 * deposit, pay_price, is paid by order_close_time), "bills" (a bill row in the shape of BillBean's
 * rows and the amount detail: id, order_id, uid of the vehicle owner, acceptance_status 0 unpaid / 1 to sign /
 * 2 paid / 3 returned, transfer_status 0 unpaid / 1 paid, prices as text, ...) and "overdues"
 * ({bill_id, type 1 acceptance / 2 transfer, overdue_price, overdue_time}). Online payments are
 * handed to the gateways, which answer unpaid here: nothing is marked paid by them.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.num;
import static backend.BackendServer.page;
import static backend.BackendServer.row;
import static backend.BackendServer.str;

final class PaymentApi {

    private PaymentApi() {
    }

    static void register(BackendServer server) {
        BackendServer.Handler prepay = req -> {
            BackendServer.User user = req.user();
            String ids = req.need("order_id", "请选择订单");
            double price = 0;
            for (String id : ids.split(",")) {
                Map<String, Object> order = order(server, user, id.trim());
                if (Orders.status(order) != 0) {
                    throw new BackendServer.ApiError(0, "该订单已支付");
                }
                if (num(order.get("order_close_time")) > 0 && num(order.get("order_close_time")) < now()) {
                    throw new BackendServer.ApiError(0, "订单已超时，请重新下单");
                }
                price += num(order.get("pay_price"));
            }
            return payInfo(req.need("pay_type", "请选择支付方式"), ids, price);
        };
        server.on("/lease/Order/payPrepaymentOrder", prepay);
        server.on("/lease/shopping/paymentOrder", prepay);

        server.on("/lease/Order/getNoPayOrderList", req -> {
            BackendServer.User user = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : employerOrders(server, user, req.get("type"), req.get("company_id"))) {
                if (Orders.status(order) == 0) {
                    Map<String, Object> row = new LinkedHashMap<>(order);
                    row.put("now_time", now());
                    list.add(row);
                }
            }
            return row("order_list", page(req, list));
        });

        BackendServer.Handler billOrders = req -> {
            BackendServer.User user = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : employerOrders(server, user, req.get("order_type"), req.get("company_id"))) {
                double due = 0;
                boolean unpaid = false;
                for (Map<String, Object> bill : bills(server, order.get("id"), null)) {
                    if (!paid(bill)) {
                        unpaid = true;
                        due += num(bill.get("pay_total_price"));
                    }
                }
                if (unpaid) {
                    Map<String, Object> row = new LinkedHashMap<>(order);
                    row.put("pay_total_price", money(due));
                    list.add(row);
                }
            }
            return row("order_list", page(req, list));
        };
        server.on("/lease/PersonalOrder/getPsyWorkingOrderList", billOrders);
        server.on("/lease/CompanyOrder/getPayWorkingOrderList", billOrders);

        server.on("/lease/Pay/getPayUserList", req -> {
            Map<String, Object> order = order(server, req.user(), req.get("order_id"));
            List<Map<String, Object>> owners = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Map<String, Object> bill : bills(server, order.get("id"), null)) {
                String uid = str(bill.get("uid"));
                if (!seen.contains(uid)) {
                    seen.add(uid);
                    BackendServer.User owner = server.users.get(uid);
                    Map<String, Object> row = row("uid", bill.get("uid"));
                    row.put("real_name", owner == null ? "" : owner.real_name);
                    row.put("avatar", owner == null ? "" : owner.avatar);
                    owners.add(row);
                }
            }
            return row("user_list", owners);
        });
        server.on("/lease/Pay/getUserBillList", req -> billList(server, req, true));
        server.on("/lease/Pay/getPayBillList", req -> billList(server, req, false));

        server.on("/lease/Pay/getOwnerBillList", req -> {
            BackendServer.User user = req.user();
            Map<String, Object> order = server.find("orders", "id", req.get("order_id"));
            List<Map<String, Object>> list = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> bill : bills(server, req.get("order_id"), String.valueOf(user.id))) {
                Map<String, Object> row = new LinkedHashMap<>(bill);
                row.put("order_type", order == null ? 0 : order.get("type"));
                list.add(row);
                total += num(bill.get("pay_total_price"));
            }
            if (order == null || list.isEmpty()) {
                throw new BackendServer.ApiError(0, "暂无账单");
            }
            BackendServer.User employer = server.users.get(str(order.get("uid")));
            Map<String, Object> data = row("total_price", money(total));
            data.put("bill_list", list);
            Map<String, Object> employerInfo = row("uid", order.get("uid"));
            employerInfo.put("order_type", order.get("type"));
            employerInfo.put("real_name", employer == null ? "" : employer.real_name);
            data.put("employer_info", employerInfo);
            // The other party of the bill: the order's employer, the person or his company.
            Map<String, Object> party = row("real_name", employer == null ? "" : num(order.get("type")) == 2 ? employer.company_name : employer.real_name);
            party.put("avatar", employer == null ? "" : employer.avatar);
            data.put("user_info", party);
            return data;
        });

        server.on("/lease/Pay/getAmountDetail", req -> {
            BackendServer.User user = req.user();
            Map<String, Object> bill = bill(server, user, req.get("bill_id"));
            Map<String, Object> order = server.find("orders", "id", bill.get("order_id"));
            BackendServer.User employer = server.users.get(str(order.get("uid")));
            Map<String, Object> detail = new LinkedHashMap<>(bill);
            detail.put("order_type", order.get("type"));
            detail.put("real_name", employer == null ? "" : employer.real_name);
            detail.put("company_name", employer == null ? "" : employer.company_name);
            detail.put("avatar", employer == null ? "" : employer.avatar);
            detail.putIfAbsent("cate_name", order.get("cate_name"));
            return row("amount_detail", detail);
        });

        server.on("/lease/Pay/getOverdueRecord", req -> {
            Map<String, Object> bill = bill(server, req.user(), req.get("bill_id"));
            String type = req.get("type");
            List<Map<String, Object>> records = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> record : server.table("overdues")) {
                if (str(record.get("bill_id")).equals(str(bill.get("id"))) && str(record.get("type")).equals(type)) {
                    records.add(record);
                    total += num(record.get("overdue_price"));
                }
            }
            Map<String, Object> data = row("overdue_days", String.valueOf(records.size()));
            data.put("overdue_price", money(total));
            data.put("overdue_principal", str(bill.get("1".equals(type) ? "acceptance_price" : "transfer_price")));
            data.put("record_list", records);
            return data;
        });

        server.on("/lease/Pay/getAcceptanceDetail", req -> {
            Map<String, Object> bill = bill(server, req.user(), req.get("bill_id"));
            BackendServer.User owner = server.users.get(str(bill.get("uid")));
            Map<String, Object> info = row("real_name", owner == null ? "" : owner.real_name);
            info.put("organization_code", owner == null ? "" : owner.organization_code);
            info.put("acceptance_price", str(bill.get("acceptance_price")));
            for (String key : new String[]{"account_name", "bank_number", "bank_name", "bank_code"}) {
                info.put(key, str(bill.get(key)));
            }
            String pic = str(bill.get("acceptan_pic"));
            info.put("acceptan_pic", pic.isEmpty() ? "" : BackendServer.UPLOAD_PREFIX + pic);
            return row("acceptan_info", info);
        });

        server.on("/lease/Pay/uploadAcceptanceBill", req -> {
            BackendServer.User user = req.user();
            Map<String, Object> bill = bill(server, user, req.get("bill_id"));
            int status = (int) num(bill.get("acceptance_status"));
            if (String.valueOf(user.id).equals(str(bill.get("uid"))) || (status != 0 && status != 3)) {
                throw new BackendServer.ApiError(0, "该账单的银行承兑已提交");
            }
            bill.put("acceptan_pic", req.need("pic", "请上传承兑回执单"));
            bill.put("acceptance_status", 1);
            bill.put("acceptance_time", String.valueOf(now()));
            return null;
        });

        server.on("/lease/Pay/reviewAcceptanceBill", req -> {
            BackendServer.User user = req.user();
            Map<String, Object> bill = bill(server, user, req.get("bill_id"));
            if (!String.valueOf(user.id).equals(str(bill.get("uid"))) || num(bill.get("acceptance_status")) != 1) {
                throw new BackendServer.ApiError(0, "该银行承兑不在待签收状态");
            }
            String type = req.get("type");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new BackendServer.ApiError(0, "审核类型错误");
            }
            bill.put("acceptance_status", "1".equals(type) ? 2 : 3);
            return null;
        });

        server.on("/lease/Pay/payBill", req -> {
            BackendServer.User user = req.user();
            Map<String, Object> bill = bill(server, user, req.get("bill_id"));
            if (num(bill.get("transfer_status")) != 0) {
                throw new BackendServer.ApiError(0, "该账单已支付");
            }
            return payInfo(req.need("pay_type", "请选择支付方式"), "bill" + bill.get("id"),
                    num(bill.get("pay_total_price")));
        });
    }

    /** What the app hands to the gateway it chose; the gateways answer unpaid here. */
    private static Map<String, Object> payInfo(String payType, String tradeNo, double price) {
        Map<String, Object> data = row("alipay_info", null);
        data.put("valbedor_info", null);
        data.put("wxpay_info", null);
        String amount = money(price);
        switch (payType) {
            case "valbedor":
                data.put("valbedor_info", "merOrderNo=" + tradeNo + "&orderAmt=" + amount);
                break;
            case "alipay":
                // Only the trade number and amount go into this order string, whereas the order
                // string for Alipay's app payment also carries app_id, method, biz_content and a
                // sign.
                data.put("alipay_info", "out_trade_no=" + tradeNo + "&total_amount=" + amount);
                break;
            case "wxpay":
                // The appid and partnerid are fixed values here, and sign is only the Java hash
                // code of the trade number and amount; WeChat Pay's app payment instead takes the
                // merchant's own ids, a prepay id from its unified order, and a signature made
                // with the merchant key.
                Map<String, Object> wx = row("appid", "YOUR_WECHAT_APP_ID");
                wx.put("partnerid", "1900000000");
                wx.put("prepayid", "wx" + tradeNo.replace(",", ""));
                wx.put("package", "Sign=WXPay");
                wx.put("noncestr", Long.toHexString(System.nanoTime()));
                wx.put("timestamp", now());
                wx.put("sign", Integer.toHexString((tradeNo + amount).hashCode()));
                data.put("wxpay_info", wx);
                break;
            default:
                throw new BackendServer.ApiError(0, "不支持的支付方式");
        }
        return data;
    }

    private static Map<String, Object> billList(BackendServer server, BackendServer.Req req, boolean unpaidOnly) {
        Map<String, Object> order = order(server, req.user(), req.get("order_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        double total = 0;
        double transport = 0;
        for (Map<String, Object> bill : bills(server, order.get("id"), req.get("owner_id"))) {
            if (!unpaidOnly || !paid(bill)) {
                list.add(bill);
                total += num(bill.get("pay_total_price"));
                transport += num(bill.get("ship_total_price"));
            }
        }
        Map<String, Object> data = row("total_price", money(total));
        data.put("total_transport_price", money(transport));
        data.put("bill_list", list);
        return data;
    }

    /** The employer's orders of one kind: type 1 the user's own, type 2 the company's. */
    private static List<Map<String, Object>> employerOrders(BackendServer server, BackendServer.User user,
                                                            String type, String companyId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : server.rows("orders")) {
            if (Orders.listedFor(order, user, type, companyId)) {
                list.add(order);
            }
        }
        return list;
    }

    /** The order, when the user placed it or belongs to its company. */
    private static Map<String, Object> order(BackendServer server, BackendServer.User user, Object id) {
        Map<String, Object> order = server.find("orders", "id", id);
        if (order == null || !Orders.mine(user, order)) {
            throw new BackendServer.ApiError(0, "订单不存在");
        }
        return order;
    }

    /** The bill, when the user is its vehicle owner or may see its order. */
    private static Map<String, Object> bill(BackendServer server, BackendServer.User user, Object id) {
        Map<String, Object> bill = server.find("bills", "id", id);
        if (bill == null) {
            throw new BackendServer.ApiError(0, "账单不存在");
        }
        if (!str(bill.get("uid")).equals(String.valueOf(user.id))) {
            order(server, user, bill.get("order_id"));
        }
        return bill;
    }

    private static List<Map<String, Object>> bills(BackendServer server, Object orderId, String ownerId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> bill : server.table("bills")) {
            if (str(bill.get("order_id")).equals(str(orderId)) && (ownerId == null || str(bill.get("uid")).equals(ownerId))) {
                list.add(bill);
            }
        }
        return list;
    }

    private static boolean paid(Map<String, Object> bill) {
        return num(bill.get("transfer_status")) == 1
                && (num(bill.get("acceptance_percen")) == 0 || num(bill.get("acceptance_status")) == 2);
    }

    private static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
