/*
 * Hosts the SDK's payment flow as a Compose navigation graph that starts at the payment method
 * screen. It gives NavController a navigate lambda and a navigateUp lambda that both act on one
 * remembered navController, so code outside the graph can move between screens, and then calls
 * LaunchController. Routes that carry a Currency or MockThreeDSParams register a NavType that
 * stores the value as URI-encoded JSON, so a typed route object can pass through the string route
 * and the Bundle and come back intact. Most screens finish by calling onCloseRequest, which closes
 * the whole host.
 */
package co.evvalio.android_sdk.ui.navigation

import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.presentation.navigation.impl.Screen
import co.evvalio.android_sdk.presentation.three_ds.model.MockThreeDSParams
import co.evvalio.android_sdk.ui.cvv.CvvScreen
import co.evvalio.android_sdk.ui.instant_bank_transfer.InstantBankTransferScreen
import co.evvalio.android_sdk.ui.payment_method.PaymentMethodScreen
import co.evvalio.android_sdk.ui.pay_by_card.PayByCardScreen
import co.evvalio.android_sdk.ui.three_ds.mock.MockThreeDSScreen
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.reflect.typeOf

@Composable
fun NavigationHost(
    modifier: Modifier = Modifier,
    onCloseRequest: () -> Unit,
) {
    // rememberNavController keeps this one instance across recompositions. The NavController
    // lambdas, the NavHost and the CVV card-deleted callback all capture it, so they all change
    // the same back stack.
    val navController = rememberNavController()
    // Only navigate and navigateUp are handed over as lambdas, so the receiver can move through
    // the graph without holding the navController itself.
    NavController(
        navigate = {
            navController.navigate(it)
        },
        navigateUp = {
            navController.navigateUp()
        },
    )

    LaunchController()

    // All four transitions are 300 ms tweens. Forward navigation slides screens to the left, and
    // popping back slides them to the right, so the direction of motion shows whether the user
    // went deeper or back.
    NavHost(
        navController = navController,
        startDestination = Screen.PaymentMethod,
        modifier = modifier,
        enterTransition = {
            slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(300),
            )
        },
        exitTransition = {
            slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(300),
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(300),
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(300),
            )
        },
    ) {
        composable<Screen.PaymentMethod> {
            // onCloseRequest is passed for both callback parameters, so either one ends the whole
            // flow.
            PaymentMethodScreen(onCloseRequest, onCloseRequest)
        }

        composable<Screen.InstantBankTransfer> {
            InstantBankTransferScreen(onTransactionFinished = onCloseRequest)
        }

        // Type-safe routes only handle built-in argument types, so a route field of type Currency
        // needs this NavType. Without it, navigating to or rebuilding the route cannot handle that
        // field.
        composable<Screen.PayByCard>(
            typeMap = mapOf(
                typeOf<Currency>() to object : NavType<Currency>(isNullableAllowed = false) {
                    private val json = Json

                    // This reverses serializeAsValue: it percent-decodes the text first and then
                    // parses it as JSON. If the JSON is malformed, decodeFromString throws instead
                    // of returning a value.
                    override fun parseValue(value: String): Currency =
                        json.decodeFromString<Currency>(android.net.Uri.decode(value))

                    // This returns null when the key is absent from the Bundle. A value that is
                    // present always goes through parseValue.
                    override fun get(bundle: Bundle, key: String): Currency? =
                        bundle.getString(key)?.let { parseValue(it) }

                    override fun put(bundle: Bundle, key: String, value: Currency) {
                        // The Bundle holds the same encoded string that serializeAsValue puts into
                        // the route, so get can decode both sources the same way.
                        bundle.putString(key, serializeAsValue(value))
                    }

                    override fun serializeAsValue(value: Currency): String =
                        android.net.Uri.encode(json.encodeToString(value))

                    // The fully qualified class name is reported as this argument type's name.
                    override val name: String
                        get() = Currency::class.java.name
                },
            ),
        ) {
            // toRoute rebuilds Screen.PayByCard from the entry's arguments, using the typeMap
            // above to decode currency.
            val route = it.toRoute<Screen.PayByCard>()
            PayByCardScreen(
                amount = route.amount,
                currency = route.currency,
                merchantId = route.merchantId,
                onPaymentComplete = onCloseRequest,
            )
        }

        // MockThreeDSParams uses the same percent-encoded JSON scheme as Currency, here for the
        // mock 3DS destination's single parameter object.
        composable<Screen.MockThreeDSScreen>(
            typeMap = mapOf(
                typeOf<MockThreeDSParams>() to object : NavType<MockThreeDSParams>(isNullableAllowed = false) {
                    private val json = Json

                    override fun parseValue(value: String): MockThreeDSParams =
                        json.decodeFromString<MockThreeDSParams>(android.net.Uri.decode(value))

                    override fun get(bundle: Bundle, key: String): MockThreeDSParams? =
                        bundle.getString(key)?.let { parseValue(it) }

                    override fun put(bundle: Bundle, key: String, value: MockThreeDSParams) {
                        bundle.putString(key, serializeAsValue(value))
                    }

                    override fun serializeAsValue(value: MockThreeDSParams): String =
                        android.net.Uri.encode(json.encodeToString(value))

                    override val name: String
                        get() = MockThreeDSParams::class.java.name
                },
            ),
        ) {
            // The decoded parameter object is passed whole to the screen.
            val route = it.toRoute<Screen.MockThreeDSScreen>()
            MockThreeDSScreen(
                params = route.mockThreeDSParams,
                onPaymentComplete = onCloseRequest,
            )
        }


        // A typeMap applies only to its own destination, so CVV registers its own copy of the
        // Currency NavType. If the encoding in one copy changes, the PayByCard copy must change
        // with it so the same value decodes the same way on both routes.
        composable<Screen.CVV>(
            typeMap = mapOf(
                typeOf<Currency>() to object : NavType<Currency>(isNullableAllowed = false) {
                    private val json = Json

                    override fun parseValue(value: String): Currency =
                        json.decodeFromString<Currency>(android.net.Uri.decode(value))

                    override fun get(bundle: Bundle, key: String): Currency? =
                        bundle.getString(key)?.let { parseValue(it) }

                    override fun put(bundle: Bundle, key: String, value: Currency) {
                        bundle.putString(key, serializeAsValue(value))
                    }

                    override fun serializeAsValue(value: Currency): String =
                        android.net.Uri.encode(json.encodeToString(value))

                    override val name: String
                        get() = Currency::class.java.name
                },
            ),
        ) {
            val route = it.toRoute<Screen.CVV>()
            // Deleting a card pops only the CVV entry, which returns to the previous screen.
            // Completing the payment calls onCloseRequest and closes the whole host.
            CvvScreen(
                cardId = route.cardId,
                cardNumber = route.cardNumber,
                expiryDate = route.expiryDate,
                cardType = route.cardType,
                amount = route.amount,
                currency = route.currency,
                merchantId = route.merchantId,
                onPaymentComplete = onCloseRequest,
                onCardDeleted = {
                    navController.popBackStack()
                },
            )
        }
    }
}
