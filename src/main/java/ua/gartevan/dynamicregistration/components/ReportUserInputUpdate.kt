package ua.gartevan.dynamicregistration.components

/**
 * Reports an answer: the question type, the question's unique key and the value entered.
 */
typealias ReportUserInputUpdate = (type: String, uniqueKey: String, value: String) -> Unit
