/*
 * Exercises the personal employer's cart. homeWithCart signs in a certified personal account,
 * fills the request form with HomepageOrderTest's helpers and adds it to the cart a given number
 * of times. Each test then opens the cart and checks out. The first test changes a row's quantity,
 * deletes a row and submits the rest, checking prices on screen and rows in the backend's cart and
 * orders tables. The second selects all of a four-row cart and submits it from one confirmation.
 * Tall screen qualifiers keep enough rows laid out for them to be reached by child index.
 */
package com.io.excavating.ordering;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.company.activity.ConfirmOrderActivity;
import com.io.excavating.ui.company.activity.ShoppingCartActivity;
import com.io.excavating.ui.personal.activity.PersonalMainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

import backend.BackendServer;

import static com.io.excavating.ordering.HomepageOrderTest.chooseSite;
import static com.io.excavating.ordering.HomepageOrderTest.fillRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal: two requests into the cart, quantities, delete, check out one, submit. */
@Config(qualifiers = "h1600dp")
public class CartTest extends JobTestBase {

    /** A certified personal employer's home, with the filled request added to the cart that many times. */
    private static PersonalMainActivity homeWithCart(int requests) {
        BackendServer.User user = account("13900000002", "pw123456", 1);
        // review_status 1 is the certified state; FindTest shows an uncertified personal user
        // blocked from ordering with a toast.
        user.review_status = 1;
        signIn(user, 0);
        PersonalMainActivity main = start(PersonalMainActivity.class);
        // Waits for the cart-count request, which comes after the categories load, then idles so
        // the form is ready for fillRequest.
        waitUntil("categories", () -> server.calls.contains("/lease/shopping/getShopNumber"));
        idle();
        fillRequest(main);
        click(main, R.id.ll_select_address);
        chooseSite(main);
        // The agreement box must be ticked, or adding is refused with a toast (see
        // HomepageOrderTest).
        click(main, R.id.cb_explain_order);
        for (int i = 0; i < requests; i++) {
            // Each tap adds another cart entry for the same filled request.
            click(main, R.id.tv_add_appointment);
        }
        return main;
    }

    @Test
    public void cartQuantitiesDeleteCheckoutSubmit() {
        PersonalMainActivity main = homeWithCart(2);
        waitUntil("two in cart", () -> "2".equals(text(main, R.id.tv_shopping_cart_num)));

        click(main, R.id.iv_shopping_cart);
        Intent toCart = shadowOf(main).getNextStartedActivity();
        // The personal home sends tag 0 to the cart.
        assertEquals(0, toCart.getIntExtra("tag", -1));
        ShoppingCartActivity cart = start(ShoppingCartActivity.class, toCart);
        RecyclerView rows = cart.findViewById(R.id.rv_shopping_cart);
        // getChildCount counts only laid-out rows; the h1600dp qualifier on the class makes both
        // rows present.
        waitUntil("cart rows", () -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.iv_add_number).performClick();
        // fillRequest sets two machines, so one tap makes three; the row total scales from 2400.00
        // for two machines to 3600.00 for three, 1200 per machine.
        waitUntil("quantity 3", () -> "3台".equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_number)).getText().toString()));
        assertEquals(3, server.table("cart").get(0).get("number"));
        assertEquals("3600.00", server.table("cart").get(0).get("total_price"));

        click(cart, R.id.tv_settlement);
        // Settling with no row selected is refused with this toast.
        assertEquals("您还没有选择订单哦~", toast());
        // The first tap on tv_finish lets the checkbox mark row 1 for tv_delete; the second tap
        // after deleting leaves that mode.
        click(cart, R.id.tv_finish);
        rows.getChildAt(1).findViewById(R.id.cb_select).performClick();
        click(cart, R.id.tv_delete);
        // Waits for both the screen and the backend's cart table to drop to one row.
        waitUntil("one left", () -> rows.getChildCount() == 1 && server.table("cart").size() == 1);
        click(cart, R.id.tv_finish);
        // Tapping the remaining row selects it for settlement.
        rows.getChildAt(0).performClick();
        idle();
        click(cart, R.id.tv_settlement);
        Intent toConfirm = shadowOf(cart).getNextStartedActivity();
        assertEquals("shoppingCart", toConfirm.getStringExtra("sourceFrom"));

        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, toConfirm);
        waitUntil("confirm list", () -> text(confirm, R.id.tv_total_price).equals("¥3600.00"));
        // The deposit is one tenth of the total: 360.00 of 3600.00.
        assertEquals("¥360.00", text(confirm, R.id.tv_bond_price));
        click(confirm, R.id.btn_submit_order);
        waitUntil("pay sheet", () -> layer(confirm).findViewById(R.id.tv_confirm_pay) != null);
        // Submitting removes the submitted rows from the cart table; the order keeps the raised
        // quantity of 3.
        assertTrue(server.table("cart").isEmpty());
        Map<String, Object> order = server.table("orders").get(0);
        assertEquals(0, order.get("order_status"));
        assertEquals(1, order.get("type"));
        assertEquals(3, order.get("number"));
    }

    /** Every request of a long cart is submitted, the remark typed on the first row with it. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void submitALongCart() {
        PersonalMainActivity main = homeWithCart(4);
        waitUntil("four in cart", () -> "4".equals(text(main, R.id.tv_shopping_cart_num)));
        click(main, R.id.iv_shopping_cart);
        ShoppingCartActivity cart = start(ShoppingCartActivity.class, shadowOf(main).getNextStartedActivity());
        waitUntil("cart rows", () -> ((RecyclerView) cart.findViewById(R.id.rv_shopping_cart)).getAdapter().getItemCount() == 4);
        // Select-all marks every row, so no row has to be tapped by position.
        click(cart, R.id.cb_select_all);
        click(cart, R.id.tv_settlement);
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, shadowOf(cart).getNextStartedActivity());
        RecyclerView rows = confirm.findViewById(R.id.rv_order);
        waitUntil("confirm list", () -> rows.getAdapter().getItemCount() == 4);
        type(confirm, R.id.edt_remarks, "第一台早八点进场");
        click(confirm, R.id.btn_submit_order);
        waitUntil("pay sheet", () -> layer(confirm).findViewById(R.id.tv_confirm_pay) != null);
        // One order row is created per cart request, and the remark typed once lands on the first
        // of them.
        assertEquals(4, server.table("orders").size());
        assertEquals("第一台早八点进场", server.table("orders").get(0).get("remark"));
    }
}
