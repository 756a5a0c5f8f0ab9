/*
 * Serves mail message operations against the receive account selected in the session: paged
 * listing, viewing, composing, replying, forwarding, deleting, moving and attachment download.
 * executePrepare fails when no account is selected. The validParam methods form a chain: message
 * bean, then folder name, then message number. Single and multi delete/move requests both become a
 * list of child MessageBeans built from messageNos. Sending takes the sender identity and outbox
 * from the default receive account.
 */
package kr.bridedex.hangastudio.presentation.service.mail.message;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import kr.bridedex.hangastudio.constants.Constants;
import kr.bridedex.hangastudio.core.bean.MultipartFilesBean;
import kr.bridedex.hangastudio.core.bean.PageNaviBean;
import kr.bridedex.hangastudio.core.exception.BizException;
import kr.bridedex.hangastudio.core.type.ExecutePreparable;
import kr.bridedex.hangastudio.core.util.BooleanUtil;
import kr.bridedex.hangastudio.core.util.JavaMailUtil;
import kr.bridedex.hangastudio.core.util.StringUtil;
import kr.bridedex.hangastudio.model.mail.MailStoreBean;
import kr.bridedex.hangastudio.model.mail.acc.AccRecvBean;
import kr.bridedex.hangastudio.model.mail.folder.FolderBean;
import kr.bridedex.hangastudio.model.mail.folder.FolderService;
import kr.bridedex.hangastudio.model.mail.message.MessageAttachBean;
import kr.bridedex.hangastudio.model.mail.message.MessageBean;
import kr.bridedex.hangastudio.model.mail.message.MessageService;
import kr.bridedex.hangastudio.model.mail.message.MessageUtil;
import kr.bridedex.hangastudio.presentation.service.mail.MailSupport;

public class MessageAction extends MailSupport implements ExecutePreparable {
	
	private FolderService folderService = null;
	public void setMailFolderService(FolderService folderService) throws Exception {
		this.folderService = folderService;
	}
	
	private MessageService messageService = null;
	public void setMailMessageService(MessageService messageService) throws Exception {
		this.messageService = messageService;
	}
	
	private List<FolderBean> folderList = null;
	private MessageBean messageBean = null;
	private List<MessageBean> messageList = null;
	private MessageBean searchBean = null;
	private MessageAttachBean attachBean = null;
	private MultipartFilesBean filesBean = null;
	/**
	 * These are message numbers posted for the multi-message delete/move actions; the
	 * single-message actions overwrite them with one element.
	 */
	private Integer[] messageNos = null;
	
	public List<FolderBean> getFolderList() {
		return folderList;
	}
	public void setFolderList(List<FolderBean> folderList) {
		this.folderList = folderList;
	}
	public MessageBean getMessageBean() {
		return messageBean;
	}
	public void setMessageBean(MessageBean messageBean) {
		this.messageBean = messageBean;
	}
	public List<MessageBean> getMessageList() {
		return messageList;
	}
	public void setMessageList(List<MessageBean> messageList) {
		this.messageList = messageList;
	}
	public MessageBean getSearchBean() {
		return searchBean;
	}
	public void setSearchBean(MessageBean searchBean) {
		this.searchBean = searchBean;
	}
	public MessageAttachBean getAttachBean() {
		return attachBean;
	}
	public void setAttachBean(MessageAttachBean attachBean) {
		this.attachBean = attachBean;
	}
	public MultipartFilesBean getFilesBean() {
		return filesBean;
	}
	public void setFilesBean(MultipartFilesBean multipartFilesBean) {
		this.filesBean = multipartFilesBean;
	}
	public Integer[] getMessageNos() {
		return messageNos;
	}
	public void setMessageNos(Integer[] messageNos) {
		this.messageNos = messageNos;
	}
	
	/**
	 * This returns false and records an error when the session has no selected receive account;
	 * otherwise it returns true.
	 */
	@Override
	public boolean executePrepare() throws Exception {
		AccRecvBean recvBean = super.getSessAccRecvBean();
		if (recvBean == null) {
			super.addActionError("error.mail.recvDefaultNotFound");
			return false;
		} else {
			return true;
		}
	}
	
	private void validParamMessage() throws Exception {
		if (messageBean == null) {
			throw new BizException("error.mail.param.message");
		}
	}
	/**
	 * Each check calls the previous one, so validParamNo requires the bean, a non-empty folder
	 * name and a number. Failures are thrown as BizException rather than returned as "error".
	 */
	private void validParamFolder() throws Exception {
		this.validParamMessage();
		if (StringUtil.isEmpty(messageBean.getFolderName())) {
			throw new BizException("error.mail.param.folder.name");
		}
	}
	private void validParamNo() throws Exception {
		this.validParamFolder();
		if (messageBean.getNo() == null) {
			throw new BizException("error.mail.param.message.no");
		}
	}
	
