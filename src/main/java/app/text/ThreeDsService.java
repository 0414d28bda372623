package app.text;

import android.content.Context;

import com.alrovan.ipworks3ds.sdk.ClientEventListener;
import com.alrovan.ipworks3ds.sdk.ConfigParameters;
import com.alrovan.ipworks3ds.sdk.SecurityEventListener;
import com.alrovan.ipworks3ds.sdk.ThreeDS2Service;
import com.alrovan.ipworks3ds.sdk.Transaction;
import com.alrovan.ipworks3ds.sdk.customization.UiCustomization;
import com.alrovan.ipworks3ds.sdk.exception.InvalidInputException;
import com.alrovan.ipworks3ds.sdk.exception.SDKAlreadyInitializedException;
import com.alrovan.ipworks3ds.sdk.exception.SDKNotInitializedException;
import com.alrovan.ipworks3ds.sdk.exception.SDKRuntimeException;

import java.util.List;

public interface ThreeDsService extends ThreeDS2Service {
  public static final ThreeDsService DEFAULT = AppGlobals.INSTANCE;

  @Override
  void initialize(Context context, ConfigParameters params, String locale, UiCustomization uiCustomization,
                  ClientEventListener clientEventListener, SecurityEventListener securityEventListener) throws
      InvalidInputException, SDKAlreadyInitializedException, SDKRuntimeException;

  @Override
  Transaction createTransaction(String directoryServerID, String MessageVersion) throws InvalidInputException, SDKNotInitializedException,
      SDKRuntimeException;

  String getSDKVersion() throws SDKNotInitializedException, SDKRuntimeException;

  @Override
  List getWarnings() throws SDKNotInitializedException;

  @Override
  void cleanup(Context context) throws SDKNotInitializedException;
}
