/*
 * Covers invoice work across account kinds. The tests cover invoice titles kept by a company or a
 * person, and invoices an owner records against a bill that the employer then previews. They also
 * cover the owner's application for an invoice over his bills' service fees, and the finance
 * pages. Each test seeds the test server's tables directly or through the screens, and signs in
 * the account each step needs. It starts each screen with the intent the previous screen produced,
 * then checks both the screen and the server rows. A form's refusal is shown by the matching
 * request missing from server.calls.
 */
package com.io.excavating.invoice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.mine.activity.InvoicesManageActivity;
import com.io.excavating.ui.mine.activity.NewInvoiceActivity;
import com.io.excavating.ui.mine.activity.NewPersonalInvoiceActivity;
import com.io.excavating.ui.order.activity.ElectronicInvoicePreviewActivity;
import com.io.excavating.ui.order.activity.InvoiceDetailsActivity;
import com.io.excavating.ui.order.activity.PreviewInvoiceMessageActivity;
import com.io.excavating.ui.vehicleowner.activity.AddInvoiceMessageActivity;
import com.io.excavating.ui.vehicleowner.activity.InvoicedOrderActivity;
import com.io.excavating.ui.vehicleowner.activity.OpenInvoiceDetailsActivity;
import com.io.excavating.ui.vehicleowner.activity.OpenInvoiceRecordActivity;
import com.io.excavating.ui.vehicleowner.activity.UnbilledMoneyActivity;
import com.io.excavating.ui.vehicleowner.activity.UnopenInvoiceOrderActivity;
import com.io.excavating.ui.vehicleowner.activity.VOInvoicingActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invoice titles, the owner's bill invoices, the service-fee invoice and its records. */
public class InvoiceJobsTest extends JobTestBase {

    /** A company adds two titles (checks first), sees them listed and moves the default. */
    @Test
    public void companyAddsTitlesAndSetsDefault() {
        BackendServer.User boss = account("13800000001", "pw", 2);
        boss.company_name = "武汉建工";
        // The organization code set here is what the title list later shows as the row's invoice
        // number.
        boss.organization_code = "91420100MA4K";
        boss.verify_company_id = "7";
        signIn(boss, 1);
        InvoicesManageActivity list = start(InvoicesManageActivity.class);
        // An account with no titles shows the empty-state layout.
        waitUntil("the empty list", () -> list.findViewById(R.id.ll_no_invoice).getVisibility() == View.VISIBLE);
        tapText(list, "新增发票");
        assertEquals(NewInvoiceActivity.class.getName(), nextScreen(list));

        // Two titles are created in turn; only the first, whose bank number ends in 2222, also
        // walks through the form's errors.
        for (String bank : new String[]{"6222000011112222", "6222000033334444"}) {
            NewInvoiceActivity form = start(NewInvoiceActivity.class, new Intent().putExtra("sourceFrom", "new"));
            assertEquals("武汉建工", text(form, R.id.tv_invoice_head));
            if (bank.endsWith("2222")) {
                // Tapping 完成 on the blank form stops at the bank account check.
                tapText(form, "完成");
                assertEquals("请输入银行账号", toast());
            }
            type(form, R.id.edt_bank_number, bank);
            type(form, R.id.edt_open_bank, "招商银行");
            type(form, R.id.edt_company_address, "武汉市洪山区");
            type(form, R.id.edt_company_phone, "027-88886666");
            if (bank.endsWith("2222")) {
                // A malformed email gets the same message as a missing one (请输入电子邮箱), and the add
                // request is never sent.
                type(form, R.id.edt_email, "bad-mail");
                tapText(form, "完成");
                assertEquals("请输入电子邮箱", toast());
                assertFalse(server.calls.contains("/lease/Invoice/addInvoice"));
            }
            type(form, R.id.edt_email, "fin@jg.cn");
            tapText(form, "完成");
            // The form finishes itself once the add request succeeds.
            waitUntil("the form closes", form::isFinishing);
        }

        InvoicesManageActivity again = start(InvoicesManageActivity.class);
        RecyclerView rows = again.findViewById(R.id.rv_invoices);
        waitUntil("two titles", () -> rows.getAdapter().getItemCount() == 2);
        // Row 1 is the second title, and its number is the company's organization code, not the
        // bank account.
        assertEquals("91420100MA4K", text(row(rows, 1), R.id.tv_invoice_number));
        row(rows, 1).findViewById(R.id.iv_default).performClick();
        // Tapping the default icon on the second title moves the flag on the server. Both rows are
        // checked, so two defaults, or none, would fail.
        waitUntil("the default moves", () -> isDefault(1) && !isDefault(0));
    }

