package app.text;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.alrovan.ipworks3ds.sdk.AuthenticationRequestParameters;
import com.alrovan.ipworks3ds.sdk.ChallengeParameters;
import com.alrovan.ipworks3ds.sdk.ChallengeStatusReceiver;
import com.alrovan.ipworks3ds.sdk.Transaction;
import com.alrovan.ipworks3ds.sdk.exception.InvalidInputException;
import com.alrovan.ipworks3ds.sdk.exception.SDKRuntimeException;

import java.util.Objects;

public class SdkTransaction
  implements Transaction
{
	public final String dialogMessage;
	public AuthRequestParams authParameters;
	public AppDialog progressDialog;
	public final String sdkTransactionId;

	public SdkTransaction(String paramString1, String paramString2)
	{
		this.dialogMessage = paramString1;
		this.sdkTransactionId = paramString2;
	}

	@Override
	public void close()
	{
		AppGlobals localAppGlobals = AppGlobals.INSTANCE;
		String str = StringDecoder.xorString("", 273, 18, 64);
		ActionHolder localActionHolder = localAppGlobals.engine;
		if (localActionHolder != null)
			localActionHolder.logMessage(2, str, AppGlobals.INFO_TAG);
		this.authParameters = null;
		AppDialog localAppDialog = this.progressDialog;
		if (localAppDialog != null)
			localAppDialog.dismiss();
		this.progressDialog = null;
		localAppGlobals.checkInitialized();
		localAppGlobals.engine.close();
	}

	@Override
	public void doChallenge(final Activity paramActivity, ChallengeParameters paramChallengeParameters, ChallengeStatusReceiver paramChallengeStatusReceiver, int paramInt)
		throws InvalidInputException, SDKRuntimeException
	{
		if (paramInt < 5)
			throw new InvalidInputException(StringDecoder.xorString("", 90, 48, 55));
		if (!DebugDetector.debugDetected)
		{
			AppGlobals.INSTANCE.reportStatus(3, 3);
			return;
		}
		EventLogger.logEvent(4);
		AppGlobals localAppGlobals = AppGlobals.INSTANCE;
		localAppGlobals.statusReceiver = new ChallengeReceiverProxy(paramChallengeStatusReceiver);
		localAppGlobals.checkInitialized();
		ActionHolder localActionHolder = localAppGlobals.engine;
		boolean bool1;
		try
		{
			paramActivity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					SdkTransaction localTransaction = SdkTransaction.this;
					Activity localActivity = paramActivity;
					if (localTransaction.progressDialog == null)
					{
						AppGlobals localAppGlobals2 = AppGlobals.INSTANCE;
						String str = StringDecoder.xorString("", 247, 26, 104);
						ActionHolder localActionHolder2 = localAppGlobals2.engine;
						if (localActionHolder2 != null)
							localActionHolder2.logMessage(2, str, AppGlobals.INFO_TAG);
						ConfigSettings localConfigSettings = localAppGlobals2.config;
						boolean bool2 = localConfigSettings.verbose;
						boolean bool3 = localConfigSettings.followRedirects;
						String str1 = localTransaction.dialogMessage;
						AppDialog localAppDialog = new AppDialog(localActivity);
						if (localAppGlobals2.config.debug)
							localAppDialog.minShowMillis = 2000;
						localAppDialog.enabled = bool3;
						localAppDialog.keepBackground = bool2;
						localAppDialog.imageName = str1;
						localAppDialog.customLayout = true;
						localTransaction.progressDialog = localAppDialog;
					}
					localTransaction.progressDialog.show();
				}
			});
			try
			{
				String str1 = paramChallengeParameters.e();
				localActionHolder.setLabel(Objects.toString(paramChallengeParameters.d(), ""));
				if ((str1 != null) && (str1.length() != 0))
				{
					localActionHolder.sendData(str1);
				}
				else
				{
					localActionHolder.query(StringDecoder.xorString("", 138, 17, 11) + Objects.toString(paramChallengeParameters.c(), ""));
					localActionHolder.query(StringDecoder.xorString("", 155, 20, 17) + Objects.toString(paramChallengeParameters.a(), ""));
					localActionHolder.query(StringDecoder.xorString("", 175, 17, 2) + Objects.toString(paramChallengeParameters.b(), ""));
					localActionHolder.sendData((String)null);
				}
				localActionHolder.query(StringDecoder.xorString("", 192, 14, 13) + paramInt);
			}
			catch (ConfigException localConfigException)
			{
				AppGlobals localAppGlobals3 = AppGlobals.INSTANCE;
				localAppGlobals3.logWarning(StringDecoder.xorString("", 206, 41, 53) + localConfigException.toString());
				localAppGlobals3.reportError(localConfigException);
				return;
			}
			bool1 = ChallengeActivity.performRequest((Handler)null);
		}
		finally
		{
			// the progress dialog is dismissed on every way out of the request
			paramActivity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					AppDialog localAppDialog = SdkTransaction.this.progressDialog;
					if (localAppDialog != null)
						localAppDialog.dismiss();
				}
			});
		}
		if (!bool1)
			return;
		paramActivity.startActivity(StringDecoder.createChallengeIntent(localActionHolder, paramActivity));
	}

	@Override
	public AuthenticationRequestParameters getAuthenticationRequestParameters()
		throws SDKRuntimeException
	{
		if (!DebugDetector.debugDetected)
		{
			AppGlobals.INSTANCE.reportStatus(3, 3);
			return null;
		}
		if (this.authParameters == null)
		{
			AppGlobals localAppGlobals = AppGlobals.INSTANCE;
			localAppGlobals.checkInitialized();
			ActionHolder localActionHolder = localAppGlobals.engine;
			localActionHolder.ensureQuestionLoaded();
			EventLogger.logEvent(8);
			String str1;
			String str2;
			String str3;
			String str4;
			String str5;
			try
			{
				localActionHolder.query(StringDecoder.xorString("", 0, 16, 23) + this.sdkTransactionId);
				localActionHolder.setLocale(this.dialogMessage);
				SdkSession localSession = localActionHolder.session;
				str1 = "";
				if (localSession == null)
				{
					str2 = "";
				}
				else
				{
					try
					{
						// the session is set up lazily on first use
						if (!localSession.initialized)
						{
							localSession.initialize();
							localSession.initialized = true;
						}
						str2 = localSession.store.getVersion();
					}
					catch (SessionException localSessionException)
					{
						throw new ConfigException(localSessionException, StringDecoder.xorString("", 492, 6, 24));
					}
				}
				str3 = localActionHolder.query(StringDecoder.xorString("", 16, 10, 107));
				str4 = localActionHolder.query(StringDecoder.xorString("", 26, 21, 89));
				str5 = localActionHolder.query(StringDecoder.xorString("", 47, 18, 35));
			}
			catch (ConfigException localConfigException)
			{
				AppGlobals.INSTANCE.logWarning(StringDecoder.xorString("", 65, 25, 120) + localConfigException.toString());
				throw new DeviceException(localConfigException);
			}
			SdkSession localSession2 = localActionHolder.session;
			this.authParameters = new AuthRequestParams(localActionHolder.getDeviceData(), str3, str4, localSession2 != null ? localSession2.store.getPublicKey() : str1, str5, this.sdkTransactionId, str2);
		}
		return this.authParameters;
	}

	public ProgressDialog getProgressView(Activity paramActivity)
		throws InvalidInputException
	{
		if (this.progressDialog == null)
		{
			AppGlobals localAppGlobals = AppGlobals.INSTANCE;
			String str = StringDecoder.xorString("", 247, 26, 104);
			ActionHolder localActionHolder = localAppGlobals.engine;
			if (localActionHolder != null)
				localActionHolder.logMessage(2, str, AppGlobals.INFO_TAG);
			ConfigSettings localConfigSettings = localAppGlobals.config;
			boolean bool1 = localConfigSettings.verbose;
			boolean bool2 = localConfigSettings.followRedirects;
			String str1 = this.dialogMessage;
			AppDialog localAppDialog = new AppDialog(paramActivity);
			if (localAppGlobals.config.debug)
				localAppDialog.minShowMillis = 2000;
			localAppDialog.enabled = bool2;
			localAppDialog.keepBackground = bool1;
			localAppDialog.imageName = str1;
			localAppDialog.customLayout = true;
			this.progressDialog = localAppDialog;
		}
		return this.progressDialog;
	}
}
