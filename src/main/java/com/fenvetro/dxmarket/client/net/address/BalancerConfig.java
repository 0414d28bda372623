package com.fenvetro.dxmarket.client.net.address;

/**
 * One balancer entry of a platform: the platform name and the balancer address, which is the
 * full URL asked for the socket and HTTP addresses.
 */
public class BalancerConfig {
    private final String platformName;
    private final String balancerAddress;

    public BalancerConfig(String platformName, String balancerAddress) {
        this.platformName = platformName;
        this.balancerAddress = balancerAddress;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getBalancerAddress() {
        return balancerAddress;
    }

    public String toUrl() {
        return balancerAddress;
    }
}
