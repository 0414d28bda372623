/*
 * Deprecated autostarting live object for categories, kept as one instance per object id in the
 * registry. Every request it builds carries the same fixed dummy value.
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractAutostartLO;
import com.fenvetro.dxmobile.cosmos.api.request.CategoriesRequest;
import com.fenvetro.dxmobile.cosmos.api.response.CategoriesResponse;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

@Deprecated
public class CategoriesLO extends AbstractAutostartLO {
	public static CategoriesLO getInstance(LiveObjectRegistry registry) {
		// Default id shared by all callers of this overload.
		return getInstance(registry, "CosmosCategories");
	}

	public static CategoriesLO getInstance(LiveObjectRegistry registry,
			String oid) {
		// Returns the registered instance for this id, or creates and registers one if none
		// exists.
		CategoriesLO lo = (CategoriesLO) registry.getLiveObject(oid);
		if (lo == null) {
			lo = new CategoriesLO(oid);
			registry.register(lo);
		}
		return lo;
	}

	protected CategoriesLO(String oid) {
		super(oid, new CategoriesResponse());
	}

	public synchronized ChangeRequest newChangeRequest() {
		CategoriesRequest request = (CategoriesRequest) super.newChangeRequest();
		// The dummy is the same constant each time, so consecutive requests do not differ by this
		// field.
		request.setDummy("a");
		return request;
	}
}
