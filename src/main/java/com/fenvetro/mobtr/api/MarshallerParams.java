/*
 * Holds the serialization, encryption and key settings in parsed parts: each combined string is
 * split into fields when set and joined back when read, so the getters can hand out either the
 * whole string or one part.
 */
package com.fenvetro.mobtr.api;

public class MarshallerParams {

    //======== SERIALIZATION ========

    public static final String SERIALIZATION_PROPERTY = "serialization";

    public static final String SERIALIZATION_CUSTOM = "CUSTOM";
    public static final String SERIALIZATION_OBJECT = "OBJECT";
    public static final String SERIALIZATION_OBJECT_JZLIB = "OBJECT/JZLIB";

    public static final String DEFAULT_SERIALIZATION = SERIALIZATION_OBJECT;

    public static final String SERIALIZATION_COMPRESSION_JZLIB = "JZLIB";

    private String serialization_framework;
    private String serialization_version;
    private String serialization_compression;

    public void setSerialization(String serialization) {
        // A null string is treated as empty, giving framework "" with version and compression
        // null.
        if (serialization == null)
            serialization = "";

        // The first slash splits off compression and the first dash before it splits off version,
        // so "OBJECT/JZLIB" gives framework "OBJECT", version null and compression "JZLIB".
        int slash = serialization.indexOf('/');
        String frameworkv = slash < 0 ? serialization : serialization.substring(0, slash);
        serialization_compression = slash < 0 ? null : serialization.substring(slash + 1);

        int dash = frameworkv.indexOf('-');
        serialization_framework = dash < 0 ? frameworkv : frameworkv.substring(0, dash);
        serialization_version = dash < 0 ? null : frameworkv.substring(dash + 1);
    }

    public void setSerialization(String framework, String version, String compression) {
        // Only the framework is required; a null version or compression is left out of the string
        // that getSerialization builds.
        if (framework == null) throw new NullPointerException();
        serialization_framework = framework;
        serialization_version = version;
        serialization_compression = compression;
    }

    public String getSerialization() {
        String frameworkv = serialization_framework;
        if (serialization_version != null) frameworkv += "-" + serialization_version;
        // Rebuilds the form that setSerialization(String) parses, so setting "OBJECT/JZLIB" reads
        // back as "OBJECT/JZLIB".
        return serialization_compression != null ? frameworkv + "/" + serialization_compression : frameworkv;
    }

    public String getSerializationCompression() {
        return serialization_compression;
    }

    public String getSerializationFramework() {
        return serialization_framework;
    }

    public String getSerializationVersion() {
        return serialization_version;
    }

    //======== ENCRYPTION ========

    public static final String ENCRYPTION_PROPERTY = "encryption";

    public static final String ENCRYPTION_NONE = "NONE";
    public static final String ENCRYPTION_AES256 = "AES256";
    public static final String ENCRYPTION_RSA_AES256 = "RSA/AES256";

    public static final String BLOCK_ENCRYPTION_AES256 = "AES256";

    public static final String DEFAULT_ENCRYPTION = ENCRYPTION_RSA_AES256;

    private String key_encryption;
    private String block_encryption;

    public void setEncryption(String encryption) {
        if (encryption == null)
            encryption = "";

        // The part after the first slash is the block cipher and the part before it the key
        // cipher, so "RSA/AES256" gives key "RSA" and block "AES256", while "AES256" alone leaves
        // the key cipher null.
        int slash = encryption.indexOf('/');
        block_encryption = slash < 0 ? encryption : encryption.substring(slash + 1);
        key_encryption = slash < 0 ? null : encryption.substring(0, slash);
    }

    public String getEncryption() {
        // With no key cipher only the block cipher is returned, which mirrors the parsing in
        // setEncryption.
        return key_encryption == null ? block_encryption : key_encryption + "/" + block_encryption;
    }

    public String getBlockEncryption() {
        return block_encryption;
    }

    public String getKeyEncryption() {
        return key_encryption;
    }

    //======== KEY ========

    public static final String KEY_PROPERTY = "key";

    private String key;

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    //======== toString ========

    public String toString() {
        return "MarshallerParams{" +
                "serializatoin=" + getSerialization() + ", " +
                "encryption=" + getEncryption() + ", " +
                "key=" + key + "}";
    }
}
