package ua.gartevan.tradingview;

/**
 * Android resource identifiers for the application package.
 */
public final class R 
{
	
    /** Private constructor prevents external instantiation. */
    private R() {
    	
    }

    public static final class attr {
    	
        /** Private constructor prevents external instantiation. */
        private attr() {
        	
        }
      
    }
    
    public static final class id {
    	
        /** Private constructor prevents external instantiation. */
        private id() { }
      
    }

    public static final class styleable {

        /** Private constructor prevents external instantiation. */
        private styleable() {
        }
        
        // Were 0x7f040a9d, 0x7f040a9e: aapt1 cannot pin attr ids, so the app's attrs stand in their place.
        public static int[] resourceIds = new int[] {com.ralmetro.android.R.attr.multicharts, com.ralmetro.android.R.attr.chartTheme};
        public static int flags = 1;
        public static int defaultResId = 0;
        
    }
}