    /** A person adds a title, edits it from the list, then deletes it. */
    @Test
    public void personEditsAndDeletesTitle() {
        BackendServer.User me = account("13800000002", "pw", 1);
        signIn(me, 0);
        // The personal form is completed with only the email.
        NewPersonalInvoiceActivity form = start(NewPersonalInvoiceActivity.class, new Intent().putExtra("sourceFrom", "new"));
        type(form, R.id.edt_email, "me@qq.com");
        tapText(form, "完成");
        waitUntil("added", form::isFinishing);

        InvoicesManageActivity list = start(InvoicesManageActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_invoices);
        waitUntil("the title", () -> rows.getAdapter().getItemCount() == 1);
        // A personal title's head reads 个人.
        assertEquals("个人", text(row(rows, 0), R.id.tv_invoice_head));
        row(rows, 0).findViewById(R.id.iv_edit).performClick();
        // The edit intent the list starts is reused to open both the editor and the deleter, so
        // both work on the same title.
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(NewPersonalInvoiceActivity.class.getName(), edit.getComponent().getClassName());

        NewPersonalInvoiceActivity editor = start(NewPersonalInvoiceActivity.class, edit);
        assertEquals("me@qq.com", text(editor, R.id.edt_email));
        type(editor, R.id.edt_email, "new@qq.com");
        tapText(editor, "保存");
        waitUntil("saved", editor::isFinishing);
        // The edit changes the one stored row rather than adding a second.
        assertEquals("new@qq.com", server.table("invoices").get(0).get("email"));

        NewPersonalInvoiceActivity deleter = start(NewPersonalInvoiceActivity.class, edit);
        click(deleter, R.id.tv_delete);
        // Delete asks for confirmation first, and the deletion is confirmed by the tap on
        // tv_confirm.
        click(deleter, R.id.tv_confirm);
        waitUntil("deleted", deleter::isFinishing);
        // The form reports RESULT_OK to its caller when the deletion succeeds.
        assertEquals(Activity.RESULT_OK, shadowOf(deleter).getResultCode());
        assertTrue(server.table("invoices").isEmpty());
    }

    /** The owner records an 8-digit invoice for a bill, the employer previews it, the owner deletes it. */
    @Test
    public void ownerRecordsBillInvoices() {
        BackendServer.User owner = account("13800000003", "pw", 3);
        // Bill 501 belongs to the owner and to order 401, matching the intent extras below.
        server.table("bills").add(bill(501, owner, "150.00"));
        signIn(owner, 2);
        Intent forBill = new Intent().putExtra("orderId", "401").putExtra("billId", "501")
                .putExtra("ownerUid", String.valueOf(owner.id));
        AddInvoiceMessageActivity add = start(AddInvoiceMessageActivity.class, forBill);
        // A seven-digit number is refused on the device: no addBillInvoice request reaches the
        // server.
        type(add, R.id.edt_number, "1234567");
        type(add, R.id.edt_money, "3000");
        click(add, R.id.tv_add);
        assertFalse(server.calls.contains("/lease/OwnerOrder/addBillInvoice"));
        type(add, R.id.edt_number, "12345678");
        click(add, R.id.tv_add);
        // tv_number counts the bill's invoices, and the server also keeps that count on the bill
        // row.
        waitUntil("the invoice listed", () -> "1".equals(text(add, R.id.tv_number)));
        assertEquals(1, server.table("bills").get(0).get("invoice_number"));

        // A second account signs in for the employer side and previews the same bill with the same
        // intent.
        signIn(account("13800000004", "pw", 2), 1);
        PreviewInvoiceMessageActivity preview = start(PreviewInvoiceMessageActivity.class, forBill);
        RecyclerView previewRows = preview.findViewById(R.id.rv_data);
        waitUntil("the preview", () -> previewRows.getAdapter().getItemCount() == 1);
        // The preview shows the number with a No. prefix.
        assertEquals("No.12345678", text(row(previewRows, 0), R.id.tv_invoice_number));

        signIn(owner, 2);
        AddInvoiceMessageActivity again = start(AddInvoiceMessageActivity.class, forBill);
        type(again, R.id.edt_number, "87654321");
        type(again, R.id.edt_money, "500");
        click(again, R.id.tv_add);
        RecyclerView rows = again.findViewById(R.id.srv_data);
        waitUntil("two invoices", () -> "2".equals(text(again, R.id.tv_number)));
        ((com.yanzhenjie.recyclerview.SwipeRecyclerView) rows).smoothOpenRightMenu(0);
        idle();
        ((View) withText(row(rows, 0), "删除").getParent()).performClick();
        waitUntil("one left", () -> "1".equals(text(again, R.id.tv_number)));
        // The invoice left is the second one, so row 0 held the first, 12345678.
        assertEquals("87654321", server.table("bill_invoices").get(0).get("number"));
    }

