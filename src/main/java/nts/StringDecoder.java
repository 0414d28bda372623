package nts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fullstory.FS;
import com.alrovan.ipworks3ds.sdk.R;
import com.alrovan.ipworks3ds.sdk.core.ClientInformationListener;
import com.alrovan.ipworks3ds.sdk.core.ClientMultiSelectChallengeListener;
import com.alrovan.ipworks3ds.sdk.core.ClientOutOfBandChallengeListener;
import com.alrovan.ipworks3ds.sdk.core.ClientSingleSelectorChallengeListener;
import com.alrovan.ipworks3ds.sdk.core.ClientTextChallengeListener;
import com.alrovan.ipworks3ds.sdk.core.ClientWebChallengeListener;
import com.alrovan.ipworks3ds.sdk.core.SDKToolbarLayout;
import com.alrovan.ipworks3ds.sdk.customization.ButtonCustomization;
import com.alrovan.ipworks3ds.sdk.customization.LabelCustomization;
import com.alrovan.ipworks3ds.sdk.customization.TextBoxCustomization;
import com.alrovan.ipworks3ds.sdk.customization.ToolbarCustomization;
import com.alrovan.ipworks3ds.sdk.customization.UiCustomization;
import com.alrovan.ipworks3ds.sdk.exception.SDKRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class StringDecoder {
    public static Intent createChallengeIntent(ActionHolder action, Activity activity) {
        int ordinal = action.getQuestionType().ordinal();
        int backgroundColor = 0;
        Intent challengeIntent;
        switch (ordinal) {
            case 1:
                challengeIntent = new Intent(activity, ClientTextChallengeListener.class);
                break;
            case 2:
                challengeIntent = new Intent(activity, ClientSingleSelectorChallengeListener.class);
                break;
            case 3:
                challengeIntent = new Intent(activity, ClientMultiSelectChallengeListener.class);
                break;
            case 4:
                challengeIntent = new Intent(activity, ClientOutOfBandChallengeListener.class);
                break;
            case 5:
            case 6:
                challengeIntent = new Intent(activity, ClientWebChallengeListener.class);
                break;
            case 7:
                challengeIntent = new Intent(activity, ClientInformationListener.class);
                break;
            default:
                throw new SDKRuntimeException(xorString("", 0, 18, 61));
        }

        TypedValue backgroundTypedValue = new TypedValue();
        TypedValue actionBarSizeTypedValue = new TypedValue();

        Intent intent = activity.getIntent();
        int actionBarSize;
        if (intent != null) {
            backgroundColor = intent.getIntExtra(xorString("", 0, 12, 35), 0);
            actionBarSize = intent.getIntExtra(xorString("", 12, 13, 93), -1);
        } else {
            actionBarSize = -1;
        }

        if (backgroundColor == 0 && activity.getTheme().resolveAttribute(R.attr.b,
                backgroundTypedValue, true)) {
            backgroundColor = backgroundTypedValue.data;
        }
        if (actionBarSize == -1 && activity.getTheme().resolveAttribute(R.attr.a,
                actionBarSizeTypedValue, true)) {
            actionBarSize = actionBarSizeTypedValue.data;
        }

        if (backgroundColor != 0) {
            challengeIntent.putExtra(xorString("", 25, 12, 1), backgroundColor);
        }
        if (actionBarSize != -1) {
            challengeIntent.putExtra(xorString("", 37, 13, 78), actionBarSize);
        }

        return challengeIntent;
    }

    public static boolean isSpaceOrTab(char c) {
        return c == ' ' || c == '\t';
    }

    public static int toCipherCode(int videoLinkType) {
        int cipherCode = -1;
        switch (videoLinkType) {
            case 1:
                cipherCode = 1;
                break;
            case 2:
                cipherCode = 8;
                break;
            case 3:
                cipherCode = 14;
                break;
        }
        return cipherCode;
    }

    public static void parseHeaders(Vector list, String headers) {
        list.clear();

        if (headers != null && headers.length() != 0) {
            int pos = 0;
            while (pos < headers.length()) {
                String currentHeader = "";
                // join continuation lines that start with a space or tab
                while (pos < headers.length()) {
                    int nextPos = headers.indexOf("\r\n", pos);
                    if (nextPos == -1) {
                        currentHeader += headers.substring(pos);
                        pos = headers.length();
                        break;
                    } else {
                        currentHeader += headers.substring(pos, nextPos);
                        pos = nextPos + 2;
                        if (pos == headers.length() || !isSpaceOrTab(headers.charAt(pos))) {
                            break;
                        }
                        currentHeader += "\r\n";
                    }
                }

                if (currentHeader.length() != 0) {
                    int colon = 0;
                    boolean inQuotes = false;
                    for (; colon < currentHeader.length(); ++colon) {
                        char current = currentHeader.charAt(colon);
                        if (current == '"') {
                            inQuotes = !inQuotes;
                        }
                        if (current == ':' && !inQuotes) {
                            break;
                        }
                    }

                    if (colon >= currentHeader.length()) {
                        continue;
                    }

                    String name = currentHeader.substring(0, colon).trim();
                    ++colon;
                    while (colon < currentHeader.length() && isSpaceOrTab(currentHeader.charAt(colon))) {
                        colon++;
                    }

                    String value = currentHeader.substring(colon).trim();
                    if (name.length() == 0) {
                        NamedText header = (NamedText) list.lastElement();
                        header.appendWord(value);
                    } else {
                        list.addElement(new NamedText(name, value));
                    }
                }
            }
        }
    }

    public static void writeHexString(String str, ChunkBuffer buffer) {
        if (str.length() % 2 != 0) {
            return;
        }
        String charset = Strings.DEFAULT_CHARSET;
        buffer.appendBytes(Strings.transform(8, str.getBytes()));
    }

    public static void writeString(String str, ChunkBuffer buffer) {
        String charset = Strings.DEFAULT_CHARSET;
        byte[] chars = str.getBytes();
        writeTransformed(chars, 0, chars.length, 14, buffer);
    }

    public static void writeValidated(String str, ChunkBuffer buffer) {
        if (!isAlnumDash(str)) {
            throw new ErrorException(null, 502,
                    xorString("", 91, 38, 61));
        }
        writeString(str, buffer);
    }

    public static int getPeerPort(Socket peer) {
        return peer.getPort();
    }

    public static boolean isHexString(String hex) {
        if (hex.length() % 2 != 0) {
            return false;
        }

        int len = hex.length();
        for (int i = 0; i < len; i++) {
            char ch = hex.charAt(i);
            boolean isHex = (ch >= 'a' && ch <= 'f') ||
                    (ch >= 'A' && ch <= 'F') ||
                    (ch >= '0' && ch <= '9');
            if (!isHex) {
                return false;
            }
        }
        return true;
    }

    public static byte[] encryptData(int videoLinkType, byte[] bytes, int start, int length) {
        int cipherCode = videoLinkType;
        byte[] copy;
        // type 0 returns a plain copy
        if (cipherCode == 0) {
            copy = Strings.copyRange(bytes, start, length);
        } else {
            cipherCode = toCipherCode(cipherCode);
            if (cipherCode == -1) {
                throw new ErrorException(null, 500, xorString("", 157, 28, 8));
            } else {
                CipherRequest request = new CipherRequest(null, new Object());
                request.flag = true;
                request.data = Strings.copyRange(bytes, start, length);
                request.mode = cipherCode;
                request.run(2);
                copy = request.result;
            }
        }
        return copy;
    }

    public static long getFileLength(String path) {
        return new File(path).length();
    }

    public static String lookupName(int code) {
        switch (code) {
            case 0:
                return xorString("", 31, 4, 1);
            case 1:
                return xorString("", 35, 6, 4);
            case 2:
                return xorString("", 41, 6, 17);
            case 3:
                return xorString("", 47, 6, 96);
            case 4:
                return xorString("", 53, 6, 87);
            case 5:
                return xorString("", 59, 9, 97);
            case 6:
                return xorString("", 68, 3, 12);
            case 7:
                return xorString("", 71, 3, 85);
            case 8:
                return xorString("", 74, 7, 52);
        }
        return "";
    }

    public static void copyStream(InputStream stream, ChunkBuffer buffer) throws ErrorException {
        byte[] chunk = new byte[131072];
        try {
            for (; ; ) {
                int count = stream.read(chunk);
                if (count <= 0) {
                    break;
                }
                buffer.appendBytesPrefix(chunk, count);
            }
        } catch (IOException exc) {
            throw new ErrorException(null, 113,
                    xorString("", 231, 31, 36) + ErrorException.messageOf(exc));
        }

    }

    public static byte[] decryptData(int videoLinkType, byte[] bytes, int start, int length) {
        int cipherCode = videoLinkType;
        byte[] copy;
        // type 0 returns a plain copy
        if (cipherCode == 0) {
            copy = Strings.copyRange(bytes, start, length);
        } else {
            cipherCode = toCipherCode(cipherCode);
            if (cipherCode == -1) {
                throw new ErrorException(null, 500, xorString("", 129, 28, 86));
            } else {
                CipherRequest request = new CipherRequest(null, new Object());
                request.result = Strings.copyRange(bytes, start, length);
                request.mode = cipherCode;
                request.run(1);
                copy = request.data;
            }
        }
        return copy;
    }

    public static byte[] processData(CertificateEntry2 entry, byte[] data, String padding, boolean flag, boolean flag2, int fpLen, boolean flag3) {
        if (entry.isAllowed()) {
            padding = padding.toUpperCase();
            return processResponse(entry.getResult().getDigestString(), data, padding, flag, flag2, fpLen, flag3);
        } else {
            throw new ErrorException(0, xorString("", 0, 63, 58));
        }
    }

    public static void copyStreamLarge(InputStream stream, ChunkBuffer buffer) throws ErrorException {
        byte[] chunk = new byte[262144];
        try {
            for (; ; ) {
                int bytesCopied = stream.read(chunk);
                if (bytesCopied <= 0) {
                    break;
                }
                buffer.appendBytesPrefix(chunk, bytesCopied);
            }
        } catch (IOException e) {
            throw new ErrorException(null, 104, xorString("", 185, 31, 105) +
                    ErrorException.messageOf(e));
        }

    }

    public static void showToast() {
        AppGlobals global = AppGlobals.INSTANCE;
        global.reportSecurityEvent(3, 8);
        Resources r = global.appContext.getResources();
        Toast.makeText(global.appContext, r.getString(R.string.b), 1).show();
    }

    public static String loadString(int start, int length, int mask) {
        return xorString("", start, length, mask);
    }

    public static NamedText findHeader(Vector entries, String name) {
        if (entries == null) {
            return null;
        }
        for (int i = 0; i < entries.size(); i++) {
            NamedText entry = (NamedText) entries.elementAt(i);
            if (name.equalsIgnoreCase(entry.name)) {
                return entry;
            }
        }
        return null;
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static void applyButtonCustomization(ButtonCustomization customization, Button button) {
        if (customization != null && button != null) {
            int cornerRadius = customization.getCornerRadius();
            // replace the background with a rounded shape of the current color
            if (cornerRadius >= 0) {
                Drawable backgroundDrawable = button.getBackground();
                int color = backgroundDrawable instanceof ColorDrawable
                        ? ((ColorDrawable) backgroundDrawable).getColor() : -16776961;
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(cornerRadius);
                gradientDrawable.setColor(color);
                button.setBackground(gradientDrawable);

            }

            Integer backgroundColor = parseColor(customization.getBackgroundColor());
            if (backgroundColor != null) {
                tintDrawable(button.getBackground(), backgroundColor, true);
            }

            Integer textColor = parseColor(customization.getTextColor());
            if (textColor != null) {
                button.setTextColor(textColor);
            }

            Typeface typeface = loadTypeface(button.getContext(), customization.getTextFontName());
            if (typeface != null) {
                button.setTypeface(typeface);
            }

            int fontSize = customization.getTextFontSize();
            if (fontSize > 0) {
                button.setTextSize(fontSize);
            }

            int height = customization.getHeight();
            if (height > 0) {
                button.setHeight(height);
            }
        }

    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static byte[] processResponse(ConnectionConfig config, byte[] ivOut, String keyBundleBase64, boolean useAlt, boolean outbound, int chunkSize, boolean alreadyHex) {
        byte[] derivedKey;
        byte[] outData = ivOut;
        if (config == null || !config.isValid()) {
            throw new ErrorException(null, 0, xorString("", 63, 63, 18));
        } else {
            CipherEngine engine = new CipherEngine();

            try {
                if (config.usesCipher()) {
                    engine.loadData(config.data);
                    if (useAlt && BaseCertProcessor.debug) {
                        if (!alreadyHex) {
                            throw new ErrorException(null, 0, xorString("", 126, 80, 104));
                        }
                        derivedKey = engine.process(new ByteArrayInputStream(outData), keyBundleBase64, true, -1);
                    } else {
                        derivedKey = engine.process(alreadyHex ? CipherEngine.prepare(keyBundleBase64, outData) : outData, keyBundleBase64, useAlt, keyBundleBase64,
                                -1, outbound);
                    }
                } else if (config.usesEngineA()) {
                    engine.configure(config.iv);
                    derivedKey = engine.process(alreadyHex ? CipherEngine.prepare(keyBundleBase64, outData) : outData, keyBundleBase64, chunkSize);
                } else if (config.usesEngineB()) {
                    engine.configure(config.settings);
                    byte[] input = outData;
                    if (alreadyHex) {
                        input = CipherEngine.prepare(keyBundleBase64, outData);
                    }

                    ((CipherEngine2) engine.engine).setRounds(chunkSize);
                    derivedKey = ((CipherEngine2) engine.engine).run(input);
                } else {
                    if (!config.isClosed()) {
                        throw new ErrorException(null, 0, xorString("", 261, 34, 16));
                    }

                    if (!alreadyHex) {
                        throw new ErrorException(null, 0, xorString("", 206, 55, 73));
                    }

                    engine.configure(config.key);
                    derivedKey = ((CipherEngine2) engine.engine).run(outData, false, new byte[0]);
                }
            } catch (CryptoException cryptoError) {
                String message = ErrorException.errorMessage(cryptoError);
                int code = ErrorException.errorCode(cryptoError);
                throw new ErrorException(cryptoError, code, message);
            }

            return derivedKey;
        }
    }

    public static InetAddress resolveAddress(String hostname, boolean alt) {
        InetAddress[] inetAddresses;
        try {
            inetAddresses = InetAddress.getAllByName(hostname);
        } catch (Exception err) {
            String message = ErrorException.errorMessage(err);
            int code = ErrorException.errorCode(err);
            throw new ErrorException(err, code, message);
        }

        for (int i = 0; i < inetAddresses.length; i++) {
            if (alt && inetAddresses[i] instanceof Inet6Address) {
                return inetAddresses[i];
            }
            if (!alt && !(inetAddresses[i] instanceof Inet6Address)) {
                return inetAddresses[i];
            }
        }

        throw new ErrorException(null, 0, xorString("", 0, 23, 91) + (alt ? "" : "")
                + xorString("", 23, 23, 39) + hostname + "");
    }

    public static void transferResult(StateHolder state, int type, StateHolder target) {
        byte[] data = state.buffer.toByteArray();

        byte[] bytes = decryptData(type, data, 0, state.buffer.length);
        target.setBytes(bytes);
    }

    public static void applyTextBoxCustomization(TextBoxCustomization customization, EditText editText) {
        if (customization != null) {
            Integer borderColor = parseColor(customization.getBorderColor());
            int borderWidth = customization.getBorderWidth();
            int cornerRadius = customization.getCornerRadius();
            if (borderColor != null || borderWidth >= 0 || cornerRadius >= 0) {
                if (borderWidth < 0) {
                    borderWidth = 2;
                }

                if (borderColor == null) {
                    borderColor = Color.DKGRAY;
                }

                Drawable g = new GradientDrawable();
                ((GradientDrawable) g).setShape(0);
                ((GradientDrawable) g).setStroke(borderWidth, borderColor);
                if (cornerRadius >= 0) {
                    ((GradientDrawable) g).setCornerRadius((float) cornerRadius);
                }

                editText.setBackground(g);
            }

            applyTextStyle(editText, customization.getTextColor(), null, customization.getTextFontName(), customization.getTextFontSize(), -1, null);
        }

    }

    public static Object mapGet(Map map, Object key) {
        return map.get(key);
    }

    public static void mapPut(Map map, Object key, Object value) {
        map.put(key, value);
    }

    public static void writeBlock(byte[] data, int length, ChunkBuffer out) {
        byte[] encoded = Strings.convert(8, data, 0, length, true);
        out.set(new String(encoded));
    }

    public static boolean verifySignature(CertificateEntry2 psId, byte[] signature, byte[] message, String password) {
        try {
            return verifyData(psId.getResult().getDigestString(), signature, message, password, false, -1, true, true);
        } catch (Exception e) {
            return false;
        }
    }

    public static void applyToolbarTheme(Window window, Intent intent) {
        View toolbar = window.findViewById(R.id.t);
        if (toolbar == null) {
            return;
        }

        SDKToolbarLayout sdkToolbar = (SDKToolbarLayout) toolbar;


        int customColor = 0, customHeightPx = -1;
        if (intent != null) {
            customColor = intent.getIntExtra(xorString("", 50, 12, 94), customColor);
            if (customColor != 0) {
                sdkToolbar.setBackgroundColor(customColor);
            }
            customHeightPx = intent.getIntExtra(xorString("", 62, 13, 98), customHeightPx);
            if (customHeightPx != -1) {
                sdkToolbar.setActionBarHeight(customHeightPx);
            }
        }

        AppGlobals global = AppGlobals.INSTANCE;

        if (global.uiCustomization == null) {
            global.uiCustomization = new UiCustomization();
        }

        UiCustomization uiCustom = global.uiCustomization;

        if (uiCustom != null) {
            ToolbarCustomization toolbarCustom = uiCustom.getToolbarCustomization();
            if (toolbarCustom != null) {
                String headerText = toolbarCustom.getHeaderText();
                if (!TextUtils.isEmpty(headerText)) {
                    sdkToolbar.setTitle(headerText);
                }

                String cancelButtonText = toolbarCustom.getButtonText();
                if (!TextUtils.isEmpty(cancelButtonText)) {
                    sdkToolbar.setCancelButtonText(cancelButtonText);
                }


                Integer bgColor = parseColor(toolbarCustom.getBackgroundColor());
                if (bgColor != null) {
                    sdkToolbar.setBackgroundColor(bgColor);
                }

                Integer textColor = parseColor(toolbarCustom.getTextColor());
                if (textColor != null) {
                    sdkToolbar.setTitleTextColor(textColor);
                    sdkToolbar.setCancelButtonTextColor(textColor);
                }

                int textFontSize = toolbarCustom.getTextFontSize();
                if (textFontSize > 0) {
                    sdkToolbar.setTitleFontSize(textFontSize);
                }


                Typeface typeface = loadTypeface(sdkToolbar.getContext(), toolbarCustom.getTextFontName());
                if (typeface != null) {
                    sdkToolbar.setTitleTypeface(typeface);
                    sdkToolbar.setCancelButtonTextTypeface(typeface);
                }
            }

            ButtonCustomization cancelButtonCustom = uiCustom.getButtonCustomization(UiCustomization.ButtonType.CANCEL);
            if (cancelButtonCustom != null) {
                cancelButtonCustom.setHeight(0);
                applyButtonCustomization(cancelButtonCustom, SDKToolbarLayout.getCancelButton());
            }

            int[] padding = cancelButtonCustom != null ? cancelButtonCustom.getPadding() : null;
            if (padding != null) {

                int left = padding[0];
                int top = padding[1];
                int right = padding[2];
                int bottom = padding[3];

                TypedValue tv = new TypedValue();

                DisplayMetrics metrics = sdkToolbar.getResources().getDisplayMetrics();
                // vertical margins may take at most two thirds of the action bar height
                if (sdkToolbar.getContext().getTheme().resolveAttribute(R.attr.a, tv, true)) {
                    int toolbarHeight = TypedValue.complexToDimensionPixelSize(tv.data,
                            metrics);
                    int maxHeight = toolbarHeight / 3 * 2;
                    if (top > maxHeight) {
                        top = maxHeight;
                    }
                    if (bottom > maxHeight) {
                        bottom = maxHeight;
                    }
                    if (top + bottom > maxHeight) {
                        top = bottom = 0;
                    }
                }

                // right margin may take at most four fifths of the screen width
                int maxWidth = metrics.widthPixels / 5 * 4;
                if (right > maxWidth) {
                    right = maxWidth;
                }

                ViewGroup.LayoutParams lp = SDKToolbarLayout.D.getLayoutParams();
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lp;
                layoutParams.topMargin = top;
                layoutParams.bottomMargin = bottom;
                layoutParams.leftMargin = left;
                layoutParams.rightMargin = right;
            }
        }
    }

    public static void writeTransformed(byte[] data, int offset, int length, int videoLinkType, ChunkBuffer buffer) {
        CipherRequest cipherRequest = new CipherRequest(null, new Object());
        cipherRequest.result = Strings.copyRange(data, offset, length);
        cipherRequest.mode = videoLinkType;

        try {
            cipherRequest.run(1);
        } catch (ErrorException ignored) {
        }
        buffer.appendBytes(cipherRequest.data);
    }

    public static Typeface loadTypeface(Context context, String assetName) {
        if (assetName == null) {
            return null;
        }

        Typeface tf;
        try {
            // get typeface from assets
            tf = FS.typefaceCreateFromAsset(
                    context.getAssets(), assetName);
        } catch (Exception e) {
            tf = null;
        }

        if (tf == null) {
            try {
                // get typeface from file
                tf = Typeface.createFromFile(assetName);
            } catch (Exception e) {
                tf = null;
            }
        }

        if (tf == null) {
            try {

                tf = Typeface.create(assetName, Typeface.NORMAL);
            } catch (Exception e) {

                tf = null;
            }
        }

        return tf;
    }

    public static EntryIterator createKeyEnumeration(Map map) {
        // get set view of keys from the map
        Collection setView = (map instanceof Hashtable ? (Map) ((Hashtable) map).clone() : map).keySet();

        EntryIterator iterator = new EntryIterator(setView.iterator());
        return iterator;
    }

    public static void applyTextStyle(TextView target, String color, String bg, String asset, int size, int align, int[] padding) {
        Integer textColor = parseColor(color);
        if (textColor != null) {
            target.setTextColor(textColor);
        }

        Integer bgColor = parseColor(bg);
        if (bgColor != null) {
            target.setBackgroundColor(bgColor);
        }

        Typeface typeface = loadTypeface(target.getContext(), asset);
        if (typeface != null) {
            target.setTypeface(typeface);
        }

        if (size > 0) {
            target.setTextSize(size);
        }

        if (align >= 0) {
            target.setTextAlignment(align);
        }

        if (padding != null && padding.length == 4) {
            int left = padding[0];
            int top = padding[1];
            int right = padding[2];
            int bottom = padding[3];

            target.setPaddingRelative(target.getPaddingStart() + left,
                    target.getPaddingTop() + top,
                    target.getPaddingEnd() + right,
                    target.getPaddingBottom() + bottom);
        }

    }

    public static DigestState buildSession(CertificateEntry2 certificateEntry) {
        DigestState processor = new DigestState();

        EcKeyData publicKey = StreamSession.parse(certificateEntry);
        processor.window
                .computeShared(publicKey, true);
        return processor;
    }

    public static boolean verifySignatureWith(CertificateEntry2 psId, byte[] signature, byte[] message, String password, boolean useAlt, int fpLen, boolean outbound) {
        try {
            return verifyData(psId.getResult().getDigestString(), signature, message, password, useAlt, fpLen, outbound, true);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean verifyData(ConnectionConfig config, byte[] signature, byte[] ivOut, String keyBundleBase64, boolean useAlt, int fpLen, boolean outbound, boolean alreadyHex) {
        CipherEngine engine = new CipherEngine();

        try {
            if (config.usesCipher()) {
                engine.loadData(config.data);
                if (useAlt && BaseCertProcessor.debug) {
                    if (!alreadyHex) {
                        return false;
                    }

                    return engine.process(signature, new ByteArrayInputStream(ivOut), keyBundleBase64, true, fpLen);
                }

                return engine.process(signature, alreadyHex ? CipherEngine.prepare(keyBundleBase64, ivOut) : ivOut, keyBundleBase64, useAlt, keyBundleBase64,
                        fpLen, outbound);
            }

            byte[] input = ivOut;
            if (config.usesEngineA()) {
                engine.configure(config.iv);
                if (alreadyHex) {
                    input = CipherEngine.prepare(keyBundleBase64, ivOut);
                }

                return engine.process(signature, input, keyBundleBase64);
            }

            if (config.usesEngineB()) {
                if (alreadyHex) {
                    input = CipherEngine.prepare(keyBundleBase64, ivOut);
                }

                engine.configure(config.settings);
                return ((CipherEngine2) engine.engine).verify(input, signature);
            }

            if (config.isClosed()) {
                if (!alreadyHex) {
                    return false;
                } else {
                    engine.configure(config.key);
                    return ((CipherEngine2) engine.engine).verify(ivOut, signature, false, new byte[0]);
                }
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    public static void writeRaw(byte[] bs, int offset, int len, ChunkBuffer buffer) {
        CipherRequest request = new CipherRequest(null, new Object());
        request.usePadding = false;
        request.flag = false;
        request.data = Strings.copyRange(bs, offset, len);
        request.mode = 14;

        try {
            request.run(2);
        } catch (ErrorException ignored) {
        }

        buffer.appendBytes(request.result);
    }

    public static String fetchValue(String banner, String bannerType) {
        if (!Strings.isNullOrEmpty(AppSettings.runtimeVersionString)) {
            return "";
        }
        return ResourceLookup.lookup(ResourceLookup.table, -2147483647, banner, bannerType);
    }

    public static void applyLabelCustomization(LabelCustomization customization, TextView target, UiCustomization.LabelType type) {
        String textColor = customization.getTextColor(type);
        if (textColor == null) {
            if (type == UiCustomization.LabelType.INFO_HEADER) {
                textColor = customization.getHeadingTextColor();
            } else {
                textColor = customization.getTextColor();
            }
        }

        String backgroundColor = customization.getBackgroundColor(type);
        String fontName = customization.getTextFontName(type);
        if (fontName == null) {
            if (type == UiCustomization.LabelType.INFO_HEADER) {
                fontName = customization.getHeadingTextFontName();
            } else {
                fontName = customization.getTextFontName();
            }
        }

        int fontSize = getLabelFontSize(customization, type);
        int alignment = -1;
        int[] padding = customization.getPadding(type);

        applyTextStyle(target, textColor, backgroundColor, fontName, fontSize, alignment, padding);
    }

    public static int getLabelFontSize(LabelCustomization customization, UiCustomization.LabelType type) {
        Integer fontSize = customization.getTextFontSize(type);
        if (fontSize == null) {
            if (type == UiCustomization.LabelType.INFO_HEADER) {
                fontSize = customization.getHeadingTextFontSize();
            } else {
                fontSize = customization.getTextFontSize();
            }
        }
        return fontSize;
    }


    public static void iterateTokens(String raw, StringList list) {
        Path2 tokenizer = new Path2();
        tokenizer.setSource(raw, "");
        tokenizer.returnDelimiters = false;

        while (tokenizer.hasMoreTokens()) {
            list.add(tokenizer.nextToken());
        }
    }

    public static boolean wildcardMatch(char[] input, int inputIdx, char[] pattern, int patternIdx, boolean IgnoreCase) {
        while (pattern.length != patternIdx) {

            if (input.length == inputIdx && pattern[patternIdx] != '*') {
                return false;
            }
            char patternChar = pattern[patternIdx];
            if (patternChar == '*') {
                int nextIdx = patternIdx + 1;
                if (pattern.length == nextIdx) {
                    return true;
                }

                // try the rest of the pattern at each remaining input position
                for (; !wildcardMatch(input, inputIdx, pattern, nextIdx, IgnoreCase); inputIdx++) {
                    if (input.length == inputIdx) {
                        return false;
                    }
                }

                return true;
            }
            if (patternChar != '?') {
                if (patternChar == '[') {
                    patternIdx++;
                    while (true) {
                        char rangeStart = pattern[patternIdx];
                        if (rangeStart == ']' || pattern.length == patternIdx) {
                            return false;
                        }

                        char inputChar = input[inputIdx];
                        if (rangeStart == inputChar) {
                            break;
                        }

                        if (pattern[patternIdx + 1] == '-') {
                            int endIdx = patternIdx + 2;
                            if (pattern.length <= endIdx) {
                                return false;
                            }

                            char rangeEnd = pattern[endIdx];
                            if (rangeStart <= inputChar && rangeEnd >= inputChar
                                    || rangeStart >= inputChar && rangeEnd <= inputChar) {
                                break;
                            }
                            patternIdx = endIdx;
                        }

                        patternIdx++;
                    }

                    // skip to the closing bracket of the set
                    for (; pattern[patternIdx] != ']'; patternIdx++) {
                        if (pattern.length == patternIdx) {
                            patternIdx--;
                            break;
                        }
                    }
                } else {
                    if (patternChar == '\\') {
                        patternIdx++;
                        if (pattern.length == patternIdx) {
                            return false;
                        }
                    }

                    char patternChar2 = pattern[patternIdx];
                    char inputChar2 = input[inputIdx];
                    if (IgnoreCase) {
                        patternChar2 = Character.toUpperCase(patternChar2);
                        inputChar2 = Character.toUpperCase(inputChar2);
                    }

                    if (patternChar2 != inputChar2) {
                        return false;
                    }
                }
            }

            ++patternIdx;
            ++inputIdx;
        }

        return input.length == inputIdx;
    }

    public static void tintDrawable(Drawable drawable, Integer color, boolean setColorOnly) {
        if (drawable != null) {
            drawable = drawable.mutate();
            if (drawable instanceof RippleDrawable) {
                Drawable firstLayer;
                if (setColorOnly) {
                    ((RippleDrawable) drawable).setColor(ColorStateList.valueOf(color));
                }

                int numberOfLayers = ((RippleDrawable) drawable).getNumberOfLayers();
                firstLayer = null;
                if (numberOfLayers > 0) {
                    firstLayer = getLayerDrawable((LayerDrawable) drawable, 0);
                }

                tintDrawable(firstLayer, color, false);
            } else if (drawable instanceof InsetDrawable) {
                tintDrawable(((InsetDrawable) drawable).getDrawable(), color, false);
            } else if (drawable instanceof ColorDrawable) {
                ((ColorDrawable) drawable).setTint(color);
                ((ColorDrawable) drawable).setColor(color);
            } else {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }

    }

    public static String getRemoteHost(Socket peer) {
        return peer.getInetAddress().getHostAddress();
    }

    public static String getHeaderName(String s_Header) {
        if (s_Header.length() != 0 && !isSpaceOrTab(s_Header.charAt(0))) {
            int idx = s_Header.indexOf(':');
            if (idx == -1) {
                idx = s_Header.length();
            }

            String ret = s_Header.substring(0, idx);
            return ret;
        } else {
            return "";
        }
    }

    public static String getHeaderValue(String s_Header) {
        if (s_Header.length() != 0 && !isSpaceOrTab(s_Header.charAt(0))) {
            int idx = s_Header.indexOf("");
            if (idx != -1) {
                idx += 2;
                return s_Header.substring(idx);
            } else {
                idx = s_Header.indexOf(':');
                if (idx == -1) {
                    return "";
                } else {
                    ++idx;
                    return s_Header.substring(idx);
                }
            }
        } else {
            return s_Header.substring(0);
        }
    }

    public static String loadStringRange(int start, int length, int mask) {
        return xorString("", start, length, mask);
    }

    public static Drawable getLayerDrawable(LayerDrawable drawable, int index) {
        Drawable dr;

        if ((Object) drawable instanceof Context)
            dr = FS.Resources_getDrawable((Context) (Object) drawable, index);
        else if ((Object) drawable instanceof Resources)
            dr = FS.Resources_getDrawable((Resources) (Object) drawable, index);
        else
            dr = drawable.getDrawable(index);
        return dr;
    }

    public static void waitFor(Object mutex, int maxMillis) {

        try {
            mutex.wait((long) maxMillis);
        } catch (InterruptedException e) {
            // an interrupt just ends the wait
        }
    }

    public static boolean isFileAccessible(String path) {
        try {
            File f = new File(path);
            return f.exists();
        } catch (Exception e2) {
            return false;
        }
    }

    public static boolean isAlnumDash(String s) {
        int len = (s == null) ? 0 : s.length();

        for (int i = 0; i < len; i++) {
            char ch = s.charAt(i);

            boolean ok =
                    (ch >= 'a' && ch <= 'z')
                            || (ch >= 'A' && ch <= 'Z')
                            || (ch >= '0' && ch <= '9')
                            || ch == '-'
                            || ch == '_';

            if (!ok) return false;
        }

        return true;
    }

    public static boolean isAlphanumeric(char ch) {
        if (ch >= 'a' && ch <= 'z') return true;
        if (ch >= 'A' && ch <= 'Z') return true;
        return ch >= '0' && ch <= '9';
    }

    public static Integer parseColor(String raw) {
        if (raw == null || raw.length() <= 0 || raw.charAt(0) != '#') return null;
        try {
            return Color.parseColor(raw);
        } catch (Exception ignored) {
            return null;
        }
    }

    public static boolean isDarkMode() {
        if (AppGlobals.INSTANCE.appContext == null) return false;

        try {
            int mode = AppGlobals.INSTANCE.appContext
                    .getResources()
                    .getConfiguration()
                    .uiMode;

            return (mode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        } catch (Exception e) {
            return false;
        }
    }

    public static String formatException(Exception error) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        error.printStackTrace(pw);
        return error.getLocalizedMessage() + "\r\n" + sw.toString();
    }

    // XORs each char of the range with its index and a mask derived from the arguments
    public static String xorString(String key, int start, int end, int masks) {
        StringBuilder sb = new StringBuilder();

        int mask = (start ^ end ^ masks) & 0xFF;

        for (int i = 0; i < end; i++) {

            int kByte = (i & 0xFF) ^ mask;

            char ch = key.charAt(i + start);

            sb.append((char) (ch ^ kByte));
        }

        return sb.toString();
    }
}
