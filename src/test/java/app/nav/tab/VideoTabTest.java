/*
 * Checks when VideoTab gives a fragment provider, by writing the report, channel-block and audit
 * keys straight into the default MMKV between calls.
 */
package app.nav.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.core.helper.AuditHelper;
import app.common.core.router.module.report.ReportTracker;
import app.sdk.base.config.remote.switches.RemoteSwitches;

@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {

    @Test
    public void givesAPageOnlyOutOfAuditUnblockedAndWithReport3() {
        MMKV kv = MMKV.defaultMMKV();
        VideoTab tab = new VideoTab();
        // With no report value stored, the tab gives no page.
        assertNull(tab.getFragmentProvider());
        kv.encode(ReportTracker.KEY, "1,3");
        // A report list that includes 3 makes the tab give a page.
        assertNotNull(tab.getFragmentProvider());

        kv.encode(RemoteSwitches.CHANNEL_BLOCK, "other,official");
        // With this channel-block list stored, the tab withholds the page and stores 5 under
        // blocked_channel_tab.
        assertNull(tab.getFragmentProvider());
        assertEquals(5, kv.decodeInt("blocked_channel_tab", 0));

        kv.encode(RemoteSwitches.CHANNEL_BLOCK, "");
        // With the block cleared, audit mode alone hides the page again.
        kv.encode(AuditHelper.KEY, true);
        assertNull(tab.getFragmentProvider());
    }
}
