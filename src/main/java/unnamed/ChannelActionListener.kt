/*
 * Marker presenter interface that adds no members to MvpPresenter.
 */
package unnamed

import unnamed.BaseContract.MvpPresenter

interface ChannelActionListener : MvpPresenter
