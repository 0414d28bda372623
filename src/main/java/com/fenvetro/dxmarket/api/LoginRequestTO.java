/*
 * Carries a login request as a ChangeRequest: device platform, device type, host address, login
 * and password. The request can be copied, diffed, patched, compared and streamed. Every field
 * starts as an empty string, and each setter first calls checkReadOnly and then checkIfNull, so
 * the static EMPTY instance, frozen at class load, keeps those defaults. isEmpty just compares
 * against EMPTY, and readSelf and writeSelf must keep the same field order.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class LoginRequestTO extends ChangeRequest implements CustomSerializable {
	public static final String LOGIN_ID = "Login";
	private String deviceOS = ""; // Platform (iOS / Android / ...) 
	private String deviceType = ""; // Device type (e.g. iPad, Samsung Galaxy S II, etc) 
	private String hostAddress = ""; // Host address for request 
	private String login = ""; // Login of the user 
	private String password = ""; // Password of the user 
	public static final LoginRequestTO EMPTY;
	static {
		EMPTY = new LoginRequestTO();
		EMPTY.setReadOnly();
	}

	protected Object cloneInternal() {
		LoginRequestTO clone = new LoginRequestTO();
		copySelf(clone);
		return clone;
	}

	/**
	 * Copies the base state, then assigns each of the five string references to the target.
	 */
	protected void copySelf(LoginRequestTO to) {
		super.copySelf(to);
		to.deviceOS = this.deviceOS;
		to.deviceType = this.deviceType;
		to.hostAddress = this.hostAddress;
		to.login = this.login;
		to.password = this.password;
	}

	/**
	 * Runs the base diff first, then replaces each field with Util.diff of its own value and the
	 * other object's; patchImpl walks the same five fields in the same order.
	 */
	protected void diffImpl(DiffableObject object) {
		super.diffImpl(object);
		LoginRequestTO to = (LoginRequestTO)object;
		deviceOS = (String)Util.diff(deviceOS, to.deviceOS);
		deviceType = (String)Util.diff(deviceType, to.deviceType);
		hostAddress = (String)Util.diff(hostAddress, to.hostAddress);
		login = (String)Util.diff(login, to.login);
		password = (String)Util.diff(password, to.password);
	}

	/**
	 * The cast below relies on super.equals having returned true; each field is then compared
	 * null-safely.
	 */
	public boolean equals(Object object) {
		if (!super.equals(object))
			return false;
		LoginRequestTO loginRequestTO = (LoginRequestTO)object;
		if (deviceOS != null ? !deviceOS.equals(loginRequestTO.deviceOS) : loginRequestTO.deviceOS != null)
			return false;
		if (deviceType != null ? !deviceType.equals(loginRequestTO.deviceType) : loginRequestTO.deviceType != null)
			return false;
		if (hostAddress != null ? !hostAddress.equals(loginRequestTO.hostAddress) : loginRequestTO.hostAddress != null)
			return false;
		if (login != null ? !login.equals(loginRequestTO.login) : loginRequestTO.login != null)
			return false;
		if (password != null ? !password.equals(loginRequestTO.password) : loginRequestTO.password != null)
			return false;
		return true;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public String getHostAddress() {
		return hostAddress;
	}

	public String getLogin() {
		return login;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * The platform accessors read and write the deviceOS field.
	 */
	public String getPlatform() {
		return deviceOS;
	}

	/**
	 * A 31-multiplier chain over the base hash and the same five strings that equals compares, so
	 * equal objects hash alike.
	 */
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (deviceOS != null ? deviceOS.hashCode() : 0);
		result = 31 * result + (deviceType != null ? deviceType.hashCode() : 0);
		result = 31 * result + (hostAddress != null ? hostAddress.hashCode() : 0);
		result = 31 * result + (login != null ? login.hashCode() : 0);
		result = 31 * result + (password != null ? password.hashCode() : 0);
		return result;
	}

	/**
	 * True only when the base state and all five strings equal the defaults held by EMPTY.
	 */
	public boolean isEmpty() {
		return equals(EMPTY);
	}

	protected void patchImpl(DiffableObject object) {
		super.patchImpl(object);
		LoginRequestTO to = (LoginRequestTO)object;
		deviceOS = (String)Util.patch(deviceOS, to.deviceOS);
		deviceType = (String)Util.patch(deviceType, to.deviceType);
		hostAddress = (String)Util.patch(hostAddress, to.hostAddress);
		login = (String)Util.patch(login, to.login);
		password = (String)Util.patch(password, to.password);
	}

	/**
	 * Reads the base fields, then deviceOS, deviceType, hostAddress, login and password, in
	 * exactly the order writeSelf emits them. Changing one side without the other misaligns every
	 * later field.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		super.readSelf(in);
		deviceOS = in.readString();
		deviceType = in.readString();
		hostAddress = in.readString();
		login = in.readString();
		password = in.readString();
	}

	public void setDeviceType(String deviceType) {
		checkReadOnly();
		checkIfNull(deviceType);
		this.deviceType = deviceType;
	}

	public void setHostAddress(String hostAddress) {
		checkReadOnly();
		checkIfNull(hostAddress);
		this.hostAddress = hostAddress;
	}

	public void setLogin(String login) {
		checkReadOnly();
		checkIfNull(login);
		this.login = login;
	}

	public void setPassword(String password) {
		checkReadOnly();
		checkIfNull(password);
		this.password = password;
	}

	public void setPlatform(String deviceOS) {
		checkReadOnly();
		checkIfNull(deviceOS);
		this.deviceOS = deviceOS;
	}

	public String toString() {
		// The password is printed as "***", so its real value never appears in the string form.
		return "LoginRequestTO{" + "deviceOS=" + deviceOS + ", " + 
                "deviceType=" + deviceType + ", " + 
                "hostAddress=" + hostAddress + ", " + 
                "login=" + login + ", " + 
                "password=" + "***" + ", " +
                super.toString() + '}';
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		super.writeSelf(out);
		out.writeString(deviceOS);
		out.writeString(deviceType);
		out.writeString(hostAddress);
		out.writeString(login);
		out.writeString(password);
	}
}
