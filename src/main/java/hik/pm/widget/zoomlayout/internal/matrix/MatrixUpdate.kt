package hik.pm.widget.zoomlayout.internal.matrix

import hik.pm.widget.zoomlayout.AbsolutePoint
import hik.pm.widget.zoomlayout.ScaledPoint
import unnamed.LoggerFactory

/**
 * A matrix change state model, used to manage a matrix changes, both scale and translation
 */
class MatrixUpdate private constructor(
    /**
     * The bitmap zoom changes.
     */
    val zoom: Float,
    /**
     * Describes if [zoom] is relative to the current zoom or absolute.
     */
    val isZoomRelative: Boolean,
    /**
     * If a zoom change is required, then the value defines if we can over zoom or not.
     */
    val canOverZoom: Boolean,
    /**
     * The translation offset. Must not be set together with [scaledPan].
     */
    val pan: AbsolutePoint?,
    /**
     * The scaled translation offset. Must not be set together with [pan].
     */
    val scaledPan: ScaledPoint?,
    /**
     * If a translation is present, then the value defines if the translation is relative to the current
     * one or if it s a free translation.
     */
    val isPanRelative: Boolean,
    /**
     * If a translation is required, then the value defines if we can over pan or not.
     */
    val canOverPan: Boolean,
    /**
     * The x coordinate of the zoom pivot.
     */
    val pivotX: Float?,
    /**
     * The y coordinate of the zoom pivot.
     */
    val pivotY: Float?,
    /**
     * Whether this update should be notified.
     */
    val isNotify: Boolean
) {
    /**
     * A MatrixUpdate carries at most one kind of translation, so setting both public builder
     * offsets directly makes build throw here.
     */
    init {
        if (pan != null && scaledPan != null) {
            throw IllegalStateException("Can only use either pan or scaledPan")
        }
    }

    /**
     * Fixed at construction; true when either offset was supplied.
     */
    val hasPan = pan != null || scaledPan != null
    /**
     * NaN is the builder's default, so an update built without setZoom carries no zoom change.
     */
    val hasZoom get() = !zoom.isNaN()

    /**
     * Builder for [MatrixUpdate] class
     */
    class Builder internal constructor() {
        var pan: AbsolutePoint? = null
        var scaledPan: ScaledPoint? = null
        var panRelative = false
        var canOverPan = false

        // NaN marks that no zoom was requested; see hasZoom.
        private var zoom = Float.NaN
        private var zoomRelative = false
        private var canOverZoom = false

        private var pivotX: Float? = null
        private var pivotY: Float? = null

        // Updates are notified unless the builder block turns this off.
        var notify = true


        /**
         * Request a change on the matrix zoom
         * @param zoom the new zoom value
         * @param canOverZoom defines if the zoom should be constrained or not
         */
        fun setZoom(zoom: Float, canOverZoom: Boolean) {
            this.zoom = zoom
            // The builder only ever produces absolute zoom values.
            this.zoomRelative = false
            this.canOverZoom = canOverZoom
        }

        /**
         * Request a change on the matrix translation
         *
         * @param pan the desired translation offset
         * @param canOverPan defines if the translation should be constrained or not
         */
        fun setPan(pan: AbsolutePoint, canOverPan: Boolean) {
            // Clearing the other offset keeps build from failing the constructor check.
            this.scaledPan = null
            this.pan = pan
            this.panRelative = false
            this.canOverPan = canOverPan
        }

        /**
         * Request a change on the matrix translation
         *
         * @param scaledPan the relative translation
         */
        @JvmName("setScaledPanRelative")
        fun setScaledPan(scaledPan: ScaledPoint) {
            this.scaledPan = scaledPan
            this.pan = null
            // Scaled pans set here are relative and may always over pan.
            this.panRelative = true
            this.canOverPan = true
        }

        /**
         * Request a change on the matrix translation
         *
         * @param scaledPan the desired scaled translation
         * @param canOverPan defines if the translation should be constrained or not
         */
        fun setScaledPanWithOverPan(scaledPan: ScaledPoint, canOverPan: Boolean) {
            this.scaledPan = scaledPan
            this.pan = null
            // Unlike setScaledPan, this offset is absolute and over pan follows the caller.
            this.panRelative = false
            this.canOverPan = canOverPan
        }

        /**
         * Define the pivot to use in zoom.
         */
        fun setPivot(pivotX: Float?, pivotY: Float?) {
            this.pivotX = pivotX
            this.pivotY = pivotY
        }

        /**
         * Create the immutable [MatrixUpdate]
         */
        fun build(): MatrixUpdate {
            return MatrixUpdate(
                zoom,
                zoomRelative,
                canOverZoom,
                pan,
                scaledPan,
                panRelative,
                canOverPan,
                pivotX,
                pivotY,
                notify
            )
        }
    }

    companion object {

        private val TAG = MatrixUpdate::class.java.simpleName
        private val logger = LoggerFactory.getLogger(TAG)

        /**
         * Creates a [MatrixUpdate] by applying [init] to a new [Builder].
         *
         * @param init callback block to build the matrix update
         */
        fun create(init: Builder.() -> Unit): MatrixUpdate {
            // Each call works on a fresh builder, so values never carry over between updates.
            val builder = Builder()
            builder.init()
            return builder.build()
        }
    }

}
