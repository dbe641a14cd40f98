/*
 * Zero-argument callback that passes its editor to ZoneSettingEditor.updateZoneSetting.
 */
package unnamed

class OptionSelectRef2(private val editor: ZoneSettingEditor) : () -> Unit {

    override fun invoke() {
        ZoneSettingEditor.updateZoneSetting(editor)
    }
}
