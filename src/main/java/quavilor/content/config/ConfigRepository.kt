package quavilor.content.config

import com.tencent.mmkv.MMKV

/** The content module's settings as the remote config stored them in the default MMKV. */
object ConfigRepository {
    fun getConfig(): Config? = Config(Switch(MMKV.defaultMMKV().decodeBool("quavilor:guide:disabled", false)))

    class Config(private val guideSwitch: Switch?) {
        fun getGuideSwitch(): Switch? = guideSwitch
    }

    class Switch(private val disabled: Boolean) {
        fun isDisabled(): Boolean = disabled
    }
}
