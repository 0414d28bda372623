package nts;

import android.content.Context;
import android.os.Looper;

import com.fullstory.FS;
import com.alrovan.ipworks3ds.sdk.ClientEventListener;
import com.alrovan.ipworks3ds.sdk.ConfigParameters;
import com.alrovan.ipworks3ds.sdk.SecurityEventListener;
import com.alrovan.ipworks3ds.sdk.Transaction;
import com.alrovan.ipworks3ds.sdk.Warning;
import com.alrovan.ipworks3ds.sdk.customization.UiCustomization;
import com.alrovan.ipworks3ds.sdk.exception.InvalidInputException;
import com.alrovan.ipworks3ds.sdk.exception.SDKAlreadyInitializedException;
import com.alrovan.ipworks3ds.sdk.exception.SDKNotInitializedException;
import com.alrovan.ipworks3ds.sdk.exception.SDKRuntimeException;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding the SDK's global state and methods
 */
public class AppGlobals
    implements ThreeDsService
{
    public static final AppGlobals INSTANCE = new AppGlobals();

    public static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;
    public static final String INFO_TAG =
            EncodedStrings.decode("", 0, 7, 30);
    public static final String WARN_TAG =
            EncodedStrings.decode("", 7, 10, 43);
    public static final String ERROR_TAG =
            EncodedStrings.decode("", 17, 8, 78);

    public static boolean sessionActive = false;

    public boolean initialized = false;

    public Context appContext;

    public SecurityEventListener securityListener;

    public ConfigSettings config;

    public ActionHolder engine;

    public UiCustomization uiCustomization;

    public List<Warning> warnings;

    public ChallengeStatusForwarder errorReporter;

    public ChallengeStatusForwarder getErrorReporter() {
        if(this.errorReporter == null) {
            errorReporter = new ChallengeStatusForwarder(null);
        }
        return errorReporter;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new SDKNotInitializedException(EncodedStrings.decode("",
                    149, 31, 23));
        }
    }

    public void logInfo(final String message) {
        if (this.engine != null) {
            this.engine.logMessage(1, message, INFO_TAG);
        }
    }

    public void reportError(final ConfigException error) {
        String code = (error.code + "");
        String message = error.getMessage();
        getErrorReporter().runtimeError(new RuntimeError(code, message));
    }

    public void logError(final String message) {
        if (this.engine != null) {
            this.engine.logMessage(1, message, ERROR_TAG);
        }
    }

    public void reportSecurityEvent(int severityFlag, int securityEvent) {
        if (securityListener != null) {
            SecurityEventListener.Severity severity;
            switch (severityFlag) {
                case 2:
                    severity = SecurityEventListener.Severity.MEDIUM;
                    break;
                case 1:
                    severity = SecurityEventListener.Severity.LOW;
                    break;
                default:
                    severity = SecurityEventListener.Severity.HIGH;
                    break;
            }

            SecurityEventListener.SecurityEvent event;
            switch (securityEvent) {
                case 1:
                    event = SecurityEventListener.SecurityEvent.ROOT;
                    break;
                case 2:
                    event = SecurityEventListener.SecurityEvent.TAMPERED;
                    break;
                case 3:
                    event = SecurityEventListener.SecurityEvent.INSTALLED_FROM_UNTRUSTED_STORE;
                    break;
                case 4:
                    event = SecurityEventListener.SecurityEvent.HOOK;
                    break;
                case 5:
                    event = SecurityEventListener.SecurityEvent.EMULATOR;
                    break;
                case 6:
                    event = SecurityEventListener.SecurityEvent.DEBUGGING;
                    break;
                case 7:
                    event = SecurityEventListener.SecurityEvent.DEBUG_ENABLED;
                    break;
                default:
                    event = SecurityEventListener.SecurityEvent.DEBUG_ENABLED;
                    break;
            }

            securityListener.a(severity, event);
        }
    }

    @Override
    public void cleanup(Context context)
            throws SDKNotInitializedException
    {
        checkInitialized();
        logInfo(EncodedStrings.decode("",
                137, 12, 69));

        ChallengeActivity.bitmapCache.clear();
        sessionActive = false;
        uiCustomization = null;
        warnings = null;

        ActionHolder aHolder = engine;
        BindingState bState = aHolder.session;
        if(bState != null) {
            try {
                bState.process(EncodedStrings.decode("",
                        152, 19, 60));
            } catch (Exception ignored) {}
        }
        aHolder.close();
        List<SettingEntry> entries = aHolder.entries;
        if(entries != null) {
            for (int i = 0, j = entries.size(); i < j; i++) {
                TextPair pair = entries.get(i).data;
                pair.first.close();
                pair.second.close();
            }
            aHolder.entries.clear();
            aHolder.entries = null;
        }
        aHolder.catalog = null;
        aHolder.settings = null;
        aHolder.label = null;
        aHolder.context = null;

        this.initialized = false;
        this.appContext = null;
    }

    @Override
    public
    Transaction createTransaction(String directoryServerID, String messageVersion)
            throws InvalidInputException, SDKNotInitializedException, SDKRuntimeException
    {
        checkInitialized();

        EventLogger.log(-1);
        ActionHolder aHolder = engine;
        aHolder.ensureQuestionLoaded();

        try {
            final BindingState session = aHolder.session;
            try {
                // one-time initialization of the session
                if (!session.started) {
                    session.init();
                    session.started = true;
                }
                session.errorHandler.verify();
            } catch (final ErrorException e) {
                throw new ConfigException(e, EncodedStrings.decode("",
                        510, 6, 76));
            }

            List<SettingEntry> entries = aHolder.entries;
            if(entries != null && entries.size() > 0) {
                CloneableEntryList reset = new CloneableEntryList(aHolder.session.errorHandler.items, false);
                reset.clear();
                reset.addAll(aHolder.entries);
            }
            try {
                aHolder.session.errorHandler.transport.submit(aHolder.label);
            } catch (final ErrorException e) {
                throw new ConfigException(e, EncodedStrings.decode("",
                        139, 6, 22));
            }
        } catch(final ConfigException e) {
            throw new DeviceException(e);
        }
        sessionActive = false;

        return new SdkTransaction(directoryServerID, messageVersion);
    }

    @Override
    public
    String getSDKVersion()
            throws SDKNotInitializedException, SDKRuntimeException
    {
        checkInitialized();
        ActionHolder aHolder = engine;
        aHolder.ensureQuestionLoaded();
        return aHolder.session.describe();
    }

    @Override
    public
    List<Warning> getWarnings()
    {
        checkInitialized();
        return ((this.warnings == null) ? new ArrayList<>() : new ArrayList<>(this.warnings));
    }

    @Override
    public
    void initialize(Context appContext,
                           ConfigParameters customParams,
                           String locale,
                           UiCustomization customizations,
                           ClientEventListener clientEventListener,
                           SecurityEventListener securityEventListener)
            throws InvalidInputException, SDKAlreadyInitializedException, SDKRuntimeException
    {
        if(this.initialized) {
            throw new SDKAlreadyInitializedException();
        } else if(customParams == null) {
            throw new InvalidInputException(EncodedStrings.decode("",
                    25, 35, 114));
        }
        if(appContext == null) {
            throw new InvalidInputException(EncodedStrings.decode("",
                    60, 37, 33));
        }
        else {
            this.appContext = appContext;
        }

        this.securityListener = securityEventListener;
        config = new ConfigSettings(customParams);
        uiCustomization = customizations;

        ActionHolder aHolder = engine = new ActionHolder(appContext, clientEventListener, config);
        List<Warning> found = this.warnings =
                new AppIntegrityWarnings(appContext.getApplicationContext(), config).warnings;
        if(found != null) {
            for (int i = 0, j = found.size(); i < j; i++) {
                String warnID = found.get(i).getID();
                if (AppIntegrityWarnings.ROOT_ID.equals(warnID)) {
                    AppGlobals.INSTANCE.reportSecurityEvent(3, 1);
                }
                else if (AppIntegrityWarnings.SIGNATURE_ID.equals(warnID)) {
                    AppGlobals.INSTANCE.reportSecurityEvent(3, 2);
                }
                else if (AppIntegrityWarnings.HOOK_ID.equals(warnID)) {
                    AppGlobals.INSTANCE.reportSecurityEvent(3, 4);
                } else if (AppIntegrityWarnings.EMULATOR_ID.equals(warnID)) {
                    AppGlobals.INSTANCE.reportSecurityEvent(2, 5);
                }
            }
        }

        aHolder.ensureQuestionLoaded();
        ConfigSettings settings = aHolder.settings;
        DeviceInfoCollector collector = new DeviceInfoCollector(appContext,
                settings, aHolder.label, aHolder.session.describe());
        ArrayList<SettingEntry> entries = new ArrayList<>();
        // the collector compares names in lower case
        if(collector.normalizedNames == null && settings != null) {
            List<String> names = settings.parameterNames;
            collector.normalizedNames = new ArrayList<>();
            for(String name : names) {
                collector.normalizedNames.add(name.toLowerCase());
            }
        }
        collector.collectDeviceInfo(entries);
        if(found != null) {
            for(Warning w : found) {
                entries.add(new SettingEntry(w.getID(), null, 2, 3));
            }

        }
        aHolder.entries = entries;

        if(config.allowInsecure) {

            FS.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    String message = "";
                    message += EncodedStrings.decode("", 97, 26, 49) + e.getLocalizedMessage()
                            + EncodedStrings.decode("", 123, 14, 94);
                    StackTraceElement[] stackTrace = e.getStackTrace();
                    for (int i = 0; i < stackTrace.length; i++)
                        message += stackTrace[i].toString() + "\n";

                    AppGlobals.this.logError(message);

                    if(Looper.myLooper() == Looper.getMainLooper()) {
                        System.exit(2);
                    }
                }
            });
        }

        this.initialized = true;
    }

    public void logWarning(final String message) {
        if (this.engine != null) {
            this.engine.logMessage(1, message, WARN_TAG);
        }
    }

}
