package ua.ralnorex.cosmos.unauthorized.ui.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.CosmosSplashscreenActivity
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAccountBinding
import com.ralmetro.android.databinding.FragmentStartupBinding
import com.ralmetro.android.databinding.FragmentSubItemsBinding
import com.ralmetro.android.databinding.ToolbarDropdownComponentBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.koin.java.KoinJavaComponent.get
import ua.gartevan.cosmos.data.repositories.AccountRepository
import com.fenvetro.dxmarket.client.net.TransportService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.account.settings.SubItemsFragment
import ua.ralnorex.cosmos.ui.home.HomeFragment
import ua.ralnorex.cosmos.ui.myaccounts.MyAccountsFragment
import ua.ralnorex.cosmos.ui.trade.bottomsheet.AccountSnapshotBottomDialog
import ua.ralnorex.cosmos.unauthorized.UnauthorizedUserActivity
import ua.ralnorex.cosmos.unauthorized.ui.registration.startup.StartupFragment

const val EMAIL = "trader@standin.test"
const val PASSWORD = "Standin-Pass1"

/** The fragment and the fragments that it holds, depth first. */
fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }

/** The fragments of an activity, nested ones included. */
fun FragmentActivity.allFragments(): List<Fragment> = supportFragmentManager.fragments.flatMap { it.withChildren() }

/** The resumed fragments of an activity, nested ones included. */
fun FragmentActivity.resumed(): List<Fragment> = allFragments().filter { it.isResumed }

/** The resumed fragment of type [T] in this activity, nested ones included. */
inline fun <reified T : Fragment> FragmentActivity.shown(): T? = resumed().firstOrNull { it is T } as T?

/** The texts under a view, depth first; with [shownOnly], only those of text views that are shown. */
fun View.texts(shownOnly: Boolean = false): List<String> =
    if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts(shownOnly) }
    else listOfNotNull((this as? TextView)?.takeIf { !shownOnly || it.isShown }?.text?.toString())

/** The list row that holds this view: the view, or one that holds it, whose parent is the RecyclerView. */
fun View.row(): View = generateSequence(this) { it.parent as? View }.first { it.parent is RecyclerView }

/** Clicks the nearest view, this one or one that holds it, that has a click listener (a list row's clickable root). */
fun View.clickRow() = generateSequence(this) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

/**
 * A finger's tap: down and up at the view's centre, dispatched to its window as the screen does, so the view that lies
 * there takes it. The view must be shown with its centre inside the window.
 */
fun View.tap() {
    val at = IntArray(2).also { getLocationInWindow(it) }
    val x = at[0] + width / 2f
    val y = at[1] + height / 2f
    assertTrue("$this is not shown", isShown)
    assertTrue("the centre ($x, $y) of $this (${width}x$height) is off its ${rootView.width}x${rootView.height} window",
        width > 0 && height > 0 && x >= 0 && y >= 0 && x < rootView.width && y < rootView.height)
    val time = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
        MotionEvent.obtain(time, time, action, x, y, 0).also { rootView.dispatchTouchEvent(it) }.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Types text into a field that is shown, as a user does. */
fun TextView.type(text: String) {
    assertTrue("$this is not shown", isShown)
    requestFocus()
    setText(text)
}

/**
 * Android starts the screen of the intent sender that this activity launched for a result (a sign-in service's own
 * screen, which is not the app's: here its stand-in) and hands that screen's result back to the activity.
 */
fun Activity.answerIntentSender() {
    val request = waitFor { shadowOf(this).lastIntentSenderRequest }
    assertNotNull("${javaClass.simpleName} launched no intent sender", request)
    val intent = shadowOf(this).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    shadowOf(this).callOnActivityResult(request!!.requestCode, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The fragment that the logged-out screen's nav host shows. */
fun FragmentActivity.shownFragment(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.Rl) as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment

/** The fragment that the main screen's nav host shows. */
fun FragmentActivity.shownScreen(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.p3)?.childFragmentManager?.primaryNavigationFragment

/** The shown text view under this view whose text is [text] (or, not [whole], holds it). */
fun View.textView(text: String, whole: Boolean = true): TextView? = when {
    this is TextView && isShown && (if (whole) this.text.toString() == text else this.text.contains(text)) -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textView(text, whole) }
    else -> null
}

/** This view and the views under it, depth first. */
fun View.withDescendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).withDescendants() } } ?: emptyList())

/**
 * My Accounts, entered as the customer does: the Home toolbar's account dropdown opens the account snapshot sheet,
 * whose account row (it shows the current account's code) opens My Accounts.
 */
fun FragmentActivity.openMyAccounts(): MyAccountsFragment {
    val sheet = openAccountSheet()
    val code = (application as CosmosApplication).account!!.accountCode
    val row = waitFor { sheet.view?.textView(code, whole = false) }
    assertNotNull("the account snapshot sheet shows no account row", row)
    row!!.tap()
    return waitFor { shown<MyAccountsFragment>() }!!
}

