/*
 * Holds the data a client sends in a handshake: platform, language, vendor, device type,
 * application type, an environment string, the app version, brand name, several client identifiers
 * and a session number. On top of ChangeRequest it supports cloning through copySelf,
 * field-by-field diff and patch against another instance, and binary serialization gated by
 * protocol version. readSelf and writeSelf must keep the same field order and the same version
 * gates. Every setter calls checkReadOnly first, and setReadOnly also freezes the six *Enum-typed
 * field values. EMPTY, a frozen instance holding only defaults, is what getEmptyInstance returns
 * and what isEmpty compares against.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;

public class HandshakeRequestTO extends ChangeRequest implements CustomSerializable {
    /**
     * Keys for entries in the env string, which prepareEnvEntry formats using the two divider
     * constants.
     */
    public static final String ENV_VENDOR_ID = "vendorId";
    public static final String ENV_ENTRIES_DIVIDER = ";";
    public static final String ENV_KEY_VALUE_DIVIDER = "=";
    public static final String ENV_CLIENT_COUNTRY = "clientCountryCode";
    public static final String ENV_CLIENT_IP = "clientIP";
    public static final String ENV_CLIENT_LOCALE = "clientLocale";

    /**
     * Builds one env entry as key, "=", value, ";". For example,
     * prepareEnvEntry(ENV_CLIENT_LOCALE, "en") gives "clientLocale=en;", and appending several
     * results gives a full env string. A null key or value is appended as the text "null", as
     * StringBuffer does.
     */
    public static String prepareEnvEntry(String key, String value) {
        return new StringBuffer().append(key).append(ENV_KEY_VALUE_DIVIDER).append(value).append(ENV_ENTRIES_DIVIDER).toString();
    }

    /**
     * Every object field starts non-null (UNDEFINED, UNKNOWN or ""), so equals, hashCode and
     * setReadOnly see real values on a fresh instance. sessionId starts at 0.
     */
    private PlatformEnum platform = PlatformEnum.UNDEFINED;
    private LanguageEnum language = LanguageEnum.UNDEFINED;
    private VendorEnum vendor = VendorEnum.UNDEFINED;
    private DeviceTypeEnum deviceType = DeviceTypeEnum.UNDEFINED;
    private String env = "";
    private String appVersion = "";
    private String brandName = "";
    private String appsFlyerUserId = "";
    private String appsFlyerUID = "";
    private String firebaseInstanceId = "";
    private MarketsLanguageEnum marketsLanguage = MarketsLanguageEnum.UNKNOWN;
    private String deviceId = "";
    /**
     * Sent as a compact int and compared as a primitive, so it has no null case.
     */
    private int sessionId;
    private ApplicationTypeEnum applicationType = ApplicationTypeEnum.UNDEFINED;

    @Override
    protected Object cloneInternal() {
        // Builds a blank instance and fills it through copySelf, so a subclass that overrides
        // copySelf also copies its own fields here.
        HandshakeRequestTO result = new HandshakeRequestTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(HandshakeRequestTO result) {
        // Inherited state is copied first, then each field is assigned by reference, so the clone
        // and the original hold the same field objects.
        super.copySelf(result);
        result.platform = platform;
        result.language = language;
        result.vendor = vendor;
        result.deviceType = deviceType;
        result.env = env;
        result.appVersion = appVersion;
        result.brandName = brandName;
        result.appsFlyerUserId = appsFlyerUserId;
        result.appsFlyerUID = appsFlyerUID;
        result.firebaseInstanceId = firebaseInstanceId;
        result.marketsLanguage = marketsLanguage;
        result.deviceId = deviceId;
        result.sessionId = sessionId;
        result.applicationType = applicationType;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        // The cast requires base to be a HandshakeRequestTO, otherwise it throws
        // ClassCastException. Each field is replaced by Util.diff of its own value against the
        // base's, in alphabetical order, and patchImpl uses that same order.
        super.diffImpl(base);
        HandshakeRequestTO baseTO = (HandshakeRequestTO)base;
        appVersion = (String)com.fenvetro.mobtr.api.Util.diff(appVersion, baseTO.appVersion);
        applicationType = (ApplicationTypeEnum)com.fenvetro.mobtr.api.Util.diff(applicationType, baseTO.applicationType);
        appsFlyerUID = (String)com.fenvetro.mobtr.api.Util.diff(appsFlyerUID, baseTO.appsFlyerUID);
        appsFlyerUserId = (String)com.fenvetro.mobtr.api.Util.diff(appsFlyerUserId, baseTO.appsFlyerUserId);
        brandName = (String)com.fenvetro.mobtr.api.Util.diff(brandName, baseTO.brandName);
        deviceId = (String)com.fenvetro.mobtr.api.Util.diff(deviceId, baseTO.deviceId);
        deviceType = (DeviceTypeEnum)com.fenvetro.mobtr.api.Util.diff(deviceType, baseTO.deviceType);
        env = (String)com.fenvetro.mobtr.api.Util.diff(env, baseTO.env);
        firebaseInstanceId = (String)com.fenvetro.mobtr.api.Util.diff(firebaseInstanceId, baseTO.firebaseInstanceId);
        language = (LanguageEnum)com.fenvetro.mobtr.api.Util.diff(language, baseTO.language);
        marketsLanguage = (MarketsLanguageEnum)com.fenvetro.mobtr.api.Util.diff(marketsLanguage, baseTO.marketsLanguage);
        platform = (PlatformEnum)com.fenvetro.mobtr.api.Util.diff(platform, baseTO.platform);
        sessionId = com.fenvetro.mobtr.api.Util.diff(sessionId, baseTO.sessionId);
        vendor = (VendorEnum)com.fenvetro.mobtr.api.Util.diff(vendor, baseTO.vendor);
    }

    @Override
    public boolean equals(Object o) {
        // The cast below is reached only when super.equals returns true. If o is not a
        // HandshakeRequestTO at that point, it throws ClassCastException.
        if (!super.equals(o)) return false;
        HandshakeRequestTO that = (HandshakeRequestTO)o;
        // Each check treats two nulls as equal and a null against a non-null as different. The
        // fields checked match those hashed in hashCode.
        if (appVersion != null ? !appVersion.equals(that.appVersion) : that.appVersion != null)
            return false;
        if (applicationType != null ? !applicationType.equals(that.applicationType) : that.applicationType != null)
            return false;
        if (appsFlyerUID != null ? !appsFlyerUID.equals(that.appsFlyerUID) : that.appsFlyerUID != null)
            return false;
        if (appsFlyerUserId != null ? !appsFlyerUserId.equals(that.appsFlyerUserId) : that.appsFlyerUserId != null)
            return false;
        if (brandName != null ? !brandName.equals(that.brandName) : that.brandName != null) return false;
        if (deviceId != null ? !deviceId.equals(that.deviceId) : that.deviceId != null) return false;
        if (deviceType != null ? !deviceType.equals(that.deviceType) : that.deviceType != null)
            return false;
        if (env != null ? !env.equals(that.env) : that.env != null) return false;
        if (firebaseInstanceId != null ? !firebaseInstanceId.equals(that.firebaseInstanceId) : that.firebaseInstanceId != null)
            return false;
        if (language != null ? !language.equals(that.language) : that.language != null) return false;
        if (marketsLanguage != null ? !marketsLanguage.equals(that.marketsLanguage) : that.marketsLanguage != null)
            return false;
        if (platform != null ? !platform.equals(that.platform) : that.platform != null) return false;
        if (sessionId != that.sessionId) return false;
        if (vendor != null ? !vendor.equals(that.vendor) : that.vendor != null) return false;
        return true;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public ApplicationTypeEnum getApplicationType() {
        return applicationType;
    }

    public String getAppsFlyerUID() {
        return appsFlyerUID;
    }

    public String getAppsFlyerUserId() {
        return appsFlyerUserId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DeviceTypeEnum getDeviceType() {
        return deviceType;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        // Returns the shared frozen EMPTY instance, not a new object.
        return EMPTY;
    }

    public String getEnv() {
        return env;
    }

    public String getFirebaseInstanceId() {
        return firebaseInstanceId;
    }

    public LanguageEnum getLanguage() {
        return language;
    }

    public MarketsLanguageEnum getMarketsLanguage() {
        return marketsLanguage;
    }

    public PlatformEnum getPlatform() {
        return platform;
    }

    public int getSessionId() {
        return sessionId;
    }

    public VendorEnum getVendor() {
        return vendor;
    }

    @Override
    public int hashCode() {
        // Starts from the inherited hash and folds in the same fields that equals compares, in the
        // same order, as result = 31 * result + fieldHash. A null field adds 0, so objects that
        // are equal get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (appVersion != null ? appVersion.hashCode() : 0);
        result = 31 * result + (applicationType != null ? applicationType.hashCode() : 0);
        result = 31 * result + (appsFlyerUID != null ? appsFlyerUID.hashCode() : 0);
        result = 31 * result + (appsFlyerUserId != null ? appsFlyerUserId.hashCode() : 0);
        result = 31 * result + (brandName != null ? brandName.hashCode() : 0);
        result = 31 * result + (deviceId != null ? deviceId.hashCode() : 0);
        result = 31 * result + (deviceType != null ? deviceType.hashCode() : 0);
        result = 31 * result + (env != null ? env.hashCode() : 0);
        result = 31 * result + (firebaseInstanceId != null ? firebaseInstanceId.hashCode() : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (marketsLanguage != null ? marketsLanguage.hashCode() : 0);
        result = 31 * result + (platform != null ? platform.hashCode() : 0);
        result = 31 * result + sessionId;
        result = 31 * result + (vendor != null ? vendor.hashCode() : 0);
        return result;
    }

    @Override
    public boolean isEmpty() {
        // True only when this object equals EMPTY in both inherited state and every field. For
        // example, a new instance whose only change is sessionId 5 is not empty.
        return equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject value) {
        // Reverses diffImpl: each field is combined with the matching field of the diff through
        // Util.patch. It needs a HandshakeRequestTO argument, or the cast throws
        // ClassCastException.
        super.patchImpl(value);
        HandshakeRequestTO diff = (HandshakeRequestTO) value;
        appVersion = (String)com.fenvetro.mobtr.api.Util.patch(appVersion, diff.appVersion);
        applicationType = (ApplicationTypeEnum)com.fenvetro.mobtr.api.Util.patch(applicationType, diff.applicationType);
        appsFlyerUID = (String)com.fenvetro.mobtr.api.Util.patch(appsFlyerUID, diff.appsFlyerUID);
        appsFlyerUserId = (String)com.fenvetro.mobtr.api.Util.patch(appsFlyerUserId, diff.appsFlyerUserId);
        brandName = (String)com.fenvetro.mobtr.api.Util.patch(brandName, diff.brandName);
        deviceId = (String)com.fenvetro.mobtr.api.Util.patch(deviceId, diff.deviceId);
        deviceType = (DeviceTypeEnum)com.fenvetro.mobtr.api.Util.patch(deviceType, diff.deviceType);
        env = (String)com.fenvetro.mobtr.api.Util.patch(env, diff.env);
        firebaseInstanceId = (String)com.fenvetro.mobtr.api.Util.patch(firebaseInstanceId, diff.firebaseInstanceId);
        language = (LanguageEnum)com.fenvetro.mobtr.api.Util.patch(language, diff.language);
        marketsLanguage = (MarketsLanguageEnum)com.fenvetro.mobtr.api.Util.patch(marketsLanguage, diff.marketsLanguage);
        platform = (PlatformEnum)com.fenvetro.mobtr.api.Util.patch(platform, diff.platform);
        sessionId = com.fenvetro.mobtr.api.Util.patch(sessionId, diff.sessionId);
        vendor = (VendorEnum)com.fenvetro.mobtr.api.Util.patch(vendor, diff.vendor);
    }

    @Override
    public void readSelf(CustomInputStream stream) throws IOException {
        // The version comes from the stream, and every gate below must match writeSelf. For
        // example, at version 126 this reads appsFlyerUID, appsFlyerUserId, brandName, deviceId,
        // deviceType and marketsLanguage, but skips applicationType (185) and firebaseInstanceId
        // (261). Skipped fields keep their current values, which are the defaults on a fresh
        // instance.
        int protocolVersion = stream.getProtocolVersion();
        // Inherited fields are read first, just as writeSelf writes them first.
        super.readSelf(stream);
        appVersion = stream.readString();
        if (protocolVersion >= 185) {
            applicationType = (ApplicationTypeEnum)stream.readCustomSerializable();
        }
        if (protocolVersion >= 126) {
            appsFlyerUID = stream.readString();
        }
        if (protocolVersion >= 126) {
            appsFlyerUserId = stream.readString();
        }
        if (protocolVersion >= 107) {
            brandName = stream.readString();
        }
        if (protocolVersion >= 126) {
            deviceId = stream.readString();
        }
        if (protocolVersion >= 82) {
            deviceType = (DeviceTypeEnum)stream.readCustomSerializable();
        }
        // env, language, platform, sessionId and vendor have no gate, so they are read at every
        // protocol version.
        env = stream.readString();
        if (protocolVersion >= 261) {
            firebaseInstanceId = stream.readString();
        }
        language = (LanguageEnum)stream.readCustomSerializable();
        if (protocolVersion >= 126) {
            marketsLanguage = (MarketsLanguageEnum)stream.readCustomSerializable();
        }
        platform = (PlatformEnum)stream.readCustomSerializable();
        // Must be read with the compact encoding, because writeSelf uses writeCompactInt.
        sessionId = stream.readCompactInt();
        vendor = (VendorEnum)stream.readCustomSerializable();
    }

    /**
     * Sets applicationType even though the name differs from the field. A null value is stored as
     * ApplicationTypeEnum.UNDEFINED, not rejected.
     */
    public void setAppCloneType(ApplicationTypeEnum value) {
        checkReadOnly();
        applicationType = value == null ? ApplicationTypeEnum.UNDEFINED : value;
    }

    public void setAppVersion(String appVersion) {
        checkReadOnly();
        // This setter and the others that call checkIfNull leave any null handling to that call.
        // The remaining setters replace a null with a default instead.
        checkIfNull(appVersion);
        this.appVersion = appVersion;
    }

    public void setAppsFlyerUID(String value) {
        checkReadOnly();
        // A null value is stored as "", the same value used by the field default.
        appsFlyerUID = value == null ? "" : value;
    }

    public void setAppsFlyerUserId(String value) {
        checkReadOnly();
        appsFlyerUserId = value == null ? "" : value;
    }

    public void setBrandName(String brandName) {
        checkReadOnly();
        checkIfNull(brandName);
        this.brandName = brandName;
    }

    public void setDeviceId(String value) {
        checkReadOnly();
        deviceId = value == null ? "" : value;
    }

    public void setDeviceType(DeviceTypeEnum deviceType) {
        checkReadOnly();
        checkIfNull(deviceType);
        this.deviceType = deviceType;
    }

    public void setEnv(String env) {
        checkReadOnly();
        checkIfNull(env);
        this.env = env;
    }

    public void setFirebaseInstanceId(String value) {
        checkReadOnly();
        firebaseInstanceId = value == null ? "" : value;
    }

    public void setLanguage(LanguageEnum language) {
        checkReadOnly();
        checkIfNull(language);
        this.language = language;
    }

    public void setMarketsLanguage(MarketsLanguageEnum value) {
        checkReadOnly();
        // A null value becomes MarketsLanguageEnum.UNKNOWN, which matches the field default.
        marketsLanguage = value == null ? MarketsLanguageEnum.UNKNOWN : value;
    }

    public void setPlatform(PlatformEnum platform) {
        checkReadOnly();
        checkIfNull(platform);
        this.platform = platform;
    }

    @Override
    public boolean setReadOnly() {
        // The nested values are frozen only when super.setReadOnly returns true; when it returns
        // false, this method also returns false and freezes nothing. Because the fields start as
        // shared constants such as PlatformEnum.UNDEFINED, freezing an instance that still holds
        // defaults also freezes those constants.
        if (super.setReadOnly()) {
            applicationType.setReadOnly();
            deviceType.setReadOnly();
            language.setReadOnly();
            marketsLanguage.setReadOnly();
            platform.setReadOnly();
            vendor.setReadOnly();
            return true;
        }
        return false;
    }

    public void setSessionId(int sessionId) {
        checkReadOnly();
        this.sessionId = sessionId;
    }

    public void setVendor(VendorEnum vendor) {
        checkReadOnly();
        checkIfNull(vendor);
        this.vendor = vendor;
    }

    @Override
    public String toString() {
        // Lists the fields in the same alphabetical order as equals, then super.toString(), all
        // inside braces.
        return new StringBuffer().append("HandshakeRequestTO").append("{").append("appVersion=").append(appVersion).append(", ").append("applicationType=").append(applicationType).append(", ").append("appsFlyerUID=").append(appsFlyerUID).append(", ").append("appsFlyerUserId=").append(appsFlyerUserId).append(", ").append("brandName=").append(brandName).append(", ").append("deviceId=").append(deviceId).append(", ").append("deviceType=").append(deviceType).append(", ").append("env=").append(env).append(", ").append("firebaseInstanceId=").append(firebaseInstanceId).append(", ").append("language=").append(language).append(", ").append("marketsLanguage=").append(marketsLanguage).append(", ").append("platform=").append(platform).append(", ").append("sessionId=").append(sessionId).append(", ").append("vendor=").append(vendor).append(", ").append(super.toString()).append("}").toString();
    }

    @Override
    public void writeSelf(CustomOutputStream stream) throws IOException {
        // The write order and version gates must mirror readSelf exactly. A field written under
        // one gate but read under another would shift every later field in the stream.
        int protocolVersion = stream.getProtocolVersion();
        super.writeSelf(stream);
        stream.writeString(appVersion);
        // applicationType is written only at version 185 or later. For example, a stream at
        // version 150 omits it, and the reader leaves the field at UNDEFINED.
        if (protocolVersion >= 185) {
            stream.writeCustomSerializable(applicationType);
        }
        if (protocolVersion >= 126) {
            stream.writeString(appsFlyerUID);
        }
        if (protocolVersion >= 126) {
            stream.writeString(appsFlyerUserId);
        }
        if (protocolVersion >= 107) {
            stream.writeString(brandName);
        }
        if (protocolVersion >= 126) {
            stream.writeString(deviceId);
        }
        if (protocolVersion >= 82) {
            stream.writeCustomSerializable(deviceType);
        }
        stream.writeString(env);
        // firebaseInstanceId has the highest gate here, 261. Older streams carry no such string at
        // this position.
        if (protocolVersion >= 261) {
            stream.writeString(firebaseInstanceId);
        }
        stream.writeCustomSerializable(language);
        if (protocolVersion >= 126) {
            stream.writeCustomSerializable(marketsLanguage);
        }
        stream.writeCustomSerializable(platform);
        // The compact form must match the readCompactInt call in readSelf.
        stream.writeCompactInt(sessionId);
        stream.writeCustomSerializable(vendor);
    }

    /**
     * This instance holds only the default values. Its static initializer freezes it once, so any
     * later setter call on EMPTY is blocked by checkReadOnly.
     */
    public static final HandshakeRequestTO EMPTY = new HandshakeRequestTO();

    static {
        // Freezing EMPTY also calls setReadOnly on its default values, such as
        // VendorEnum.UNDEFINED, because setReadOnly reaches into the nested fields.
        EMPTY.setReadOnly();
    }
}
