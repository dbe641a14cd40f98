package com.hikvision.hikconnect.axiom2.constant

/**
 * The kinds of peripheral that signal, find-me and walk tests address.
 */
enum class TestDevType {
    zone,
    cardReader,
    keypad,
    repeater,
    siren,
    outputModule
}
