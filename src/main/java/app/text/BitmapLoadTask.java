package app.text;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class BitmapLoadTask extends AsyncTask
{
	public WeakReference<ImageView> imageViewRef;	// weak reference to imageView
	public Map <String, Bitmap> bitmapCache;		// tham khao cache bitmap
	
	public BitmapLoadTask (ImageView v, Map <String, Bitmap> cache)
	{
		imageViewRef = new WeakReference <ImageView> (v);
		bitmapCache = cache;
	}
	
	@Override
	public Object doInBackground (Object[] params)
	{
		String name = ((String[])params)[0];
		Bitmap bitmap = null;
		
		// check cache
		if (bitmapCache == null)
			bitmapCache = new HashMap<String, Bitmap>();
		if (bitmapCache.containsKey(name))
			return bitmapCache.get(name);

		try {
			// get the inputStream and decode the bitmap
			InputStream is = FirebasePerfUrlConnection.openStream (new URL(name));
			bitmap = BitmapFactory.decodeStream(is);
			
			// put into cache
			bitmapCache.put (name, bitmap);
		}
		catch (Exception ex) {
			AppGlobals.instance.logWarning (StringDecoder.decode ("", 716, 30, 72) + name + StringDecoder.decode ("", 746, 3, 39) + ex.getMessage());
		}
		return bitmap;
	}

	@Override
	public void onPostExecute (Object param0)
	{
		Bitmap bitmap = (Bitmap)param0;
		try {
			if (imageViewRef != null) {
				ImageView imageView = (ImageView)imageViewRef.get();
				if (imageView != null) {
					imageView.setImageBitmap (bitmap);
				}
			}
		}
		catch (Exception e) {
			AppGlobals.instance.logWarning (StringDecoder.decode ("", 749, 21, 37) + e.getMessage());
		}
	}
}
