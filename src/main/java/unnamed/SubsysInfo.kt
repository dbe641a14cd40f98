/*
 * Holds a subsystem's id, status, name and alarm flag, with value equality over all four fields.
 */
package unnamed

import com.hikvision.hikconnect.axiom2.constant.SubStatusEnum

class SubsysInfo (var id: Int, var status: SubStatusEnum?, var name: String?, var alarm: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SubsysInfo) {
            return id == other.id && status == other.status && name == other.name && alarm == other.alarm
        }
        return false
    }

    /**
     * Folds the fields with 31 and counts null as 0, which matches equals. For example, id 1 with
     * null status, null name and alarm true gives 29792.
     */
    override fun hashCode(): Int {
        var hashCode = id
        hashCode = 31 * hashCode + (status?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (name?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (if (alarm) 1 else 0)
        return hashCode
    }

    override fun toString(): String {
        return "SubsysInfo(id=$id, status=$status, name=$name, alarm=$alarm)"
    }

}
