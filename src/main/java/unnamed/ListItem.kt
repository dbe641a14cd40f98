package unnamed

/**
 * A row of the zone and detector settings lists: its kind (type, also its id), a title text
 * resource and either a value text or an on/off switch ("on"/"off" in value), an optional
 * subtitle, and the value being saved (pendingValue) until the hub accepts it.
 */
class ListItem(
    var type: Int,
    var titleResId: Int,
    var value: String? = null,
    var subtitle: String? = null,
    var hasDivider: Boolean = false,
    var isSwitch: Boolean = false
) {

    /** A plain row: a title and its text, with no kind of its own. */
    constructor(titleResId: Int, text: String?) : this(0, titleResId, text)

    var id: Int by this::type

    val title: Int by this::titleResId

    var text: String? by this::value

    var valueText: String? by this::value

    /** A switch row's state, "on" or "off". */
    var state: String? by this::value

    var switchState: String? by this::value

    var isSwitchOn: Boolean
        get() = value == ON
        set(on) {
            value = if (on) ON else OFF
        }

    var checked: Boolean?
        get() = if (isSwitch) value == ON else null
        set(on) {
            value = if (on == true) ON else OFF
        }

    /** The value sent to the hub, shown once the hub has accepted it. */
    var pendingValue: String? = null

    /** The value the hub last accepted for the row. */
    var savedValue: String? = null

    var lastSavedText: String? by this::savedValue

    /** The row's kind, under the other names its callers give it. */
    var itemId: Int by this::type

    var tag: Int by this::type

    val titleRes: Int by this::titleResId

    /** Whether a switch row is on. */
    fun isChecked(): Boolean = value == ON

    /** A warning under the row (e.g. what a setting implies). */
    var alertText: String? = null

    /** A hint under the row. */
    var bottomTip: String? = null

    /** The icon of a row that opens a test. */
    var iconResId = 0

    /** A row shown greyed out, that takes no taps. */
    var disabled = false

    var divider: Boolean by this::hasDivider

    /** The last settings row before the test rows. */
    var isLast = false

    var isLastInGroup: Boolean by this::isLast

    var isLastItem: Boolean by this::isLast

    /** The zone type of the zone-type row. */
    var zoneType: String? = null

    fun copy(): ListItem = ListItem(type, titleResId, value, subtitle, hasDivider, isSwitch).also {
        it.pendingValue = pendingValue
        it.savedValue = savedValue
        it.disabled = disabled
        it.alertText = alertText
        it.bottomTip = bottomTip
        it.iconResId = iconResId
        it.isLast = isLast
        it.zoneType = zoneType
    }

    companion object {
        const val ON = "on"
        const val OFF = "off"

        private fun switchValue(on: Boolean?) = if (on == true) ON else OFF

        @JvmStatic
        fun create(type: Int, titleResId: Int, value: String?) = ListItem(type, titleResId, value)

        @JvmStatic
        fun create(type: Int, titleResId: Int, on: Boolean?) = ListItem(type, titleResId, switchValue(on), isSwitch = true)

        @JvmStatic
        fun create(type: Int, titleResId: Int, value: String?, hasDivider: Boolean) =
            ListItem(type, titleResId, value, hasDivider = hasDivider)

        @JvmStatic
        fun create(type: Int, titleResId: Int, on: Boolean?, hasDivider: Boolean) =
            ListItem(type, titleResId, switchValue(on), hasDivider = hasDivider, isSwitch = true)

        @JvmStatic
        fun create(type: Int, titleResId: Int, on: Boolean?, hasDivider: Boolean, subtitle: String?) =
            ListItem(type, titleResId, switchValue(on), subtitle, hasDivider, true)

        @JvmStatic
        fun create(type: Int, titleResId: Int, value: String?, hasDivider: Boolean, subtitle: String?) =
            ListItem(type, titleResId, value, subtitle, hasDivider)

        /** A row that shows an icon (a test to open). */
        @JvmStatic
        fun create(type: Int, titleResId: Int, iconResId: Int) = ListItem(type, titleResId).also { it.iconResId = iconResId }

        @JvmStatic
        fun createTextItem(type: Int, titleResId: Int, value: String?) = create(type, titleResId, value)

        @JvmStatic
        fun createTextItem(type: Int, titleResId: Int, value: String?, hasDivider: Boolean) = create(type, titleResId, value, hasDivider)

        @JvmStatic
        fun createSwitchItem(type: Int, titleResId: Int, on: Boolean?) = create(type, titleResId, on)

        /** A switch row (isSwitchOn given) or a text row (value given); isLastItem marks the last settings row. */
        @JvmStatic
        fun build(itemId: Int, titleResId: Int, isSwitchOn: Boolean?, isLastItem: Boolean = false) =
            create(itemId, titleResId, isSwitchOn).also { it.isLast = isLastItem }

        @JvmStatic
        fun build(itemId: Int, titleResId: Int, value: String?, isLastItem: Boolean = false) =
            create(itemId, titleResId, value).also { it.isLast = isLastItem }
    }
}
