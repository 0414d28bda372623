package ua.ralnorex.cosmos.utils.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ActivityConnectionErrorBinding

import ua.ralnorex.cosmos.base.BaseActivity
import ua.gartevan.cosmos.utils.enableEdgeToEdge

private const val BROADCAST_ACTION_CLOSE_CONNECTION_ERROR = "com.ralmetro.android.CLOSE_CONNECTION_ERROR"

/**
 * Shown by NetworkAvailabilityManager while the device has no connection. It closes when the
 * manager broadcasts that the connection is back, or on retry once the network is available.
 */
class ConnectionErrorActivity : BaseActivity() {

    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val binding = DataBindingUtil
            .setContentView<ActivityConnectionErrorBinding>(this, R.layout.u)
        binding.retryButton.setOnClickListener {
            if (CosmosUtils.isNetworkAvailable(this)) {
                finish()
            }
        }

        // The broadcast comes from this application only.
        val filter = IntentFilter(BROADCAST_ACTION_CLOSE_CONNECTION_ERROR)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(closeReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(closeReceiver, filter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(closeReceiver)
    }
}
