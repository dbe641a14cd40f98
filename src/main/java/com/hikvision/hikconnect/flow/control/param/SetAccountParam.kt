package com.hikvision.hikconnect.flow.control.param

import com.hikvision.hikconnect.flow.control.bean.AccountInfo

/**
 * Stores the device logins the user typed in.
 */
class SetAccountParam(var list: List<AccountInfo>, var token: String?, var account: HCAccountParam?)
