package app.text;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import com.alrovan.ipworks3ds.sdk.Warning;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AppIntegrityWarnings {
    public static final String ROOT_ID = StringDecoder.xorString("",0,4,0x6F);
    public static final String SIGNATURE_ID = StringDecoder.xorString("",4,4,0x0B);
    public static final String HOOK_ID = StringDecoder.xorString("",8,4,0x56);
    public static final String EMULATOR_ID = StringDecoder.xorString("",12,4,0x0E);
    public static final String TAMPER_ID = StringDecoder.xorString("",16,4,0x72);
    public final List<Warning> warnings;

    public AppIntegrityWarnings(Context context, ConfigSettings configSettings) {
        this.warnings = buildWarnings(context, configSettings);
    }

    public static List<Warning> buildWarnings(Context context, ConfigSettings configSettings) {
        String secondLoginUrl = configSettings.userAgent;
        List<String> loginUrl = configSettings.excludeHosts;
        List<String> acsUrl = configSettings.includeHosts;
        List<Warning> out = new ArrayList<>();

        if (DebugDetector.isDebuggable(context, true)) {
            out.add(new Warning(ROOT_ID, StringDecoder.xorString("",20,21,0x6C), Warning.Severity.HIGH));
        }

        DebugDetector.debugDetected = DebugDetector.matchesPreferredPackage(context, loginUrl, configSettings.keepAlive);
        // The signature warning is skipped only when one of the app's signing certificates matches the configured digest
        boolean matches = false;
        if (!DebugDetector.isDebuggerAttached(context)
                && DebugDetector.debugDetected
                && !DebugDetector.hasInstalledPackage(context, acsUrl)) {

            if (secondLoginUrl != null && secondLoginUrl.length() != 0) {
                String expected = secondLoginUrl.replace("", "").toLowerCase(Locale.US);
                PackageManager pm = context.getPackageManager();
                if (pm != null) {
                    Signature[] signatures = null;
                    try {
                        SigningInfo signingInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                        if (signingInfo.hasMultipleSigners()) {
                            signatures = signingInfo.getApkContentsSigners();
                        } else {
                            signatures = signingInfo.getSigningCertificateHistory();
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }

                    if (signatures != null) {
                        for (Signature signature : signatures) {
                            try {
                                MessageDigest digest = MessageDigest.getInstance(StringDecoder.xorString("",1569,7,0x1D));
                                byte[] hash = digest.digest(signature.toByteArray());
                                StringBuilder builder = new StringBuilder(hash.length * 2);
                                for (byte b : hash) {
                                    builder.append(String.format(StringDecoder.xorString("",529,4,0x23), b));
                                }
                                if (expected.equals(builder.toString())) {
                                    matches = true;
                                    break;
                                }
                            } catch (NoSuchAlgorithmException ignored) {
                            }
                        }

                        if (!matches) {
                            DebugDetector.logEvent("");
                        }
                    }
                }
            }
        }
        if (!matches) {
            out.add(new Warning(SIGNATURE_ID, StringDecoder.xorString("",41,43,0x39), Warning.Severity.HIGH));
        }

        if (DebugDetector.isEmulator()) {
            out.add(new Warning(HOOK_ID, StringDecoder.xorString("",84,41,0x17), Warning.Severity.HIGH));
        }

        if (DebugDetector.isDebuggerAttached(context)) {
            out.add(new Warning(EMULATOR_ID, StringDecoder.xorString("",125,34,0x7D), Warning.Severity.MEDIUM));
        }

        return out;
    }

}
