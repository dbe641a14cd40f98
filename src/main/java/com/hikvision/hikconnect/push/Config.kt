/*
 * Declares an empty singleton object named Config in the push package.
 */
package com.hikvision.hikconnect.push

object Config
