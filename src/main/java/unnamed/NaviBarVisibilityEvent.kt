package unnamed

/** Shows or hides the home screen's navigation bar (hidden while a message list is in check mode). */
class NaviBarVisibilityEvent(val visible: Boolean)
