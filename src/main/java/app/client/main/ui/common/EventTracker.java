/*
 * Gives each analytics event its own method and sends its name, with no parameters, to the shared
 * AnalyticsReporter. Each method is one onEvent call with a fixed snake_case string and no state,
 * so calls can come in any order and from any caller through INSTANCE. The string, not the method
 * name, is what gets reported, so editing a string changes the event recorded while call sites
 * stay the same.
 */
package app.client.main.ui.common;

import app.analytics.core.report.AnalyticsReporter;

public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    /**
     * Lottery events start here; every name in this group begins with lottery_ unless it belongs
     * to the lucky red-package popup further down.
     */
    public final void lotteryDraw() {
        AnalyticsReporter.INSTANCE.onEvent("lottery_draw");
    }

    /**
     * One click event per draw variant: draw5 here, then draw15 and draw30, each with its own name
     * so the variants can be counted apart.
     */
    public final void lotteryDraw5Click() {
        AnalyticsReporter.INSTANCE.onEvent("lottery_draw5_click");
    }

    public final void lotteryDraw15Click() {
        AnalyticsReporter.INSTANCE.onEvent("lottery_draw15_click");
    }

    public final void lotteryDraw30Click() {
        AnalyticsReporter.INSTANCE.onEvent("lottery_draw30_click");
    }

    /**
     * Video-ad show events for the lottery, one per place named in the event: task, dialog and
     * icon here, make_money below. lottery_videoad_show and lottery_videoad_show_all are further
     * names in the same group. Which of these fire for one ad, and whether several do, is up to
     * the callers.
     */
    public final void taskLotteryVideoadShow() {
        AnalyticsReporter.INSTANCE.onEvent("task_lottery_videoad_show");
    }

    public final void dialogLotteryVideoadShow() {
        AnalyticsReporter.INSTANCE.onEvent("dialog_lottery_videoad_show");
    }

    public final void iconLotteryVideoadShow() {
        AnalyticsReporter.INSTANCE.onEvent("icon_lottery_videoad_show");
    }

    public final void lotteryVideoadShow() {
        AnalyticsReporter.INSTANCE.onEvent("lottery_videoad_show");
    }

    public final void lotteryVideoadShowAll() {
        AnalyticsReporter.INSTANCE.onEvent("lottery_videoad_show_all");
    }

    public final void makeMoneyLotteryVideoadShow() {
        AnalyticsReporter.INSTANCE.onEvent("make_money_lottery_videoad_show");
    }

    /**
     * Coin events come in three kinds (redpacketcoin, giftcoin, smallcoin), each with its own show
     * and click names.
     */
    public final void lotteryRedpacketcoinShow() {
        AnalyticsReporter.INSTANCE.onEvent("lottery_redpacketcoin_show");
    }

    public final void lotteryGiftcoinShow() {
        AnalyticsReporter.INSTANCE.onEvent("lottery_giftcoin_show");
    }

    public final void lotteryGiftcoinAdShow() {
        AnalyticsReporter.INSTANCE.onEvent("lottery_giftcoin_ad_show");
    }

    public final void lotterySmallcoinShow() {
        AnalyticsReporter.INSTANCE.onEvent("lottery_smallcoin_show");
    }

    public final void lotteryShow() {
        AnalyticsReporter.INSTANCE.onEvent("lottery_show");
    }

    public final void lotteryTopbarBackhomeClick() {
        AnalyticsReporter.INSTANCE.onEvent("lottery_topbar_backhome_click");
    }

    /**
     * The lucky_redpackage names cover one popup: shown, more-reward click and close.
     * lottery_redpacketcoin_buttonopen_click sits between them.
     */
    public final void luckyRedpackageGetRewardShow() {
        AnalyticsReporter.INSTANCE.onEvent("lucky_redpackage_get_reward_show");
    }

    public final void lotteryRedpacketcoinButtonopenClick() {
        AnalyticsReporter.INSTANCE.onEvent("lottery_redpacketcoin_buttonopen_click");
    }

    public final void luckyRedpackageMoreRewardClick() {
        AnalyticsReporter.INSTANCE.onEvent("lucky_redpackage_more_reward_click");
    }

    public final void luckyRedpackageGetRewardClose() {
        AnalyticsReporter.INSTANCE.onEvent("lucky_redpackage_get_reward_close");
    }

    /**
     * The event string has the same doubled click suffix as the method name.
     */
    public final void lotteryGiftcoinAdClickClick() {
        AnalyticsReporter.INSTANCE.onEvent("lottery_giftcoin_ad_click_click");
    }

    public final void lotterySmallcoinDoubleClick() {
        AnalyticsReporter.INSTANCE.onEvent("lottery_smallcoin_double_click");
    }

    public final void lotteryMsgShowAll() {
        AnalyticsReporter.INSTANCE.onEvent("lottery_msg_show_all");
    }

    /**
     * Idiom ad, scratch card and cash-out popup events follow, each group as a show event plus its
     * click events.
     */
    public final void idiomAdShow() {
        AnalyticsReporter.INSTANCE.onEvent("idiom_ad_show");
    }

    public final void idiomAdClick() {
        AnalyticsReporter.INSTANCE.onEvent("idiom_ad_click");
    }

    public final void scratchcardShow() {
        AnalyticsReporter.INSTANCE.onEvent("scratchcard_show");
    }

    public final void scratchcardClick() {
        AnalyticsReporter.INSTANCE.onEvent("scratchcard_click");
    }

    public final void cashoutPopShow() {
        AnalyticsReporter.INSTANCE.onEvent("cashout_pop_show");
    }

    public final void cashoutPopButtontakeClick() {
        AnalyticsReporter.INSTANCE.onEvent("cashout_pop_buttontake_click");
    }

    public final void cashoutPopButtoncloseClick() {
        AnalyticsReporter.INSTANCE.onEvent("cashout_pop_buttonclose_click");
    }

    /**
     * god_wealth names cover one reward popup: shown, more-reward click and close.
     */
    public final void godWealthRewardShow() {
        AnalyticsReporter.INSTANCE.onEvent("god_wealth_reward_show");
    }

    public final void godWealthMoreRewardClick() {
        AnalyticsReporter.INSTANCE.onEvent("god_wealth_more_reward_click");
    }

    public final void godWealthMoreRewardClose() {
        AnalyticsReporter.INSTANCE.onEvent("god_wealth_more_reward_close");
    }

    /**
     * Idiom video-ad show events split by place, like the lottery ones above. The videoad_ names
     * after them carry no game prefix.
     */
    public final void taskIdiomVideoadShow() {
        AnalyticsReporter.INSTANCE.onEvent("task_idiom_videoad_show");
    }

    public final void dialogIdiomVideoadShow() {
        AnalyticsReporter.INSTANCE.onEvent("dialog_idiom_videoad_show");
    }

    /**
     * Button clicks on the video-ad popup, get and close; videoadPopShow below records the popup
     * being shown.
     */
    public final void videoadPopButtongetClick() {
        AnalyticsReporter.INSTANCE.onEvent("videoad_pop_buttonget_click");
    }

    public final void videoadPopButtoncloseClick() {
        AnalyticsReporter.INSTANCE.onEvent("videoad_pop_buttonclose_click");
    }

    public final void taskVideoadShow() {
        AnalyticsReporter.INSTANCE.onEvent("task_videoad_show");
    }

    public final void videoadPopShow() {
        AnalyticsReporter.INSTANCE.onEvent("videoad_pop_show");
    }

    public final void videoadShowAll() {
        AnalyticsReporter.INSTANCE.onEvent("videoad_show_all");
    }

    public final void makeMoneyVideoadShow() {
        AnalyticsReporter.INSTANCE.onEvent("make_money_videoad_show");
    }

    public final void makeMoneyIdiomVideoadShow() {
        AnalyticsReporter.INSTANCE.onEvent("make_money_idiom_videoad_show");
    }

    /**
     * Events inside the idiom game screen start here.
     */
    public final void idiomShow() {
        AnalyticsReporter.INSTANCE.onEvent("idiom_show");
    }

    public final void idiomTopbarBackhomeClick() {
        AnalyticsReporter.INSTANCE.onEvent("idiom_topbar_backhome_click");
    }

    /**
     * The reported name writes chooseword as one word, unlike the method name.
     */
    public final void idiomChooseWordClick() {
        AnalyticsReporter.INSTANCE.onEvent("idiom_chooseword_click");
    }

    /**
     * The popright and popwrong names are also run together in the string. Double and next are the
     * actions after a right and a wrong answer.
     */
    public final void idiomPopRightShow() {
        AnalyticsReporter.INSTANCE.onEvent("idiom_popright_show");
    }

    public final void idiomPopRightDouble() {
        AnalyticsReporter.INSTANCE.onEvent("idiom_popright_double");
    }

    public final void idiomPopwrongNext() {
        AnalyticsReporter.INSTANCE.onEvent("idiom_popwrong_next");
    }

    public final void idiomMsgShowAll() {
        AnalyticsReporter.INSTANCE.onEvent("idiom_msg_show_all");
    }

    public final void idiomVideoadShowAll() {
        AnalyticsReporter.INSTANCE.onEvent("idiom_videoad_show_all");
    }

    /**
     * The watch_video names cover two popups, reward and get_reward, each with its own show and
     * close events.
     */
    public final void watchVideoRewardShow() {
        AnalyticsReporter.INSTANCE.onEvent("watch_video_reward_show");
    }

    public final void watchVideoRewardClick() {
        AnalyticsReporter.INSTANCE.onEvent("watch_video_reward_click");
    }

    public final void watchVideoMoreRewardClick() {
        AnalyticsReporter.INSTANCE.onEvent("watch_video_more_reward_click");
    }

    public final void watchVideoRewardClose() {
        AnalyticsReporter.INSTANCE.onEvent("watch_video_reward_close");
    }

    public final void watchVideoGetRewardShow() {
        AnalyticsReporter.INSTANCE.onEvent("watch_video_get_reward_show");
    }

    public final void watchVideoGetRewardClose() {
        AnalyticsReporter.INSTANCE.onEvent("watch_video_get_reward_close");
    }
}
