/*
 * Robolectric test for the three-level area picker: it taps a province, then a city, then a
 * district, and checks the comma-joined address that comes back to the first screen.
 */
package com.dranorio.zyerp.allversion.cityselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.SmallTest;
import com.dranorio.zyerp.allversion.cityselect.activity.CityActivity;
import com.dranorio.zyerp.allversion.cityselect.activity.CitySecondActivity;
import com.dranorio.zyerp.allversion.cityselect.activity.CityThirdActivity;

import org.junit.Test;

/** The province, city and district picker (job 34). */
public class CityTest extends SmallTest {

    @Test
    public void picksProvinceCityAndDistrict() {
        loggedIn();
        CityActivity a = start(CityActivity.class);
        rows(a, R.id.recycler, 7);
        clickRow(a, R.id.recycler, 0, R.id.city_item);
        CitySecondActivity second = next(a);
        rows(second, R.id.recycler, 1);
        clickRow(second, R.id.recycler, 0, R.id.city_item);
        CityThirdActivity third = next(second);
        rows(third, R.id.recycler, 4);
        // Index 1 picks the second of the four districts, which the final assert expects to be
        // 西城区.
        clickRow(third, R.id.recycler, 1, R.id.city_item);
        // Results are handed back from the innermost screen outward, third to second and then
        // second to first, so each level can add its part to the address.
        returnResult(second, third);
        returnResult(a, second);
        assertEquals("北京,北京市,西城区", shadowOf(a).getResultIntent().getStringExtra("address"));
    }
}
