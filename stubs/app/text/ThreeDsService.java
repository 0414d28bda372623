// Stand-in for the unserved 3-D Secure SDK engine: the service keeps the configuration it is given and
// hands out transactions whose authentication request parameters come from their own state. The
// challenge UI is not rebuilt, so a challenge is reported to its receiver as cancelled.
package app.text;

import android.app.Activity;
import android.content.Context;

import com.alrovan.ipworks3ds.sdk.AuthenticationRequestParameters;
import com.alrovan.ipworks3ds.sdk.ChallengeParameters;
import com.alrovan.ipworks3ds.sdk.ChallengeStatusReceiver;
import com.alrovan.ipworks3ds.sdk.ClientEventListener;
import com.alrovan.ipworks3ds.sdk.ConfigParameters;
import com.alrovan.ipworks3ds.sdk.SecurityEventListener;
import com.alrovan.ipworks3ds.sdk.ThreeDS2Service;
import com.alrovan.ipworks3ds.sdk.Transaction;
import com.alrovan.ipworks3ds.sdk.Warning;
import com.alrovan.ipworks3ds.sdk.customization.UiCustomization;
import com.alrovan.ipworks3ds.sdk.exception.InvalidInputException;
import com.alrovan.ipworks3ds.sdk.exception.SDKAlreadyInitializedException;
import com.alrovan.ipworks3ds.sdk.exception.SDKNotInitializedException;
import com.alrovan.ipworks3ds.sdk.exception.SDKRuntimeException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public interface ThreeDsService extends ThreeDS2Service {
    String SDK_VERSION = "stand-in";

    String SDK_REFERENCE_NUMBER = "stand-in";

    ThreeDsService DEFAULT = new StandInService();

    String getSDKVersion() throws SDKNotInitializedException, SDKRuntimeException;

    final class StandInService implements ThreeDsService {
        private boolean initialized;
        private String sdkAppID;
        private ConfigParameters configParameters;
        private String locale;
        private UiCustomization uiCustomization;
        private ClientEventListener clientEventListener;
        private SecurityEventListener securityEventListener;

        @Override
        public synchronized void initialize(Context context, ConfigParameters configParameters, String locale,
                                            UiCustomization uiCustomization, ClientEventListener clientEventListener,
                                            SecurityEventListener securityEventListener)
                throws InvalidInputException, SDKAlreadyInitializedException, SDKRuntimeException {
            if (initialized) {
                throw new SDKAlreadyInitializedException("initialize");
            }
            if (context == null) {
                throw new InvalidInputException("context");
            }
            if (configParameters == null) {
                throw new InvalidInputException("configParameters");
            }
            this.configParameters = configParameters;
            this.locale = locale;
            this.uiCustomization = uiCustomization;
            this.clientEventListener = clientEventListener;
            this.securityEventListener = securityEventListener;
            if (sdkAppID == null) {
                sdkAppID = UUID.randomUUID().toString();
            }
            initialized = true;
        }

        @Override
        public synchronized Transaction createTransaction(String directoryServerID, String messageVersion)
                throws InvalidInputException, SDKNotInitializedException, SDKRuntimeException {
            checkInitialized();
            if (directoryServerID == null) {
                throw new InvalidInputException("directoryServerID");
            }
            return new StandInTransaction(messageVersion, sdkAppID);
        }

        @Override
        public synchronized String getSDKVersion() throws SDKNotInitializedException, SDKRuntimeException {
            checkInitialized();
            return SDK_VERSION;
        }

        @Override
        public synchronized List<Warning> getWarnings() throws SDKNotInitializedException {
            checkInitialized();
            // No security checks run in the stand-in, so there is nothing to warn about.
            return new ArrayList<>();
        }

        @Override
        public synchronized void cleanup(Context context) throws SDKNotInitializedException {
            checkInitialized();
            configParameters = null;
            locale = null;
            uiCustomization = null;
            clientEventListener = null;
            securityEventListener = null;
            initialized = false;
        }

        private void checkInitialized() {
            if (!initialized) {
                throw new SDKNotInitializedException("initialize");
            }
        }
    }

    final class StandInTransaction implements Transaction {
        private final AuthenticationRequestParameters authenticationRequestParameters;
        private boolean closed;

        StandInTransaction(String messageVersion, String sdkAppID) {
            this.authenticationRequestParameters = new StandInAuthenticationRequestParameters(
                    UUID.randomUUID().toString(), sdkAppID, SDK_REFERENCE_NUMBER, messageVersion);
        }

        @Override
        public AuthenticationRequestParameters getAuthenticationRequestParameters() throws SDKRuntimeException {
            return authenticationRequestParameters;
        }

        @Override
        public void doChallenge(Activity activity, ChallengeParameters challengeParameters,
                                ChallengeStatusReceiver challengeStatusReceiver, int timeOut)
                throws InvalidInputException, SDKRuntimeException {
            if (timeOut < 5) {
                throw new InvalidInputException("timeOut");
            }
            if (challengeStatusReceiver == null) {
                throw new InvalidInputException("challengeStatusReceiver");
            }
            // The challenge screens are part of the unserved engine, so the challenge does not run.
            challengeStatusReceiver.cancelled();
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    final class StandInAuthenticationRequestParameters implements AuthenticationRequestParameters {
        private final String sdkTransactionID;
        private final String sdkAppID;
        private final String sdkReferenceNumber;
        private final String messageVersion;

        StandInAuthenticationRequestParameters(String sdkTransactionID, String sdkAppID, String sdkReferenceNumber,
                                               String messageVersion) {
            this.sdkTransactionID = sdkTransactionID;
            this.sdkAppID = sdkAppID;
            this.sdkReferenceNumber = sdkReferenceNumber;
            this.messageVersion = messageVersion;
        }

        @Override
        public String getSDKTransactionID() {
            return sdkTransactionID;
        }

        @Override
        public String getSDKAppID() {
            return sdkAppID;
        }

        @Override
        public String getSDKReferenceNumber() {
            return sdkReferenceNumber;
        }

        @Override
        public String getAuthRequest() {
            JSONObject authRequest = new JSONObject();
            try {
                authRequest.put("sdkTransID", sdkTransactionID);
                authRequest.put("sdkAppID", sdkAppID);
                authRequest.put("sdkReferenceNumber", sdkReferenceNumber);
                authRequest.put("messageVersion", messageVersion);
            } catch (JSONException e) {
                throw new SDKRuntimeException(e.getMessage(), null, e);
            }
            return authRequest.toString();
        }
    }
}
