/*
 * Fires analytics events with fixed names: each method passes one string literal to
 * EventTracker.Companion.onEvent and returns nothing. No method takes arguments or touches state
 * beyond the shared instance, so the calls are independent of one another and of their order.
 * Every name starts with Z_ and is sent exactly as written. Method names and strings differ in
 * spelling in places, for example trackBackground... sends Z_backgroud_..., so search for an event
 * by its string. Adding an event means adding a method with a new literal.
 */
package app.effect.track;

import app.analytics.event.core.EventTracker;

public final class TrackEvents {
    public static final TrackEvents instance = new TrackEvents();

    /**
     * The Z_backgroud_cutout_ events are not kept together by sub-prefix: the quitpopups show, yes
     * and cannel events sit at three separate places, so search the strings before adding one to
     * avoid sending the same name twice.
     */
    public final void trackBackgroundCutoutQuitpopupsShow() {
        EventTracker.Companion.onEvent("Z_backgroud_cutout_quitpopups_show");
    }

    public final void trackBackgroundCutoutAddClick() {
        EventTracker.Companion.onEvent("Z_backgroud_cutout_add_click");
    }

    public final void trackBackgroundCutoutWireframeClick() {
        EventTracker.Companion.onEvent("Z_backgroud_cutout_wireframe_click");
    }

    public final void trackBackgroundCutoutQuitpopupsYesClick() {
        EventTracker.Companion.onEvent("Z_backgroud_cutout_quitpopups_yes_click");
    }

    /**
     * Sends the text cannel, as every Cannel method in this class does. The method name mirrors
     * the string.
     */
    public final void trackBackgroundCutoutCannelClick() {
        EventTracker.Companion.onEvent("Z_backgroud_cutout_cannel_click");
    }

    public final void trackBackgroundCutoutPhotoClick() {
        EventTracker.Companion.onEvent("Z_backgroud_cutout_photo_click");
    }

    /**
     * This is separate from trackBackgroundFlowTabClick and trackWallpaperFlowTabClick: the three
     * tab-click events carry different prefixes and are therefore three distinct names.
     */
    public final void trackBackgroundCutoutTabClick() {
        EventTracker.Companion.onEvent("Z_backgroud_cutout_tab_click");
    }

    public final void trackBackgroundCutoutLoadingShow() {
        EventTracker.Companion.onEvent("Z_backgroud_cutout_loading_show");
    }

    public final void trackBackgroundCutoutQuitpopupsCannelClick() {
        EventTracker.Companion.onEvent("Z_backgroud_cutout_quitpopups_cannel_click");
    }

    public final void trackBackgroundCutoutSaveClick() {
        EventTracker.Companion.onEvent("Z_backgroud_cutout_save_click");
    }

    public final void trackBackgroundCutoutPageReturn() {
        EventTracker.Companion.onEvent("Z_backgroud_cutout_page_return");
    }

    public final void trackBackgroundCutoutPageShow() {
        EventTracker.Companion.onEvent("Z_backgroud_cutout_page_show");
    }

    /**
     * These events use Z_backgroud_photo_page_ while the flow events below use Z_backgroud_flow_.
     * Both are distinct from the Z_photo_page_ group further down, which sends different strings.
     */
    public final void trackBackgroundPhotoPageShow() {
        EventTracker.Companion.onEvent("Z_backgroud_photo_page_show");
    }

    public final void trackBackgroundPhotoPagePhotoClick() {
        EventTracker.Companion.onEvent("Z_backgroud_photo_page_photo_click");
    }

    public final void trackBackgroundFlowTabClick() {
        EventTracker.Companion.onEvent("Z_backgroud_flow_tab_click");
    }

    public final void trackBackgroundPhotoPageReturn() {
        EventTracker.Companion.onEvent("Z_backgroud_photo_page_return");
    }

    public final void trackBackgroundFlowPhotoClick() {
        EventTracker.Companion.onEvent("Z_backgroud_flow_photo_click");
    }

