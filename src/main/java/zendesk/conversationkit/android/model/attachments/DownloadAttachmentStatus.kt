package zendesk.conversationkit.android.model.attachments

import java.io.File

/**
 * Result of an attachment download. Both outcomes carry the file name, message id and conversation
 * id so a receiver can match the result to its message; only success carries a file.
 */
public sealed class DownloadAttachmentStatus {

    /**
     * The status of an attachment download request
     *
     * @param file attachment file that was downloaded
     * @param fileName attachment file name
     * @param messageId id of the message that contains the attachment
     * @param conversationId id of the conversation that contains the attachment
     */
    public data class DownloadAttachmentSuccess(
        val file: File,
        val fileName: String,
        val messageId: String,
        val conversationId: String
    ) : DownloadAttachmentStatus()

    /**
     * The status of an attachment download request
     *
     * @param fileName attachment file name
     * @param messageId id of the message that contains the attachment
     * @param conversationId id of the conversation that contains the attachment
     */
    public data class DownloadAttachmentFailed(
        val fileName: String,
        val messageId: String,
        val conversationId: String
    ) : DownloadAttachmentStatus()
}
