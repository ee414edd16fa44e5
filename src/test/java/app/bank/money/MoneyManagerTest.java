/*
 * Exercises MoneyManager's balance, draw and save behaviour, with MMKV as its store and the
 * lottery game type. build() creates a manager with a total of 20, a limit of 10 and the tiered
 * rule. It then idles the main looper so that work posted to the main thread has run; query()
 * reads the balance through its callback in the same way. The tests share the default MMKV
 * instance, so a balance saved by one manager is what a later build reads back.
 */
package app.bank.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.client.game.common.config.GameConfig;
import app.client.game.common.config.GameType;
import kotlin.Unit;
import kotlin.ranges.IntRange;

@RunWith(RobolectricTestRunner.class)
public class MoneyManagerTest {
    // Below 2 coins a draw is 500 steps (0.5), from 2 on 100 steps (0.1); doubled draws count 2x.
    private final AdContext rule = new AdContext(Collections.singletonList(2f),
            Arrays.asList(new IntRange(500, 500), new IntRange(100, 100)), 2);

    @Before
    public void setUp() {
        MMKV.initialize(ApplicationProvider.getApplicationContext());
        // Draws are checked under LOTTERY; one test switches to CUSTOM to show that a draw then
        // yields nothing.
        GameConfig.Companion.setGameType(GameType.LOTTERY);
    }

    private MoneyManager build(float start) {
        // Three decimal places, a total of 20 and a limit of 10 apply to every test that uses
        // build().
        MoneyManager m = new MoneyManager.Builder().withMyselfMoney(start).withDecimal(DecimalPlaces.THREE_DECIMAL)
                .withTotalMoney(20f).withLimitMoney(10f).withStandardRule(rule).build();
        shadowOf(Looper.getMainLooper()).idle();
        return m;
    }

    private float query(MoneyManager m) {
        // The -1 start value would show if the callback had not run by the time the looper was
        // idled.
        float[] got = {-1};
        m.queryMoney(v -> {
            got[0] = v;
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return got[0];
    }

    @Test
    public void withoutRecordTheStartBalanceDrawsByTier() {
        MoneyManager m = build(1f);
        assertEquals(1f, query(m), 0f);
        // A balance of 1 is below the 2-coin tier, so a plain draw is 500 steps, 0.5, and a
        // doubled draw is 1.0.
        assertEquals(0.5f, m.drawMoney(false), 1e-6);
        assertEquals(1f, m.drawMoney(true), 1e-6);
        // After two draws the rule index reads 2.
        assertEquals(2, m.getRuleIndex());
        assertEquals(20f, m.getTotalMoney(), 0f);
        assertTrue(m.hasMoneyLeft());
    }

    @Test
    public void savedBalanceIsCappedKeptAndReadBack() {
        MoneyManager m = build(1f);
        // 12 is above the limit of 10, so the saved balance is capped at 10, which leaves nothing
        // to draw.
        m.saveMoney(12f);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(m.hasMoneyLeft());
        assertEquals(0f, m.drawMoney(true), 0f);
        // Saving also sets the account flag in MMKV.
        assertTrue(MMKV.defaultMMKV().decodeBool("app:has:account", false));
        // A fresh manager built with a start of 1 reads the stored 10 instead.
        assertEquals(10f, query(build(1f)), 0f);
    }

    @Test
    public void drawIsCappedAtWhatIsLeftAndNeedsARule() {
        MoneyManager m = build(9.95f);
        assertEquals(9.95f, query(m), 0f);
        // 9.95 leaves only 0.05 below the limit of 10, so the 0.5 draw is cut to 0.05.
        assertEquals(0.05f, m.drawMoney(false), 1e-4);
        GameConfig.Companion.setGameType(GameType.CUSTOM);
        // Under CUSTOM a draw yields 0 and is not counted, so the index stays at 1.
        assertEquals(0f, m.drawMoney(false), 0f);
        assertEquals(1, m.getRuleIndex());
    }

    @Test
    public void withoutWithDecimalADrawIsAShareNotTheRemainder() {
        // Only a start, a limit and the rule are set here, and the draw still follows the tier:
        // 0.5 for a start of 1.
        MoneyManager m = new MoneyManager.Builder().withMyselfMoney(1f).withLimitMoney(10f)
                .withStandardRule(rule).build();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.5f, m.drawMoney(false), 1e-6);
    }

    @Test
    public void aRecordWithTwoPlacesIsSavedBackWithTwo() {
        // A stored record with two decimal places is seeded before the manager is built, so the
        // builder takes its values from that record.
        MMKV.defaultMMKV().encode("account:money",
                "{\"totalMoney\":\"20\",\"limitMoney\":\"10\",\"money\":\"7\",\"decimal\":2}");
        MoneyManager m = new MoneyManager.Builder().withStandardRule(rule).build();
        shadowOf(Looper.getMainLooper()).idle();
        m.saveMoney(7f);
        shadowOf(Looper.getMainLooper()).idle();
        String saved = MMKV.defaultMMKV().decodeString("account:money", null);
        // Saving 7 writes it back as 7.00 and keeps decimal 2.
        assertTrue(saved, saved.contains("\"money\":\"7.00\"") && saved.contains("\"decimal\":2"));
    }
}
