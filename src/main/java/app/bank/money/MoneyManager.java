/*
 * Keeps a player's coin balance under a per-account limit at a configurable decimal precision, and
 * syncs it with an account service. queryMoney loads the stored BankEntity and overwrites balance,
 * precision, total and limit, falling back to myselfMoney when the load fails; Builder.build
 * starts that query once the defaults are set. drawMoney takes the reward rule for the current
 * game type and draws a random amount from the rule's interest range. It scales that amount by
 * decimalFactor and caps it so the balance cannot pass the limit. saveMoney caps a balance at the
 * limit, stores it and posts it back.
 */
package app.bank.money;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import app.core.framework.support.util.device.GsonHolder;
import app.framework.core.android.util.log.VLog;
import app.core.framework.support.net.account.AccountRequest;
import app.core.framework.support.net.account.AccountResponse;
import app.client.game.common.data.api.ApiClient;
import app.client.main.ui.common.AppPreferences;
import app.client.game.common.format.MoneyFormatter;
import app.client.game.common.config.GameConfig;
import app.client.game.common.config.GameType;

/**
 * 金币管理类
 */
public final class MoneyManager {
    /**
     * Current balance; 0 also means not loaded yet, which makes queryMoney ask the server again.
     */
    private float money;
    /**
     * Fallback balance used when the server query fails, returns null or sends an unparseable
     * amount.
     */
    private float myselfMoney;
    /**
     * Upper cap for the balance; saveMoney clamps to it, and clampToRemaining limits each draw to
     * what is left below it.
     */
    private float limitMoney = 100f;
    private float totalMoney = 100f;
    private DecimalPlaces decimal = DecimalPlaces.THREE_DECIMAL;
    private AdContext standardRule;
    private AdContext customRule;
    private AdContext selectedRule;
    /**
     * Divisor that turns drawn interest units into coins. applyDecimal keeps it matched to decimal
     * (1, 10, 100 or 1000 for none to three decimals), so the two must be changed together.
     */
    private float decimalFactor = 1000;
    /**
     * Holds every account request subscription so they can be disposed together.
     */
    private CompositeDisposable accountService = new CompositeDisposable();
    /**
     * Updated only when a server query returns a record, not by saveMoney or by cache hits.
     */
    private final MutableLiveData<Float> moneyLiveData = new MutableLiveData<>();
    private final Gson gson = GsonHolder.Companion.getInstance().getGson();

    private VLog.ScopedLogger logger() {
        return VLog.scoped("BankComponent");
    }

    public final float getTotalMoney() {
        return totalMoney;
    }

