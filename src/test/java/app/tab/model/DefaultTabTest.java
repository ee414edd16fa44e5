/*
 * Checks that DefaultTab.companion.fromJson maps the short JSON keys onto DefaultTab and its
 * TabItem list.
 */
package app.tab.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DefaultTabTest {

    @Test
    public void parsesTheShortKeysAndDefaultsAMissingType() {
        DefaultTab tab = DefaultTab.companion.fromJson(
                "{\"aos\":1,\"acs\":2,\"data\":[{\"t\":100,\"n\":\"wifi\",\"a\":3,\"v\":9},{\"n\":\"x\"}]}");
        // The second item has only "n", so its type defaults to -1 and its other two numbers to 0.
        assertEquals(new DefaultTab(1, 2, java.util.Arrays.asList(new TabItem(100, "wifi", 3, 9),
                new TabItem(-1, "x", 0, 0))), tab);
    }
}
