/*
 * Checks choosing a work site from the company main screen. The first test signs in a company
 * account, sets a device location, opens the address picker, checks the nearby places and a
 * keyword search, then picks a place and checks that its name and details reach the main screen.
 * The second test opens the keyword search screen directly, with no location set first. Both tests
 * get the company account from HomepageOrderTest and use its answer helper to drive the screen
 * that the main screen starts.
 */
package com.io.excavating.ordering;

import android.support.v7.widget.RecyclerView;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.personal.activity.SearchAddressActivity;
import com.io.excavating.ui.personal.activity.SelectAddressActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The site picked on the map among the places near the device, and found by keyword. */
public class SitePickerTest extends JobTestBase {

    @Test
    public void pickNearbySiteAndFindAnotherByKeyword() {
        signIn(HomepageOrderTest.company(), 1);
        // The location is set before the main screen starts; the picker's wait below sets the same
        // point again on each poll.
        locate(30.61, 114.42);
        CompanyMainActivity main = start(CompanyMainActivity.class);
        click(main, R.id.ll_select_address);
        HomepageOrderTest.answer(main, SelectAddressActivity.class, picker -> {
            RecyclerView places = picker.findViewById(R.id.rv_address);
            waitUntil("places near the device", () -> {
                // Setting the point again on every poll keeps a location available while the
                // picker waits. The wait ends once more than one row is listed, which the checks
                // on rows 1 and 2 need.
                locate(30.61, 114.42);
                return places.getAdapter().getItemCount() > 1;
            });
            assertEquals("武汉站", text(row(places, 1), R.id.tv_address));
            assertEquals("杨春湖公园", text(row(places, 2), R.id.tv_address));

            click(picker, R.id.tv_search);
            SearchAddressActivity search = follow(picker, SearchAddressActivity.class);
            type(search, R.id.edt_search, "黄鹤楼");
            RecyclerView found = search.findViewById(R.id.rv_list);
            assertEquals("黄鹤楼", text(row(found, 0), R.id.tv_title));

            // The search screen stays open. The pick is made on the picker's own list, at the row
            // 2 checked above, so the main screen must then show that place and its street
            // details.
            tap(row(places, 2));
            click(picker, R.id.tv_confirm);
        });
        assertEquals("杨春湖公园", text(main, R.id.tv_address));
        assertEquals("湖北省武汉市洪山区杨春湖路", text(main, R.id.tv_details_address));
    }

    /** The keyword search on first use, before any location has been saved. */
    @Test
    public void findSiteByKeywordBeforeAnyLocation() {
        signIn(HomepageOrderTest.company(), 1);
        SearchAddressActivity search = start(SearchAddressActivity.class);
        type(search, R.id.edt_search, "黄鹤楼");
        RecyclerView found = search.findViewById(R.id.rv_list);
        assertEquals("黄鹤楼", text(row(found, 0), R.id.tv_title));
    }
}
