/*
 * Names the two access modes for localization files: read or write.
 */
package com.fenvetro.dxmarket.client.localization

enum class LocalizationFileAccessType {
    READ,
    WRITE
}
