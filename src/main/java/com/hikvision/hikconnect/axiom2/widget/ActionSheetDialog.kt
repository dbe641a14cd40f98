/*
 * Holds the colour choices for action sheet menu items, each tied to an app colour resource.
 */
package com.hikvision.hikconnect.axiom2.widget

import com.hikvision.hikconnect.R as AppResources

/**
 * ActionSheetDialog pop menu
 *
 */
class ActionSheetDialog {
    /** Item menu color */
    enum class SheetItemColor private constructor( var color: Int) {
        Blue(AppResources.color.blue), Red(AppResources.color.red), BLACK(AppResources.color.c4);

    }

}
