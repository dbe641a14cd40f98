package unnamed

interface AudioSettingContract : DeviceListContract {

    interface AudioSettingPresenter : DeviceListContract.Presenter

    /**
     * Adds nothing beyond DeviceListContract.View2.
     */
    interface AudioSettingView : DeviceListContract.View2
}
