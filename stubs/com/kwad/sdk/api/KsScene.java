package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK (not served by a registry): an ad request for a position.
 */
public final class KsScene {
    final long posId;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public static final class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
