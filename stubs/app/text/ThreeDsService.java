// Stand-in for the unserved 3-D Secure SDK engine: the service keeps the configuration it is given and
// hands out transactions whose authentication request parameters come from their own state. The
// challenge UI is not rebuilt: a challenge sends its challenge request (CReq) to the ACS named in the
// authentication response without card holder entry, checks the ACS's challenge response (CRes) and
// reports its outcome to the receiver (completed with the ACS's transStatus, or a protocol error for a
// malformed message).
package app.text;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
import com.alrovan.ipworks3ds.sdk.event.CompletionEvent;
import com.alrovan.ipworks3ds.sdk.event.ErrorMessage;
import com.alrovan.ipworks3ds.sdk.event.ProtocolErrorEvent;
import com.alrovan.ipworks3ds.sdk.event.RuntimeErrorEvent;
import com.alrovan.ipworks3ds.sdk.exception.InvalidInputException;
import com.alrovan.ipworks3ds.sdk.exception.SDKAlreadyInitializedException;
import com.alrovan.ipworks3ds.sdk.exception.SDKNotInitializedException;
import com.alrovan.ipworks3ds.sdk.exception.SDKRuntimeException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
                // The app ID is made once for this service object and survives cleanup, so it
                // lasts for the process; an EMVCo 3DS SDK app ID stays the same for the whole app
                // installation.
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
            // Gives the fixed text of SDK_VERSION, not the version of a real SDK.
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
        private final String sdkTransactionID = UUID.randomUUID().toString();
        private final String messageVersion;
        private final AuthenticationRequestParameters authenticationRequestParameters;
        private boolean closed;

        StandInTransaction(String messageVersion, String sdkAppID) {
            this.messageVersion = messageVersion;
            this.authenticationRequestParameters = new StandInAuthenticationRequestParameters(
                    sdkTransactionID, sdkAppID, SDK_REFERENCE_NUMBER, messageVersion);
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
            if (challengeParameters == null) {
                throw new InvalidInputException("challengeParameters");
            }
            // The authentication response (ARes) names the ACS and the transaction of the challenge.
            JSONObject creq = new JSONObject();
            String acsURL;
            try {
                JSONObject ares = new JSONObject(String.valueOf(challengeParameters.e()));
                acsURL = ares.getString("acsURL");
                creq.put("messageType", "CReq");
                creq.put("messageVersion", ares.optString("messageVersion", messageVersion));
                creq.put("sdkTransID", sdkTransactionID);
                creq.put("acsTransID", ares.getString("acsTransID"));
                creq.put("threeDSServerTransID", ares.getString("threeDSServerTransID"));
                creq.put("challengeNoEntry", "Y");
            } catch (JSONException e) {
                throw new InvalidInputException("challengeParameters", e);
            }
            // The challenge screens are part of the unserved engine and are not rebuilt: the
            // challenge request goes to the ACS at once and its answer ends the challenge.
            Handler main = new Handler(Looper.getMainLooper());
            Thread challenge = new Thread(() -> {
                Runnable outcome = challenge(acsURL, creq, challengeStatusReceiver, timeOut);
                main.post(outcome);
            }, "3ds-challenge");
            challenge.setDaemon(true);
            challenge.start();
        }

        /** Posts the challenge request to the ACS and checks its challenge response; returns how to tell the receiver. */
        private Runnable challenge(String acsURL, JSONObject creq, ChallengeStatusReceiver receiver, int timeOut) {
            String body;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(acsURL).openConnection();
                connection.setConnectTimeout(timeOut * 60000);
                connection.setReadTimeout(timeOut * 60000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // The CReq goes out as plain JSON over a normal HTTP POST; in the EMVCo app flow
                // the SDK encrypts CReq and CRes with a session key agreed with the ACS, which
                // this stub does not do.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(creq.toString().getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    return () -> receiver.runtimeError(runtimeError(String.valueOf(code), acsURL));
                }
                try (InputStream in = connection.getInputStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } catch (SocketTimeoutException e) {
                return receiver::timedout;
            } catch (IOException e) {
                return () -> receiver.runtimeError(runtimeError("NA", String.valueOf(e.getMessage())));
            }
            // EMVCo error codes: 101 message received invalid, 201 required data element missing,
            // 301 transaction ID not recognised.
            JSONObject cres;
            try {
                cres = new JSONObject(body);
            } catch (JSONException e) {
                return () -> receiver.protocolError(protocolError("101", "CRes"));
            }
            if (!"CRes".equals(cres.optString("messageType"))) {
                return () -> receiver.protocolError(protocolError("101", "messageType"));
            }
            for (String element : new String[]{"acsTransID", "sdkTransID", "threeDSServerTransID", "transStatus"}) {
                if (cres.optString(element).isEmpty()) {
                    return () -> receiver.protocolError(protocolError("201", element));
                }
            }
            if (!sdkTransactionID.equals(cres.optString("sdkTransID"))
                    || !creq.optString("acsTransID").equals(cres.optString("acsTransID"))) {
                return () -> receiver.protocolError(protocolError("301", "sdkTransID"));
            }
            String transStatus = cres.optString("transStatus");
            return () -> receiver.completed(new CompletionEvent() {
                @Override
                public String getSDKTransactionID() {
                    return sdkTransactionID;
                }

                @Override
                public String getTransactionStatus() {
                    return transStatus;
                }
            });
        }

        private static ProtocolErrorEvent protocolError(String code, String element) {
            ErrorMessage message = new ErrorMessage() {
                @Override
                public String getErrorCode() {
                    return code;
                }

                @Override
                public String getErrorDescription() {
                    return element;
                }
            };
            return () -> message;
        }

        private static RuntimeErrorEvent runtimeError(String code, String detail) {
            return new RuntimeErrorEvent() {
                @Override
                public String getErrorCode() {
                    return code;
                }

                @Override
                public String getErrorMessage() {
                    return detail;
                }
            };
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
            // Holds only these four fields; an EMVCo SDK's authentication request also carries the
            // encrypted device data and the SDK ephemeral public key, which this stub never
            // produces.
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
