/*
 * Holds one menu row's title, icon resource and mutable selected flag; equality and the hash use
 * all three fields, so changing selected changes both.
 */
package unnamed

class MenuItemBean(
    val title: String,
    val iconRes: Int,
    var selected: Boolean
) {
    override fun toString(): String {
        return "BaseMenuItemBean(title=$title, iconRes=$iconRes, isSelected=$selected)"
    }

    override fun hashCode(): Int {
        // With title hash h, icon 5 and selected true: ((h*31)+5)*31+1.
        val result = title.hashCode() * 31
        var hash = (result + iconRes) * 31
        hash += if (selected) 1 else 0
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuItemBean) return false
        return title == other.title && iconRes == other.iconRes && selected == other.selected
    }
}
