/*
 * Counterpart of AbsolutePoint for coordinates after scaling; toAbsolute divides by the ratio,
 * undoing AbsolutePoint.toScaled. It shares the same in-place setCoordinates, operators returning
 * new instances, and compareTo-based equality matching the bit-pattern hash.
 */
package hik.pm.widget.zoomlayout

class ScaledPoint(var x: Float, var y: Float) {
    companion object {
        @JvmStatic
        fun toAbsolute(scaledPoint: ScaledPoint, scaleRatio: Float): AbsolutePoint {
            return AbsolutePoint().apply {
                // Example: (25, 10) at ratio 2.5 gives (10, 4); a zero ratio gives infinite or NaN
                // coordinates, since float division does not throw.
                setCoordinates(scaledPoint.x / scaleRatio, scaledPoint.y / scaleRatio)
            }
        }

        @JvmStatic
        fun copy(point: ScaledPoint): ScaledPoint {
            return ScaledPoint(point.x, point.y)
        }
    }

    constructor() : this(0.0f, 0.0f)

    @JvmOverloads
    fun setCoordinates(x: Number, y: Number = x) {
        // A single argument sets both coordinates to that value, narrowed to Float.
        this.x = x.toFloat()
        this.y = y.toFloat()
    }

    operator fun minus(subtrahend: ScaledPoint): ScaledPoint {
        return ScaledPoint(this.x - subtrahend.x, this.y - subtrahend.y)
    }

    operator fun plus(augend: ScaledPoint): ScaledPoint {
        return ScaledPoint(this.x + augend.x, this.y + augend.y)
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            // compareTo makes NaN equal itself and separates 0.0 from -0.0, as hashCode does.
            if (other !is ScaledPoint || x.compareTo(other.x) != 0 || y.compareTo(other.y) != 0) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        return java.lang.Float.floatToIntBits(this.x) * 31 + java.lang.Float.floatToIntBits(this.y)
    }

    override fun toString(): String {
        return "ScaledPoint(x=" + x + ", y=" + y + ")"
    }
}