    /**
     * 保存我的金币
     *
     * @param money 保存的钱数
     */
    public void saveMoney(float money) {
        // The cap is applied before storing and sending, so a value of 120 with a limit of 100 is
        // saved as 100.
        if (money >= limitMoney) {
            money = limitMoney;
        }
        // The local balance changes before the request, so it stays changed even if the save
        // fails.
        this.money = money;
        String convert = formatMoney(money);

        // Amounts are sent as strings: total and limit go through String.valueOf, so 100f becomes
        // "100.0", and the balance goes through formatMoney at the current precision.
        String json = gson.toJson(new BankEntity(String.valueOf(totalMoney), String.valueOf(limitMoney), convert, decimal.getValue()));
        if (accountService != null) {
            accountService.add(AccountRequest.Companion.create()
                    .request("account:money", json)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<AccountResponse>() {
                        @Override
                        public final void accept(AccountResponse t) {
                            // A successful save marks the device as having an account in
                            // preferences.
                            AppPreferences.Companion.getInstance().setHasAccount(true);
                            logger().d("saveAccountMoney: save money suc! -> " + json);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable t) {
                            logger().e("saveAccountMoney: save money fail! -> " + t.getMessage());
                        }
                    }));
        }
    }

    /**
     * 是否有剩余金额
     */
    public final boolean hasMoneyLeft() {
        // True only while the balance is strictly below the limit; at exactly the limit nothing is
        // left.
        return limitMoney - money > 0;
    }

    /**
     * 提取金币
     *
     * @param isDouble 是否翻倍获取
     * @return 返回提取的金币
     */
    public final float drawMoney(boolean isDouble) {
        // Stays 0 when no rule is configured for the current game type.
        float money = 0;
        AdContext context = selectRule();
        if (context != null) {
            AdContext rule = selectRule();
            // Multiplier for double draws; 1 when there is no rule.
            int ruleIndex = rule != null ? rule.ruleIndex(this.money) : 1;
            if (!context.interests().isEmpty()) {
                int index = context.indexOf(this.money);
                // A balance past the last interest bracket reuses the last range instead of
                // failing.
                if (index > context.interests().size() - 1) {
                    index = context.interests().size() - 1;
                }
                if (isDouble) {
                    // With a range of 200..400, a roll of 300 and a rule index of 2, the double
                    // draw is 600 units, which is 0.6 coins at three decimals before clamping.
                    money = RangesKt.random(context.interests().get(index),
                            Random.Default) * ruleIndex;
                } else {
                    money = RangesKt.random(context.interests().get(index),
                            Random.Default);
                }
            } else {
                logger().e(MoneyManager.class.getSimpleName() + ": drawMoney() -> interests() is empty!");
                // Falls back to one unit, which becomes 0.001 coins at three decimals.
                money = 1;
            }
            // Interests are counted in units of the smallest decimal step. With THREE_DECIMAL (the
            // default) the factor is 1000, so an interest of 500 yields 0.5 coins.
            money /= decimalFactor;
            // Only the returned amount is capped; the balance itself is not changed here.
            money = clampToRemaining(money);
            logger().d("draw money ->" + money);
        }
        return money;
    }

    /**
     * 选择合适rule
     */
    private AdContext selectRule() {
        // The listed game types pick the standard rule and CUSTOM picks the custom one; any other
        // type leaves the previously selected rule in place.
        GameType gameType = GameConfig.Companion.getGameType();
        switch (gameType) {
            case CORNUCOPIA:
            case LOTTERY:
            case SCRATCH:
            case MINE:
            case PHRASE:
                selectedRule = standardRule;
                break;
            case CUSTOM:
                selectedRule = customRule;
                break;
        }
        return selectedRule;
    }

    /**
     * 保证金币不会超过上限
     */
    private float clampToRemaining(float money) {
        // Example: with limit 100 and balance 99.8, 0.2 is left, so a draw of 0.5 returns 0.2;
        // once the balance reaches the limit, every draw returns 0.
        float remaining = limitMoney - this.money;
        if (remaining - money > 0) {
            return money;
        } else if (remaining > 0) {
            return remaining;
        } else {
            return 0;
        }
    }

    /**
     * 格式化节约的资金
     */
    private String formatMoney(float money) {
        // Uses the current precision, so the saved text follows whatever decimal the last query or
        // the builder set.
        return MoneyFormatter.format(money, this.decimal.getValue());
    }

    /**
     * Returns the selected rule's multiplier for the current balance, or 1 when no rule applies;
     * drawMoney uses the same value for double draws.
     */
    public final int getRuleIndex() {
        AdContext context = selectRule();
        if (context != null) {
            return context.ruleIndex(money);
        }
        return 1;
    }

    /**
     * 赋值小数点
     */
    private void applyDecimal(DecimalPlaces value) {
        // Called from the builder and after a query, so decimalFactor matches decimal.
        switch (value) {
            case NONE_DECIMAL:
                decimalFactor = 1;
                break;
            case ONE_DECIMAL:
                decimalFactor = 10;
                break;
            case TWO_DECIMAL:
                decimalFactor = 100;
                break;
            case THREE_DECIMAL:
                decimalFactor = 1000;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * 查询资金
     */
    public void queryMoney(final Function1<? super Float, Unit> block) {
        // A non-zero cached balance answers at once without a request; a balance of exactly 0
        // triggers a fresh query.
        if (this.money != 0) {
            block.invoke(this.money);
        } else if (accountService != null) {
            accountService.add(ApiClient.get("account:money", BankEntity.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BankEntity>() {
                        @Override
                        public final void accept(BankEntity t) {
                            if (t != null) {
                                try {
                                    // A missing amount falls back to myselfMoney; an unparseable
                                    // one is logged and falls back the same way.
                                    MoneyManager.this.money = (t.getMoney() != null) ? Float.parseFloat(t.getMoney()) : myselfMoney;
                                } catch (Exception e) {
                                    MoneyManager.this.logger().d("queryAccountMoney: myselfMoney transition fail " + e.getMessage());
                                    MoneyManager.this.money = myselfMoney;
                                }
                                DecimalPlaces[] values = DecimalPlaces.values();
                                DecimalPlaces result = null;
                                // Looks for the DecimalPlaces constant whose value equals the
                                // stored decimal count; a null or unknown count leaves result
                                // null, and precision defaults to THREE_DECIMAL.
                                for (DecimalPlaces places : values) {
                                    Integer decimalMoney = t.getDecimal();
                                    if (decimalMoney != null && places.getValue() == decimalMoney) {
                                        result = places;
                                        break;
                                    }
                                }
                                MoneyManager.this.decimal = (result != null) ? result : DecimalPlaces.THREE_DECIMAL;
                                applyDecimal(MoneyManager.this.decimal);

                                try {
                                    // A missing total keeps the value already held, such as the
                                    // builder default.
                                    MoneyManager.this.totalMoney = (t.getTotalMoney() != null) ? Float.parseFloat(t.getTotalMoney()) : totalMoney;
                                } catch (Exception e) {
                                    MoneyManager.this.logger().d("queryAccountMoney: totalMoney transition fail " + e.getMessage());
                                    MoneyManager.this.totalMoney = totalMoney;
                                }

                                try {
                                    // A missing limit likewise keeps the current limit, so a
                                    // builder limit survives a record that lacks one.
                                    MoneyManager.this.limitMoney = (t.getLimitMoney() != null) ? Float.parseFloat(t.getLimitMoney()) : limitMoney;
                                } catch (Exception e) {
                                    MoneyManager.this.logger().d("queryAccountMoney: limitMoney transition fail " + e.getMessage());
                                    MoneyManager.this.limitMoney = limitMoney;
                                }
                                // The live data and the callback get the balance only after
                                // precision, total and limit are updated, so observers see them
                                // together.
                                moneyLiveData.setValue(money);
                                MoneyManager.this.logger().d("queryAccountMoney: local suc ->" + MoneyManager.this.money);
                                block.invoke(money);
                            } else {
                                // A null record is treated like an account with no saved balance.
                                MoneyManager.this.money = myselfMoney;
                                block.invoke(myselfMoney);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable t) {
                            MoneyManager.this.logger().e("queryAccountMoney: not account ->" + t.getMessage());
                            // A request error also falls back to myselfMoney, so the callback is
                            // answered on every path once a query starts.
                            MoneyManager.this.money = myselfMoney;
                            block.invoke(myselfMoney);
                        }
                    }));
        }
    }

    /**
     * Fills a new manager field by field; each setter returns the same builder, and build hands
     * out that one instance.
     */
    public static final class Builder {
        private final MoneyManager result = new MoneyManager();

        /**
         * 设置我的金额
         */
        public Builder withMyselfMoney(float myMoney) {
            result.myselfMoney = myMoney;
            return this;
        }

        /**
         * 赋值保留小数点位数
         */
        public Builder withDecimal(DecimalPlaces value) {
            result.decimal = value;
            // Sets the factor right away, so draws made before the query answers use the chosen
            // precision.
            result.applyDecimal(value);
            return this;
        }

        /**
         * 赋值总金额
         */
        public Builder withTotalMoney(float totalMoney) {
            result.totalMoney = totalMoney;
            return this;
        }

        /**
         * 赋值限额
         */
        public Builder withLimitMoney(float limitMoney) {
            result.limitMoney = limitMoney;
            return this;
        }

        public Builder withStandardRule(AdContext value) {
            result.standardRule = value;
            return this;
        }

        public MoneyManager build() {
            // Starts a query with a no-op callback; values given to the builder may later be
            // replaced by those stored on the server.
            result.queryMoney(new Function1<Float, Unit>() {
                @Override
                public Unit invoke(Float aFloat) {
                    return Unit.INSTANCE;
                }
            });
            return result;
        }
    }
}
