/*
 * Carries state-machine actions as a diffable, serializable transfer object: two lists and three
 * single actions. Every field starts at a shared EMPTY value, and setters pass each new value
 * through checkIfNull. setReadOnly dereferences the fields without null checks. copySelf,
 * diffImpl, patchImpl, equals, hashCode and toString each walk the same five fields. readSelf and
 * writeSelf handle them in one fixed order gated by protocol version, and a shared read-only EMPTY
 * instance is what getEmptyInstance returns.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StateMachineTO extends DiffableObject implements CustomSerializable {

	/**
	 * Shared default instance; the static block at the end of the class makes it read-only once it
	 * is built.
	 */
	public static final StateMachineTO EMPTY = new StateMachineTO();

	private ListTO allowedActions = ListTO.EMPTY;
	private StateMachineActionTO bannerAction = StateMachineActionTO.EMPTY;
	private StateMachineActionTO kycAction = StateMachineActionTO.EMPTY;
	private ListTO menuActions = ListTO.EMPTY;
	private StateMachineActionTO tradeAction = StateMachineActionTO.EMPTY;


	public StateMachineTO() {
		super();
	}

	protected Object cloneInternal() {
		StateMachineTO result = new StateMachineTO();
		copySelf(result);
		return result;
	}

	/**
	 * Copies field references rather than the objects they point to, so a clone shares its lists
	 * and actions with the source until a setter replaces them.
	 */
	protected void copySelf(StateMachineTO result) {
		super.copySelf(result);
		result.allowedActions = allowedActions;
		result.bannerAction = bannerAction;
		result.kycAction = kycAction;
		result.menuActions = menuActions;
		result.tradeAction = tradeAction;
	}

	/**
	 * Each field is replaced by Util.diff of its own value against the matching field of base, so
	 * afterwards this object holds the diff results, not its former state. If base is not a
	 * StateMachineTO, the cast throws ClassCastException.
	 */
	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		StateMachineTO casted = (StateMachineTO) base;
		this.allowedActions = (ListTO) Util.diff(allowedActions, casted.allowedActions);
		this.bannerAction = (StateMachineActionTO) Util.diff(bannerAction, casted.bannerAction);
		this.kycAction = (StateMachineActionTO) Util.diff(kycAction, casted.kycAction);
		this.menuActions = (ListTO) Util.diff(menuActions, casted.menuActions);
		this.tradeAction = (StateMachineActionTO) Util.diff(tradeAction, casted.tradeAction);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) return false;
		StateMachineTO casted = (StateMachineTO) obj;
		return
			(allowedActions != null ? allowedActions.equals(casted.allowedActions) : casted.allowedActions == null) &&
			(bannerAction != null ? bannerAction.equals(casted.bannerAction) : casted.bannerAction == null) &&
			(kycAction != null ? kycAction.equals(casted.kycAction) : casted.kycAction == null) &&
			(menuActions != null ? menuActions.equals(casted.menuActions) : casted.menuActions == null) &&
			(tradeAction != null ? tradeAction.equals(casted.tradeAction) : casted.tradeAction == null);
	}

	public ListTO getAllowedActions() {
		return allowedActions;
	}

	public StateMachineActionTO getBannerAction() {
		return bannerAction;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public StateMachineActionTO getKycAction() {
		return kycAction;
	}

	public ListTO getMenuActions() {
		return menuActions;
	}

	public StateMachineActionTO getTradeAction() {
		return tradeAction;
	}

	public int hashCode() {
		// Folds the same five fields as equals with multiplier 31, so equal objects produce equal
		// hashes.
		int hash = super.hashCode();
		hash = 31 * hash + (allowedActions != null ? allowedActions.hashCode() : 0);
		hash = 31 * hash + (bannerAction != null ? bannerAction.hashCode() : 0);
		hash = 31 * hash + (kycAction != null ? kycAction.hashCode() : 0);
		hash = 31 * hash + (menuActions != null ? menuActions.hashCode() : 0);
		hash = 31 * hash + (tradeAction != null ? tradeAction.hashCode() : 0);
		return hash;
	}

	/**
	 * Counterpart of diffImpl: each field becomes Util.patch of its current value with the diff's
	 * matching field, in the same field order.
	 */
	protected void patchImpl(DiffableObject diff) {
		super.patchImpl(diff);
		StateMachineTO casted = (StateMachineTO) diff;
		this.allowedActions = (ListTO) Util.patch(allowedActions, casted.allowedActions);
		this.bannerAction = (StateMachineActionTO) Util.patch(bannerAction, casted.bannerAction);
		this.kycAction = (StateMachineActionTO) Util.patch(kycAction, casted.kycAction);
		this.menuActions = (ListTO) Util.patch(menuActions, casted.menuActions);
		this.tradeAction = (StateMachineActionTO) Util.patch(tradeAction, casted.tradeAction);
	}

	/**
	 * Fields are read in exactly the order writeSelf writes them. At version 100, for example, it
	 * reads allowedActions, bannerAction, menuActions and tradeAction, while kycAction keeps its
	 * current value because it is on the wire only from version 212.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 59)
			throw new InvalidObjectException("Unable to serialize/deserialize this class "
				+ "for protocol version " + version);
		super.readSelf(in);
		// Streams from versions 59 to 74 carry no allowedActions, so the field keeps its prior
		// value, ListTO.EMPTY on a fresh object.
		if (version >= 75)
			allowedActions = (ListTO) in.readCustomSerializable();
		bannerAction = (StateMachineActionTO) in.readCustomSerializable();
		if (version >= 212)
			kycAction = (StateMachineActionTO) in.readCustomSerializable();
		menuActions = (ListTO) in.readCustomSerializable();
		tradeAction = (StateMachineActionTO) in.readCustomSerializable();
	}

	public void setAllowedActions(ListTO allowedActions) {
		// Each setter calls checkReadOnly first, so frozen instances such as EMPTY go through that
		// guard before checkIfNull sees the new value.
		checkReadOnly();
		checkIfNull(allowedActions);
		this.allowedActions = allowedActions;
	}

	public void setBannerAction(StateMachineActionTO bannerAction) {
		checkReadOnly();
		checkIfNull(bannerAction);
		this.bannerAction = bannerAction;
	}

	public void setKycAction(StateMachineActionTO kycAction) {
		checkReadOnly();
		checkIfNull(kycAction);
		this.kycAction = kycAction;
	}

	public void setMenuActions(ListTO menuActions) {
		checkReadOnly();
		checkIfNull(menuActions);
		this.menuActions = menuActions;
	}

	public boolean setReadOnly() {
		// Children are made read-only only when super.setReadOnly returns true; on false this
		// returns false without touching them.
		if (super.setReadOnly()) {
			allowedActions.setReadOnly();
			bannerAction.setReadOnly();
			kycAction.setReadOnly();
			menuActions.setReadOnly();
			tradeAction.setReadOnly();
			return true;
		}
		return false;
	}

	public void setTradeAction(StateMachineActionTO tradeAction) {
		checkReadOnly();
		checkIfNull(tradeAction);
		this.tradeAction = tradeAction;
	}

	public String toString() {
		return "StateMachineTO{"
			+ "allowedActions=" + allowedActions + ", "
			+ "bannerAction=" + bannerAction + ", "
			+ "kycAction=" + kycAction + ", "
			+ "menuActions=" + menuActions + ", "
			+ "tradeAction=" + tradeAction + ", "
			+ super.toString() + '}';
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 59)
			throw new InvalidObjectException("Unable to serialize/deserialize this class "
				+ "for protocol version " + version);
		super.writeSelf(out);
		// Any change to this sequence or its version gates must be made in readSelf too, or the
		// other side reads misaligned data.
		if (version >= 75)
			out.writeCustomSerializable(allowedActions);
		out.writeCustomSerializable(bannerAction);
		if (version >= 212)
			out.writeCustomSerializable(kycAction);
		out.writeCustomSerializable(menuActions);
		out.writeCustomSerializable(tradeAction);
	}

	static {
		// Runs after all static field initializers, so EMPTY is already built with its default
		// fields when it is frozen.
		EMPTY.setReadOnly();
	}
}
