/*
 * Hosts a themed screen whose title and subtitle taps show the crypto payment or crypto transfer
 * fragment over the whole content area. The theme comes from the injected UI config manager and is
 * set before the layout is inflated.
 */
package ua.ralnorex.cosmos

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ralmetro.android.databinding.ActivityTestBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.payment.crypto.CryptoPaymentFragment
import ua.ralnorex.cosmos.ui.payment.crypto.CryptoTransferFragment

class TestActivity : AppCompatActivity() {
    companion object {}

    private val uiConfigManager by inject<UIConfigManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            // The fragment replaces everything in android.R.id.content, covering the inflated
            // layout. The back stack entry lets Back remove the fragment and show the layout
            // again.
            replace(android.R.id.content, fragment)
            addToBackStack(null)
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme must be set before inflation, or the inflated views keep the previous theme.
        setTheme(uiConfigManager.getThemeStyleRes())

        val binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleText.setOnClickListener {
            showFragment(CryptoPaymentFragment())
        }

        binding.subtitleText.setOnClickListener {
            showFragment(CryptoTransferFragment())
        }

    }
}
