package lib.platform.sdk.core

/**
 * Stand-in for the platform's remote store-review switch (its config server cannot be had here):
 * not auditing unless set.
 */
object AuditSwitch {
    @Volatile
    var auditing = false

    fun isAuditing(): Boolean = auditing
}
