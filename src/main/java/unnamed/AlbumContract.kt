package unnamed

/**
 * The album screen and its presenter: the presenter loads the album into BugfixAlbumDatasProvider
 * and tells the view when the list, a deletion or a download task is ready.
 */
interface AlbumContract {

    interface AlbumView : MvpContract.View2 {
        fun showEmptyView()

        fun onImagesLoaded()

        fun onDeleteFinished(selected: Int)

        fun onDownloadTask(task: DownloadTask)
    }

    interface Presenter : MvpContract.Presenter
}
