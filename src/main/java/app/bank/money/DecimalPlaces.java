package app.bank.money;

/**
 * How many decimal places a coin amount keeps.
 */
public enum DecimalPlaces {
    NONE_DECIMAL(0),
    ONE_DECIMAL(1),
    TWO_DECIMAL(2),
    THREE_DECIMAL(3);

    private final int value;

    DecimalPlaces(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
