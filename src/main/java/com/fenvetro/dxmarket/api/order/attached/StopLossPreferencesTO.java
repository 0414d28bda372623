package com.fenvetro.dxmarket.api.order.attached;

import com.fenvetro.dxmarket.api.order.StopTypeEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Representation of the parameters for creating new 
 * stop-loss order.
 */
public class StopLossPreferencesTO extends AttachedPreferencesTO implements CustomSerializable {

	/**
	 * Shared instance returned by getEmptyInstance. The static block makes it read-only, so
	 * setters guarded by checkReadOnly cannot change it.
	 */
	public static final StopLossPreferencesTO EMPTY;

	static {
		EMPTY = new StopLossPreferencesTO();
		EMPTY.setReadOnly();
	}

	private boolean trail = false;

	/**
	 * Starts as DEFAULT; may be set to null, which setReadOnly tolerates.
	 */
	private StopTypeEnum stopType = StopTypeEnum.DEFAULT;

	/**
	 * Stop-loss type, see {@link StopTypeEnum}.
	 * Available types depend on the instrument and selected platform type.
	 * @return stop-loss type.
	 */
	public StopTypeEnum getStopType() {
		return stopType;
	}

	public void setStopType(StopTypeEnum stopType) {
		checkReadOnly();
		this.stopType = stopType;
	}

	/**
	 * Trailing stop order syncs the Stop Loss order price and quantitative price automatically according to price movement. 
	 * For long position, when price goes up, stop moves; when price goes down, stop remains the same.
	 * For short position, when price goes down, stop moves; when price goes up, stop remains the same.
	 * @return True if trailing stop order.
	 */
	public boolean isTrail() {
		return trail;
	}

	public void setTrail(boolean trail) {
		checkReadOnly();
		this.trail = trail;
	}

	@Override
	protected Object cloneInternal() {
		// Creates the concrete type, then fills both the parent and own fields through copySelf.
		StopLossPreferencesTO copy = new StopLossPreferencesTO();
		copySelf(copy);
		return copy;
	}

	/**
	 * Calls the parent copySelf for the shared fields, then copies trail and stopType.
	 */
	protected void copySelf(StopLossPreferencesTO o) {
		super.copySelf(o);
		o.trail = this.trail;
		o.stopType = this.stopType;
	}

	@Override
	protected void diffImpl(DiffableObject diff) {
		super.diffImpl(diff);
		StopLossPreferencesTO d = (StopLossPreferencesTO) diff;
		this.stopType = (StopTypeEnum) Util.diff(this.stopType, d.stopType);
	}

	@Override
	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		StopLossPreferencesTO other = (StopLossPreferencesTO) obj;
		if (this.stopType != null ? !this.stopType.equals(other.stopType) : other.stopType != null) {
			return false;
		}
		if (this.trail != other.trail) {
			return false;
		}
		return true;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (stopType != null ? stopType.hashCode() : 0);
		result = 31 * result + (trail ? 1 : 0);
		return result;
	}

	@Override
	protected void patchImpl(DiffableObject diff) {
		super.patchImpl(diff);
		StopLossPreferencesTO d = (StopLossPreferencesTO) diff;
		this.stopType = (StopTypeEnum) Util.patch(this.stopType, d.stopType);
	}

	@Override
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 36) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
		// After the parent fields: stopType, then trail, matching writeSelf.
		this.stopType = (StopTypeEnum) in.readCustomSerializable();
		this.trail = in.readBoolean();
	}

	@Override
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// The stop type is frozen together with the parent state, only on the call where
			// super.setReadOnly returns true.
			if (stopType != null) {
				stopType.setReadOnly();
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("StopLossPreferencesTO").append('{');
		buf.append("stopType=").append(stopType).append(", ");
		buf.append("trail=").append(trail);
		buf.append(", ").append(super.toString());
		buf.append('}');
		return buf.toString();
	}

	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 36) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
		// Order must match readSelf: parent fields, then stopType, then trail.
		out.writeCustomSerializable(stopType);
		out.writeBoolean(trail);
	}
}
