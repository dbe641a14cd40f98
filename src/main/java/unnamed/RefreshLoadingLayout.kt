package unnamed

/** The header or footer strip of a pull-to-refresh list, as the call log list names it. */
typealias RefreshLoadingLayout = LoadingLayout
