package com.fenvetro.dxmobile.cosmos

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ua.gartevan.cosmos.ui.registration.DynamicLinearRegistrationActivity

/**
 * Entry point of the paged ("dynamic.registration.enabled") registration variant.
 *
 * The questionnaire itself is hosted by [DynamicLinearRegistrationActivity], the same screen the
 * funnel navigator opens for both DYNAMIC_REGISTRATION_SCREEN and LINEAR_DYNAMIC_REGISTRATION_SCREEN.
 * This activity starts it once and hands its result (8196, 8197, 8200, 8210, or cancel) back
 * unchanged to whoever started this one, so StateMachineActivityHelper's request code 8192
 * sees the same result codes for both variants.
 */
class CosmosDynamicRegistrationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the registration screen is already running; only its result is awaited.
        if (savedInstanceState == null) {
            val registrationIntent = Intent(this, DynamicLinearRegistrationActivity::class.java)
            intent?.extras?.let { registrationIntent.putExtras(it) }
            @Suppress("DEPRECATION")
            startActivityForResult(registrationIntent, REQUEST_REGISTRATION)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_REGISTRATION) {
            setResult(resultCode, data)
            finish()
        }
    }

    private companion object {
        const val REQUEST_REGISTRATION = 8192
    }
}
