/*
 * Reads the app's own signing certificates from the package manager, hashes each with SHA-256 and
 * lists the fingerprints one per line. A close button ends the screen.
 */
package com.hikvision.hikconnect.login

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import java.security.MessageDigest

/**
 * Shows the SHA-256 fingerprint of each certificate the app is signed with, to check the install.
 */
class VerifyHardwareSignatresActivity : BaseActivity() {

    @SuppressLint("PackageManagerGetSignatures")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_signatures)
        @Suppress("DEPRECATION")
        val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        // Each digest is 32 bytes, shown as 32 upper-case hex pairs joined by colons. %02X on a
        // negative Byte prints it unsigned, so -1 becomes FF. Null signatures leave the text
        // empty.
        findViewById<TextView>(R.id.signatures_text).text = signatures.orEmpty().joinToString("\n") { signature ->
            MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
                .joinToString(":") { String.format("%02X", it) }
        }
        findViewById<android.view.View>(R.id.signatures_close).setOnClickListener { finish() }
    }
}
