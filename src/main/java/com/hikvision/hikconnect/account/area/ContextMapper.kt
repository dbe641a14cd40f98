package com.hikvision.hikconnect.account.area

import unnamed.AreaHelper
import io.reactivex.functions.Function

/**
 * Ignores its input and returns AreaHelper's area list for the view, which must be an
 * AreaSelectionActivity.
 */
internal class ContextMapper(private val presenter: AreaSelectionPresenter) : Function<Any, Any> {
	override fun apply(t: Any?): Any {
		return AreaHelper.getAreas(presenter.view as AreaSelectionActivity);
	}
}
