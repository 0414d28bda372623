package ua.ralnorex.cosmos.core.action.navigation

import java.util.HashMap

/**
 * Done photo preview
 *
 * @property uploadPhoto uploaded photo data
 */
data class DonePhotoPreview(val uploadPhoto: HashMap<String, Any>? = null) : NavAction()
