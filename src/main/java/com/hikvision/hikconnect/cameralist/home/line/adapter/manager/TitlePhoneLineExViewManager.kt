/*
 * Shows SearchLineItem entries as title lines in an expandable list. It supplies the
 * home_phone_adapter_line layout, wraps the view in a PhoneLineHolder and binds the item's text
 * into lineNameTv.
 */
package com.hikvision.hikconnect.cameralist.home.line.adapter.manager

import android.content.Context
import android.view.View
import com.hikvision.hikconnect.cameralist.base.multiadapter.expandlistview.manager.ExpandListViewViewHolderManager
import com.hikvision.hikconnect.R
import unnamed.PhoneLineHolder
import unnamed.SearchLineItem

class TitlePhoneLineExViewManager : ExpandListViewViewHolderManager<SearchLineItem, PhoneLineHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.home_phone_adapter_line
    }

    override fun createHolder(view: View): PhoneLineHolder {
        return PhoneLineHolder(view)
    }

    /**
     * Only the text is bound, and the position arguments are ignored.
     */
    override fun bindView(holder: PhoneLineHolder, item: SearchLineItem, context: Context?, groupPosition: Boolean, childPosition: Int) {
        holder.lineNameTv.text = item.text
    }
}
