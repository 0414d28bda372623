package ua.ralnorex.cosmos.ui.menu.theme

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentThemeBinding
import com.ralmetro.android.databinding.AccountMenuItemUserBinding
import com.ralmetro.android.databinding.FragmentAccountBinding
import com.ralmetro.android.databinding.FragmentHomeBinding
import com.ralmetro.android.databinding.FragmentMyProfileBinding
import com.ralmetro.android.databinding.ThemeListItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import androidx.databinding.DataBindingUtil
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.ui.bonuses.container.toolbarBack
import ua.ralnorex.cosmos.ui.home.HomeFragment
import ua.ralnorex.cosmos.ui.menu.myprofile.MyProfileFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap

/** The list row (an item view of a RecyclerView) that shows [text]. */
fun View.row(text: String): View? = textView(text)?.let { generateSequence(it as View) { v -> v.parent as? View } }
    ?.firstOrNull { (it.parent as? View) is RecyclerView }

/** Account tab -> the profile header -> the profile's settings tab -> the row titled [title]; returns the main activity. */
fun openProfileSetting(title: Int): FragmentActivity {
    val main = logIn() as FragmentActivity
    main.findViewById<View>(R.id.Tl).performClick()
    val account = waitFor { main.shown<AccountFragment>() }!!
    val menu = DataBindingUtil.getBinding<FragmentAccountBinding>(account.requireView())!!.recyclerView
    waitFor { menu.getChildAt(0)?.let { DataBindingUtil.getBinding<AccountMenuItemUserBinding>(it) } }!!.detailsContainer.tap()
    val profile = waitFor { main.shown<MyProfileFragment>() }!!
    DataBindingUtil.getBinding<FragmentMyProfileBinding>(profile.requireView())!!.profileTabs.getTabAt(2)!!.select()
    val rows = DataBindingUtil.getBinding<FragmentMyProfileBinding>(profile.requireView())!!.rewardsList
    // The lower rows are below the list's first page: the user scrolls down to them.
    waitFor { profile.requireView().row(profile.getString(title)) ?: null.also { rows.scrollBy(0, 200) } }!!.performClick()
    return main
}

/** From the profile's settings the customer picks the dark theme; the app switches to night mode and marks it chosen. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ThemeTest {

    @Test
    fun chosenThemeIsApplied() {
        val main = openProfileSetting(R.string.my_profile_theme)
        val dark = main.getString(R.string.core_terminals_settings_dark_theme)
        val theme = waitFor { main.shown<ThemeFragment>() }!!
        val list = DataBindingUtil.getBinding<FragmentThemeBinding>(theme.requireView())!!.themeList
        var recreated: Activity? = null
        main.application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // Every live screen is rebuilt; the host's earlier screens stay alive under Robolectric, so only the main one counts.
            override fun onActivityResumed(activity: Activity) { if (activity.javaClass == main.javaClass) recreated = activity }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        waitFor { list.row(dark) }!!.performClick()
        // The app's night mode follows the choice and the main screen is rebuilt in it, still on the theme list.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val again = waitFor { (recreated as? FragmentActivity)?.takeIf { it !== main }?.shown<ThemeFragment>() }!!
        assertEquals(Configuration.UI_MODE_NIGHT_YES, again.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        val row = waitFor { DataBindingUtil.getBinding<FragmentThemeBinding>(again.requireView())!!.themeList.row(dark) }!!
        assertTrue("dark theme not shown as chosen", DataBindingUtil.getBinding<ThemeListItemBinding>(row)!!.radioButton.isChecked)
        // Home in the dark theme: its window is dark and a text that the layout gives no colour is light on it.
        val home = again.requireActivity()
        // The user goes back by the toolbar's arrow until the bottom bar shows, then taps its Home tab.
        waitFor { home.findViewById<View>(R.id.o3).findViewById<View>(R.id.Vl).takeIf { it.isShown && it.width > 0 }
            ?: null.also { runCatching { home.toolbarBack().tap() } } }!!.tap()
        val text = DataBindingUtil.getBinding<FragmentHomeBinding>(waitFor { home.shown<HomeFragment>() }!!.requireView())!!
            .linearContainer.getChildAt(0) as TextView
        assertTrue("Home's window is not dark", Color.luminance((home.window.decorView.background as ColorDrawable).color) < 0.1f)
        assertTrue("Home's text is not light", Color.luminance(text.currentTextColor) > 0.5f)
    }
}
