package unnamed

/** The name some components give their window controller's type. */
typealias ComponentBase = BaseController

/** The play window a component's controller works in. */
typealias ComponentContext = PlayContext
