package lib.app.core.common.state

import app.effect.EffectType

/** The effect chosen on the camera home, read by the photo preview. */
object CurrentEffect {
    var type: EffectType? = null
        private set

    fun update(type: EffectType) {
        this.type = type
    }
}
