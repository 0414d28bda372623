/*
 * Holds one free-text note row identified by noteId. Two note rows are equal only when both the id
 * and the text match.
 */
package ua.ralnorex.cosmos.ui.notification.settings.adapter.items

class NotificationSettingsNoteItem(
    private val noteId: Long,
    val note: String
) : NotificationSettingItem(noteId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationSettingsNoteItem) return false

        if (noteId != other.noteId) return false
        if (note != other.note) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the text into the id hash so that equal notes always hash equally, matching
        // equals.
        var result = noteId.hashCode()
        result = 31 * result + note.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationSettingsNoteItem(noteId=$noteId, note=$note)"
    }
}
