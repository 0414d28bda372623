/*
 * Gives trading dialogs their own SingleQueueDialogManager subclass, adding no members.
 */
package ua.ralnorex.cosmos.data.managers.dialogs

import ua.ralnorex.cosmos.core.dialog.manager.SingleQueueDialogManager

class TradingDialogsManager : SingleQueueDialogManager()
