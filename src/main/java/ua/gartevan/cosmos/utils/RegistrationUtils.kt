package ua.gartevan.cosmos.utils

import com.ralmetro.android.BuildConfig
import kotlin.random.Random

/**
 * Whether sign-up starts with the full registration process (the entrance screen) instead of the
 * email and PIN form. The build's sign-up showcase probability sets the share of sessions that get
 * it; with 0.0 every session uses the email and PIN form.
 */
fun isRegisterProcessIncluded(): Boolean = Random.nextDouble() < BuildConfig.SIGN_UP_SHOWCASE_PROBABILITY
