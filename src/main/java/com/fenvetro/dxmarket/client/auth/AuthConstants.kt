/*
 * Holds the key under which an auth result's key-values carry the customer id.
 */
package com.fenvetro.dxmarket.client.auth

const val CUSTOMER_ID = "customer_id"