    /** The owner picks his un-invoiced orders, applies for the fee invoice, then reads the record. */
    @Test
    public void ownerAppliesForServiceFeeInvoice() {
        BackendServer.User owner = account("13800000005", "pw", 3);
        BackendServer.User boss = account("13800000006", "pw", 2);
        boss.company_name = "武汉建工";
        boss.verify_company_id = "7";
        // The boss's order gets id 401, the order both bills point at, so the owner has one order
        // to invoice.
        order(boss, 4).put("id", 401);
        server.table("bills").add(bill(501, owner, "150.00"));
        server.table("bills").add(bill(502, owner, "120.50"));
        signIn(owner, 2);

        UnopenInvoiceOrderActivity pick = start(UnopenInvoiceOrderActivity.class);
        RecyclerView orders = pick.findViewById(R.id.rv_data);
        waitUntil("the order", () -> orders.getAdapter().getItemCount() == 1);
        click(pick, R.id.tv_next);
        // Tapping next with nothing selected only toasts.
        assertEquals("您还没有选择开票订单哦~", toast());
        click(pick, R.id.cb_select_all);
        // Select all sums both bills' fees: 150.00 + 120.50 = 270.50.
        assertEquals("270.50", text(pick, R.id.tv_price));
        click(pick, R.id.tv_next);
        Intent next = shadowOf(pick).getNextStartedActivity();
        // The next screen receives the chosen bill ids joined by commas, in table order.
        assertEquals("501,502", next.getStringExtra("ids"));

        // The amounts screen takes the ids under billIds, not ids.
        UnbilledMoneyActivity amounts = start(UnbilledMoneyActivity.class, new Intent().putExtra("billIds", "501,502"));
        RecyclerView bills = amounts.findViewById(R.id.rv_data);
        waitUntil("two bills", () -> bills.getAdapter().getItemCount() == 2);

        VOInvoicingActivity form = start(VOInvoicingActivity.class, next);
        // A personal title still needs an email, so the first submit is refused.
        click(form, R.id.rb_personal);
        tapText(form, "提交");
        assertEquals("请输入电子邮箱", toast());
        type(form, R.id.edt_email, "owner@qq.com");
        tapText(form, "提交");
        waitUntil("applied", form::isFinishing);
        // bills.get(1) is bill 502; its service_invoice flag shows that the application covered
        // it.
        assertEquals(1, server.table("bills").get(1).get("service_invoice"));

        UnopenInvoiceOrderActivity none = start(UnopenInvoiceOrderActivity.class);
        // With no bill left to invoice, the picker shows its empty state.
        waitUntil("nothing left", () -> none.findViewById(R.id.ll_no_order).getVisibility() == View.VISIBLE);

        OpenInvoiceRecordActivity records = start(OpenInvoiceRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_data);
        waitUntil("the record", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.tv_details).performClick();
        Intent detail = shadowOf(records).getNextStartedActivity();
        OpenInvoiceDetailsActivity details = start(OpenInvoiceDetailsActivity.class, detail);
        // The record counts one order, since both bills belong to order 401.
        waitUntil("the details", () -> "含1笔订单".equals(text(details, R.id.tv_order_number)));
        // The total drops the trailing zero: 270.50 is shown as 270.5元.
        assertEquals("270.5元", text(details, R.id.tv_invoice_price));
        assertEquals("个人", text(details, R.id.tv_invoice_head));
        click(details, R.id.ll_order_details);
        InvoicedOrderActivity invoiced = start(InvoicedOrderActivity.class, shadowOf(details).getNextStartedActivity());
        RecyclerView invoicedRows = invoiced.findViewById(R.id.rv_data);
        waitUntil("the invoiced order", () -> invoicedRows.getAdapter().getItemCount() == 1);
        assertEquals("270.5", text(row(invoicedRows, 0), R.id.tv_money));
    }

    /** The finance invoice details open the e-invoice preview, whose "重新发送" only toasts. */
    @Test
    public void financeInvoicePagesAreStatic() {
        // No account is signed in; with the tag single the list has exactly one row.
        InvoiceDetailsActivity details = start(InvoiceDetailsActivity.class, new Intent().putExtra("tag", "single"));
        RecyclerView rows = details.findViewById(R.id.rv_invoice);
        assertEquals(1, rows.getAdapter().getItemCount());
        row(rows, 0).findViewById(R.id.tv_preview).performClick();
        assertEquals(ElectronicInvoicePreviewActivity.class.getName(), nextScreen(details));
        ElectronicInvoicePreviewActivity preview = start(ElectronicInvoicePreviewActivity.class);
        tapText(preview, "重新发送");
        assertEquals("申请已提交，请耐心等待", toast());
        // The call log is empty for the whole test, so neither page sends a request.
        assertTrue(server.calls.isEmpty());
    }

    /**
     * Builds a bill row for order 401. Its number is id minus 500, so 501 gives 1 and 502 gives 2,
     * and the fee is kept as a string.
     */
    private static Map<String, Object> bill(int id, BackendServer.User owner, String fee) {
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("id", id);
        bill.put("order_id", 401);
        bill.put("uid", owner.id);
        bill.put("number", id - 500);
        bill.put("service_fee", fee);
        bill.put("start_time", 1577836800L);
        bill.put("payment_time", 1580515200L);
        return bill;
    }

    /**
     * Compares through Integer.valueOf(1).equals, so a row without is_default, or with any other
     * value, reads as not default instead of throwing.
     */
    private static boolean isDefault(int index) {
        List<Map<String, Object>> titles = server.table("invoices");
        return Integer.valueOf(1).equals(titles.get(index).get("is_default"));
    }
}
