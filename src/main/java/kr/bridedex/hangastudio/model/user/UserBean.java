/*
 * Bean for a user record: login id and password, separate SMTP credentials, and audit fields for
 * creation, last change and admin action. All fields start null, and the accessors store and
 * return values as given with no checks, including the Date references themselves.
 */
package kr.bridedex.hangastudio.model.user;

import java.util.Date;

import kr.bridedex.hangastudio.core.bean.BaseBean;

public class UserBean extends BaseBean {

	private String userId = null;
	private String password = null;
	/**
	 * SMTP login and password are kept apart from the user's own password.
	 */
	private String smtpId = null;
	private String smtpPassword = null;
	/**
	 * The write, modify and admin groups each pair a Date with an IP string.
	 */
	private Date writeDate = null;
	private String writeIp = null;
	private Date modifyDate = null;
	private String modifyIp = null;
	private Date adminDate = null;
	/**
	 * The admin group also records which admin id acted.
	 */
	private String adminId = null;
	private String adminIp = null;

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}

	public String getSmtpId() {
		return smtpId;
	}
	public void setSmtpId(String smtpId) {
		this.smtpId = smtpId;
	}

	public String getSmtpPassword() {
		return smtpPassword;
	}
	public void setSmtpPassword(String smtpPassword) {
		this.smtpPassword = smtpPassword;
	}

	public Date getWriteDate() {
		return writeDate;
	}
	public void setWriteDate(Date writeDate) {
		this.writeDate = writeDate;
	}

	public String getWriteIp() {
		return writeIp;
	}
	public void setWriteIp(String writeIp) {
		this.writeIp = writeIp;
	}

	public Date getModifyDate() {
		return modifyDate;
	}
	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

	public String getModifyIp() {
		return modifyIp;
	}
	public void setModifyIp(String modifyIp) {
		this.modifyIp = modifyIp;
	}

	public Date getAdminDate() {
		return adminDate;
	}
	public void setAdminDate(Date adminDate) {
		this.adminDate = adminDate;
	}

	public String getAdminId() {
		return adminId;
	}
	public void setAdminId(String adminId) {
		this.adminId = adminId;
	}

	public String getAdminIp() {
		return adminIp;
	}
	public void setAdminIp(String adminIp) {
		this.adminIp = adminIp;
	}

}
