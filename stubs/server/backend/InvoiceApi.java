/*
 * Part of the backend stand-in (see BackendServer): invoices. Invoice titles (table "invoices",
 * rows shaped as InvoicesListBean.InvoiceListBean plus whose they are: uid, user_type 1 the person's /
 * 2 the company's, company_id); the invoices a
 * vehicle owner issued for a bill ("bill_invoices"); the platform's service-fee invoices
 * ("fee_invoices"), which read the owner's bills (table "bills": id, order_id, uid = the owner,
 * number, service_fee, start_time, payment_time, service_invoice) and their orders ("orders").
 */
package backend;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.row;
import static backend.BackendServer.str;

final class InvoiceApi {

    private static final String[] TITLE_FIELDS = {"title", "taxes_number", "bank_name", "bank_account",
            "company_address", "company_phone", "email", "remark"};
    private static final String[] TITLE_CODES = {"kind", "style", "type", "address_id"};
    private static final String[] ORDER_FIELDS = {"cate_name", "company_name", "detail_address", "number",
            "project_name", "real_name", "type", "type_name", "work_start_time", "work_end_time"};

    private InvoiceApi() {
    }

    static void register(BackendServer server) {
        server.on("/lease/Invoice/getInvoiceList", req -> {
            req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : server.table("invoices")) {
                if (owner(req.params).equals(owner(row))) {
                    list.add(withAddress(server, row));
                }
            }
            return row("invoice_list", list);
        });
        server.on("/lease/Invoice/setInvoiceDefault", req -> {
            req.user();
            Map<String, Object> chosen = server.need("invoices", req.get("invoive_id"), "发票不存在");
            for (Map<String, Object> row : server.table("invoices")) {
                if (owner(row).equals(owner(chosen))) {
                    row.put("is_default", row == chosen ? 1 : 0);
                }
            }
            return null;
        });
        server.on("/lease/Invoice/addInvoice", req -> {
            req.user();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", server.nextId());
            row.put("uid", req.user().id);
            row.put("user_type", "2".equals(req.get("user_type")) ? 2 : 1);
            row.put("company_id", req.get("company_id"));
            boolean first = true;
            for (Map<String, Object> other : server.table("invoices")) {
                first &= !owner(row).equals(owner(other));
            }
            row.put("is_default", first ? 1 : 0);
            req.putSent(row, TITLE_FIELDS, TITLE_CODES);
            server.table("invoices").add(row);
            return null;
        });
        server.on("/lease/Invoice/modifyInvoice", req -> {
            req.user();
            req.putSent(server.need("invoices", req.get("invoice_id"), "发票不存在"), TITLE_FIELDS, TITLE_CODES);
            return null;
        });
        server.on("/lease/Invoice/deleteInvoice", req -> {
            req.user();
            server.table("invoices").remove(server.need("invoices", req.get("invoice_id"), "发票不存在"));
            return null;
        });

