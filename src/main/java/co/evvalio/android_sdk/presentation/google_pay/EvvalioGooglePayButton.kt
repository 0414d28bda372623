package co.evvalio.android_sdk.presentation.google_pay

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.evvalio.android_sdk.PBLConfiguration
import co.evvalio.android_sdk.PBLEnvironment
import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.EvvalioSDK
import co.evvalio.android_sdk.di.GooglePayAvailabilityComponent
import co.evvalio.android_sdk.di.LocalEvvalioDependencies
import co.evvalio.android_sdk.di.EvvalioScreenComponent
import co.evvalio.android_sdk.di.dependencies.EvvalioSDKDependenciesStore
import co.evvalio.android_sdk.presentation.common.NetworkConfigMapper
import co.evvalio.android_sdk.presentation.common.SessionMapper
import co.evvalio.android_sdk.presentation.google_pay.model.GooglePayButtonResult
import co.evvalio.android_sdk.presentation.google_pay.model.GooglePayButtonUiState
import co.evvalio.android_sdk.ui.navigation.LaunchController
import co.evvalio.android_sdk.ui.theme.PrimaryDarkColor
import co.evvalio.android_sdk.ui.three_ds.mock.MockThreeDSScreen
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.google.pay.button.ButtonTheme
import com.google.pay.button.ButtonType
import com.google.pay.button.PayButton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A standalone Google Pay button component
 * 
 * **Usage:**
 * 
 * ```kotlin
 * EvvalioGooglePayButton(
 *     onGooglePayAvailability = {
 *         // Called when Google Pay availability is determined
 *         println("Google Pay available: $it")
 *     },
 *     onPaymentResult = { result ->
 *         when (result) {
 *             is GooglePayButtonResult.Success -> println("Payment completed: ${result.result}")
 *             is GooglePayButtonResult.Cancelled -> println("Payment cancelled")
 *             is GooglePayButtonResult.Error -> println("Payment failed: ${result.error}")
 *         }
 *     },
 *     sessionProvider = { configuration() },
 *     environment = PBLEnvironment.SANDBOX
 * )
 * ```
 * 
 * @param modifier Modifier for the button container, defaults to Modifier.height(56.dp)
 * @param type Google Pay button type (Pay, Buy, Donate, etc.), defaults to ButtonType.Pay
 * @param theme Button theme (Dark, Light), defaults to system theme
 * @param radius Corner radius of the button, defaults to 100.dp (circular)
 * @param onGooglePayAvailability Callback invoked with Google Pay availability status
 * @param onPaymentResult Callback invoked with payment result
 * @param sessionProvider Suspend function to provide PBLConfiguration
 * @param environment PBL environment, defaults to SANDBOX
 */