    /**
     * The background preview has show, use, cut and return events; the wallpaper preview below has
     * the same four plus an unlock event that exists only there.
     */
    public final void trackBackgroundPreviewPageShow() {
        EventTracker.Companion.onEvent("Z_backgroud_preview_page_show");
    }

    public final void trackBackgroundPreviewUseClick() {
        EventTracker.Companion.onEvent("Z_backgroud_preview_use_click");
    }

    public final void trackBackgroundPreviewCutClick() {
        EventTracker.Companion.onEvent("Z_backgroud_preview_cut_click");
    }

    public final void trackBackgroundPreviewPageReturn() {
        EventTracker.Companion.onEvent("Z_backgroud_preview_page_return");
    }

    /**
     * Save-page events, including a floating panel whose show, cannel, Moments and contacts events
     * are each a separate name rather than one event with a choice parameter.
     */
    public final void trackBackgroundSavePageShow() {
        EventTracker.Companion.onEvent("Z_backgroud_save_page_show");
    }

    public final void trackBackgroundSaveShareClick() {
        EventTracker.Companion.onEvent("Z_backgroud_save_share_click");
    }

    public final void trackBackgroundSavePageReturn() {
        EventTracker.Companion.onEvent("Z_backgroud_save_page_return");
    }

    public final void trackBackgroundSaveFloatingShow() {
        EventTracker.Companion.onEvent("Z_backgroud_save_floating_show");
    }

    public final void trackBackgroundSaveFloatingCannelClick() {
        EventTracker.Companion.onEvent("Z_backgroud_save_floating_cannel_click");
    }

    /**
     * This is the only name with an upper-case letter after the Z_ prefix; it is sent as written,
     * so any case-sensitive consumer sees it as different from an all-lower-case spelling.
     */
    public final void trackBackgroundSaveFloatingMomentsClick() {
        EventTracker.Companion.onEvent("Z_backgroud_save_floating_Moments_click");
    }

    public final void trackBackgroundSaveFloatingContactsClick() {
        EventTracker.Companion.onEvent("Z_backgroud_save_floating_contacts_click");
    }

    public final void trackBackgroundSaveGoonClick() {
        EventTracker.Companion.onEvent("Z_backgroud_save_goon_click");
    }

    /**
     * Wallpaper flow events mirror the background flow ones in shape, but the Z_wallpaper_ prefix
     * keeps them as separate names.
     */
    public final void trackWallpaperFlowPageShow() {
        EventTracker.Companion.onEvent("Z_wallpaper_flow_page_show");
    }

    public final void trackWallpaperFlowPhotoClick() {
        EventTracker.Companion.onEvent("Z_wallpaper_flow_photo_click");
    }

    public final void trackWallpaperFlowTabClick() {
        EventTracker.Companion.onEvent("Z_wallpaper_flow_tab_click");
    }

    public final void trackWallpaperPreviewPageShow() {
        EventTracker.Companion.onEvent("Z_wallpaper_preview_page_show");
    }

    public final void trackWallpaperPreviewUseClick() {
        EventTracker.Companion.onEvent("Z_wallpaper_preview_use_click");
    }

    /**
     * Unlock has no counterpart among the Z_backgroud_preview_ events.
     */
    public final void trackWallpaperPreviewUnlockClick() {
        EventTracker.Companion.onEvent("Z_wallpaper_preview_unlock_click");
    }

    public final void trackWallpaperPreviewCutClick() {
        EventTracker.Companion.onEvent("Z_wallpaper_preview_cut_click");
    }

    public final void trackWallpaperPreviewPageReturn() {
        EventTracker.Companion.onEvent("Z_wallpaper_preview_page_return");
    }

    /**
     * Each option of the wallpaper floating panel (lockanddesktop, desktop, lock, cannel) has its
     * own event name; the panel's show event is separate from those option clicks.
     */
    public final void trackWallpaperPreviewFloatingShow() {
        EventTracker.Companion.onEvent("Z_wallpaper_preview_floating_show");
    }

