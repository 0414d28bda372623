/*
 * Opens the system content picker for openable files of the given MIME types and returns the
 * picked Uri, or Uri.EMPTY on cancel or when no data comes back.
 */
package ua.gartevan.cosmos.ui.documents

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class GetContentContract : ActivityResultContract<Array<String>, Uri>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, input)
            .addCategory(Intent.CATEGORY_OPENABLE)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri {
        if (intent == null || resultCode != Activity.RESULT_OK)
            return Uri.EMPTY

        return intent.data ?: Uri.EMPTY
    }
}