@Composable
fun EvvalioGooglePayButton(
    modifier: Modifier = Modifier.height(56.dp),
    type: ButtonType = ButtonType.Pay,
    theme: ButtonTheme? = null,
    radius: Dp = 100.dp,
    onGooglePayAvailability: (Boolean) -> Unit = {},
    onPaymentResult: (GooglePayButtonResult) -> Unit,
    sessionProvider: suspend () -> PBLConfiguration,
    environment: PBLEnvironment = PBLEnvironment.SANDBOX
) {
    val context = LocalContext.current
    // This stays null until the button is clicked and sessionProvider returns. It goes back to
    // null after any result or failed initialization.
    var sessionConfig by remember { mutableStateOf<PBLConfiguration?>(null) }
    
    // Wrap onPaymentResult to clear session after any result
    val wrappedOnPaymentResult = remember(onPaymentResult) {
        { result: GooglePayButtonResult ->
            sessionConfig = null
            // Clearing sessionConfig makes paymentComponent recompute to null, so the
            // DisposableEffect below disposes the old component and clears its SDK state. Every
            // result that GooglePayButtonContent reports passes through here, so each payment ends
            // its session and the next click fetches a new one.
            onPaymentResult(result)
        }
    }
    
    // Create availability component (available before payment)
    val availabilityComponent = remember {
        // This is remembered with no keys, so environment is read only on first composition. Later
        // changes to it are ignored.
        val networkConfig = NetworkConfigMapper().map(environment)
        GooglePayAvailabilityComponent.create(
            appContext = context.applicationContext,
            networkConfig = networkConfig
        )
    }
    
    // Create payment component when configuration is available
    val paymentComponent = remember(sessionConfig) {
        // A null config gives a null component, which makes LocalEvvalioDependencies null and keeps
        // the payment ViewModel absent.
        sessionConfig?.let { configuration ->
            try {
                // Initialize EvvalioSDK
                EvvalioSDK.init(configuration)
                
                // Get dependencies and create properly configured component
                val dependencies = EvvalioSDKDependenciesStore.dependencies
                EvvalioScreenComponent.create(
                    appContext = context.applicationContext,
                    session = SessionMapper().map(config = configuration),
                    networkConfig = NetworkConfigMapper().map(config = configuration),
                    errorAnalytics = dependencies.errorAnalytics,
                    resultCallback = dependencies.evvalioSDKResultCallback,
                )
            } catch (e: Exception) {
                // This uses the unwrapped callback and clears sessionConfig itself, because the
                // wrapper would do the same. The block then yields null, so no component is
                // provided.
                onPaymentResult(
                    GooglePayButtonResult.Error(
                        "Failed to initialize session: ${e.message}"
                    )
                )
                // Clear configuration if initialization fails
                sessionConfig = null
                null
            }
        }
    }
    
    // Clean up SDK when this standalone component is removed from composition
    DisposableEffect(paymentComponent) {
        // The effect is keyed on paymentComponent, so this also runs when the component is
        // replaced or becomes null, not only on leaving composition. It always clears the previous
        // component.
        onDispose {
            paymentComponent?.let { component ->
                component.clearSDKUseCase?.clear(context.applicationContext)
            }
        }
    }
    
    // Provide the payment component through CompositionLocal
    CompositionLocalProvider(LocalEvvalioDependencies provides paymentComponent) {
        // Session config change handler
        val onSessionConfigChange = remember {
            { config: PBLConfiguration? ->
                sessionConfig = config
            }
        }
        
        // sessionId comes from the current config and selects the session-specific payment
        // ViewModel.
        GooglePayButtonContent(
            modifier = modifier,
            type = type,
            theme = theme,
            radius = radius,
            onGooglePayAvailability = onGooglePayAvailability,
            onPaymentResult = wrappedOnPaymentResult, // Use wrapped callback to clear session
            availabilityComponent = availabilityComponent, // Always available
            sessionProvider = sessionProvider,
            onSessionConfigChange = onSessionConfigChange,
            sessionId = sessionConfig?.sessionId // Pass sessionId to create session-specific ViewModel
        )
    }
}

