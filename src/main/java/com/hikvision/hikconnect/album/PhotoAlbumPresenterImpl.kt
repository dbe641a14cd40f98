/*
 * Loads local photo albums for an album view and deletes images from it. Both paths keep one flat
 * list of header and photo items in BugfixAlbumDatasProvider up to date. Construction makes sure
 * shared LocalMediaResource and MediaRepository singletons exist. onDestroy clears and drops the
 * repository, so the next presenter builds a new one. Loading shows a waiting dialog, gets album
 * groups from the repository and builds the flat list through subscribeAsync before notifying the
 * view. Deleting stops affected downloads, deletes through the repository and then prunes the same
 * shared list.
 */
package com.hikvision.hikconnect.album

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.arouter.PlaybackDownloadService
import com.hikvision.hikconnect.sdk.filesmgt.Image
import io.reactivex.Observable
import io.reactivex.observers.DefaultObserver
import java.util.concurrent.Callable
import unnamed.AlbumContract
import unnamed.AlbumGroup
import unnamed.BugfixAlbumDatasProvider
import unnamed.ImageItem
import unnamed.LocalInfo
import unnamed.LocalMediaResource
import unnamed.MediaRepository
import unnamed.MediaResource

class PhotoAlbumPresenterImpl(private val view: AlbumContract.AlbumView) : BasePresenter(view), AlbumContract.Presenter {
    private val repository: MediaRepository

    /**
     * Each singleton is created only when absent, so every presenter built while one exists shares
     * the same repository and media resource.
     */
    init {
        if (LocalMediaResource.getInstance() == null) {
            LocalMediaResource.setInstance(LocalMediaResource())
        }
        val mediaResource: MediaResource = LocalMediaResource.getInstance() as LocalMediaResource
        if (MediaRepository.getInstance() == null) {
            MediaRepository.setInstance(MediaRepository(mediaResource))
        }
        repository = MediaRepository.getInstance() as MediaRepository
    }

    /**
     * The repository singleton is set to null but the media resource is kept, so the next
     * presenter's init wraps the existing resource in a fresh repository.
     */
    override fun onDestroy() {
        super.onDestroy()
        MediaRepository.clear()
        MediaRepository.setInstance(null)
    }

    fun loadImages(context: Context) = loadAlbums(context)

    /** Deletes the files deleted in the picture preview. */
    fun deletePreviewImages(list: List<Image>) = deleteImages(list, LocalInfo.getInstance().context)

    /**
     * The waiting dialog shown here is dismissed either by the observer in loadPresentData or by
     * onFinished. onFinished also shows the empty view.
     */
    fun loadAlbums(context: Context) {
        view.showWaitingDialog()
        repository.load(object: MediaResource.LoadCallback {
            override fun onLoaded(albums: List<AlbumGroup>) {
                loadPresentData(albums)
            }

            override fun onFinished() {
                view.dismissWaitingDialog()
                view.showEmptyView()
            }
        }, context)
    }

    /**
     * stopDownload takes no image, so it runs once for each image in the list whose download
     * status is 1. After the repository reports the deletion, refreshPresentData prunes the shown
     * list.
     */
    fun deleteImages(list: List<Image>, context: Context) {
        view.showWaitingDialog()
        val service =
            ARouter.getInstance()
                .navigation(PlaybackDownloadService::class.java)
            list.forEach {
                if (service.getDownloadStatus(it) == 1) {
                    service.stopDownload()
                }
            }
        repository.delete(list, object : MediaResource.SimpleImageDeleteCallback() {
            override fun onDeleted() {
                refreshPresentData(list)
            }
        }, context)
    }

