package unnamed

/**
 * A row of a peripheral's settings list: its kind (type), its title text resource, and either a
 * text (detail), an on/off switch ("on"/"off" in value) or an icon that opens a test. value also
 * holds the pick being saved; targetValue the switch state asked for until the hub accepts it.
 */
class ExtDevOption(var type: Int, var titleResId: Int) {
    var value: String? = null
    var targetValue: String? = null
    var detail: String = ""
    var iconResId: Int = 0
    var isSwitch = false
    var hasDivider = false

    companion object {
        const val ON = "on"
        const val OFF = "off"

        /** The rows are made through ExtDevOption.builder.create(...) as well. */
        @JvmStatic
        val builder: Companion
            get() = this

        /** A text row. */
        @JvmStatic
        fun create(type: Int, titleResId: Int, text: String?) = ExtDevOption(type, titleResId).also {
            it.value = text
            it.detail = text ?: ""
        }

        /** A switch row. */
        @JvmStatic
        fun create(type: Int, titleResId: Int, on: Boolean?) = ExtDevOption(type, titleResId).also {
            it.isSwitch = true
            it.value = if (on == true) ON else OFF
        }

        /** A row that shows an icon (a test to open). */
        @JvmStatic
        fun create(type: Int, titleResId: Int, iconResId: Int) = ExtDevOption(type, titleResId).also {
            it.iconResId = iconResId
        }
    }
}
