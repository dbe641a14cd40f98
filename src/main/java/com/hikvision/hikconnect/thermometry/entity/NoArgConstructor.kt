package com.hikvision.hikconnect.thermometry.entity

/**
 * Gives the marked device and cloud beans a no-argument constructor (Kotlin no-arg compiler
 * plugin, set up in pom.xml), which the XML and JSON readers need to create them.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class NoArgConstructor
