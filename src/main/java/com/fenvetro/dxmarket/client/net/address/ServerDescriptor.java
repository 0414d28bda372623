/*
 * A server holds either a map of balancer configs or a map of fixed addresses, keyed by platform.
 * It is built through the two static factories or rebuilt from a Bundle. visitWithType picks the
 * visitor callback by which map is set. save and newBundleDescriptor write and read the same
 * Bundle keys, so a saved descriptor can be restored. The name is not stored in the bundle and
 * must be passed in again.
 */
package com.fenvetro.dxmarket.client.net.address;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A named server: either balanced (a balancer per platform, asked for the addresses) or fixed (a
 * known address per platform). The visitor is told which of the two it is.
 */
public class ServerDescriptor {
    /**
     * The type and the platform list are stored once. Every other key is the platform's name plus
     * a suffix: a platform named P gives P.name and P.address for a balanced server, and P.socket
     * and P.http for a fixed one.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_PLATFORMS = "platforms";
    private static final String TYPE_BALANCED = "balanced";
    private static final String TYPE_FIXED = "fixed";
    private static final String SUFFIX_NAME = ".name";
    private static final String SUFFIX_ADDRESS = ".address";
    private static final String SUFFIX_SOCKET = ".socket";
    private static final String SUFFIX_HTTP = ".http";

    public interface DescriptorVisitor {
        String getHttpAddress(ServerDescriptor descriptor, PlatformType platformType);

        String getHttpAddressEvent(ServerDescriptor descriptor, PlatformType platformType);

        void visitBalanced(ServerDescriptor descriptor, PlatformType platformType, boolean forceConnect);

        void visitFixedLayout(ServerAddress address, boolean forceConnect);
    }

    private final String name;
    /**
     * Exactly one of the two maps is set.
     */
    private final Map<PlatformType, BalancerConfig> balancerConfigMap;
    private final Map<PlatformType, ServerAddress> addressMap;

    private ServerDescriptor(String name, Map<PlatformType, BalancerConfig> balancerConfigMap, Map<PlatformType, ServerAddress> addressMap) {
        this.name = name;
        this.balancerConfigMap = balancerConfigMap;
        this.addressMap = addressMap;
    }

    public static ServerDescriptor newBalancedServerDescriptor(String name, Map<PlatformType, BalancerConfig> balancerConfigMap) {
        return new ServerDescriptor(name, balancerConfigMap, null);
    }

    public static ServerDescriptor newFixedServerDescriptor(String name, Map<PlatformType, ServerAddress> addressMap) {
        return new ServerDescriptor(name, null, addressMap);
    }

    /**
     * Reads a descriptor in the layout that save writes.
     */
    public static ServerDescriptor newBundleDescriptor(String name, Bundle bundle) {
        // A bundle without a platforms list gives null here, and either loop below then throws
        // NullPointerException.
        ArrayList<String> platforms = bundle.getStringArrayList(KEY_PLATFORMS);
        // Any type other than "balanced", including a missing one, is read as fixed.
        if (TYPE_BALANCED.equals(bundle.getString(KEY_TYPE))) {
            Map<PlatformType, BalancerConfig> configs = new HashMap<>();
            for (String platform : platforms) {
                // Each key is rebuilt with PlatformType.of from the name that save stored through
                // getName.
                configs.put(PlatformType.of(platform),
                        new BalancerConfig(bundle.getString(platform + SUFFIX_NAME), bundle.getString(platform + SUFFIX_ADDRESS)));
            }
            return newBalancedServerDescriptor(name, configs);
        }
        Map<PlatformType, ServerAddress> addresses = new HashMap<>();
        for (String platform : platforms) {
            addresses.put(PlatformType.of(platform),
                    new ServerAddress(bundle.getString(platform + SUFFIX_SOCKET), bundle.getString(platform + SUFFIX_HTTP)));
        }
        return newFixedServerDescriptor(name, addresses);
    }

    public String getName() {
        return name;
    }

    /**
     * Null for a fixed descriptor.
     */
    public Map<PlatformType, BalancerConfig> getBalancerConfigMap() {
        return balancerConfigMap;
    }

    /**
     * The balancer address of the platform, or null when there is none.
     */
    public String getBalancerConfig(PlatformType platformType) {
        // Returns null both for a fixed descriptor and for a balanced one with no entry for this
        // platform; callers cannot tell the two apart.
        if (balancerConfigMap == null) {
            return null;
        }
        BalancerConfig config = balancerConfigMap.get(platformType);
        return config != null ? config.getBalancerAddress() : null;
    }

    public void visitWithType(DescriptorVisitor visitor, PlatformType platformType, boolean forceConnect) {
        // A balanced descriptor hands itself to the visitor, which then looks up the balancer for
        // the platform. A fixed one passes only that platform's address, which is null when the
        // map has no such platform.
        if (balancerConfigMap != null) {
            visitor.visitBalanced(this, platformType, forceConnect);
        } else {
            visitor.visitFixedLayout(addressMap.get(platformType), forceConnect);
        }
    }

    public void save(Bundle bundle) {
        ArrayList<String> platforms = new ArrayList<>();
        // Each platform adds its name to the list and writes two string entries. Keys already in
        // the bundle with the same names are overwritten.
        if (balancerConfigMap != null) {
            bundle.putString(KEY_TYPE, TYPE_BALANCED);
            for (Map.Entry<PlatformType, BalancerConfig> entry : balancerConfigMap.entrySet()) {
                String platform = entry.getKey().getName();
                platforms.add(platform);
                bundle.putString(platform + SUFFIX_NAME, entry.getValue().getPlatformName());
                bundle.putString(platform + SUFFIX_ADDRESS, entry.getValue().getBalancerAddress());
            }
        } else {
            bundle.putString(KEY_TYPE, TYPE_FIXED);
            for (Map.Entry<PlatformType, ServerAddress> entry : addressMap.entrySet()) {
                String platform = entry.getKey().getName();
                platforms.add(platform);
                bundle.putString(platform + SUFFIX_SOCKET, entry.getValue().getSocket());
                // A null http is written as a null string and read back as null, so a server
                // without a gateway comes back unchanged.
                bundle.putString(platform + SUFFIX_HTTP, entry.getValue().getHttp());
            }
        }
        bundle.putStringArrayList(KEY_PLATFORMS, platforms);
    }
}
