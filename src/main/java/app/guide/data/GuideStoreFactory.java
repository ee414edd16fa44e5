/*
 * Supplies the initializer for GuideStore's lazy shared instance. It is a stateless singleton
 * Function0 whose invoke builds a new GuideStore on every call, so sharing relies on the Lazy
 * calling it once.
 */
package app.guide.data;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GuideStoreFactory extends Lambda<GuideStore> implements Function0<GuideStore> {
    public static final GuideStoreFactory INSTANCE;

    public GuideStoreFactory() {
        // An arity of 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final GuideStore invoke() {
        return new GuideStore(null);
    }

    static {
        INSTANCE = new GuideStoreFactory();
    }
}
