/*
 * Hosts the card screen: onCreate resolves the SDK instance from the optional app id extra, sets
 * the toolbar as the action bar with an up arrow, and places a CardFragment into the card
 * container. The fragment is given the resolved instance's instance id, so both screens work
 * against the same instance. Every other lifecycle callback only logs through that instance's
 * logger, which relies on onCreate having set it first.
 */
package com.moengage.cards.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.model.SdkInstance

class CardActivity : AppCompatActivity() {
    private var sdkInstance: SdkInstance? = null

    private val tag = "CardsUI_3.2.0_CardActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card)
        // A missing extras bundle or key yields an empty string, which selects the default
        // instance below.
        val appId = intent.extras?.getString("moe_app_id", "").orEmpty()
        // Either branch throws IllegalStateException instead of continuing without an instance, so
        // the non-null assertions in later callbacks hold once onCreate returns.
        sdkInstance = if (appId.isEmpty()) {
            SdkInstanceManager.getDefaultInstance()
                ?: throw IllegalStateException("Either pass instance Id or initialise default Instance")
        } else {
            SdkInstanceManager.getInstanceForAppId(appId) ?: throw IllegalStateException("SDK not initialised with given App-id")
        }

        sdkInstance!!.logger.log {
            "$tag onCreate() : "
        }
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.card_container, CardFragment.newInstance(sdkInstance!!.instanceMeta.instanceId))
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        sdkInstance!!.logger.log {
            "$tag onDestroy() : "
        }
    }

    override fun onPause() {
        super.onPause()
        sdkInstance!!.logger.log {
            "$tag onPause() : "
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        sdkInstance!!.logger.log {
            "$tag onRestoreInstanceState() : "
        }
    }

    override fun onResume() {
        super.onResume()
        sdkInstance!!.logger.log {
            "$tag onResume() : "
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        sdkInstance!!.logger.log {
            "$tag onSaveInstanceState() : "
        }
    }

    override fun onStart() {
        super.onStart()
        sdkInstance!!.logger.log {
            "$tag onStart() : "
        }
    }

    override fun onStop() {
        super.onStop()
        sdkInstance!!.logger.log {
            "$tag onStop() : "
        }
    }

    /**
     * The up arrow behaves like the back button; returning true marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