    public final void trackWallpaperPreviewFloatingLockanddesktopClick() {
        EventTracker.Companion.onEvent("Z_wallpaper_preview_floating_lockanddesktop_click");
    }

    public final void trackWallpaperPreviewFloatingDesktopClick() {
        EventTracker.Companion.onEvent("Z_wallpaper_preview_floating_desktop_click");
    }

    public final void trackWallpaperPreviewFloatingLockClick() {
        EventTracker.Companion.onEvent("Z_wallpaper_preview_floating_lock_click");
    }

    public final void trackWallpaperPreviewFloatingCannelClick() {
        EventTracker.Companion.onEvent("Z_wallpaper_preview_floating_cannel_click");
    }

    /**
     * Home-screen click events; gender, cartoon, aged and childhood each get their own name, and
     * the banner click is one more.
     */
    public final void trackHomeGenderClick() {
        EventTracker.Companion.onEvent("Z_home_gender_click");
    }

    public final void trackHomeCartoonClick() {
        EventTracker.Companion.onEvent("Z_home_cartoon_click");
    }

    public final void trackHomeAgedClick() {
        EventTracker.Companion.onEvent("Z_home_aged_click");
    }

    public final void trackHomeChildhoodClick() {
        EventTracker.Companion.onEvent("Z_home_childhood_click");
    }

    public final void trackHomeBannerClick() {
        EventTracker.Companion.onEvent("Z_home_banner_click");
    }

    /**
     * Only the agreement show event is here; the agreement click and close events are defined
     * further down, next to the camera page events.
     */
    public final void trackCameraAgreementShow() {
        EventTracker.Companion.onEvent("Z_camera_agreement_show");
    }

    /**
     * Only the camera page show event is here; return, lens, photo, camera, light and effect
     * clicks follow further down.
     */
    public final void trackCameraPageShow() {
        EventTracker.Companion.onEvent("Z_camera_page_show");
    }

    /**
     * Male and female are two fixed names, not one event with a value.
     */
    public final void trackGenderMaleClick() {
        EventTracker.Companion.onEvent("Z_gender_male_click");
    }

    public final void trackGenderFemaleClick() {
        EventTracker.Companion.onEvent("Z_gender_female_click");
    }

    public final void trackCartoonMyselfClick() {
        EventTracker.Companion.onEvent("Z_cartoon_myself_click");
    }

    /**
     * The digits are part of the fixed event name rather than a parameter, so each value has its
     * own method; 50, 60, 70 and 80 are the only ones defined.
     */
    public final void trackAged50Click() {
        EventTracker.Companion.onEvent("Z_aged_50_click");
    }

    public final void trackAged60Click() {
        EventTracker.Companion.onEvent("Z_aged_60_click");
    }

    public final void trackAged70Click() {
        EventTracker.Companion.onEvent("Z_aged_70_click");
    }

    public final void trackAged80Click() {
        EventTracker.Companion.onEvent("Z_aged_80_click");
    }

    /**
     * The oimage event completes the aged group alongside the numbered events.
     */
    public final void trackAgedOimageClick() {
        EventTracker.Companion.onEvent("Z_aged_oimage_click");
    }

    /**
     * Same pattern as the aged group: 10, 20 and 30 are fixed in the names, and oimage follows as
     * a separate event.
     */
    public final void trackChildhood10Click() {
        EventTracker.Companion.onEvent("Z_childhood_10_click");
    }

    public final void trackChildhood20Click() {
        EventTracker.Companion.onEvent("Z_childhood_20_click");
    }

    public final void trackChildhood30Click() {
        EventTracker.Companion.onEvent("Z_childhood_30_click");
    }

    public final void trackChildhoodOimageClick() {
        EventTracker.Companion.onEvent("Z_childhood_oimage_click");
    }

    public final void trackResultPageShow() {
        EventTracker.Companion.onEvent("Z_result_page_show");
    }

