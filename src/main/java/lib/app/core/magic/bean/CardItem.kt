package lib.app.core.magic.bean

import androidx.annotation.DrawableRes
import app.effect.EffectType

/** An effect card of the camera home. */
data class CardItem(val type: EffectType, @DrawableRes val icon: Int, val title: String, val desc: String)