/**
 * This renders the button and reports availability and results. Payment state exists only once a
 * session config has produced a component.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun GooglePayButtonContent(
    modifier: Modifier = Modifier,
    type: ButtonType,
    theme: ButtonTheme?,
    radius: Dp,
    onGooglePayAvailability: (Boolean) -> Unit,
    onPaymentResult: (GooglePayButtonResult) -> Unit,
    availabilityComponent: GooglePayAvailabilityComponent,
    sessionProvider: suspend () -> PBLConfiguration,
    onSessionConfigChange: (PBLConfiguration?) -> Unit,
    sessionId: String?
) {
    // Work launched here is cancelled when this composable leaves composition, including a pending
    // sessionProvider call.
    val coroutineScope = rememberCoroutineScope()
    
    // Default theme if not provided
    val defaultTheme = theme ?: if (isSystemInDarkTheme()) ButtonTheme.Dark else ButtonTheme.Light
    
    // ViewModel for Google Pay availability (available immediately)
    val availabilityViewModel: GooglePayAvailabilityViewModel = viewModel(
        factory = GooglePayAvailabilityViewModelFactory(availabilityComponent)
    )
    
    // ViewModel for payment processing (only available when dependencies are initialized)
    // Create session-specific ViewModel when component becomes available
    val paymentViewModel: GooglePayButtonViewModel? = if (sessionId != null) {
        // The key gives each sessionId its own ViewModel in the store. A new session therefore
        // starts from fresh state instead of reusing the previous payment's ViewModel.
        LocalEvvalioDependencies.current?.let { dependencies ->
            viewModel(
                key = "session_$sessionId",
                factory = dependencies.viewModelFactory
            )
        }
    } else {
        // Before the first click there is no sessionId, so the payment state falls back to a
        // remembered null flow.
        null
    }
    
    // Collect the Google Pay availability state
    val availabilityState by availabilityViewModel.uiState.collectAsState()
    
    // Get error analytics from CompositionLocal
    val errorAnalytics = LocalEvvalioDependencies.current?.errorAnalytics
    
    // Get payment state
    val paymentState by (paymentViewModel?.uiState ?: remember { MutableStateFlow<GooglePayButtonUiState?>(null) }).collectAsState()
    
    // Get activity and launcher setup
    val activity = LocalContext.current as Activity
    val dependenciesAvailable = LocalEvvalioDependencies.current != null
    
    // LaunchController is composed only while a payment component is provided.
    if (dependenciesAvailable) {
        LaunchController()
    }
    
    // Google Pay launcher for native UI
    val googlePayLauncher = rememberLauncherForActivityResult(
        contract = TaskResultContracts.GetPaymentDataResult()
    ) { taskResult ->
        when (taskResult.status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                // A success with a null result passes an empty string instead of null.
                val paymentDataJson = taskResult.result?.toJson() ?: ""
                paymentViewModel?.handlePaymentResult(
                    success = true,
                    paymentData = paymentDataJson,
                    errorMessage = null
                )
            }
            CommonStatusCodes.CANCELED -> {
                paymentViewModel?.handlePaymentResult(
                    success = false,
                    paymentData = null,
                    errorMessage = "Payment cancelled by user"
                )
            }
            else -> {
                // The status code is used in the message only when Google Pay gives no
                // statusMessage.
                paymentViewModel?.handlePaymentResult(
                    success = false,
                    paymentData = null,
                    errorMessage = taskResult.status.statusMessage 
                        ?: "Google Pay payment failed with status: ${taskResult.status.statusCode}"
                )
            }
        }
    }
    
    // Initialize payment mode when the payment ViewModel becomes available
    LaunchedEffect(paymentViewModel) {
        // This runs once for each new payment ViewModel, so payment mode starts only after the
        // click has set a session and the component exists. It is skipped while paymentViewModel
        // is null.
        paymentViewModel?.initializePaymentMode(
            activity = activity,
            onPaymentResult = { result -> onPaymentResult(result) },
            launcher = {
                googlePayLauncher.launch(this)
            }
        )
    }
    
    // Report Google Pay availability to the callback
    LaunchedEffect(availabilityState.isCheckingAvailability, availabilityState.isGooglePayAvailable) {
        // Nothing is reported while the check is running. The effect fires again if the
        // availability value later changes.
        if (!availabilityState.isCheckingAvailability) {
            onGooglePayAvailability(availabilityState.isGooglePayAvailable)
        }
    }
    
    // Handle availability errors - immediately report them via callback
    LaunchedEffect(availabilityState.errorMessage) {
        availabilityState.errorMessage?.let { error ->
            onPaymentResult(GooglePayButtonResult.Error(error))
            // Clearing resets the key to null, so a later error with the same text is a new value
            // and is reported again.
            availabilityViewModel.clearError()
        }
    }
    
    // Handle payment errors - immediately report them via callback
    LaunchedEffect(paymentState?.errorMessage) {
        paymentState?.errorMessage?.let { error ->
            onPaymentResult(GooglePayButtonResult.Error(error))
            // This does the same as the availability case, so a repeated identical payment error
            // still triggers the effect.
            paymentViewModel?.clearError()
        }
    }
    
    // Track if processing is in progress
    val isProcessing = paymentState?.isProcessingPayment == true
                         
    // Track if processing overlay should be shown
    val showProcessingOverlay = isProcessing
    
    // Handle mock 3DS screen display
    val showMockThreeDS = paymentState?.showMockThreeDS == true
    // The sheet is shown only when the state asks for it and params are present.
    val mockThreeDSParams = paymentState?.mockThreeDSParams
    val mockThreeDSScreenSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    
    val allowedPaymentMethods = availabilityState.allowedPaymentMethods

    // Use Box to wrap the PayButton so we can add an overlay
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Google Pay Button
        PayButton(
            onClick = {
                if (!availabilityState.isCheckingAvailability) {
                    // A click while availability is still being checked is ignored. A click after
                    // a negative check reports an error instead of starting a payment.
                    if (availabilityState.isGooglePayAvailable) {
                        // Fetch the session configuration before starting the payment
                        coroutineScope.launch {
                            try {
                                // sessionProvider is called on every accepted click, so each
                                // payment attempt gets its own configuration.
                                val configuration = sessionProvider()
                                // Trigger session config change which will create the payment component
                                onSessionConfigChange(configuration)
                                // Payment mode is then initialized by the LaunchedEffect above
                                // once the payment ViewModel becomes available
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                onPaymentResult(
                                    GooglePayButtonResult.Error(
                                        "Failed to get session: ${e.message}"
                                    )
                                )
                                // This is null on a first attempt, because no session exists yet,
                                // so the call is then skipped.
                                paymentViewModel?.onFailedToStartGooglePay()
                            }
                        }
                    } else {
                        onPaymentResult(
                            GooglePayButtonResult.Error("Google Pay is not available on this device")
                        )
                        // This is likewise skipped when no payment ViewModel exists yet.
                        paymentViewModel?.onFailedToStartGooglePay()
                    }
                }
            },
            allowedPaymentMethods = allowedPaymentMethods,
            modifier = Modifier.matchParentSize(),
            theme = defaultTheme,
            type = type,
            radius = radius,
        )
        
        // Loading indicator overlay when processing (prevents user interaction)
        if (showProcessingOverlay) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clip(shape = RoundedCornerShape(radius))
                    .background(Color.Black.copy(alpha = 0.7f))
                    .clickable(enabled = false) { /* Block all touch events */ },
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = PrimaryDarkColor,
                    strokeWidth = 2.dp
                )
            }
        }
    }

    // Show mock 3DS screen when needed
    if (showMockThreeDS && mockThreeDSParams != null) {
        // Dismissal and completion both call onMockThreeDSScreenDismissed. A swipe-away ends the
        // mock 3DS step without reporting a result here.
        ModalBottomSheet(
            sheetState = mockThreeDSScreenSheetState,
            onDismissRequest = { paymentViewModel?.onMockThreeDSScreenDismissed() }
        ) {
            // onComplete dismisses the sheet before mapping the result, so the sheet closes
            // whatever the outcome.
            MockThreeDSScreen(
                modifier = Modifier.fillMaxWidth(0.95f),
                params = mockThreeDSParams,
                onPaymentComplete = { paymentViewModel?.onMockThreeDSScreenDismissed() },
                onPaymentResult = { result ->
                    paymentViewModel?.onMockThreeDSScreenDismissed()
                    // Convert PBL payment result to GooglePayButtonResult
                    when (result) {
                        is PBLPaymentResult.Completed -> {
                            // onPaymentResult is the wrapped callback, so this success also clears
                            // the session.
                            onPaymentResult(GooglePayButtonResult.Success(result.paymentStatus))
                        }
                        is PBLPaymentResult.Canceled -> {
                            onPaymentResult(GooglePayButtonResult.Cancelled)
                        }
                        is PBLPaymentResult.Failed.Error -> {
                            // The message carries result.code so the analytics entry and the
                            // callback report the same text.
                            val errorMessage = "Payment failed: ${result.code}"
                            // errorAnalytics is null when no component is provided. The error then
                            // reaches only the callback.
                            errorAnalytics?.captureException(
                                throwable = Throwable(errorMessage)
                            )
                            onPaymentResult(GooglePayButtonResult.Error(errorMessage))
                        }
                        is PBLPaymentResult.Failed.SecurityViolation -> {
                            errorAnalytics?.captureException(
                                throwable = Throwable("Payment failed: security violation")
                            )
                            onPaymentResult(GooglePayButtonResult.Error("Payment failed: security violation"))
                        }
                        is PBLPaymentResult.Failed.Unknown -> {
                            errorAnalytics?.captureException(
                                throwable = Throwable("Payment failed")
                            )
                            onPaymentResult(GooglePayButtonResult.Error("Payment failed"))
                        }
                    }
                }
            )
        }
    }
}
