package com.hikvision.hikconnect.axiom2.widget

import unnamed.AppResources

/**
 * ActionSheetDialog pop menu
 *
 */
class ActionSheetDialog {
    /** Item menu color */
    enum class SheetItemColor private constructor( var color: Int) {
        /**
         * Each constant carries an AppResources color id, which must be resolved before use as a
         * color.
         */
        Blue(AppResources.ColorIds.blue), Red(AppResources.ColorIds.red), BLACK(AppResources.ColorIds.c4);

    }

}
