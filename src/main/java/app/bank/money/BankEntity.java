/*
 * Holds one saved account balance record: the total, the limit and the current balance as strings,
 * plus the decimal place count as an Integer. MoneyManager serializes it with Gson when saving a
 * balance and receives it back when querying. Equality, hash and text form cover all four fields,
 * and any of them may be null.
 */
package app.bank.money;

import kotlin.jvm.internal.Intrinsics;
import app.client.game.common.data.BaseEntity;

/**
 * 金币变动赋值
 */
public final class BankEntity extends BaseEntity {
    /**
     * Amounts are kept as text so they travel in the JSON as written; MoneyManager parses them
     * back with Float.parseFloat.
     */
    private String totalMoney;
    private String limitMoney;
    private String money;
    private Integer decimal;

    public BankEntity(String totalMoney, String limitMoney, String money, Integer decimal) {
        this.totalMoney = totalMoney;
        this.limitMoney = limitMoney;
        this.money = money;
        this.decimal = decimal;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof BankEntity))
            return false;
        BankEntity that = (BankEntity) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so records
        // with the same missing fields compare equal.
        return Intrinsics.areEqual(this.totalMoney, that.totalMoney) &&
                Intrinsics.areEqual(this.limitMoney, that.limitMoney) &&
                Intrinsics.areEqual(this.money, that.money) &&
                Intrinsics.areEqual(this.decimal, that.decimal);
    }

    @Override
    public int hashCode() {
        // Folds the four fields in declaration order with multiplier 31, counting null as 0. An
        // all-null record hashes to 0, and records that are equal by equals get equal hashes.
        int result = 0;
        result = 31 * result + (totalMoney != null ? totalMoney.hashCode() : 0);
        result = 31 * result + (limitMoney != null ? limitMoney.hashCode() : 0);
        result = 31 * result + (money != null ? money.hashCode() : 0);
        result = 31 * result + (decimal != null ? decimal.hashCode() : 0);
        return result;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getLimitMoney() {
        return limitMoney;
    }

    public String getMoney() {
        return money;
    }

    public Integer getDecimal() {
        return decimal;
    }

    @Override
    public String toString() {
        return "BankEntity(totalMoney=" + this.totalMoney + ", limitMoney=" + this.limitMoney + ", money=" + this.money + ", decimal=" + this.decimal + ")";
    }
}
