package com.ys.yslog

/** How soon YsLog writes an entry out: NORMAL entries are batched, INSTANT ones are written at once. */
enum class LogType {
    NORMAL,
    INSTANT
}
