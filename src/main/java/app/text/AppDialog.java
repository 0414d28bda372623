package app.text;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fullstory.FS;
import com.alrovan.ipworks3ds.sdk.R;

public
class AppDialog
extends ProgressDialog {
  
  public
  boolean customLayout = false,
          keepBackground = false,
          enabled = true;
  
  public
  String imageName = null;
  
  public
  int minShowMillis = 0;
  
  public boolean showing = false;
  public boolean dimBackground = true;
  public final Activity activity;
  public long showStartTime;
  
  public
  AppDialog (Activity activity) {
    super (activity);
    this.activity = activity;
    setCancelable (false);
    setProgressStyle (ProgressDialog.STYLE_SPINNER);
    setIndeterminate (true);
  }
  
  @Override
  public
  void dismiss () {
    if (this.enabled) {
      showing = false;
      // keep the dialog visible for at least minShowMillis
      if (minShowMillis > 0) {
        try {
          while ((System.currentTimeMillis () - showStartTime) < minShowMillis)
            Thread.sleep (200);
        } catch (java.lang.InterruptedException e) {}
      }
      showStartTime = 0;
      try { if (!activity.isDestroyed ())  super.dismiss (); }
      catch (Exception e) {
        AppGlobals.INSTANCE.logInfo (StringDecoder.xorString("", 494, 35, 30) + e.getMessage());
      }
    }
  }
  
  @Override
  public
  void onCreate (Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);
    
    // remove window background
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    
    // Set window position
    getWindow().setGravity (Gravity.CENTER);
    
    if (!dimBackground)  getWindow().clearFlags (WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      
    if (this.customLayout)
    {
      setContentView (R.layout.c);
      ConstraintLayout constraintLayout = findViewById (R.id.z);
      
      if (!keepBackground)  constraintLayout.setBackgroundColor (Color.TRANSPARENT); // transparent
      
      ImageView image = findViewById (R.id.g);
      int resId = 0;
      if (imageName != null) {
        String picName = StringDecoder.xorString("", 472, 14, 4) + imageName.toLowerCase ();
        Context context = AppGlobals.INSTANCE.appContext;
        if (context != null)  resId = context.getResources (). getIdentifier(picName, StringDecoder.xorString("", 486, 8, 34), context.getPackageName ());
      }
      
      if (resId > 0)  FS.Resources_setImageResource(image, resId);
      else            constraintLayout.removeView (image);
    }
    else  setContentView (R.layout.d);
    
    ProgressBar progressBar = findViewById (R.id.q);

    if (progressBar != null) {
      ColorStateList colorStateList;
      Integer color = StringDecoder.parseColor (AppGlobals.INSTANCE.config.progressColor);
      
      if (color == null) {
        TypedValue typedValue = new TypedValue();
        int[] attributed = new int[]{ R.attr.b };
        TypedArray array = activity.obtainStyledAttributes (
                typedValue.data, attributed);
        color = array.getColor (0, 0);
        array.recycle ();
        Intent intent = activity.getIntent();
        if (intent != null) {
          color = intent.getIntExtra(StringDecoder.xorString("", 533, 12, 60),
                  color);
        }
      }
      colorStateList = ColorStateList.valueOf (color);
      progressBar.setIndeterminateTintList (colorStateList);
    }
  }
  
  @Override
  public
  void show () {
    if (this.enabled && !showing) {
      showing = true;
      showStartTime = System.currentTimeMillis ();
      super.show ();
    }
  }
}