    /**
     * The method name spells Vedio to match the string it sends; the click event below does the
     * same.
     */
    public final void trackResultPageAdVedioShow() {
        EventTracker.Companion.onEvent("Z_result_page_ad_vedio_show");
    }

    public final void trackResultPageAdVedioClick() {
        EventTracker.Companion.onEvent("Z_result_page_ad_vedio_click");
    }

    public final void trackResultPageShareClick() {
        EventTracker.Companion.onEvent("Z_result_page_share_click");
    }

    public final void trackResultPageSaveClick() {
        EventTracker.Companion.onEvent("Z_result_page_save_click");
    }

    /**
     * These are Z_photo_page_ events, separate names from the Z_backgroud_photo_page_ ones above
     * even where the suffix matches, such as photo_click and return.
     */
    public final void trackPhotoPageShow() {
        EventTracker.Companion.onEvent("Z_photo_page_show");
    }

    public final void trackPhotoPagePhotoClick() {
        EventTracker.Companion.onEvent("Z_photo_page_photo_click");
    }

    public final void trackPhotoPageModelClick() {
        EventTracker.Companion.onEvent("Z_photo_page_model_click");
    }

    public final void trackPhotoPageMyphotoClick() {
        EventTracker.Companion.onEvent("Z_photo_page_myphoto_click");
    }

    public final void trackPhotoPageReturn() {
        EventTracker.Companion.onEvent("Z_photo_page_return");
    }

    /**
     * The confirm-page names end in show, confirm and return with no _click suffix.
     */
    public final void trackPhotoConfirmPageShow() {
        EventTracker.Companion.onEvent("Z_photo_confirm_page_show");
    }

    public final void trackPhotoConfirmPageConfirm() {
        EventTracker.Companion.onEvent("Z_photo_confirm_page_confirm");
    }

    public final void trackPhotoConfirmPageReturn() {
        EventTracker.Companion.onEvent("Z_photo_confirm_page_return");
    }

    /**
     * The agreement click and close events belong with trackCameraAgreementShow, defined above;
     * they share the Z_camera_agreement_ prefix.
     */
    public final void trackCameraAgreementClick() {
        EventTracker.Companion.onEvent("Z_camera_agreement_click");
    }

    public final void trackCameraAgreementClose() {
        EventTracker.Companion.onEvent("Z_camera_agreement_close");
    }

    /**
     * Camera page actions, each with its own name: return, lens, photo, camera, light and effect.
     */
    public final void trackCameraPageReturn() {
        EventTracker.Companion.onEvent("Z_camera_page_return");
    }

    public final void trackCameraPageLensClick() {
        EventTracker.Companion.onEvent("Z_camera_page_lens_click");
    }

    public final void trackCameraPagePhotoClick() {
        EventTracker.Companion.onEvent("Z_camera_page_photo_click");
    }

    public final void trackCameraPageCameraClick() {
        EventTracker.Companion.onEvent("Z_camera_page_camera_click");
    }

    public final void trackCameraPageLightClick() {
        EventTracker.Companion.onEvent("Z_camera_page_light_click");
    }

    public final void trackCameraPageEffectClick() {
        EventTracker.Companion.onEvent("Z_camera_page_effect_click");
    }

    /**
     * This group spells cancel, unlike the cannel used elsewhere, so the two spellings are
     * different names and are never merged.
     */
    public final void trackReturnPopupShow() {
        EventTracker.Companion.onEvent("Z_return_popup_show");
    }

    public final void trackReturnPopupConfirm() {
        EventTracker.Companion.onEvent("Z_return_popup_confirm");
    }

    public final void trackReturnPopupCancel() {
        EventTracker.Companion.onEvent("Z_return_popup_cancel");
    }

    /**
     * The scan page has only show and return events.
     */
    public final void trackScanPageShow() {
        EventTracker.Companion.onEvent("Z_scan_page_show");
    }

    public final void trackScanPageReturn() {
        EventTracker.Companion.onEvent("Z_scan_page_return");
    }
}
