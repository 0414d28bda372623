/*
 * Empty marker interface with no members; ShowAlertManager implements it.
 */
package ua.gartevan.cosmos.core.message_displaying.dialog

interface ShowAlertInterface
