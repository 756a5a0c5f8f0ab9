/*
 * Bean holding sending server settings: login, host, port, an authentication flag and an SSL flag
 * with its own port. The flags are Boolean, so null means unset rather than false. Ports are kept
 * as strings, the same form JavaMailUtil.setPropertiesForSsl takes for its port argument.
 */
package kr.bridedex.hangastudio.model.mail.acc;

import kr.bridedex.hangastudio.core.bean.BaseBean;

public class AccSendBean extends BaseBean {

	private String id = null;
	private String password = null;
	private String host = null;
	private String port = null;
	private Boolean auth = null;
	private Boolean ssl = null;
	private String sslPort = null;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}

	public String getHost() {
		return host;
	}
	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}
	public void setPort(String port) {
		this.port = port;
	}

	public Boolean getAuth() {
		return auth;
	}
	public void setAuth(Boolean auth) {
		this.auth = auth;
	}

	public Boolean getSsl() {
		return ssl;
	}
	public void setSsl(Boolean ssl) {
		this.ssl = ssl;
	}

	public String getSslPort() {
		return sslPort;
	}
	public void setSslPort(String sslPort) {
		this.sslPort = sslPort;
	}

}