	public String executeList() throws Exception {
		this.validParamFolder();
		
		if (searchBean == null) {
			searchBean = new MessageBean();
		}
		// The folder is copied into searchBean because the count and list queries read it, not
		// messageBean.
		searchBean.setFolderName(messageBean.getFolderName());
		if (pageNaviBean == null) { pageNaviBean = new PageNaviBean(); }
		// The order matters: the total count is set first, setPagingValue derives the page window
		// from the current page, the per-page count and that total, and only then is the page
		// fetched.
		pageNaviBean.setItemTotalCnt(messageService.getMessageCount(super.getSessAccRecvBean(), searchBean));
		MessageUtil.setPagingValue(searchBean, pageNaviBean.getCurrPageNo(), pageNaviBean.getItemCntPerPage(), pageNaviBean.getItemTotalCnt());
		
		messageList = messageService.getMessageList(super.getSessAccRecvBean(), searchBean);
		folderList = folderService.getFolderList(super.getSessAccRecvBean(), true, false);
		
		return "success";
	}

	public String executeView() throws Exception {
		this.validParamMessage();
		
		messageBean = messageService.getMessage(super.getSessAccRecvBean(), messageBean);
		
		// The read flag is set locally, then persisted with updateMessageReadFlag.
		messageBean.setRead(true);
		messageService.updateMessageReadFlag(super.getSessAccRecvBean(), messageBean);
		
		folderList = folderService.getFolderList(super.getSessAccRecvBean(), true, false);
		
		return "success";
	}
	
	public String executeSendForm() throws Exception {
		if (super.validDefaultAccRecv() == false) {
			return "error";
		}
		return "success";
	}
	private void insertMessage() throws Exception {
		// When saving is requested, the copy goes to the default account's outbox.
		if (BooleanUtil.booleanValue(messageBean.getSave())) {
			messageBean.setSaveFolderName(super.getSessDefaultAccRecvBean().getOutbox());
		}
		if (filesBean != null) {
			// getFiles and getFilesFileName are read by the same index. Entries whose file name is
			// empty are skipped and produce no attachment.
			for (int i = 0; i < filesBean.getFiles().length; i++) {
				if (StringUtil.isEmpty(filesBean.getFilesFileName()[i]) == false) {
					File file = filesBean.getFiles()[i];
					MessageAttachBean bean = new MessageAttachBean();
					bean.setFilePath(file.getAbsolutePath());
					bean.setFileName(filesBean.getFilesFileName()[i]);
					messageBean.addAttachList(bean);
					bean = null;
					file = null;
				}
			}
		}
		
		// The sender identity comes from the default receive account: id a with addressHost h
		// gives from-name a and from-address a@h.
		messageBean.setFromName(super.getSessDefaultAccRecvBean().getId());
		messageBean.setFromAddress(super.getSessDefaultAccRecvBean().getId() + "@" + super.getSessDefaultAccRecvBean().getAddressHost());
		messageBean.setEncoding(Constants.APP_ENCODING);
		messageService.insertMessage(super.getSessAccSendBean(), super.getSessAccRecvBean(), messageBean);
	}
	public String executeSendAction() throws Exception {
		if (super.validDefaultAccRecv() == false) {
			return "error";
		}
		
		this.validParamMessage();
		
		this.insertMessage();
		
		return "success";
	}
	
	/**
	 * Each number becomes a MessageBean with only its no set, in the order the numbers were given.
	 */
	private List<MessageBean> getMessageListFromMessageNos() throws Exception {
		List<MessageBean> messageList = new ArrayList<MessageBean>();
		MessageBean bean = null;
		for (Integer messageNo : messageNos) {
			bean = new MessageBean();
			bean.setNo(messageNo);
			messageList.add(bean);
			bean = null;
		}
		return messageList;
	}
	private void deleteMessageList() throws Exception {
		messageBean.setChildMessageList(this.getMessageListFromMessageNos());
		String trash = super.getSessAccRecvBean().getTrash();
		// With no trash folder configured, messages are deleted outright; otherwise they are moved
		// into the trash folder through saveFolderName.
		if (StringUtil.isEmpty(trash)) {
			messageService.deleteMessageList(super.getSessAccRecvBean(), messageBean);
		} else {
			messageBean.setSaveFolderName(trash);
			messageService.moveMessageList(super.getSessAccRecvBean(), messageBean);
		}
		trash = null;
	}
	public String executeDeleteMultiAction() throws Exception {
		this.validParamFolder();
		// A missing messageNos array makes this a no-op that still returns "success".
		if (messageNos != null) {
			this.deleteMessageList();
		}
		return "success";
	}
	public String executeDeleteAction() throws Exception {
		this.validParamNo();
		// The single-message action reuses the multi path by wrapping the one number in a
		// one-element array.
		messageNos = new Integer[1];
		messageNos[0] = messageBean.getNo();
		this.deleteMessageList();
		return "success";
	}
	
