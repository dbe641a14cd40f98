/*
 * Adds only an empty companion object to the row handling it inherits from BaseRecycleViewAdapter.
 */
package com.hikvision.hikconnect.sdk.app.listfragment

abstract class BaseHeaderFooterAdapter<T> :BaseRecycleViewAdapter<T>(){

    companion object
}
