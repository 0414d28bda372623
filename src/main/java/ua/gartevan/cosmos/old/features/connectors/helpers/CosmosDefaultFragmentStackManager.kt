/*
 * Fragment stack manager whose default fragment is a fresh MyTradingFragment. Its root navigation
 * prefers an existing fragment tagged MY_ACCOUNT.
 */
package ua.gartevan.cosmos.old.features.connectors.helpers

import androidx.fragment.app.FragmentTransaction
import com.fenvetro.dxmarket.client.ui.generic.DefaultFragmentStackManager
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.fragment.MyTradingFragment
import com.ralmetro.android.R

open class CosmosDefaultFragmentStackManager(activity: AbstractActionBarActivity<*>) : DefaultFragmentStackManager(activity) {
    /**
     * Holds the fragment most recently made by newDefaultFragment; it stays null until that method
     * first runs.
     */
    var defaultFragmentInstance: GenericFragment? = null

    /**
     * Requires the application context to be a CosmosApplication.
     */
    private fun getCosmosApplication(): CosmosApplication {
        return activity.applicationContext as CosmosApplication
    }

    /**
     * Reports every fragment as not equal, whatever the base class uses this check for.
     */
    override fun checkEquals(fragment: GenericFragment): Boolean {
        return false
    }

    /**
     * Each call builds a new fragment and overwrites defaultFragmentInstance.
     */
    override fun newDefaultFragment(): GenericFragment {
        val newDefaultFragment = MyTradingFragment()
        defaultFragmentInstance = newDefaultFragment
        return newDefaultFragment
    }

    override fun prepareAnimations(fragmentTransaction: FragmentTransaction) {
        fragmentTransaction.setCustomAnimations(R.anim.a, R.anim.b, R.anim.c, R.anim.d)
    }

    /**
     * Hides the keyboard first. It falls back to the base root when no MY_ACCOUNT fragment exists
     * or the current fragment already has its class; otherwise it shows MY_ACCOUNT.
     */
    override fun showRoot() {
        getCosmosApplication().hideKeyboard(activity.window.decorView)
        val myAccountFragment = activity.supportFragmentManager.findFragmentByTag(MY_ACCOUNT)
        if (myAccountFragment == null || currentFragment()::class.java == myAccountFragment::class.java) {
            super.showRoot()
        } else {
            showFragment(MY_ACCOUNT)
        }
    }

    companion object {
        /**
         * Used both as the fragment manager tag to look up and as the key passed to showFragment.
         */
        const val MY_ACCOUNT = "MY_ACCOUNT"
    }
}
