package com.fenvetro.dxmarket.client.net.address;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Knows every selectable server (the vendor's, the standalone brands' and the custom ones kept in
 * preferences), which one was chosen last and which one the transport is connected to.
 */
public class ServerDescriptorManager {
    private final CosmosApplication app;
    private final DescriptorCacheManager cacheManager;
    private final Map<String, ServerDescriptor> customServerDescriptors;
    private final Map<String, ServerDescriptor> standaloneServerDescriptors = new LinkedHashMap<>();

    private ServerDescriptor currentServerDescriptor;
    private PlatformType currentPlatformType;

    public ServerDescriptorManager(CosmosApplication app) {
        this.app = app;
        this.cacheManager = new DescriptorCacheManager(app);
        this.customServerDescriptors = cacheManager.loadCustomServerDescriptors();
    }

    /**
     * Vendor servers first, then standalone brands, then custom servers; a later entry with the
     * same name replaces an earlier one.
     */
    public Map<String, ServerDescriptor> getServerDescriptorMap() {
        Map<String, ServerDescriptor> map = new LinkedHashMap<>(app.getVendorFactory().getAvailableServers(app.isDebugBuild()));
        map.putAll(standaloneServerDescriptors);
        map.putAll(customServerDescriptors);
        return map;
    }

    public Map<String, ServerDescriptor> getStandaloneServerDescriptors() {
        return standaloneServerDescriptors;
    }

    public ServerDescriptor getServerDescriptor(String serverName) {
        return getServerDescriptorMap().get(serverName);
    }

    /**
     * Adds a fixed server, address for Demo and secondaryAddress for Live, and stores it with the
     * other custom servers.
     */
    public void addDebugServer(String title, String address, String secondaryAddress) {
        Map<PlatformType, ServerAddress> addressMap = new HashMap<>();
        addressMap.put(Demo.INSTANCE, new ServerAddress(address, null));
        addressMap.put(Live.INSTANCE, new ServerAddress(secondaryAddress, null));
        customServerDescriptors.put(title, ServerDescriptor.newFixedServerDescriptor(title, addressMap));
        cacheManager.saveCustomDescriptors(customServerDescriptors);
    }

    public void updateStandaloneServers(Map<String, ServerDescriptor> servers) {
        standaloneServerDescriptors.clear();
        standaloneServerDescriptors.putAll(servers);
    }

    /**
     * The last chosen server while it is still known, otherwise the first known one; "" when there
     * is none.
     */
    public String resolveServerName() {
        Map<String, ServerDescriptor> map = getServerDescriptorMap();
        String defaultName = map.isEmpty() ? "" : map.keySet().iterator().next();
        String lastName = cacheManager.loadLastServerName(defaultName);
        return lastName != null && map.containsKey(lastName) ? lastName : defaultName;
    }

    public PlatformType resolvePlatformType() {
        return cacheManager.loadLastPlatformType();
    }

    public void saveLastServerConfig(ServerDescriptor descriptor, PlatformType platformType) {
        cacheManager.saveLastServerConfig(descriptor.getName(), platformType);
    }

    public void setCurrentServer(ServerDescriptor descriptor, PlatformType platformType) {
        currentServerDescriptor = descriptor;
        currentPlatformType = platformType;
    }

    public boolean isCurrentServer(ServerDescriptor descriptor, PlatformType platformType) {
        return currentServerDescriptor != null
                && currentServerDescriptor.getName().equals(descriptor.getName())
                && platformType.equals(currentPlatformType);
    }

    public ServerDescriptor getCurrentServerDescriptor() {
        return currentServerDescriptor;
    }

    public PlatformType getCurrentPlatformType() {
        return currentPlatformType;
    }
}
