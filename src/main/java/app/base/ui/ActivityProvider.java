package app.base.ui;

import core.common.arch.context.AdContext;

/**
 * A host that gives a Context.
 */
public interface ActivityProvider extends AdContext {
}
