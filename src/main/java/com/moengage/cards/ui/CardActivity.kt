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
        // A missing extra and an empty id both end up as an empty string, which picks the default
        // instance.
        val appId = intent.extras?.getString("moe_app_id", "").orEmpty()
        // Throws instead of continuing, because every lifecycle callback below dereferences
        // sdkInstance with !!.
        sdkInstance = if (appId.isEmpty()) {
            SdkInstanceManager.l()
                ?: throw IllegalStateException("Either pass instance Id or initialise default Instance")
        } else {
            SdkInstanceManager.m(appId) ?: throw IllegalStateException("SDK not initialised with given App-id")
        }

        sdkInstance!!.d.e {
            "$tag onCreate() : "
        }
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.F(true)
        supportActionBar?.y(true)

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // CardFragment reads this value back as moe_app_id to resolve its own instance.
        fragmentTransaction.s(R.id.card_container, CardFragment.newInstance(sdkInstance!!.c().a()))
            .j()
    }

    override fun onDestroy() {
        super.onDestroy()
        sdkInstance!!.d.e {
            "$tag onDestroy() : "
        }
    }

    override fun onPause() {
        super.onPause()
        sdkInstance!!.d.e {
            "$tag onPause() : "
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        sdkInstance!!.d.e {
            "$tag onRestoreInstanceState() : "
        }
    }

    override fun onResume() {
        super.onResume()
        sdkInstance!!.d.e {
            "$tag onResume() : "
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        sdkInstance!!.d.e {
            "$tag onSaveInstanceState() : "
        }
    }

    override fun onStart() {
        super.onStart()
        sdkInstance!!.d.e {
            "$tag onStart() : "
        }
    }

    override fun onStop() {
        super.onStop()
        sdkInstance!!.d.e {
            "$tag onStop() : "
        }
    }

    /**
     * The toolbar up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
