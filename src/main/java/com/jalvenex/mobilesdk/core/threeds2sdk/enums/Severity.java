/*
 * Three levels whose declared order makes compareTo rank LOW < MEDIUM < HIGH.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk.enums;

public enum Severity { LOW, MEDIUM, HIGH }
