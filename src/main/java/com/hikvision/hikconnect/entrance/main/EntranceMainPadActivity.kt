package com.hikvision.hikconnect.entrance.main

/** The access-control main screen as pads open it (the same screen, in the pad's own task). */
class EntranceMainPadActivity : EntranceMainActivity()
