/*
 * Empty abstract base type with no members, so it gives subclasses nothing to inherit.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

public abstract class TradingInstrumentsBase {
}
