// Stand-in for Geetest's com.geetest.captcha.GTCaptcha4Config: holds the captcha parameters.
package com.geetest.captcha;

import java.util.HashMap;
import java.util.Map;

public class GTCaptcha4Config {

    private final Map<String, Object> params;

    private GTCaptcha4Config(Map<String, Object> params) {
        this.params = params;
    }

    public static class Builder {
        private Map<String, Object> params = new HashMap<>();

        public Builder setParams(Map<String, Object> params) {
            this.params = new HashMap<>(params);
            return this;
        }

        public GTCaptcha4Config build() {
            return new GTCaptcha4Config(params);
        }
    }
}
