package unnamed

import com.hikvision.hikconnect.sdk.filesmgt.Image

/**
 * The album grid's rows as last built by the presenter (headers and images), shared by the album
 * list and the picture preview, with the selection kept on the images.
 */
object BugfixAlbumDatasProvider {
    var presentDatas = ArrayList<ImageItem>()
    var presentCount = 0

    fun getAllItems(): List<ImageItem> = presentDatas

    fun getAllImages(): List<Image> = presentDatas.filter { it.type == 2 }.map { it.value as Image }

    fun getImageCount(): Int = presentDatas.count { it.type == 2 }

    fun getSelectedImages(): List<Image> = getAllImages().filter { it.isSelected }

    fun getSelectedCount(): Int = getSelectedImages().size

    fun selectAll() = getAllImages().forEach { it.isSelected = true }

    fun clearSelection() = getAllImages().forEach { it.isSelected = false }
}
