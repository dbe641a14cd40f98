package com.hikvision.hikconnect.playui.base.component.base.page

/**
 * A component page shown as a dialog over the play page, sized and placed by setWindowParams.
 */
open class ComponentDialog : ComponentFragment() {

    private var windowWidth = 0
    private var windowHeight = 0
    private var windowGravity = 0
    private var windowParamsSet = false

    /** Logs the shared click event of the page's options. */
    protected var logClickEvent = true

    init {
        showsDialog = true
    }

    /** Applied to the dialog's window each time it starts. */
    fun setWindowParams(width: Int, height: Int, gravity: Int) {
        windowWidth = width
        windowHeight = height
        windowGravity = gravity
        windowParamsSet = true
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        if (windowParamsSet) {
            window.setLayout(windowWidth, windowHeight)
            window.setGravity(windowGravity)
        }
    }
}
