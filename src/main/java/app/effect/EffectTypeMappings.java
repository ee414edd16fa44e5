package app.effect;

/** Switch table for {@link EffectType}. */
public final class EffectTypeMappings {
    /**
     * Sized from values(), so constants without an entry stay 0 and fall to a switch's default
     * branch.
     */
    public static final int[] $SwitchMap$app$main$feature$effect$EffectType = new int[EffectType.values().length];

    static {
        // The numbers are switch case labels, not ordinals; their order differs from the enum
        // declaration.
        $SwitchMap$app$main$feature$effect$EffectType[EffectType.AGE_CHANGE.ordinal()] = 1;
        $SwitchMap$app$main$feature$effect$EffectType[EffectType.CARTOON.ordinal()] = 2;
        $SwitchMap$app$main$feature$effect$EffectType[EffectType.SWAP_GENDER.ordinal()] = 3;
        $SwitchMap$app$main$feature$effect$EffectType[EffectType.BACK_CHILDHOOD.ordinal()] = 4;
    }
}
