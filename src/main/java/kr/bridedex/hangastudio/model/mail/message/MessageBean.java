/*
 * Holds one message's headers, body, flags and attachments, together with the paging fields
 * inherited from PagingBaseBean. The attachment and child-message lists are created lazily on
 * first add. The date is also exposed as a yyyyMMdd string, and several text fields have Url
 * variants built by the inherited getUrl.
 */
package kr.bridedex.hangastudio.model.mail.message;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.bridedex.hangastudio.core.bean.PagingBaseBean;
import kr.bridedex.hangastudio.core.util.DateUtil;

public class MessageBean extends PagingBaseBean {

	private String folderName = null;
	private Integer no = null;
	/**
	 * Flags are boxed Booleans, so null means never set, which is distinct from false.
	 */
	private Boolean lock = null;
	private Boolean read = null;
	private String encoding = null;
	private String fromName = null;
	private String fromAddress = null;
	private String to = null;
	private String cc = null;
	private String bcc = null;
	private String subject = null;
	private String contentMimeType = null;
	private String content = null;
	private Date date = null;
	/**
	 * Unlike every other field, size starts at 0, so getSize returns null only after
	 * setSize(null).
	 */
	private Integer size = 0;
	private Boolean save = null;
	private String saveFolderName = null;
	private Boolean forward = null;
	/**
	 * Both lists stay null until an add method or a setter runs, so readers must allow for null.
	 */
	private List<MessageAttachBean> attachList = null;
	private List<MessageBean> childMessageList = null;

	public void addAttachList(MessageAttachBean attachBean) {
		// The first add creates the list; a message with no attachments keeps null rather than an
		// empty list.
		if (attachList == null) attachList = new ArrayList<MessageAttachBean>();
		attachList.add(attachBean);
	}

	public void addChildMessageList(MessageBean messageBean) {
		if (childMessageList == null) childMessageList = new ArrayList<MessageBean>();
		childMessageList.add(messageBean);
	}

	public String getDateStr() {
		// The pattern has no time fields, so hour and minute are dropped. For example, the 5th of
		// March gives the four-digit year followed by 0305.
		return DateUtil.getString(date, "yyyyMMdd");
	}
	public void setDateStr(String date) throws Exception {
		// Replaces the whole Date, so a time of day set earlier through setDate is not carried
		// over from this string.
		this.date = DateUtil.getDate(date, "yyyyMMdd");
	}

	public String getFolderName() {
		return folderName;
	}
	public String getFolderNameUrl() throws Exception {
		// Hands the raw folder name to the inherited getUrl. getFromNameUrl and getSubjectUrl use
		// the same helper.
		return getUrl(folderName);
	}
	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	public Integer getNo() {
		return no;
	}
	public void setNo(Integer no) {
		this.no = no;
	}

	public Boolean getLock() {
		return lock;
	}
	public void setLock(Boolean lock) {
		this.lock = lock;
	}

	public Boolean getRead() {
		return read;
	}
	public void setRead(Boolean read) {
		this.read = read;
	}

	public String getEncoding() {
		return encoding;
	}
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getFromName() {
		return fromName;
	}
	public String getFromNameUrl() throws Exception {
		return getUrl(fromName);
	}
	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public String getFromAddress() {
		return fromAddress;
	}
	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}

	public String getTo() {
		return to;
	}
	public void setTo(String to) {
		this.to = to;
	}

	public String getCc() {
		return cc;
	}
	public void setCc(String cc) {
		this.cc = cc;
	}

	public String getBcc() {
		return bcc;
	}
	public void setBcc(String bcc) {
		this.bcc = bcc;
	}

	public String getSubject() {
		return subject;
	}
	public String getSubjectUrl() throws Exception {
		return getUrl(subject);
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContentMimeType() {
		return contentMimeType;
	}
	public void setContentMimeType(String contentMimeType) {
		this.contentMimeType = contentMimeType;
	}

	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}

	public Integer getSize() {
		return size;
	}
	public void setSize(Integer size) {
		this.size = size;
	}

	public Boolean getSave() {
		return save;
	}
	public void setSave(Boolean save) {
		this.save = save;
	}

	public String getSaveFolderName() {
		return saveFolderName;
	}
	public void setSaveFolderName(String saveFolderName) {
		this.saveFolderName = saveFolderName;
	}

	public Boolean getForward() {
		return forward;
	}
	public void setForward(Boolean forward) {
		this.forward = forward;
	}

	public List<MessageAttachBean> getAttachList() {
		return attachList;
	}
	public void setAttachList(List<MessageAttachBean> attachList) {
		this.attachList = attachList;
	}

	public List<MessageBean> getChildMessageList() {
		return childMessageList;
	}
	public void setChildMessageList(List<MessageBean> childMessageList) {
		this.childMessageList = childMessageList;
	}

}
