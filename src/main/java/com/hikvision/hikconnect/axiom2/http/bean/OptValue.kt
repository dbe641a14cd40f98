package com.hikvision.hikconnect.axiom2.http.bean

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/** The options of an XML capability element: <userType opt="Administrator,Operator"/>. */
@Root(strict = false)
class OptValue {
    @field:Attribute(name = "opt", required = false)
    var opt: String? = null
}
