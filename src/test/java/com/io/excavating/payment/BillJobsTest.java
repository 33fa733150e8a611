/*
 * Checks how an order's bills are paid and shown, from the employer's pay, transfer and receipt
 * screens to the owner's payment details and receipt review. seed builds the shared starting
 * state: an employer signed in as personal or company, an owner, order 801 with its one unpaid
 * bill 901, and two overdue records on that bill. It also fills the owner and employer fields that
 * the tests reuse. Tests then reshape rows in server's tables, start screens with order or bill
 * ids, wait for the loaded text, and assert on toasts, the next started screen and the rows left
 * behind. signIn(owner, 2) switches a test to the owner's side.
 */
package com.io.excavating.payment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.company.fragment.OrderPayFragment;
import com.io.excavating.ui.finance.activity.FinanceMainActivity;
import com.io.excavating.ui.order.activity.AmountDetailsActivity;
import com.io.excavating.ui.order.activity.BankAcceptanceMessageActivity;
import com.io.excavating.ui.order.activity.BankTransferExplainActivity;
import com.io.excavating.ui.order.activity.BeOverdueDetailsActivity;
import com.io.excavating.ui.order.activity.BeOverdueDetailsForMultiPayActivity;
import com.io.excavating.ui.order.activity.PayActivity;
import com.io.excavating.ui.order.activity.PayDetailsActivity;
import com.io.excavating.ui.order.activity.PersonalPayActivity;
import com.io.excavating.ui.vehicleowner.activity.VOAmountDetailsActivity;
import com.io.excavating.ui.vehicleowner.activity.VOPayDetailsActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bills of an order, paid by acceptance, transfer or online (which answers unpaid), as employer and owner see them. */
public class BillJobsTest extends JobTestBase {

    /**
     * Both fields are set by seed, so each test calls seed before touching owner or employer.
     */
    private BackendServer.User owner;
    private BackendServer.User employer;

    /** The company's order with a bill to pay, the owner's bills, the choice a payment needs. */
    @Test
    public void companyPicksBillToPay() {
        seed(2);
        FinanceMainActivity main = start(FinanceMainActivity.class);
        RecyclerView list = (RecyclerView) fragment(main, OrderPayFragment.class).getView().findViewById(R.id.rv_data);
        waitUntil("the orders to pay", () -> list.getChildCount() > 0);
        // The order's amount is the bill's pay_total_price, 1025.00.
        assertEquals("¥1025.00", text(list.getChildAt(0), R.id.tv_money));
        click(list.getChildAt(0), R.id.tv_pay);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());

