/*
 * Checks that DataWheelAdapter.indexOf matches whole labels only, giving the first of duplicates
 * and -1 for a mere prefix, and that getItemText returns a stored label.
 */
package com.dranorio.zyerp.utils.date;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class DataWheelAdapterTest {
    @Test
    public void indexOfFindsTheExactLabelOrNone() {
        DataWheelAdapter adapter = new DataWheelAdapter();
        adapter.setData(new ArrayList<>(Arrays.asList("2019", "2020", "2020")));
        assertEquals(1, adapter.indexOf("2020"));
        assertEquals(-1, adapter.indexOf("202"));
        assertEquals("2019", adapter.getItemText(0));
    }
}
