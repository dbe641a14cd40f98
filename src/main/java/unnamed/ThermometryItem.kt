/*
 * Value holder whose equality and hash use name, siteName and the private deviceType, all
 * nullable, so two items with the same three values match in sets and maps.
 */
package unnamed

/**
 * 温度项数据类
 */
class ThermometryItem {
    var name: String? = null
    var siteName: String? = null
    private var deviceType: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ThermometryItem) {
            return false
        }
        return name == other.name &&
               siteName == other.siteName &&
               deviceType == other.deviceType
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, and the fields are combined with the usual 31 multiplier.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (siteName?.hashCode() ?: 0)
        result = 31 * result + (deviceType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Thermometry(name=$name, siteName=$siteName, deviceType=$deviceType)"
    }
}
