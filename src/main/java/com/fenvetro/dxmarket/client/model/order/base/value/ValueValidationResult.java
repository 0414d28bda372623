/*
 * Holds a converted raw value together with a flag marking it validated.
 */
package com.fenvetro.dxmarket.client.model.order.base.value;

class ValueValidationResult {

    public long value;
    public boolean validated;

    public ValueValidationResult() {}
}