    /**
     * deleteCount is the size of the requested list, not the number of items the cleaner removed.
     * On error only the dialog is dismissed and onDeleteFinished is never called.
     */
    fun refreshPresentData(list: List<Image>) {
        val deleteCount = list.size
        // One shared cleaner instance is enough because call keeps all its working state in
        // locals.
        val observable = Observable.fromCallable( PresentDataCleaner.instance )
        subscribeAsync(observable, object : DefaultObserver<Int>() {
            override fun onNext(num: Int) {
                view.onDeleteFinished(deleteCount)
                view.dismissWaitingDialog()
            }

            override fun onError(e: Throwable?) {
                view.dismissWaitingDialog()
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * 加载相册资源，构建相册展示数据
     */
    private fun loadPresentData(albumList: List<AlbumGroup>) {
        // A new builder is made per load because it carries the album list it flattens.
        val observable = Observable.fromCallable( PresentDataBuilder(albumList) )
        subscribeAsync(observable, object : DefaultObserver<Int>() {
            override fun onNext(num: Int) {
                view.dismissWaitingDialog()
                view.onImagesLoaded()
            }

            override fun onError(e: Throwable?) {
                view.dismissWaitingDialog()
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Flattens albums into type 1 header items and type 2 photo items. presentCount counts photos
     * only. Example: album A with 2 images, then album B with an empty list, gives [header A, A1,
     * A2] and presentCount 2, because an album without images gets no header.
     */
    private class PresentDataBuilder(val albums: List<AlbumGroup>): Callable<Int> {
        override fun call(): Int {
            // The old list is cleared in place before being replaced, so any holder of the
            // previous list reference also sees it emptied.
            BugfixAlbumDatasProvider.presentDatas.clear()
            BugfixAlbumDatasProvider.presentDatas = ArrayList<ImageItem>()
            // The comparison uses equals, so an album equal to the one just headed gets no second
            // header, but its images are still appended.
            var header: AlbumGroup? = null
            var count = 0
            for (album in albums) {
                // 添加相册头项
                if (header != album && album.images != null
                    && album.images!!.size > 0) {
                    header = album
                    // When the album has no tabName, the group name of its first image is used.
                    // The size check above guarantees that first image exists.
                    val tabName = header.tabName ?: album.images!![0].getGroupName()
                    BugfixAlbumDatasProvider.presentDatas.add(ImageItem( tabName, 1 ))
                }

                // 添加相册中的相片
                album.images?.forEach {
                    BugfixAlbumDatasProvider.presentDatas.add(ImageItem(it, 2))
                    count++
                }
            }

            BugfixAlbumDatasProvider.presentCount = count
            // The constant result only signals completion. Observers ignore its value.
            return 1
        }
    }

    /**
     * Removes photos whose image is removed or deleted, then removes headers left without photos.
     * Example: [H1, p1 deleted, H2, p2] loses p1. At H2 the flag set by H1 is still 1, so H1 is
     * queued, giving [H2, p2]. With [H1, p1, H2, p2 deleted], H2 ends up last and is dropped,
     * giving [H1, p1].
     */
    private class PresentDataCleaner: Callable<Int> {
        companion object {
            val instance = PresentDataCleaner()
        }

        override fun call(): Int {
            var header: ImageItem? = null
            var headCountRevise = 0
            val headRevises = ArrayList<ImageItem>()
            val iterator = BugfixAlbumDatasProvider.presentDatas.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Type 2 items hold the image as their value. Its removed and deleted flags decide
                // whether the item stays.
                if (item.type == 2) {
                    val image = item.value as Image
                    if (!image.isRemoved() && !image.deleted) {
                        // A remaining photo keeps the header before it
                        header = null
                        headCountRevise = 0
                    } else {
                        // Removing through the iterator keeps the ongoing iteration valid.
                        iterator.remove()
                    }
                } else if (item.type == 1) {
                    // A flag still at 1 means no surviving photo followed the previous header, so
                    // that header is queued for removal.
                    if (headCountRevise != 0 && header != null) {
                        headRevises.add(header)
                    }
                    header = item
                    headCountRevise = 1
                }
            }
            // Queued headers are removed after the loop, because only the next header shows that
            // the previous one was left empty.
            if (!headRevises.isEmpty()) {
                BugfixAlbumDatasProvider.presentDatas.removeAll(headRevises)
            }
            // No later header checks the last group, so a header left at the very end of the list
            // is removed here.
            if (!BugfixAlbumDatasProvider.presentDatas.isEmpty()) {
                val item = BugfixAlbumDatasProvider.presentDatas.last()
                if (item.type == 1) {
                    BugfixAlbumDatasProvider.presentDatas.remove(item)
                }
            }
            return 1
        }

    }

}
