package app.client.game.common.format;

import java.util.Locale;

public final class MoneyFormatter {
    private MoneyFormatter() {
    }

    /**
     * Formats an amount with the given number of decimals, e.g. 0.5 with 3 gives "0.500".
     */
    public static String format(float money, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", money);
    }
}
