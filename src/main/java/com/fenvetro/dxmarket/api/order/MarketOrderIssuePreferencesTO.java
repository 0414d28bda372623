/*
 * Market-order preferences that add no fields to SimpleOrderIssuePreferencesTO: cloning, reading
 * and writing all pass straight to the parent, and toString only wraps the parent's text in this
 * class's name. A shared EMPTY instance, frozen once at class load, is what getEmptyInstance
 * returns.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;

public class MarketOrderIssuePreferencesTO extends SimpleOrderIssuePreferencesTO
	implements CustomSerializable
{

	public static final MarketOrderIssuePreferencesTO EMPTY;
	static {
		// EMPTY is built and frozen in one static block, so every caller of getEmptyInstance gets
		// the same read-only object.
		EMPTY = new MarketOrderIssuePreferencesTO();
		EMPTY.setReadOnly();
	}

	protected Object cloneInternal() {
		// A fresh instance is created here and then filled from this one through copySelf, which
		// copies only the parent's fields.
		MarketOrderIssuePreferencesTO result = new MarketOrderIssuePreferencesTO();
		copySelf(result);
		return result;
	}

	protected void copySelf( MarketOrderIssuePreferencesTO copy ) {
		super.copySelf(copy);
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public void readSelf( CustomInputStream in ) throws IOException {
		super.readSelf(in);
	}

	public String toString() {
		return new StringBuffer()
			.append("MarketOrderIssuePreferencesTO{")
			.append(super.toString()).append("}")
			.toString();
	}

	public void writeSelf( CustomOutputStream out ) throws IOException {
		super.writeSelf(out);
	}

}
