package com.fenvetro.dxmarket.client.model.atomic.manager;

/**
 * Serves callbacks of start and finish of requests. 
 */
public interface RequestManager {
	/**
	 * Shared no-op instance that can be used wherever a manager is required but no tracking is
	 * wanted.
	 */
	public static final RequestManager DEFAULT = new RequestManager() {
		@Override
		public void onRequest(String key) {
			// do nothing
		}

		@Override
		public void onResponse(String key) {
			// do nothing
		}
	};
	
	/**
	 * On start of request.
	 * @param key is string key that can be used to match on finish and on start request call.
	 */
	void onRequest(String key);
	
	/**
	 * On finish of request.
	 * @param key is string key that can be used to match on finish and on start request call.
	 */
	void onResponse(String key);
	
} // RequestManager