        server.on("/lease/OwnerOrder/getBillInvoiceList", req -> {
            req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : server.table("bill_invoices")) {
                if (req.get("bill_id").equals(str(row.get("bill_id")))) {
                    list.add(row);
                }
            }
            return row("invoice_list", list);
        });
        server.on("/lease/OwnerOrder/addBillInvoice", req -> {
            BackendServer.User user = req.user();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", server.nextId());
            row.put("uid", user.id);
            row.put("order_id", req.get("order_id"));
            row.put("bill_id", req.need("bill_id", "账单不存在"));
            row.put("number", req.need("number", "请输入发票编码"));
            row.put("amount", req.need("amount", "请输入发票金额"));
            server.table("bill_invoices").add(row);
            countBillInvoices(server, req.get("bill_id"));
            return null;
        });
        server.on("/lease/OwnerOrder/deleteBillInvoice", req -> {
            BackendServer.User user = req.user();
            Map<String, Object> row = server.need("bill_invoices", req.get("invoice_id"), "发票不存在");
            if (!str(user.id).equals(str(row.get("uid")))) {
                throw new BackendServer.ApiError(0, "发票不存在");
            }
            server.table("bill_invoices").remove(row);
            countBillInvoices(server, str(row.get("bill_id")));
            return null;
        });

        server.on("/lease/OwnerOrder/getUnopenInvoiceOrder", req -> {
            BackendServer.User user = req.user();
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> bill : server.table("bills")) {
                if (str(user.id).equals(str(bill.get("uid"))) && !"1".equals(str(bill.get("service_invoice")))) {
                    ids.add(str(bill.get("id")));
                }
            }
            return row("order_list", ordersOf(server, ids, false));
        });
        server.on("/lease/OwnerOrder/getUnopenInvoiceList", req -> {
            req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : req.get("bill_ids").split(",")) {
                Map<String, Object> bill = server.need("bills", id, "账单不存在");
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("number", bill.get("number"));
                row.put("service_fee", str(bill.get("service_fee")));
                row.put("start_time", bill.get("start_time"));
                row.put("payment_time", bill.get("payment_time"));
                list.add(row);
            }
            return row("bill_list", list);
        });
        server.on("/lease/OwnerOrder/opengServiceFeeInvoice", req -> {
            BackendServer.User user = req.user();
            List<Map<String, Object>> bills = new ArrayList<>();
            for (String id : req.need("bill_ids", "您还没有选择开票订单哦~").split(",")) {
                Map<String, Object> bill = server.need("bills", id, "账单不存在");
                if (!str(user.id).equals(str(bill.get("uid"))) || "1".equals(str(bill.get("service_invoice")))) {
                    throw new BackendServer.ApiError(0, "所选订单已开票");
                }
                bills.add(bill);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", server.nextId());
            row.put("uid", user.id);
            row.put("bill_ids", req.get("bill_ids"));
            row.put("invoice_amount", req.get("invoice_amount"));
            row.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            req.putSent(row, TITLE_FIELDS, TITLE_CODES);
            server.table("fee_invoices").add(row);
            for (Map<String, Object> bill : bills) {
                bill.put("service_invoice", 1);
            }
            return null;
        });
        server.on("/lease/OwnerOrder/getFeeInvioceList", req -> {
            BackendServer.User user = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : server.table("fee_invoices")) {
                if (str(user.id).equals(str(row.get("uid")))) {
                    list.add(0, row);
                }
            }
            return row("invoice_list", list);
        });
        server.on("/lease/OwnerOrder/feeInvoiceDetail", req -> {
            req.user();
            Map<String, Object> info = withAddress(server, server.need("fee_invoices", req.get("invoice_id"), "发票不存在"));
            // The details count the entries of bill_ids as orders: one entry an order, its bills joined by "|".
            List<String> perOrder = new ArrayList<>();
            for (Map<String, Object> order : ordersOf(server, Arrays.asList(str(info.get("bill_ids")).split(",")), false)) {
                perOrder.add(str(order.get("bill_ids")).replace(',', '|'));
            }
            info.put("bill_ids", String.join(",", perOrder));
            return row("invoice_info", info);
        });
        server.on("/lease/OwnerOrder/getInvoiceOrderList", req -> {
            req.user();
            return row("order_list", ordersOf(server, Arrays.asList(req.get("bill_ids").split("[,|]")), true));
        });
    }

    /** Whose titles: the company's (user_type 2) or the person's. */
    private static String owner(Map<String, ?> row) {
        return "2".equals(str(row.get("user_type"))) ? "company:" + str(row.get("company_id")) : "user:" + str(row.get("uid"));
    }

    /** The row with address_info from the user's addresses (empty parts when there is none). */
    static Map<String, Object> withAddress(BackendServer server, Map<String, Object> row) {
        Map<String, Object> address = new LinkedHashMap<>();
        for (String key : new String[]{"name", "mobile", "province_name", "city_name", "county_name", "street"}) {
            address.put(key, "");
        }
        for (Map<String, Object> a : server.table("addresses")) {
            if (str(a.get("id")).equals(str(row.get("address_id")))) {
                for (String key : new ArrayList<>(address.keySet())) {
                    address.put(key, a.get(key) == null ? "" : str(a.get(key)));
                }
            }
        }
        Map<String, Object> out = new LinkedHashMap<>(row);
        out.put("address_info", address);
        return out;
    }

    /** The bills grouped by their order: the order's fields (its dates as unix seconds when asked), bill_ids and the summed service fee. */
    private static List<Map<String, Object>> ordersOf(BackendServer server, List<String> billIds, boolean unixDates) {
        Map<String, Map<String, Object>> byOrder = new LinkedHashMap<>();
        for (String id : billIds) {
            Map<String, Object> bill = server.need("bills", id, "账单不存在");
            String orderId = str(bill.get("order_id"));
            Map<String, Object> entry = byOrder.get(orderId);
            if (entry == null) {
                entry = new LinkedHashMap<>();
                for (Map<String, Object> order : server.table("orders")) {
                    if (str(order.get("id")).equals(orderId)) {
                        for (String key : ORDER_FIELDS) {
                            LocalDate date = unixDates && key.startsWith("work_") ? Orders.date(str(order.get(key))) : null;
                            entry.put(key, date == null ? order.get(key) : date.atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
                        }
                    }
                }
                entry.put("bill_ids", "");
                entry.put("service_fee", 0.0);
                byOrder.put(orderId, entry);
            }
            String ids = (String) entry.get("bill_ids");
            entry.put("bill_ids", ids.isEmpty() ? str(bill.get("id")) : ids + "," + str(bill.get("id")));
            entry.put("service_fee", (Double) entry.get("service_fee") + Double.parseDouble(str(bill.get("service_fee"))));
        }
        return new ArrayList<>(byOrder.values());
    }

    /** Keeps the bill's invoice_number (read by the amount details) in step with its invoices. */
    private static void countBillInvoices(BackendServer server, String billId) {
        int count = 0;
        for (Map<String, Object> row : server.table("bill_invoices")) {
            count += billId.equals(str(row.get("bill_id"))) ? 1 : 0;
        }
        for (Map<String, Object> bill : server.table("bills")) {
            if (billId.equals(str(bill.get("id")))) {
                bill.put("invoice_number", count);
            }
        }
    }
}
