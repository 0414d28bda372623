package zendesk.conversationkit.android.model.attachments

import java.io.File

public sealed class ProcessAttachmentStatus {

    /**
     * The status of attachment file processing
     *
     * @param file attachment file
     */
    public data class AttachmentAvailableInStorage(val file: File) : ProcessAttachmentStatus()


    /**
     * No usable local copy exists, so the attachment must be fetched first.
     */
    public data object AttachmentToBeDownloaded : ProcessAttachmentStatus()
}
