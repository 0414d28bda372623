/*
 * Live object for the second category tree format, with one instance per object id. Each request
 * it builds is stamped with the current time.
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.cosmos.api.request.CategoriesTreeV2Request;
import com.fenvetro.dxmobile.cosmos.api.response.CategoriesTreeV2Response;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class NewDesignCategoriesTreeLO extends AbstractLO {
	public static NewDesignCategoriesTreeLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "NewCategoriesTree");
	}

	public static NewDesignCategoriesTreeLO getInstance(LiveObjectRegistry registry, String oid) {
		// Returns the registered instance for this id, or creates and registers one if none
		// exists.
		NewDesignCategoriesTreeLO lo = (NewDesignCategoriesTreeLO) registry.getLiveObject(oid);
		if (lo == null) {
			lo = new NewDesignCategoriesTreeLO(oid);
			registry.register(lo);
		}
		return lo;
	}

	protected NewDesignCategoriesTreeLO(String oid) {
		super(oid, new CategoriesTreeV2Response());
	}

	public CategoriesTreeV2Request newCategoriesTreeV2Request() {
		CategoriesTreeV2Request request = (CategoriesTreeV2Request)super.newChangeRequest();
		// The timestamp is set on every request built here, so requests made at different times
		// differ.
		request.setTimestamp(System.currentTimeMillis());
		return request;
	}
}
