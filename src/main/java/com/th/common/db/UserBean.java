/*
 * User record that can pass between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must write and read the five fields in the same order (id, account,
 * lastLoginTime, loginState, deviceGroupId), or values will land in the wrong fields. The login
 * state is an int code, and isLogin treats only 1 as logged in.
 */
package com.th.common.db;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBean implements Parcelable {
	private Long id;
	private String account;
	private long lastLoginTime;
	/**
	 * Any value other than 1 makes isLogin return false, including the default of 0.
	 */
	private int loginState; // 1-已登录
	private long deviceGroupId;

	public UserBean(Long id, String account, long lastLoginTime, int loginState, long deviceGroupId) {
		this.id = id;
		this.account = account;
		this.lastLoginTime = lastLoginTime;
		this.loginState = loginState;
		this.deviceGroupId = deviceGroupId;
	}

	public UserBean() {
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written to the parcel.
		return 0;
	}

	public String getAccount() {
		return this.account;
	}

	public long getDeviceGroupId() {
		return this.deviceGroupId;
	}

	public Long getId() {
		return this.id;
	}

	public long getLastLoginTime() {
		return this.lastLoginTime;
	}

	public int getLoginState() {
		return this.loginState;
	}

	/**
	 * Only the exact value 1 counts as logged in; for example, 2 returns false.
	 */
	public boolean isLogin() {
		return this.loginState == 1;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setDeviceGroupId(long deviceGroupId) {
		this.deviceGroupId = deviceGroupId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLastLoginTime(long lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public void setLoginState(int loginState) {
		this.loginState = loginState;
	}

	@Override
	public String toString() {
		// Leaves out id and wraps even the numeric fields in single quotes.
		return "UserBean{" +
				"account='" + account + '\'' +
				", lastLoginTime='" + lastLoginTime + '\'' +
				", loginState='" + loginState + '\'' +
				", deviceGroupId='" + deviceGroupId + '\'' +
				'}';
	}

	/**
	 * Android uses this to rebuild instances and arrays; it hands the parcel to the Parcel
	 * constructor below.
	 */
	public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {

		@Override
		public UserBean createFromParcel(Parcel source) {
			return new UserBean(source);
		}

		@Override
		public UserBean[] newArray(int size) {
			return new UserBean[size];
		}
	};

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// writeLong takes a primitive, so id must be non-null here; unboxing a null id throws
		// NullPointerException.
		parcel.writeLong(id);
		parcel.writeString(account);
		parcel.writeLong(lastLoginTime);
		parcel.writeInt(loginState);
		parcel.writeLong(deviceGroupId);
	}

	public UserBean(Parcel in) {
		// Reads back in the order writeToParcel wrote, and boxes the long into id, so a record
		// always comes back from a parcel with a non-null id.
		id = in.readLong();
		account = in.readString();
		lastLoginTime = in.readLong();
		loginState = in.readInt();
		deviceGroupId = in.readLong();
	}
}