        PayActivity pay = start(PayActivity.class, next);
        // Both the payee name and the bill rows arrive asynchronously, so the wait covers both.
        waitUntil("the owner's bills", () -> "王师傅".equals(text(pay, R.id.tv_name)) && ((RecyclerView) pay.findViewById(R.id.rv_data)).getChildCount() > 0);
        click(pay, R.id.tv_bank_acceptance_pay);
        // Acceptance pay with no bill checked gives a toast and starts nothing.
        assertEquals("请选择您须付款的账期", toast());
        assertEquals(null, nextScreen(pay));
        click(((RecyclerView) pay.findViewById(R.id.rv_data)).getChildAt(0), R.id.iv_check);
        // Checking bill 901 splits its 1025.00 into 400.00 by acceptance (0.4 of the 1000.00
        // total) and 625.0 by transfer, which is shown with one decimal.
        assertEquals("400.00", text(pay, R.id.tv_bank_acceptance_price));
        assertEquals("625.0", text(pay, R.id.tv_bank_transfer_price));
        click(pay, R.id.tv_bank_acceptance_pay);
        next = shadowOf(pay).getNextStartedActivity();
        // The acceptance screen gets the checked bill's id and havePay false, since nothing is
        // paid yet.
        assertEquals("901", next.getStringExtra("billId"));
        assertFalse(next.getBooleanExtra("havePay", true));
        click(pay, R.id.tv_bank_transfer_pay);
        // Transfer pay opens the transfer explanation screen rather than a pay screen.
        assertEquals(BankTransferExplainActivity.class.getName(), nextScreen(pay));
    }

    /** A bill checked on one owner's tab is not paid from another owner's tab. */
    @Test
    public void switchingOwnerClearsCheckedBill() {
        seed(2);
        BackendServer.User li = account("13900000051", "pw123456", 3);
        li.real_name = "李师傅";
        // A copy of bill 901 under a second owner, with id 902, gives order 801 two owner tabs.
        Map<String, Object> other = new HashMap<>(server.table("bills").get(0));
        other.put("id", "902");
        other.put("uid", li.id);
        server.table("bills").add(other);
        PayActivity pay = start(PayActivity.class, new Intent().putExtra("orderId", "801").putExtra("payModel", 2));
        RecyclerView rows = pay.findViewById(R.id.rv_data);
        waitUntil("the owner's bills", () -> rows.getChildCount() > 0);
        click(rows.getChildAt(0), R.id.iv_check);
        // The tab views sit in the tab bar's first child, and index 1 is the second owner.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) pay.findViewById(R.id.ctl_tab)).getChildAt(0);
        tap(tabs.getChildAt(1));
        waitUntil("the other owner", () -> "李师傅".equals(text(pay, R.id.tv_name)));
        // Had the check on the first owner's bill carried over, this would open the acceptance
        // screen; instead it asks for a bill.
        click(pay, R.id.tv_bank_acceptance_pay);
        assertEquals("请选择您须付款的账期", toast());
        assertEquals(null, nextScreen(pay));
    }

    /** With more bills than the screen shows, one of them is checked. */
    @Test
    public void checkBillAmongMany() {
        seed(2);
        // Eleven copies of bill 901 get ids 902 to 912. For i below 10 a leading 0 is added, so 2
        // gives 902 and 10 gives 910, making twelve bills in all.
        for (int i = 2; i <= 12; i++) {
            Map<String, Object> bill = new HashMap<>(server.table("bills").get(0));
            bill.put("id", "9" + (i < 10 ? "0" : "") + i);
            server.table("bills").add(bill);
        }
        PayActivity pay = start(PayActivity.class, new Intent().putExtra("orderId", "801").putExtra("payModel", 2));
        RecyclerView rows = pay.findViewById(R.id.rv_data);
        waitUntil("the owner's bills", () -> rows.getChildCount() > 0);
        // Fewer rows are laid out than there are bills, so the checked row comes from a partly
        // drawn list.
        assertTrue(rows.getChildCount() < 12);
        click(rows.getChildAt(0), R.id.iv_check);
        click(pay, R.id.tv_bank_acceptance_pay);
        // The first row is still bill 901, and its id is what the acceptance screen receives.
        assertEquals("901", shadowOf(pay).getNextStartedActivity().getStringExtra("billId"));
    }

    /** The receipt must be uploaded before submitting; submitted, the bill waits for the owner. */
    @Test
    public void uploadAcceptanceReceipt() {
        seed(2);
        BankAcceptanceMessageActivity screen = start(BankAcceptanceMessageActivity.class,
                new Intent().putExtra("billId", "901").putExtra("havePay", false));
        waitUntil("the payee", () -> "王师傅".equals(text(screen, R.id.tv_name)));
        assertEquals("6222000011112222", text(screen, R.id.tv_bank_number));
        // Submitting before a receipt is picked is refused on the screen, with no call to the
        // upload endpoint.
        click(screen, R.id.btn_submit);
        assertEquals("请上传承兑回执单", toast());
        assertFalse(server.calls.contains("/lease/Pay/uploadAcceptanceBill"));

        pickPhoto(screen, R.id.iv_picture, 1, jpeg("receipt.jpg"));
        // The test waits for the file upload and then idles, so the upload's key is in place when
        // submit runs.
        waitUntil("the upload", () -> server.uploads.size() == 1);
        idle();
        click(screen, R.id.btn_submit);
        waitUntil("the submission", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Map<String, Object> bill = server.table("bills").get(0);
        // A submitted receipt moves acceptance_status from 0 to 1 and stores the upload key in
        // acceptan_pic.
        assertEquals(1, bill.get("acceptance_status"));
        assertTrue(server.uploads.containsKey((String) bill.get("acceptan_pic")));
    }

    /** The personal employer pays the bills online; Alipay answers unpaid and the bill stays unpaid. */
    @Test
    public void personalPaysOnlineUnpaid() {
        seed(1);
        PersonalPayActivity screen = start(PersonalPayActivity.class, new Intent().putExtra("orderId", "801"));
        waitUntil("the bills", () -> "1025.00".equals(text(screen, R.id.tv_total_price)));
        click(screen, R.id.btn_pay);
        View sheet = layer(screen);
        // The confirm sheet repeats the total before the gateway is called.
        assertTrue(text(sheet, R.id.tv_price).contains("1025.00"));
        click(sheet, R.id.tv_confirm_pay);
        // The wait ends once toast() returns an empty string. After that the payBill call is on
        // record, the screen stays open, and the bill's transfer_status is still 0.
        waitUntil("Alipay's answer", () -> "".equals(toast()));
        assertTrue(server.calls.contains("/lease/Pay/payBill"));
        assertFalse(screen.isFinishing());
        assertEquals(0, server.table("bills").get(0).get("transfer_status"));
    }

    /** Forty-five days of monthly rent: one month at the full rate and fifteen days at a thirtieth of it. */
    @Test
    public void monthlyRentBeyondOneMonth() {
        seed(2);
        Map<String, Object> bill = server.table("bills").get(0);
        // work_model 3 with 45 days and a 3000 rental: one month is 3000 and the 15 days beyond it
        // are 15 × 3000 / 30 = 1500, so the rent is 4500.
        bill.put("work_model", "3");
        bill.put("work_number", "45");
        bill.put("rental_price", "3000");
        AmountDetailsActivity amount = start(AmountDetailsActivity.class, new Intent().putExtra("billId", "901"));
        // The total is blank until it loads, so the wait looks for its decimal point.
        waitUntil("the amount", () -> text(amount, R.id.tv_total_price).contains("."));
        // The employer's 4505.00 is 5 above the rent, and the owner's 4485.00 is 20 below the
        // employer's. These are the same gaps as the seeded overdue_price 5 and service_fee 20.
        assertEquals("¥4505.00", text(amount, R.id.tv_total_price));
        signIn(owner, 2);
        VOAmountDetailsActivity seen = start(VOAmountDetailsActivity.class, new Intent().putExtra("billId", "901"));
        waitUntil("the owner's amount", () -> !text(seen, R.id.tv_price).isEmpty());
        assertEquals("4485.00", text(seen, R.id.tv_price));
    }

    /** An amount breakdown that did not load opens no clock record. */
    @Test
    public void amountThatDidNotLoadOpensNothing() {
        seed(2);
        // Bill 999 does not exist, so the breakdown never loads and its clock record link must
        // start nothing.
        AmountDetailsActivity amount = start(AmountDetailsActivity.class, new Intent().putExtra("billId", "999"));
        click(amount, R.id.tv_clock_record);
        assertEquals(null, nextScreen(amount));
        // The owner's breakdown screen is checked the same way after signing in as the owner.
        signIn(owner, 2);
        VOAmountDetailsActivity seen = start(VOAmountDetailsActivity.class, new Intent().putExtra("billId", "999"));
        click(seen, R.id.tv_clock_record);
        assertEquals(null, nextScreen(seen));
    }

    /** With no bill loaded, or on an owner whose bills are all paid, 立即支付 offers nothing to pay. */
    @Test
    public void personalPayWithoutABill() {
        seed(1);
        // Order 999 has no bills, so the pay button opens no sheet with a confirm button.
        PersonalPayActivity none = start(PersonalPayActivity.class, new Intent().putExtra("orderId", "999"));
        click(none, R.id.btn_pay);
        assertEquals(null, layer(none).findViewById(R.id.tv_confirm_pay));
        BackendServer.User li = account("13900000051", "pw123456", 3);
        li.real_name = "李师傅";
        Map<String, Object> paid = new HashMap<>(server.table("bills").get(0));
        paid.put("id", "902");
        paid.put("uid", li.id);
        // The second owner's bill 902 has no acceptance share and a transfer already paid, so that
        // owner's tab totals 0.00.
        paid.put("acceptance_percen", "0");
        paid.put("transfer_status", 1);
        server.table("bills").add(paid);
        PersonalPayActivity screen = start(PersonalPayActivity.class, new Intent().putExtra("orderId", "801"));
        waitUntil("the bills", () -> "1025.00".equals(text(screen, R.id.tv_total_price)));
        tap(((ViewGroup) ((ViewGroup) screen.findViewById(R.id.ctl_tab)).getChildAt(0)).getChildAt(1));
        // The wait checks the name and the 0.00 total together, so the pay click runs on the
        // second owner's loaded data.
        waitUntil("the paid owner", () -> "李师傅".equals(text(screen, R.id.tv_name)) && "0.00".equals(text(screen, R.id.tv_total_price)));
        click(screen, R.id.btn_pay);
        // An owner with nothing due gets no confirm button either.
        assertEquals(null, layer(screen).findViewById(R.id.tv_confirm_pay));
    }

    /** Payment details per owner lead to the penalties and the amount breakdown. */
    @Test
    public void paymentDetailsPenaltiesAndAmount() {
        seed(2);
        PayDetailsActivity details = start(PayDetailsActivity.class, new Intent().putExtra("orderId", "801"));
        RecyclerView rows = details.findViewById(R.id.rv_data);
        waitUntil("the bills", () -> rows.getChildCount() > 0);
        assertEquals("1025.00", text(details, R.id.tv_price));
        // Each bill row opens its penalties in the multi-pay overdue screen and its breakdown in
        // AmountDetailsActivity.
        click(rows.getChildAt(0), R.id.ll_liquidated_damages);
        assertEquals(BeOverdueDetailsForMultiPayActivity.class.getName(), nextScreen(details));
        click(rows.getChildAt(0), R.id.ll_amount_details);
        assertEquals(AmountDetailsActivity.class.getName(), nextScreen(details));

        Intent bill = new Intent().putExtra("billId", "901");
        BeOverdueDetailsActivity overdue = start(BeOverdueDetailsActivity.class, bill);
        // The two seeded overdue records make 2 days and 2 × 2.50 = 5.00. The principal 600
        // matches the bill's transfer_price.
        waitUntil("the penalties", () -> "2".equals(text(overdue, R.id.tv_day)));
        assertEquals("5.00", text(overdue, R.id.tv_total_price));
        assertEquals("600", text(overdue, R.id.tv_principal));

        AmountDetailsActivity amount = start(AmountDetailsActivity.class, bill);
        // The employer's breakdown for bill 901 reads 1005.00, which is 5 above its 1000.00
        // total_price, for one machine.
        waitUntil("the amount", () -> text(amount, R.id.tv_total_price).contains("1005.00"));
        assertEquals("1", text(amount, R.id.tv_vehicle_number));
    }

    /** The owner sees the bills and their amount, and signs the receipt once. */
    @Test
    public void ownerViewsBillsAndSignsAcceptance() {
        seed(2);
        // acceptance_status 1 is the state the employer's submit leaves a receipt in, ready for
        // review.
        server.table("bills").get(0).put("acceptance_status", 1);
        // The owner sees the employer's company name, set here before the owner signs in.
        employer.company_name = "武汉示例建设有限公司";
        signIn(owner, 2);
        VOPayDetailsActivity details = start(VOPayDetailsActivity.class, new Intent().putExtra("orderId", "801"));
        RecyclerView rows = details.findViewById(R.id.rv_data);
        waitUntil("the bills", () -> rows.getChildCount() > 0);
        assertEquals("1025.00", text(details, R.id.tv_total_price));
        assertEquals("武汉示例建设有限公司", text(details, R.id.tv_name));
        click(rows.getChildAt(0), R.id.ll_amount_details);
        assertEquals(VOAmountDetailsActivity.class.getName(), nextScreen(details));
        click(rows.getChildAt(0), R.id.ll_bank_acceptance);
        Intent review = shadowOf(details).getNextStartedActivity();
        // From the owner's side, the acceptance row opens the receipt screen in review mode.
        assertTrue(review.getBooleanExtra("haveExamine", false));

        VOAmountDetailsActivity amount = start(VOAmountDetailsActivity.class, new Intent().putExtra("billId", "901"));
        // The owner's breakdown reads 985.00, which is 20 below the employer's 1005.00 and matches
        // the seeded service_fee.
        waitUntil("the amount", () -> "985.00".equals(text(amount, R.id.tv_price)));

        BankAcceptanceMessageActivity screen = start(BankAcceptanceMessageActivity.class, review);
        // Review mode shows the agree and refuse block and hides the employer's submit button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_examine).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_submit).getVisibility());
        click(screen, R.id.btn_agree);
        waitUntil("the approval", screen::isFinishing);
        // Agreeing moves acceptance_status from 1 to 2.
        assertEquals(2, server.table("bills").get(0).get("acceptance_status"));
        BankAcceptanceMessageActivity again = start(BankAcceptanceMessageActivity.class, review);
        // A second answer on the same receipt is refused with a toast and the screen stays open,
        // since the receipt is no longer at status 1.
        click(again, R.id.btn_refuse);
        waitUntil("the refusal", () -> "该银行承兑不在待签收状态".equals(toast()));
        assertFalse(again.isFinishing());
    }

    /** A transfer price and fee with cents add up to the plain amount, without binary noise digits. */
    @Test
    public void ownerSeesTheTransferAmountWithCents() {
        seed(2);
        // With cents on both price and fee, 600.1 plus 20.2 must show as exactly 620.3.
        server.table("bills").get(0).put("transfer_price", "600.1");
        server.table("bills").get(0).put("service_fee", "20.2");
        signIn(owner, 2);
        VOPayDetailsActivity details = start(VOPayDetailsActivity.class, new Intent().putExtra("orderId", "801"));
        RecyclerView rows = details.findViewById(R.id.rv_data);
        waitUntil("the bills", () -> rows.getChildCount() > 0);
        assertEquals("620.3", text(rows.getChildAt(0), R.id.tv_bank_transfer_money));
    }

    /** An employer (type 1 personal / 2 company) signed in, an order with one owner's unpaid bill and two penalties. */
    private void seed(int type) {
        // type 1 makes a personal employer: account type 1, sign-in role 0, no verified company.
        // Any other value makes a company employer: account type 2, role 1, company 77. The
        // membership in 77 is added either way.
        employer = account("13800000050", "pw123456", type == 1 ? 1 : 2);
        employer.verify_company_id = type == 1 ? "" : "77";
        employer.company_list.add(membership(77, "武汉示例建设有限公司", 3));
        signIn(employer, type == 1 ? 0 : 1);
        // The owner is an account of type 3, and tests that act as the owner sign in with role 2.
        owner = account("13900000050", "pw123456", 3);
        owner.real_name = "王师傅";
        Map<String, Object> order = order(employer, 3);
        order.put("id", "801");
        order.put("pay_model", 2);
        // Bill 901 splits its 1000.00 total 0.4 / 0.6 into 400.00 acceptance and 600 transfer,
        // with a 20 service fee and a 5 overdue charge. Its pay_total_price 1025.00 equals 1000.00
        // + 20 + 5.
        Map<String, Object> bill = BackendServer.row("id", "901", "order_id", "801", "number", "1", "start_time", "2019-06-01",
                "payment_time", "2019-07-01", "total_price", "1000.00", "pay_total_price", "1025.00",
                "acceptance_percen", "0.4", "acceptance_price", "400.00", "transfer_percen", "0.6",
                "transfer_price", "600", "service_fee", "20", "overdue_price", "5", "invoice_number", "0",
                "rental_price", "100", "transport_price", "0", "ship_total_price", "0", "oil_total_price", "0",
                "work_number", "10", "work_model", "1", "machine_number", "1", "work_start_time", "1559347200",
                "account_name", "王师傅", "bank_number", "6222000011112222", "bank_name", "工商银行", "bank_code", "102");
        // uid ties the bill to the owner, whose tab and bank details the pay screens show.
        bill.put("uid", owner.id);
        bill.put("acceptance_status", 0);
        bill.put("transfer_status", 0);
        server.table("bills").add(bill);
        // Two type 2 overdue records of 2.50 each, one day (86400 seconds) apart, add up to the
        // bill's overdue_price of 5.
        for (int day = 1; day <= 2; day++) {
            Map<String, Object> record = new HashMap<>();
            record.put("bill_id", "901");
            record.put("type", "2");
            record.put("overdue_price", "2.50");
            record.put("overdue_time", 1561939200L + day * 86400L);
            server.table("overdues").add(record);
        }
    }
}
