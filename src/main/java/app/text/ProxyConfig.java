package app.text;

// =====================================================================
//  PROXY CONFIG
// =====================================================================

public class ProxyConfig extends BaseNode {

    // State
    public boolean readOnly = false;
    public String encodedData = "";
    public String label = "";
    public String user = "";
    public int port = 0;
    public int proxyType = 0;
    public String password = "";
    public boolean secure = false;
    public String host = "";
    public String extra = "";
    public boolean active = true;

    // Getters
    public String getEncodedData() { return encodedData; }
    public String getLabel() { return label; }
    public String getUser() { return user; }
    public int getPort() { return port; }
    public int getProxyType() { return proxyType; }
    public String getPassword() { return password; }
    public boolean isSecure() { return secure; }
    public String getHost() { return host; }

    public ProxyConfig() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProxyConfig)) return false;

        ProxyConfig that = (ProxyConfig) other;
        
        return this.encodedData.equals(that.encodedData) &&
               this.label.equals(that.label) &&
               this.user.equals(that.user) &&
               this.password.equals(that.password) &&
               this.host.equals(that.host) &&
               this.extra.equals(that.extra) &&
               this.secure == that.secure &&
               this.port == that.port &&
               this.proxyType == that.proxyType &&
               this.active == that.active;
    }

    public void setEncodedData(String newEncodedData) throws ErrorException {
        if (this.readOnly) {
            throw new ErrorException(null, 211, StringCodec.xorString("", 0, 53, 69));
        }
        this.encodedData = newEncodedData == null ? "" : newEncodedData;
    }

    public void setHost(String newHost) {
        this.host = newHost;
    }

    public void setLabel(String newLabel) {
        if (this.readOnly) {
            throw new ErrorException(null, 211, StringCodec.xorString("", 53, 44, 31));
        }
        this.label = newLabel == null ? "" : newLabel;
    }

    public void setPassword(String newPassword) {
        if (this.readOnly) {
            throw new ErrorException(null, 211, StringCodec.xorString("", 233, 44, 15));
        }
        this.password = newPassword == null ? "" : newPassword;
        this.encode();
    }

    public void setPort(int newPort) {
        if (this.readOnly) {
            throw new ErrorException(null, 211, StringCodec.xorString("", 145, 44, 13));
        }
        this.port = newPort;
    }

    public void setProxyType(int newProxyType) {
        if (this.readOnly) {
            throw new ErrorException(null, 211, StringCodec.xorString("", 189, 44, 118));
        }
        this.proxyType = newProxyType;
        // Default port when none was set: 80 for type 1, 1080 otherwise
        if (this.port == 0 && newProxyType != 0) {
            this.port = (newProxyType == 1) ? 80 : 1080;
        }
    }

    public void setSecure(boolean newSecure) {
        if (newSecure && !Strings.isNullOrEmpty(AppSettings.runtimeVersionString)) {
            throw new ErrorException(null, 702, StringCodec.xorString("", 277, 71, 67));
        }
        if (this.readOnly) {
            throw new ErrorException(null, 211, StringCodec.xorString("", 348, 50, 123));
        }
        this.secure = newSecure;
    }

    public void setUser(String newUser) {
        if (this.readOnly) {
            throw new ErrorException(null, 211, StringCodec.xorString("", 97, 48, 127)); 
        }
        this.user = newUser == null ? "" : newUser;
        this.encode();
    }

    // Recomputes encodedData from password and user
    public final void encode() {
        if (this.password.length() == 0 && this.user.length() == 0) {
            this.encodedData = "";
            return;
        }

        CipherRequest xptr = new CipherRequest(null, new Object());
        xptr.mode = 1;
        xptr.limit = 65535;
        
        xptr.write((this.password + "" + this.user).getBytes());
        try {
            xptr.transform(2);
        } catch (ErrorException se) {}
        
        this.encodedData = Strings.fromBytes(xptr.result);
    }

}
