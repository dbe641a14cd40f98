package com.hikvision.hikconnect.pm.business.switches.model.entity.annotation

/**
 * Gives the marked ISAPI beans a no-argument constructor (Kotlin no-arg compiler plugin, set up in
 * pom.xml), which the XML and JSON readers need to create them.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class NoArgConstructor
