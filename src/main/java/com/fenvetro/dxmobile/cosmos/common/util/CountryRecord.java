/*
 * Immutable description of a country: a title resource id, an ISO code, a calling prefix, and two
 * flags saying whether it can be found by code or by name. Equality and hashing use the
 * identifying fields only, not the flags.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

public final class CountryRecord {

    private final int titleId;
    private final String iso;
    private final int callPrefix;
    private final boolean searchByCode;
    private final boolean searchByName;

    public CountryRecord(int titleId,
                         String iso,
                         int callPrefix,
                         boolean searchByCode,
                         boolean searchByName) {
        this.titleId = titleId;
        this.iso = iso;
        this.callPrefix = callPrefix;
        this.searchByCode = searchByCode;
        this.searchByName = searchByName;
    }

    /**
     * Both search flags default to true.
     */
    public CountryRecord(int titleId,
                         String iso,
                         int callPrefix) {
        this(titleId, iso, callPrefix, true, true);
    }

    /**
     * Compares the ISO code, the title id and the call prefix. The search flags are ignored, so
     * records that differ only in their flags are equal. The receiver's iso must be non-null, or
     * equals throws a NullPointerException.
     */
    @Override
    public boolean equals(Object object) {
        if (object != null && object instanceof CountryRecord) {
            CountryRecord countryRecord = (CountryRecord) object;
            return this.iso.equals(countryRecord.getIso()) &&
                    this.titleId == countryRecord.getTitleId() &&
                    this.callPrefix == countryRecord.getCallPrefix();
        }
        return false;
    }

    public int getCallPrefix() {
        return callPrefix;
    }

    public String getIso() {
        return iso;
    }

    public int getTitleId() {
        return titleId;
    }

    /**
     * Uses only callPrefix and iso, which stays consistent with equals because equal records share
     * both. For prefix 44 and an ISO hash h, the result is 44 + 37·h, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        return callPrefix + iso.hashCode() * 37;
    }

    public boolean isSearchByCode() {
        return searchByCode;
    }

    public boolean isSearchByName() {
        return searchByName;
    }

}
