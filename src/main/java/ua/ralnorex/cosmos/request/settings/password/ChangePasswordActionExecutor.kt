/*
 * Builds the performer for a password change: ActionExecutor supplies the context and listener,
 * and createPerformer hands them with the current and new password from ChangePasswordParams to a
 * ChangePasswordAction.
 */
package ua.ralnorex.cosmos.request.settings.password

import com.fenvetro.dxmarket.api.account.settings.ChangePasswordResponseTO
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.model.ChangePasswordAction
import com.fenvetro.mobtr.model.LiveObjectListener

import ua.gartevan.cosmos.request.ActionExecutor

/**
 * Исполнительный класс для запроса смены пароля.
 */
class ChangePasswordActionExecutor(app: CosmosApplication) :
    ActionExecutor<ChangePasswordParams, ChangePasswordAction, ChangePasswordResponseTO>(app)
{
    override fun createPerformer(
        params: ChangePasswordParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): ChangePasswordAction
    {
        // Both passwords are String values with the same type, so argument order is unchecked: the
        // current password must come before the new one.
        return ChangePasswordAction(
            context,
            listener,
            params.currentPassword,
            params.newPassword
        )
    }
}
