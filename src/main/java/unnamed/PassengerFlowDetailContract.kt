/*
 * Reuses DeviceListContract's view and presenter types as they are and adds no members.
 */
package unnamed

interface PassengerFlowDetailContract {
    interface View2 : DeviceListContract.View2

    interface Presenter : DeviceListContract.Presenter
}
