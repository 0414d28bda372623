package app.text;

import com.alrovan.ipworks3ds.sdk.ConfigParameters;

import java.util.List;
import java.util.Map;

public class ConfigSettings {
    public static final String KEY_DEBUG = StringDecoder.xorString("", 0, 41, 25);
    public static final String KEY_VERBOSE = StringDecoder.xorString("", 41, 30, 12);
    public static final String KEY_FOLLOW_REDIRECTS = StringDecoder.xorString("", 71, 22, 71);
    public static final String KEY_ALLOW_INSECURE = StringDecoder.xorString("", 93, 26, 95);
    public static final String KEY_KEEP_ALIVE = StringDecoder.xorString("", 119, 29, 54);
    public static final String KEY_TOKEN = StringDecoder.xorString("", 148, 16, 4);
    public final boolean autoRetry;
    public final String baseUrl;
    public final List<String> cookies;
    public final boolean debug;
    public final boolean followRedirects;
    public final Map<String, String> formFields;
    public final Map<String, String> queryParams;
    public final Map<String, String> requestHeaders;
    public final boolean allowInsecure;
    public final boolean keepAlive;
    public final List<String> excludeHosts;
    public final List<String> includeHosts;
    public final boolean verbose;
    public final List<String> acceptTypes;
    public final String userAgent;
    public final String token;

    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    public final boolean parseFlag(String str, boolean defaultValue) {
        if (str == null || str.length() == 0) {
            return defaultValue;
        }
        String normalized = str.toLowerCase().trim();
        if (normalized.equals(StringDecoder.xorString("", 164, 4, 127)) || normalized.equals("") || normalized.equals(StringDecoder.xorString("", 168, 3, 62))) {
            return true;
        }
        if (normalized.equals(StringDecoder.xorString("", 171, 5, 82)) || normalized.equals("") || normalized.equals("")) {
            return false;
        }
        return defaultValue;
    }

    public ConfigSettings(ConfigParameters config) {
        String debugStr = config.d(null, KEY_DEBUG);
        this.debug = parseFlag(debugStr, false);
        String verboseStr = config.d(null, KEY_VERBOSE);
        this.verbose = parseFlag(verboseStr, false);
        String followStr = config.d(null, KEY_FOLLOW_REDIRECTS);
        this.followRedirects = parseFlag(followStr, true);
        String insecureStr = config.d(null, KEY_ALLOW_INSECURE);
        this.allowInsecure = parseFlag(insecureStr, false);
        String keepAliveStr = config.d(null, KEY_KEEP_ALIVE);
        this.keepAlive = parseFlag(keepAliveStr, true);
        String retryStr = config.d(null, ConfigParameters.Builder.s);
        this.autoRetry = parseFlag(retryStr, true);
        this.cookies = config.c(ConfigParameters.Builder.o);
        this.requestHeaders = config.b(ConfigParameters.Builder.i);
        this.formFields = config.b(ConfigParameters.Builder.j);
        this.queryParams = config.b(ConfigParameters.Builder.k);
        this.acceptTypes = config.c(ConfigParameters.Builder.m);
        this.excludeHosts = config.c(ConfigParameters.Builder.l);
        this.includeHosts = config.c(ConfigParameters.Builder.n);
        this.baseUrl = config.d(null, ConfigParameters.Builder.r);
        this.userAgent = config.d(null, ConfigParameters.Builder.p);
        this.token = config.d(null, KEY_TOKEN);
        config.d(null, ConfigParameters.Builder.q);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public Map<String, String> getFormFields() {
        return formFields;
    }
}
