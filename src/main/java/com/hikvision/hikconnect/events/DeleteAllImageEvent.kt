package com.hikvision.hikconnect.events

/** Asks the album to delete every file it lists. */
class DeleteAllImageEvent
