package com.alrovan.ipworks3ds.sdk;

import android.text.TextUtils;

import com.alrovan.ipworks3ds.sdk.exception.InvalidInputException;
import app.text.SdkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * A collection of ConfigEntry objects for use with the application configuration API.
 */
public class ConfigParameters {
    
    public final TreeSet<ConfigEntry> entries = new TreeSet<>();

    /**
     * Add a configuration entry to the collection of parameters.
     *
     * @param section the section for the configuration entry
     * @param key the key associated with the configuration entry
     * @param value the value of the configuration entry
     */
    public void addEntry(String section, String key, String value) {
        ConfigEntry e = new ConfigEntry(section, key, value);
        if (key == null) {
            throw new InvalidInputException(SdkUtils.xorString("", 0, 20, 40)
            );
        }
        entries.remove(e);
        entries.add(e);
    }

    /**
     * Return the configuration entries as a map.
     * @param section the section of entries to retrieve, or null for general entries
     * @return a map of the string keys and values
     */
    public Map<String, String> getValues(String section) {
        HashMap<String, String> result = new HashMap<>();
        for (ConfigEntry entry:entries) {
            if ( (entry.section == null && section == null) ||
                    (section != null && section.equals(entry.section))) {
                result.put(entry.key, entry.value);
            }
        }
        return result;
    }

    /**
     * Return the configuration entry keys for the section as a list.
     * @param section the section to retrieve the configuration keys for, or null for general
     * @return a list of the string keys for the section
     */
    public List<String> getKeys(String section) {
        ArrayList<String> result = new ArrayList<>();
        for (ConfigEntry entry:entries) {
            if ( (entry.section == null && section == null) ||
                    (section != null && section.equals(entry.section))) {
                result.add(entry.key);
            }
        }
        return result;
    }

    /**
     * Retrieve the value for the config entry with the provided section and key.
     * @param section the section for the configuration entry
     * @param key the key associated with the configuration entry
     * @return the value of the configuration entry, or an empty string if the entry wasn't found
     */
    public synchronized String getValue(String section, String key) {
        ConfigEntry e = new ConfigEntry(section, key, "");
        if (key == null) {
            throw new InvalidInputException(SdkUtils.xorString("", 20, 20, 96)
            );
        }
        ConfigEntry result = entries.ceiling(e);
        // if didn't find in a given section, try global section
        if ((result == null || result.compareTo(e) != 0) && section != null) {
            return getValue(null, key);
        }
        return (result != null && result.compareTo(e) == 0) ? result.value : "";
    }

    /**
     * Represents an entry in the entries section of the configuration API.
     */
    public static class ConfigEntry implements Comparable<ConfigEntry> {
        // the section of this entry
        public final String section;
        // the key of this entry
        public final String key;
        // the value of this entry
        public final String value;

        public ConfigEntry(String section, String key, String value) {
            this.section = section;
            this.key = key;
            this.value = value;
        }

        @Override
        public int compareTo(ConfigEntry configEntry) {
            int a = 0;
            if (section == null) {
                a = (configEntry.section == null) ? 0 : -1;
            } else if (configEntry.section == null) {
                a = 1;
            } else {
                a = section.compareTo(configEntry.section);
            }
            if (a == 0) {
                return key.compareToIgnoreCase(configEntry.key);
            } else {
                return a;
            }
        }
    }

    /**
     * Builder class used to create ConfigParameters with 3DS configuration properties.
     */
    public static final class Builder {

        public static final String portKey = SdkUtils.xorString("", 60, 6, 59);

        public static final String serverKey = SdkUtils.xorString("", 66, 16, 21);

        public static final String addressKey = SdkUtils.xorString("", 82, 5, 30);

        public static final String tagKey = SdkUtils.xorString("", 87, 16, 19);

        public static final String aliasKey = SdkUtils.xorString("", 103, 24, 59);

        public static final String labelKey = SdkUtils.xorString("", 127, 13, 10);

        public static final String optionKey = SdkUtils.xorString("", 140, 12, 6);

        public static final String userNameKey = SdkUtils.xorString("", 152, 12, 110);

        public static final String emptyKey = SdkUtils.xorString("", 164, 18, 4);

        public static final String hostKey = SdkUtils.xorString("", 182, 14, 96);

        public static final String defaultKey = SdkUtils.xorString("", 196, 18, 91);

        public final List<DirectoryServerInfo> servers;

        public String hostName;

        public List<String> tags;

        public List<String> aliases;

        public List<String> labels;

        public List<String> options;

        public String userName;

        public boolean enabled = true;

        public Builder(List<DirectoryServerInfo> servers, String hostName) {
            this.servers = servers;
            this.hostName = hostName;
        }

        public Builder setOptions(List<String> options) {
            this.options = options;
            return this;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public ConfigParameters build() {
            ConfigParameters params = new ConfigParameters();
            // build map of DS values
            if (servers != null) {
                for (DirectoryServerInfo info : servers) {
                    if (info.getHost() != null) {
                        params.addEntry(serverKey, info.getHost(), info.getUserName());
                    }
                    if (info.getHost() != null) {
                        params.addEntry(portKey, info.getHost(), info.getPassword());
                    }
                    if (info.getHost() != null) {
                        params.addEntry(addressKey, info.getHost(), info.getServers());
                    }
                }
            }
            addList(params, aliasKey, aliases);
            addList(params, tagKey, tags);
            addList(params, labelKey, labels);
            if (userNameKey != null) {
                params.addEntry(null, userNameKey, userName);
            }
            if (emptyKey != null) {
                params.addEntry(null, emptyKey, null);
            }
            addList(params, optionKey, options);
            if (hostKey != null) {
                params.addEntry(null, hostKey, hostName);
            }
            if (defaultKey != null) {
                params.addEntry(null, defaultKey, enabled ? "" : "");
            }

            return params;
        }

        /**
         * Helper to add entries in list to the parameters
         *
         * @param params the params list to add to
         * @param key the key to use to access entries
         * @param values values to add to section
         */
        public static void addList(ConfigParameters params, String key, List<String> values) {
            if (values != null) {
                for (String value : values) {
                    if (value != null)
                        params.addEntry(key, value, null);
                }
            }
        }
    }

    /**
     * Provides server host and port information.
     */
    public static final class DirectoryServerInfo {

        public final String serverList;

        public final String userName;

        public final String password;

        public final String host;

        public DirectoryServerInfo(String serverList, String userName, String password, String[] host) {
            this.serverList = serverList;
            this.userName = userName;
            this.password = password;
            this.host = TextUtils.join("\n", host);
        }

        public String getServers() {
            return host;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }

        public String getHost() {
            return serverList;
        }
    }
}