/** Home's account dropdown opens the account snapshot sheet. */
fun FragmentActivity.openAccountSheet(): AccountSnapshotBottomDialog {
    val home = waitFor { shown<HomeFragment>() }!!
    val dropdown = waitFor {
        home.view?.withDescendants()?.firstOrNull { it.isShown && DataBindingUtil.getBinding<ViewDataBinding>(it) is ToolbarDropdownComponentBinding }
    }
    assertNotNull("Home shows no account dropdown", dropdown)
    dropdown!!.tap()
    val sheet = waitFor { shown<AccountSnapshotBottomDialog>() }
    assertNotNull("the account snapshot sheet did not open", sheet)
    return sheet!!
}

/** The controllers of the screens that startedActivity built, to move a screen on through its life cycle as Android would. */
val startedScreens = mutableListOf<ActivityController<out Activity>>()

/** Builds the next app screen that [from] starts (waiting for it), as Android would; system requests are passed over. */
fun startedActivity(from: Activity, seconds: Int = 30): Activity {
    val intent: Intent? = waitFor(seconds) { shadowOf(from).nextStartedActivity?.takeIf { it.component != null } }
    assertNotNull("${from.javaClass.simpleName} started no screen", intent)
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent!!.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).also { startedScreens += it }.setup().get()
}

/**
 * Android creates the app's bound trading-connection service and hands its binder to the app's connection; Robolectric
 * answers a bind with no binder unless its host registers the service. The application binds while it starts, so the
 * binder goes to the connections already bound, after Robolectric's empty answer has been delivered.
 */
fun hostTransportService() {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(app, TransportService::class.java)
    val binder = Robolectric.buildService(TransportService::class.java, intent).create().get().onBind(intent)
    val component = ComponentName(app, TransportService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindService(component, binder)
    shadowOf(Looper.getMainLooper()).idle()
    shadowOf(app).boundServiceConnections.forEach { it.onServiceConnected(component, binder) }
}

/** From the launcher to the logged-out screen, as AppStartTest does, with the trading-connection service hosted (a loaded machine may take a minute). */
fun openLoggedOutScreen(): UnauthorizedUserActivity {
    hostTransportService()
    return startedActivity(Robolectric.buildActivity(CosmosSplashscreenActivity::class.java).setup().get(), 60) as UnauthorizedUserActivity
}

/** The log-in form of the logged-out screen, reached through the welcome screen's log-in link. */
fun openLogInForm(auth: UnauthorizedUserActivity): LogInFragment {
    // The welcome screen's entries are used once the screen has finished loading (it then opens its start destination).
    waitFor { auth.unauthorizedUserViewModel.loadingLiveData.value?.takeIf { it.peekContent() == false } }
    val startup = waitFor { auth.shownFragment() as? StartupFragment }!!
    DataBindingUtil.getBinding<FragmentStartupBinding>(startup.requireView())!!.messageText.tap()
    return waitFor { auth.shownFragment() as? LogInFragment }!!
}

/** Logs the stand-in's customer (or another of its customers) in through the log-in form; returns the screen that the app opens after it. */
@JvmOverloads
fun logIn(email: String = EMAIL, password: String = PASSWORD): Activity {
    val auth = openLoggedOutScreen()
    val form = openLogInForm(auth)
    form.emailLayout!!.editText!!.type(email)
    form.passwordLayout!!.editText!!.type(password)
    form.loginButton!!.tap()
    return startedActivity(auth, 60)
}

/** Waits for the customer's details (identity verified): until they arrive the account menu's money rows ask for verification. */
fun awaitVerifiedCustomer() = assertNotNull("the customer's details did not arrive",
    waitFor { get<AccountRepository>(AccountRepository::class.java).customerInfo?.takeIf { it.isPOIVerified } })

/** The text of an account menu row whose title is this string resource, as the menu shows it. */
fun menuLabel(title: Int) = get<LocalizationManager>(LocalizationManager::class.java).getText(title).toString()

/** The text of an account menu row, as the menu shows it. */
fun menuLabel(item: AccountMenuItemsEnum) = menuLabel(item.title)

/** Opens the account tab and taps its menu's row of this item, scrolled to (the list lays out only the rows on screen). */
fun FragmentActivity.tapAccountMenuRow(item: AccountMenuItemsEnum) = tapAccountMenuRow(item.title)

/** Opens the account tab and taps its menu's row titled by this string resource (a row that is no AccountMenuItemsEnum item, e.g. the deposit). */
fun FragmentActivity.tapAccountMenuRow(title: Int) {
    findViewById<View>(R.id.Tl).performClick()
    val account = waitFor { shown<AccountFragment>() }!!
    awaitVerifiedCustomer()
    val menu = DataBindingUtil.getBinding<FragmentAccountBinding>(account.requireView())!!.recyclerView
    waitFor { menu.textView(menuLabel(title)) ?: null.also { menu.scrollBy(0, 200) } }!!.clickRow()
}

/** Taps the account menu's row of this item, then the row of subItem on the sub-menu that it opens, scrolled to. */
fun FragmentActivity.tapAccountSubMenuRow(item: AccountMenuItemsEnum, subItem: AccountMenuItemsEnum) {
    tapAccountMenuRow(item)
    val sub = waitFor { shown<SubItemsFragment>() }
    assertNotNull("the sub-menu of ${menuLabel(item)} did not open", sub)
    val list = DataBindingUtil.getBinding<FragmentSubItemsBinding>(sub!!.requireView())!!.recyclerView
    waitFor { list.textView(menuLabel(subItem)) ?: null.also { list.scrollBy(0, 200) } }!!.clickRow()
}
