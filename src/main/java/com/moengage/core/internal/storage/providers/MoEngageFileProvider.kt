package com.moengage.core.internal.storage.providers

import androidx.annotation.Keep
import androidx.core.content.FileProvider

import com.moengage.core.R

/**
 * FileProvider backed by the SDK's own paths resource.
 */
@Keep
internal class MoEngageFileProvider : FileProvider(R.xml.file_provider_paths)
