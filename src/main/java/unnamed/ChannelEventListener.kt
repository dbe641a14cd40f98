package unnamed

/**
 * The view of the cloud-box channel list: a base screen, with nothing added.
 */
interface ChannelEventListener : MvpContract.View
