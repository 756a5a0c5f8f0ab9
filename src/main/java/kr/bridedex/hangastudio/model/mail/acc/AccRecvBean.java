/*
 * Bean for a mail receiving account: owner id, protocol, host and port, an SSL flag with its own
 * port, login, the folder names for inbox, outbox and trash, and default and system flags. Besides
 * plain accessors, getMailboxPattern joins the folder names that are set into one regular
 * expression.
 */
package kr.bridedex.hangastudio.model.mail.acc;

import java.util.regex.Pattern;

import kr.bridedex.hangastudio.core.bean.BaseBean;
import kr.bridedex.hangastudio.core.util.StringUtil;

public class AccRecvBean extends BaseBean {

	private Integer accRecvSeq = null;
	private String userId = null;
	private String accRecvName = null;
	private String addressHost = null;
	private String protocol = null;
	private String host = null;
	private String port = null;
	/**
	 * The Boolean fields are objects, so null means unset and is distinct from false.
	 */
	private Boolean ssl = null;
	private String sslPort = null;
	private String inbox = null;
	private String outbox = null;
	private String trash = null;
	private String id = null;
	private String password = null;
	/**
	 * The field is named defaultAcc and exposed as getDefault/setDefault because default is a Java
	 * keyword.
	 */
	private Boolean defaultAcc = null;
	private Boolean system = null;

	public Integer getAccRecvSeq() {
		return accRecvSeq;
	}
	public void setAccRecvSeq(Integer accRecvSeq) {
		this.accRecvSeq = accRecvSeq;
	}

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAccRecvName() {
		return accRecvName;
	}
	public void setAccRecvName(String accRecvName) {
		this.accRecvName = accRecvName;
	}

	public String getAddressHost() {
		return addressHost;
	}
	public void setAddressHost(String addressHost) {
		this.addressHost = addressHost;
	}

	public String getProtocol() {
		return protocol;
	}
	public void setProtocol(String protocol) {
		this.protocol = protocol;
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

	public String getInbox() {
		return inbox;
	}
	public void setInbox(String inbox) {
		this.inbox = inbox;
	}

	public String getOutbox() {
		return outbox;
	}
	public void setOutbox(String outbox) {
		this.outbox = outbox;
	}

	public String getTrash() {
		return trash;
	}
	public void setTrash(String trash) {
		this.trash = trash;
	}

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

	public Boolean getDefault() {
		return defaultAcc;
	}
	public void setDefault(Boolean defaultAcc) {
		this.defaultAcc = defaultAcc;
	}

	public Boolean getSystem() {
		return system;
	}
	public void setSystem(Boolean system) {
		this.system = system;
	}

	/**
	 * 계정의 시스템 폴더(수신함, 보낸 메일함, 휴지통) 이름에 맞는 정규식을 리턴한다.
	 *
	 * @return 시스템 폴더명 정규식
	 */
	public String getMailboxPattern() {
		StringBuilder pattern = new StringBuilder();
		// Null or blank names are skipped, and each kept name is quoted so dots and other regex
		// characters match literally. E.g. inbox "INBOX", a blank outbox and trash "Trash.old"
		// give "\QINBOX\E|\QTrash.old\E". With no names set, the result is an empty string.
		for (String folderName : new String[] { inbox, outbox, trash }) {
			if (!StringUtil.isEmpty(folderName)) {
				// The bar goes only between names, never in front of the first.
				if (pattern.length() > 0) pattern.append('|');
				pattern.append(Pattern.quote(folderName));
			}
		}
		return pattern.toString();
	}

}
