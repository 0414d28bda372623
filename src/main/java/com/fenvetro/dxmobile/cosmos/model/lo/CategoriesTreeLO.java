/*
 * Live object for the instrument category tree, with one instance per object id in the registry.
 * Its request builder gives each request a fresh random dummy value, so no two requests carry the
 * same one.
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.cosmos.api.request.CategoriesTreeRequest;
import com.fenvetro.dxmobile.cosmos.api.response.CategoriesTreeResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

import java.util.UUID;

/**
 * The live object to get list of instrument categories
 */
public class CategoriesTreeLO extends AbstractLO {

	public static CategoriesTreeLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "CategoriesTree");
	}

	public static CategoriesTreeLO getInstance(LiveObjectRegistry registry,
			String oid) {
		// Returns the registered instance for this id, or creates and registers one if none
		// exists.
		CategoriesTreeLO lo = (CategoriesTreeLO) registry.getLiveObject(oid);
		if (lo == null) {
			lo = new CategoriesTreeLO(oid);
			registry.register(lo);
		}
		return lo;
	}

	protected CategoriesTreeLO(String oid) {
		super(oid, new CategoriesTreeResponse());
	}

	/**
	 * make request to get categories list each time it called
	 */
	public CategoriesTreeRequest newCategoriesTreeRequest() {
		CategoriesTreeRequest request = (CategoriesTreeRequest) super
				.newChangeRequest();
		// A random UUID string makes the dummy different on every call.
		request.setDummy(UUID.randomUUID().toString());
		return request;
	}

}
