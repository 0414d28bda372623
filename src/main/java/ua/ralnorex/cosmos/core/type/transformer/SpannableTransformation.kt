/*
 * Transformation kind whose result type is fixed to an Android Spannable.
 */
package ua.ralnorex.cosmos.core.type.transformer

import android.text.Spannable

interface SpannableTransformation<T> : TypeTransformation<T, Spannable>
