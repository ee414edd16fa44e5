package app.bank.money;

import java.util.List;

import kotlin.ranges.IntRange;

/**
 * Reward rule: balance tiers, each with a range of rewards counted in the smallest decimal step,
 * and the multiplier of a doubled reward.
 */
public class AdContext {
    private final List<Float> tierLimits;
    private final List<IntRange> interests;
    private final int multiplier;

    /**
     * @param tierLimits ascending upper balance bounds of the tiers; a balance at or past the last
     *                   bound falls in the tier after it
     * @param interests  reward range of each tier
     * @param multiplier factor of a doubled reward
     */
    public AdContext(List<Float> tierLimits, List<IntRange> interests, int multiplier) {
        this.tierLimits = tierLimits;
        this.interests = interests;
        this.multiplier = multiplier;
    }

    public List<IntRange> interests() {
        return interests;
    }

    public int indexOf(float balance) {
        int index = 0;
        while (index < tierLimits.size() && balance >= tierLimits.get(index)) {
            index++;
        }
        return index;
    }

    public int ruleIndex(float balance) {
        return multiplier;
    }
}
