package ua.ralnorex.cosmos.unauthorized.ui.registration

/**
 * Purpose of a verification code request, sent to the server as value.
 */
enum class OperateionType(val value: Int) {
    REGISTER(1),
    LOGIN(2),
    FORGET_PASSWORD(3),
}