	private void moveMessageList() throws Exception {
		messageBean.setChildMessageList(this.getMessageListFromMessageNos());
		// The move's target is whatever messageBean carries from the request; this method sets
		// only the child list.
		messageService.moveMessageList(super.getSessAccRecvBean(), messageBean);
		messageList = null;
	}
	public String executeMoveMultiAction() throws Exception {
		this.validParamFolder();
		if (messageNos != null) {
			this.moveMessageList();
		}
		return "success";
	}
	public String executeMoveAction() throws Exception {
		this.validParamNo();
		messageNos = new Integer[1];
		messageNos[0] = messageBean.getNo();
		this.moveMessageList();
		return "success";
	}
	
	public String executeReplyForm() throws Exception {
		if (super.validDefaultAccRecv() == false) {
			return "error";
		}
		
		this.validParamNo();
		
		messageBean = messageService.getMessage(super.getSessAccRecvBean(), messageBean);
		if (messageBean == null) {
			super.addActionError("error.mail.notFound.message");
			return "error";
		}
		
		// For example, subject "Hi" becomes "[RE] Hi". The body is three newlines, a separator
		// line, then the original content, and the reply goes to the original sender address.
		messageBean.setSubject("[RE] " + messageBean.getSubject());
		messageBean.setContent("\n\n\n"
			+ "--- Original Message ---------------------------------------\n\n"
			+ messageBean.getContent());
		messageBean.setTo(messageBean.getFromAddress());
		
		return "success";
	}

	public String executeForwardForm() throws Exception {
		if (super.validDefaultAccRecv() == false) {
			return "error";
		}
		
		this.validParamNo();
		
		messageBean = messageService.getMessage(super.getSessAccRecvBean(), messageBean);
		if (messageBean == null) {
			super.addActionError("error.mail.notFound.message");
			return "error";
		}
		
		messageBean.setSubject("[FW] " + messageBean.getSubject());
		// A forward keeps the fetched message but clears the body and every recipient field so the
		// user fills them in.
		messageBean.setContent(null);
		messageBean.setTo(null);
		messageBean.setCc(null);
		messageBean.setBcc(null);
		
		return "success";
	}
	public String executeForwardAction() throws Exception {
		if (super.validDefaultAccRecv() == false) {
			return "error";
		}
		
		// The forward send requires a message number, unlike a plain send, then posts through the
		// same insertMessage path.
		this.validParamNo();
		
		this.insertMessage();
		
		return "success";
	}
	
	/**
	 * This builds two Content-Disposition parameters. filename is a quoted fallback: control
	 * characters are dropped, characters above 0xFF become '_', and quotes and backslashes are
	 * backslash-escaped. filename* is UTF-8 percent-encoding. URLEncoder writes spaces as '+' and
	 * leaves '*' raw, hence the replacements. Example: a "b".txt gives filename="a \"b\".txt" and
	 * filename*=UTF-8''a%20%22b%22.txt. A null name becomes "null".
	 */
	private String dispositionFileName(String fileName) throws Exception {
		String name = String.valueOf(fileName);
		StringBuilder quoted = new StringBuilder();
		for (char c : name.toCharArray()) {
			if (c < 0x20 || c == 0x7f) {
				continue;
			}
			if (c > 0xff) {
				c = '_';
			}
			if (c == '"' || c == '\\') {
				quoted.append('\\');
			}
			quoted.append(c);
		}
		String encoded = URLEncoder.encode(name, "UTF-8").replace("+", "%20").replace("*", "%2A");
		return "filename=\"" + quoted + "\"; filename*=UTF-8''" + encoded;
	}
	
	public String executeAttachDownload() throws Exception {
		this.validParamNo();
		
		if (attachBean == null) {
			super.addActionError("error.mail.param.attach");
			return "error";
		}
		
		// The store is opened from the session account and closed in finally, even when fetching
		// or streaming fails.
		MailStoreBean storeBean = new MailStoreBean(super.getSessAccRecvBean());
		try {
			attachBean = messageService.getMessageAttach(super.getSessAccRecvBean(), messageBean, attachBean);
			
			HttpServletResponse response = super.getResponse();
			// reset clears buffered output and headers before the attachment headers are set; it
			// must run before anything is committed.
			response.reset();
			response.setContentType(attachBean.getFileType());
			response.setHeader("Content-Disposition", 
				"attachment; " + this.dispositionFileName(attachBean.getFileName()) + ";");
			response.setHeader("X-Content-Type-Options", "nosniff");
			response.setHeader("Pragma", "no-cache;");
			response.setHeader("Expires", "-1;");
			
			// 멀티파트 경로는 '|' 로 구분됨
			String[] pathArray = attachBean.getMultipartPath().split("[|]");
			JavaMailUtil.attachPutOutputStream(storeBean.getStore(), messageBean.getFolderName()
				, messageBean.getNo(), pathArray, response.getOutputStream());
		} finally {
			// close returns the value that is assigned back to storeBean.
			storeBean = storeBean.close();
		}
		
		// The body has already been written to the response stream by this point.
		return "success";
	}

}
