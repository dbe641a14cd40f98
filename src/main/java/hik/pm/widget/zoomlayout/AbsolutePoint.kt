/*
 * Mutable 2-D point in unscaled coordinates, converted to ScaledPoint by multiplying by a scale
 * ratio. Arithmetic operators return new points, while setCoordinates changes the point in place.
 * Equality compares floats with compareTo, so NaN equals NaN and 0.0 differs from -0.0, matching a
 * hashCode built from the float bit patterns.
 */
package hik.pm.widget.zoomlayout

class AbsolutePoint(var x: Float, var y: Float) {
    companion object {
        @JvmStatic
        fun toScaled(absolutePoint: AbsolutePoint, scaleRatio: Float): ScaledPoint {
            return ScaledPoint().apply {
                setCoordinates(absolutePoint.x * scaleRatio, absolutePoint.y * scaleRatio)
            }
        }

        @JvmStatic
        fun copy(point: AbsolutePoint): AbsolutePoint {
            return AbsolutePoint(point.x, point.y)
        }
    }

    constructor() : this(0f, 0f)

    constructor(another: AbsolutePoint) : this(another.x, another.y)

    @JvmOverloads
    fun setCoordinates(x: Number, y: Number = x) {
        this.x = x.toFloat()
        this.y = y.toFloat()
    }

    fun setCoordinates(another: AbsolutePoint) {
        setCoordinates(another.x, another.y)
    }

    operator fun minus(subtrahend: AbsolutePoint): AbsolutePoint {
        return AbsolutePoint(this.x - subtrahend.x, this.y - subtrahend.y)
    }

    operator fun plus(augend: AbsolutePoint): AbsolutePoint {
        return AbsolutePoint(this.x + augend.x, this.y + augend.y)
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is AbsolutePoint || this.x.compareTo(other.x) != 0 || this.y.compareTo(other.y) != 0) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Bit patterns keep the hash consistent with equals for NaN and signed zeros.
        return java.lang.Float.floatToIntBits(this.x) * 31 +
                java.lang.Float.floatToIntBits(this.y)
    }

    override fun toString(): String {
        return "AbsolutePoint(x=" + x + ", y=" + y + ")"
    }
}
