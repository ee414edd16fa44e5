/*
 * Decides whether the video tab, type id 801, gets a page. getFragmentProvider runs a chain of
 * gates and returns a router provider only when every gate passes. Icon, title and click handling
 * are not overridden here and come from BaseVideoTab.
 */
package app.nav.tab;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;
import app.common.core.helper.AuditHelper;
import app.common.core.helper.ContentGuard;
import app.common.core.router.fragment.RouteFragmentProvider;
import app.common.core.router.module.report.ReportTracker;
import app.sdk.base.util.log.core.Logger;
import app.sdk.base.config.remote.switches.RemoteSwitches;
import app.sdk.base.util.device.info.DeviceInfo;

public final class VideoTab extends BaseVideoTab {
    @Override
    public int getType() {
        return 801;
    }

    @Override
    public Provider<Fragment> getFragmentProvider() {
        // Audit mode is checked first and returns before any blocking rule, so in that case
        // nothing is marked or logged by the later checks.
        if (AuditHelper.INSTANCE.isAuditMode()) {
            Logger.tag("tab")
                    .warn("adt, ignore HFP video");
            return null;
        }

        // each blocking rule records the block and logs its remote value before hiding the video page
        if (ContentGuard.isChannelBlocked(DeviceInfo.INSTANCE.getChannel())) {
            ContentGuard.markChannelBlocked(5);
            Logger.debug(
                    "v " + RemoteSwitches.getChannelBlockFlag());
            return null;
        }

        if (ContentGuard.isRegionBlocked()) {
            ContentGuard.markRegionBlocked(5);
            Logger.debug(
                    "v " + RemoteSwitches.getRegionBlockFlag());
            return null;
        }

        if (ContentGuard.isDeviceBlocked()) {
            ContentGuard.markDeviceBlocked(5);
            Logger.debug(
                    "v " + RemoteSwitches.getDeviceBlockFlag());
            return null;
        }

        // Reached only after all three blocking checks pass. Even then, the route is given only
        // when ReportTracker finds an entry for id "3"; otherwise the method returns null.
        if (ReportTracker.findById("3") != null) {
            return new RouteFragmentProvider("/quavilor/fragment/video");
        }

        return null;
    }
}
