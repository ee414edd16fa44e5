/*
 * Maps each EffectType ordinal to a case number from 1 to 4 in an array sized by values(). The
 * numbering differs from declaration order: BACK_CHILDHOOD, ordinal 1, gets 4. A constant added
 * without an entry here reads 0.
 */
package app.effect;

/** Switch table for {@link EffectType}. */
public final class EffectTypeMappings {
    public static final int[] effectTypeCases = new int[EffectType.values().length];

    static {
        effectTypeCases[EffectType.AGE_CHANGE.ordinal()] = 1;
        effectTypeCases[EffectType.CARTOON.ordinal()] = 2;
        effectTypeCases[EffectType.SWAP_GENDER.ordinal()] = 3;
        effectTypeCases[EffectType.BACK_CHILDHOOD.ordinal()] = 4;
    }
}
