/*
 * Helpers for the payment screens. They map app language codes to locale codes and back, look up a
 * dropdown item view ID for a language code, render a QR code to a bitmap with ZXing, and check an
 * MM/YY card expiry string against the current month. The functions share no state, and each can
 * be called on its own.
 */
package ua.ralnorex.cosmos.ui.payment.common

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.ralmetro.android.R
import java.util.Calendar
import java.util.LinkedHashMap

object Utils {

    /**
     * Maps an app language code to a locale code, defaulting to "en-EU".
     */
    fun mapToLanguageCode(language: String): String {
        return when (language) {
            "es" -> "es"
            "ar" -> "ar"
            "zh_TW" -> "zh-Hant"
            "zh_CN" -> "zh-CN"
            else -> "en-EU"
        }
    }

    /**
     * Inverse of mapToLanguageCode for its four named codes, so "zh_TW" goes to "zh-Hant" and back
     * to "zh_TW". Any other input ends as "en".
     */
    fun mapToAppLocale(local: String): String {
        return when (local) {
            "es" -> "es"
            "ar" -> "ar"
            "zh-Hant" -> "zh_TW"
            "zh-CN" -> "zh_CN"
            else -> "en"
        }
    }

    /**
     * Encodes the text into a 500 by 500 BitMatrix with a margin of one, then copies it pixel by
     * pixel into an RGB_565 bitmap, black for set bits and white otherwise. It returns null when
     * ZXing throws WriterException.
     */
    fun generateQrCode(content: String): Bitmap? {
        try {
            val width = 500
            val height = 500
            val hints: MutableMap<EncodeHintType, Any?> = LinkedHashMap()
            hints[EncodeHintType.MARGIN] = 1
            val codeWriter = QRCodeWriter()

            // Create a BitMatrix for the QR code
            val bitMatrix: BitMatrix = codeWriter.encode(
                content, BarcodeFormat.QR_CODE, width, height, hints
            )
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Unknown codes, including "en", select the first dropdown item.
     */
    fun getLanguageId(language: String): Int {
        return when (language) {
            "es" -> R.id.fragment_languages_dropdown_item_2
            "ar" -> R.id.fragment_languages_dropdown_item_3
            "zh_TW" -> R.id.fragment_languages_dropdown_item_5
            "zh_CN" -> R.id.fragment_languages_dropdown_item_4
            else -> R.id.fragment_languages_dropdown_item_1
        }
    }


    /**
     * Returns true when the MM/YY date is malformed or lies before the current month,
     * false when it is the current month or later.
     */
    fun isExpiryDateValid(expiryDate: String): Boolean {
        // Empty input, any length other than five, or a missing slash counts as expired, so "1/25"
        // returns true without parsing.
        if (TextUtils.isEmpty(expiryDate) || expiryDate.length != 5 || !expiryDate.contains("/")) {
            return true
        }

        // Non-numeric parts, such as the empty month in "/1234", make toInt throw, and the catch
        // turns that into true. For example, with a current two-digit year of 30 and month 6,
        // "05/30" gives 30 == 30 and 5 < 6, so true, while "06/30" and "01/31" give false.
        return try {
            // Split input into month and year
            val parts = expiryDate.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val parsedMonth = parts[0].toInt()
            val parsedYear = parts[1].toInt()

            // Get current month and year
            val calendar = Calendar.getInstance()
            // Only the last two year digits are compared, which matches the YY field.
            val currentYearLastTwoDigits = calendar[Calendar.YEAR] % 100
            val currentMonth = calendar[Calendar.MONTH] + 1 // Calendar.MONTH is 0-based

            // Compare the card expiry with the current date
            if (parsedYear < currentYearLastTwoDigits) {
                true
            } else if (parsedYear == currentYearLastTwoDigits && parsedMonth < currentMonth) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            true
        }
    }
}
