package com.hikvision.hikconnect.site.activity

import com.hikvision.hikconnect.convergence.page.detail.SaasMsgDetailActivity

/** The site request page opens the message detail under this name once a delivery or trust is accepted. */
typealias SiteAuthRequestActivity = SaasMsgDetailActivity
