package kr.bridedex.hangastudio.model.mail.message;

import com.sun.mail.smtp.SMTPTransport;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.mail.BodyPart;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;
import javax.mail.search.AndTerm;
import javax.mail.search.ComparisonTerm;
import javax.mail.search.FromStringTerm;
import javax.mail.search.OrTerm;
import javax.mail.search.SearchTerm;
import javax.mail.search.SentDateTerm;
import javax.mail.search.SubjectTerm;

import kr.bridedex.hangastudio.constants.MailConstants;
import kr.bridedex.hangastudio.core.exception.KnownException;
import kr.bridedex.hangastudio.core.system.SSLInitializer;
import kr.bridedex.hangastudio.core.util.BooleanUtil;
import kr.bridedex.hangastudio.core.util.CollectionUtil;
import kr.bridedex.hangastudio.core.util.JavaMailUtil;
import kr.bridedex.hangastudio.core.util.StringUtil;
import kr.bridedex.hangastudio.model.mail.MailStoreBean;
import kr.bridedex.hangastudio.model.mail.acc.AccRecvBean;
import kr.bridedex.hangastudio.model.mail.acc.AccSendBean;

import org.apache.log4j.Logger;

/**
 * JavaMail implementation of MessageDao. Each public method opens its own MailStoreBean and
 * folder, and closes both in finally, so no connection outlives a call.
 */
public class MessageDaoImplJavaMail implements MessageDao {
	private static Logger logger = Logger.getLogger(MessageDaoImplJavaMail.class);

	/**
	 * @Method Name	: getJavaMailMessage
	 * @Method 설명	: MIME Multipart 메시지 인스턴스를 생성한다
	 * @param session
	 * @param accRecvBean
	 * @param messageBean
	 * @param forwardFolder
	 * @return
	 * @throws Exception
	 */
	private Message getJavaMailMessage(Session session, AccRecvBean accRecvBean, MessageBean messageBean, Folder forwardFolder) throws Exception {
		// The encoding covers the sender name, the subject and the attachment names. When the bean
		// gives none, the JVM default file.encoding is used.
		String encoding = messageBean.getEncoding();
		if (StringUtil.isEmpty(encoding)) {
			encoding = System.getProperty("file.encoding");
		}

		Message message = new MimeMessage(session);
		message.setFrom(new InternetAddress(messageBean.getFromAddress(), messageBean.getFromName(), encoding));
		// "B" makes the subject a base64 encoded-word, so non-ASCII subjects pass through SMTP
		// headers.
		message.setSubject(MimeUtility.encodeText(messageBean.getSubject(), encoding, "B"));
		setRecipients(message, messageBean);

		BodyPart contentPart = JavaMailUtil.getContentBodyPart(messageBean.getContent(), messageBean.getContentMimeType(), encoding);

		// 첨부할 Forward 항목을 구한다
		Message forwardMessage = null;

		// A forwarded message is attached only when the forward flag is set and a folder name is
		// given. Without a folder name the forward flag is ignored.
		if (BooleanUtil.booleanValue(messageBean.getForward())) {
			if (messageBean.getFolderName() != null) {
				// The caller must pass an open folder. insertMessage opens it read-only before
				// calling here.
				if (forwardFolder == null || !forwardFolder.isOpen()) {
					throw new KnownException("folder not opened for forward");
				}

				forwardMessage = forwardFolder.getMessage(messageBean.getNo());
			}
		}

		// A multipart is built only when there are attachments or a forwarded message. Part order
		// is the body, then the forwarded message, then the files.
		if (!CollectionUtil.isEmpty(messageBean.getAttachList()) || forwardMessage != null) {
			MimeMultipart multipart = new MimeMultipart();
			multipart.addBodyPart(contentPart);

			if (forwardMessage != null) {
				multipart.addBodyPart(JavaMailUtil.getMessageRfc822BodyPart(forwardMessage));
			}

			setAttaches(multipart, messageBean, encoding);
			message.setContent(multipart);
			multipart = null;
		} else {
			// The content part may itself hold a multipart. Setting it directly keeps its
			// structure, while plain content is copied with its own content type.
			if (contentPart.getContent() instanceof MimeMultipart) {
				message.setContent((Multipart) contentPart.getContent());
			} else {
				message.setContent(contentPart.getContent(), contentPart.getContentType());
			}
		}

		return message;
	}

	/**
	 * @Method Name	: getJavaMailMessageList
	 * @Method 설명	: 메일 처리에 필요한 Message Array 를 가져온다
	 * @param folder
	 * @param messageList
	 * @return
	 * @throws Exception
	 */
	private Message[] getJavaMailMessageList(Folder folder, List<MessageBean> messageList) throws Exception {
		// Entry i holds the folder message whose number is the i-th bean's no. The folder must
		// already be open.
		Message[] messageArray = new Message[messageList.size()];

		for (int i = 0; i < messageList.size(); i++) {
			MessageBean messageBean = messageList.get(i);
			messageArray[i] = folder.getMessage(messageBean.getNo());
		}

		return messageArray;
	}

	/**
	 * @Method Name	: getMessageAttach
	 * @Method 설명	: MIME Multipart 메시지에서 첨부파일 정보를 구한다
	 * @param bodyPart
	 * @param multipartPath
	 * @param inputStream
	 * @return
	 * @throws Exception
	 */
	private MessageAttachBean getMessageAttach(BodyPart bodyPart, String multipartPath, boolean inputStream) throws Exception {
		MessageAttachBean attachBean = new MessageAttachBean();
		attachBean.setFileName(JavaMailUtil.decodeText(bodyPart.getFileName(), JavaMailUtil.getContentCharset(bodyPart)));
		attachBean.setFileSize(bodyPart.getSize());
		attachBean.setFileType(JavaMailUtil.getContentMimeType(bodyPart));
		attachBean.setMultipartPath(multipartPath);

		String cid = JavaMailUtil.getHeaderFirst(bodyPart, "Content-ID");
		attachBean.setCid(cid);

		// Every caller in this class passes false, so the returned bean carries metadata only.
		if (inputStream) {
			attachBean.setInputStream(bodyPart.getInputStream());
		}

		return attachBean;
	}

	/**
	 * @Method Name	: setFlagFromMessage
	 * @Method 설명	: 메시지의 알림플래그 정보를 격납한다
	 * @param destBean
	 * @param message
	 * @throws Exception
	 */
	private void setFlagFromMessage(MessageBean destBean, Message message) throws Exception {
		Flags flags = message.getFlags();

		Flags.Flag[] flagArray = flags.getSystemFlags();

		// Only SEEN is mapped (to read). Read and lock are only ever set to true here, never
		// cleared.
		for (Flags.Flag flag : flagArray) {
			if (flag == Flags.Flag.SEEN) {
				destBean.setRead(true);
			}
		}

		flagArray = null;

		String[] userFlagArray = flags.getUserFlags();

		for (String flag : userFlagArray) {
			if (flag.equals(MailConstants.MSG_USER_FLAG_LOCK)) {
				destBean.setLock(true);
			}
		}

		userFlagArray = null;
	}

	/**
	 * @Method Name	: getMessage
	 * @Method 설명	: MIME Multipart 메시지에서 메시지를 구한다
	 * @param multipart
	 * @param folderName
	 * @param parentPath
	 * @return
	 * @throws Exception
	 */
	private MessageBean getMessage(Multipart multipart, String folderName, String parentPath) throws Exception {
		// Walks the parts of a multipart. Each part gets a "|"-joined index path, e.g. part 2
		// under parent "1" gets "1|2", and a top-level part 0 gets "0". getMessageAttach splits
		// this path to find the part again.
		MessageBean messageBean = new MessageBean();
		BodyPart textPart = null;

		for (int i = 0; i < multipart.getCount(); i++) {
			String path = parentPath;

			if (StringUtil.isEmpty(path)) {
				path = "";
			} else {
				path += "|";
			}

			path += String.valueOf(i);

			boolean attach = false;

			// BodyPart 를 구한다
			BodyPart bodyPart = multipart.getBodyPart(i);
			String dispo = bodyPart.getDisposition();

			// A part with an inline or attachment disposition counts as an attachment, even if it
			// is text/plain or text/html.
			if (!StringUtil.isEmpty(dispo)) {
				if (dispo.equalsIgnoreCase("inline") || dispo.equalsIgnoreCase("attachment")) {
					attach = true;
				}
			}

			// Alternative parts are tested before the disposition, so their disposition is
			// ignored. If several text parts match, the last one becomes the body.
			if (bodyPart.isMimeType("multipart/alternative")) {
				// MIME multipart/alternative 인 경우 본문을 Text 파트에서 구한다
				Multipart textMultipart = (Multipart) bodyPart.getContent();
				textPart = JavaMailUtil.getTextBodyPart(textMultipart);
			} else if (!attach && (bodyPart.isMimeType("text/plain") || bodyPart.isMimeType("text/html"))) {
				// Disposition heading 이 없고 BodyPart 의 MIME-Type 이 text/plain 이거나 text/html 인 경우 본문으로 처리한다
				textPart = bodyPart;
			} else if (bodyPart.isMimeType("message/rfc822")) {
				// MIME message/rfc822 인 경우 Message 를 생성한다

				Object content = bodyPart.getContent();

				if (content != null && content instanceof Message) {
					// The embedded message is read with its body, and this part's path becomes its
					// parent path. Its attachment paths are therefore prefixed, e.g. "3|0".
					MessageBean rfcMessageBean = getMessage((Message) content, folderName, true, path);

					if (rfcMessageBean != null) {
						messageBean.addChildMessageList(rfcMessageBean);
					}
				}

				content = null;
			} else {
				MessageAttachBean attachBean = getMessageAttach(bodyPart, path, false);
				messageBean.addAttachList(attachBean);
			}

			bodyPart = null;
		}

		if (textPart != null) {
			messageBean.setContentMimeType(JavaMailUtil.getContentMimeType(textPart));
			// This assumes the text part's content is a String.
			messageBean.setContent((String) textPart.getContent());
			textPart = null;
		}

		return messageBean;
	}

	/**
	 * @Method Name	: getMessage
	 * @Method 설명	: Message 인스턴스로부터 MessageBean 인스턴스를 생성한다
	 * @param message
	 * @param folderName
	 * @param body
	 * @param parentPath
	 * @return
	 * @throws Exception
	 */
	private MessageBean getMessage(Message message, String folderName, boolean body, String parentPath) throws Exception {
		// When body is false, only headers and flags are filled, which is what the list view uses.
		MessageBean messageBean = new MessageBean();

		if (body) {
			// 본문이 필요한 경우 MIME 정보에 맞게 본문을 구한다

			Part textPart = null;

			if (message.isMimeType("multipart/*")) {
				// 멀티파트 메시지인 경우 Multipart 인스턴스를 생성한다
				Multipart multipart = (Multipart) message.getContent();

				if (message.isMimeType("multipart/alternative")) {
					// MIME multipart/alternative 인 경우 본문을 Text 파트에서 구한다
					textPart = JavaMailUtil.getTextBodyPart(multipart);
				} else {
					// The bean is replaced by the one built from the parts, so attachments and
					// child messages are kept. The header fields below must be set after this
					// replacement, or they would be lost.
					messageBean = getMessage(multipart, folderName, parentPath);
				}
			} else {
				textPart = message;
			}

			if (textPart != null) {
				messageBean.setContentMimeType(JavaMailUtil.getContentMimeType(textPart));
				messageBean.setContent((String) textPart.getContent());
				textPart = null;
			}
		}

		String subject = JavaMailUtil.decodeText(JavaMailUtil.getHeaderFirst(message, "Subject"), JavaMailUtil.getContentCharset(message));
		String[] from = JavaMailUtil.getFrom(message);

		messageBean.setNo(message.getMessageNumber());
		// JavaMailUtil.getFrom returns the name at index 0 and the address at index 1.
		messageBean.setFromName(from[0]);
		messageBean.setFromAddress(from[1]);
		messageBean.setTo(InternetAddress.toUnicodeString(message.getRecipients(Message.RecipientType.TO)));
		messageBean.setSubject(subject);
		messageBean.setDate(message.getSentDate());
		messageBean.setSize(message.getSize());
		messageBean.setFolderName(folderName);

		setFlagFromMessage(messageBean, message);

		subject = null;
		from = null;

		return messageBean;
	}

	/**
	 * @Method Name	: getMessageArray
	 * @Method 설명	: Folder 로부터 Message 인스턴스 배열을 구한다
	 * @param openedFolder
	 * @param messageBean
	 * @param paging
	 * @return
	 * @throws Exception
	 */
	private Message[] getMessageArray(Folder openedFolder, MessageBean messageBean, boolean paging) throws Exception {
		// start and end are message numbers, and JavaMail's getMessages(start, end) includes both.
		// For example, 1 and 20 give 20 messages.
		if (!openedFolder.isOpen()) { throw new Exception("folder not opened"); }

		Message[] messageArray = null;

		if (paging) {
			messageArray = openedFolder.getMessages(messageBean.getStartNo(), messageBean.getEndNo());
		} else {
			messageArray = openedFolder.getMessages();
		}

		return messageArray;
	}

	/**
	 * @Method Name	: setRecipients
	 * @Method 설명	: MIME Multipart 메시지에 수신처를 설정한다
	 * @param destMessage
	 * @param messageBean
	 * @throws Exception
	 */
	private void setRecipients(Message destMessage, MessageBean messageBean) throws Exception {
		// TO is always added and is parsed non-strictly. CC and BCC are added only when not empty.
		destMessage.addRecipients(Message.RecipientType.TO, InternetAddress.parse(messageBean.getTo(), false));

		if (!StringUtil.isEmpty(messageBean.getCc())) {
			destMessage.addRecipients(Message.RecipientType.CC, InternetAddress.parse(messageBean.getCc(), false));
		}

		if (!StringUtil.isEmpty(messageBean.getBcc())) {
			destMessage.addRecipients(Message.RecipientType.BCC, InternetAddress.parse(messageBean.getBcc(), false));
		}
	}

	/**
	 * @Method Name	: setAttaches
	 * @Method 설명	: MIME Multipart 메시지에 첨부파일을 설정한다
	 * @param destMultipart
	 * @param messageBean
	 * @param encoding
	 * @throws Exception
	 */
	private void setAttaches(MimeMultipart destMultipart, MessageBean messageBean, String encoding) throws Exception {
		if (CollectionUtil.isEmpty(messageBean.getAttachList())) {
			return;
		}

		for (MessageAttachBean bean : messageBean.getAttachList()) {
			String fileName = MimeUtility.encodeText(bean.getFileName(), encoding, "B");
			MimeBodyPart bodyPart = new MimeBodyPart();

			// attachFile names the part after the file. The encoded bean name replaces that name
			// only when it is not empty.
			bodyPart.attachFile(bean.getFilePath());

			if (!StringUtil.isEmpty(fileName)) {
				bodyPart.setFileName(fileName);
			}

			destMultipart.addBodyPart(bodyPart);
			bodyPart = null;
			fileName = null;
		}
	}

	/**
	 * @Method Name	: sendMessage
	 * @Method 설명	: JavaMail Message 인스턴스를 이용하여 메일을 발송한다
	 * @param session
	 * @param accSendBean
	 * @param message
	 * @throws Exception
	 */
	private void sendMessage(Session session, AccSendBean accSendBean, Message message) throws Exception {
		// The transport is closed in finally, even when connect or send throws.
		SMTPTransport transport = null;

		try {
			transport = (SMTPTransport) session.getTransport(MailConstants.PROTOCOL_SEND);

			if (BooleanUtil.booleanValue(accSendBean.getAuth())) {
				transport.connect(accSendBean.getId(), accSendBean.getPassword());
			} else {
				transport.connect();
			}

			// getAllRecipients includes BCC, so BCC addresses receive the mail without it being
			// sent to them separately.
			transport.sendMessage(message, message.getAllRecipients());

			if (logger.isDebugEnabled()) {
				logger.debug("transport send message");
				logger.debug("session properties : " + session.getProperties().toString());
			}
		}
		finally {
			if (transport != null) {
				transport.close();
				transport = null;
			}
		}
	}

	/**
	 * @Method Name	: deleteMessageList
	 * @Method 설명	: MessageBean List 항목을 삭제한다
	 * @param openedFolder
	 * @param messageList
	 * @throws Exception
	 */
	private void deleteMessageList(Folder openedFolder, List<MessageBean> messageList) throws Exception {
		// Marks each message DELETED, then close(true) expunges them. The folder is closed on
		// return, so callers get it back already closed.
		if (!openedFolder.isOpen()) { throw new Exception ("Folder not opened"); }

		for (MessageBean messageBean : messageList) {
			Message message = openedFolder.getMessage(messageBean.getNo());
			message.setFlag(Flags.Flag.DELETED, true);
		}

		openedFolder.close(true);
	}

	/**
	 * @Method Name	: mergeTerm
	 * @Method 설명	:  SearchTerm 인스턴스를 합친다
	 * @param oldTerm
	 * @param term
	 * @param or
	 * @return
	 */
	private SearchTerm mergeTerm(SearchTerm oldTerm, SearchTerm term, boolean or) {
		// The first term is returned as is, and later terms wrap it. Subject, from and date give
		// And(And(subject, from), date).
		if (oldTerm != null) {
			return (or ? new OrTerm(oldTerm, term) : new AndTerm(oldTerm, term));
		} else {
			return term;
		}
	}

	/**
	 * @Method Name	: getSearchTerm
	 * @Method 설명	: MessageBean 내용으로부터 SearchTerm 인스턴스를 생성한다
	 * @param messageBean
	 * @param or
	 * @return
	 */
	private SearchTerm getSearchTerm(MessageBean messageBean, boolean or) {
		// Returns null when the subject, from name and date are all empty. Callers then fall back
		// to paging or to the plain folder count.
		SearchTerm searchTerm = null;

		if (!StringUtil.isEmpty(messageBean.getSubject())) {
			searchTerm = new SubjectTerm(messageBean.getSubject());
		}

		if (!StringUtil.isEmpty(messageBean.getFromName())) {
			searchTerm = mergeTerm(searchTerm, new FromStringTerm(messageBean.getFromName()), or);
		}

		if (messageBean.getDate() != null) {
			searchTerm = mergeTerm(searchTerm, new SentDateTerm(ComparisonTerm.EQ, messageBean.getDate()), or);
		}

		return searchTerm;
	}

	/**
	 * 메시지 상세정보를 구한다
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @return MessageBean 인스턴스
	 * @throws Exception
	 */
	public MessageBean getMessage(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception {
		MailStoreBean storeBean = new MailStoreBean(accRecvBean);
		Folder folder = null;

		try {
			folder = storeBean.getOpenedFolder(messageBean.getFolderName(), Folder.READ_ONLY);
			// A number beyond the folder count yields null. MessageServiceImpl turns null into a
			// not-found BizException.
			if (messageBean.getNo() > folder.getMessageCount()) { return null; }

			Message message = folder.getMessage(messageBean.getNo());
			if (message == null) { return null; }

			return getMessage(message, messageBean.getFolderName(), true, null);
		}
		finally {
			folder = JavaMailUtil.closeFolder(folder);
			storeBean = storeBean.close();
		}
	}

	/**
	 * 메시지 목록을 구한다
	 * @param accRecvBean 수신 계정
	 * @param messageBean 메시지 기본정보
	 * @return 메시지 목록(MessageBean List)
	 * @throws Exception
	 */
	public List<MessageBean> getMessageList(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception {
		MailStoreBean storeBean = new MailStoreBean(accRecvBean);
		Folder folder = null;

		try {
			folder = storeBean.getOpenedFolder(messageBean.getFolderName(), Folder.READ_ONLY);

			Message[] messageArray = null;
			SearchTerm searchTerm = getSearchTerm(messageBean, false);

			if (searchTerm != null) {
				messageArray = folder.search(searchTerm);
			} else {
				messageArray = getMessageArray(folder, messageBean, true);
			}

			List<MessageBean> messageList = new ArrayList<MessageBean>();

			// The loop runs backwards so the highest message numbers come first. Bodies are not
			// loaded here.
			for (int i = messageArray.length - 1; i >= 0; i--) {
				messageList.add(getMessage(messageArray[i], messageBean.getFolderName(), false, null));
			}

			messageArray = null;
			searchTerm = null;

			return messageList;
		}
		finally {
			folder = JavaMailUtil.closeFolder(folder);
			storeBean = storeBean.close();
		}
	}

	/**
	 * 해당메일폴더의 메시지건수를 구한다
	 * @param accRecvBean 수신 계정
	 * @param messageBean 메시지 기본정보
	 * @return 해당메일폴더의 메시지건수
	 * @throws Exception
	 */
	public Integer getMessageCount(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception {
		MailStoreBean storeBean = new MailStoreBean(accRecvBean);
		Folder folder = null;

		try {
			folder = storeBean.getOpenedFolder(messageBean.getFolderName(), Folder.READ_ONLY);

			int messageCount = 0;
			SearchTerm searchTerm = getSearchTerm(messageBean, false);

			if (searchTerm != null) {
				Message[] messageArray = folder.search(searchTerm);

				if (messageArray != null) {
					messageCount = messageArray.length;
					messageArray = null;
				}

				searchTerm = null;
			} else {
				messageCount = folder.getMessageCount();
			}

			return messageCount;
		}
		finally {
			folder = JavaMailUtil.closeFolder(folder);
			storeBean = storeBean.close();
		}
	}

	/**
	 * 메시지를 발송한다
	 * @param accSendBean 발신계정
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @throws Exception
	 */
	public void insertMessage(AccSendBean accSendBean, AccRecvBean accRecvBean, MessageBean messageBean) throws Exception {
		// 전자메일 전송
		Properties props = new Properties();

		props.put("mail.smtp.host", accSendBean.getHost());
		props.put("mail.smtp.port", accSendBean.getPort());
		props.put("mail.smtp.auth", String.valueOf(BooleanUtil.booleanValue(accSendBean.getAuth())));

		// SSL setup must happen before Session.getInstance, which reads the properties when it is
		// created.
		if (BooleanUtil.booleanValue(accSendBean.getSsl())) {
			SSLInitializer.init();
			JavaMailUtil.setPropertiesForSsl(props, MailConstants.PROTOCOL_SEND, accSendBean.getSslPort());
		}

		Session session = Session.getInstance(props, null);

		MailStoreBean storeBean = new MailStoreBean(accRecvBean);
		Folder forwardFolder = null;
		Folder saveFolder = null;

		try {
			if (BooleanUtil.booleanValue(messageBean.getForward()) && !StringUtil.isEmpty(messageBean.getFolderName())) {
				// 전달 대상 폴더가 있을 경우 해당 폴더를 연다

				forwardFolder = storeBean.getOpenedFolder(messageBean.getFolderName(), Folder.READ_ONLY);
			}

			Message message = getJavaMailMessage(session, accRecvBean, messageBean, forwardFolder);

			// The copy is saved only after a successful send. If sending fails, nothing is
			// appended.
			sendMessage(session, accSendBean, message);

			if (BooleanUtil.booleanValue(messageBean.getSave()) && !StringUtil.isEmpty(messageBean.getSaveFolderName())) {
				saveFolder = storeBean.getOpenedFolder(messageBean.getSaveFolderName(), Folder.READ_WRITE);
				saveFolder.appendMessages(new Message[] { message });
			}

			message = null;
		}
		finally {
			// Folders are closed before the store that owns them.
			forwardFolder = JavaMailUtil.closeFolder(forwardFolder);
			saveFolder = JavaMailUtil.closeFolder(saveFolder);
			storeBean = storeBean.close();
			props = null;
			session = null;
		}
	}

	/**
	 * 메시지 플래그 정보를 수정한다
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @throws Exception
	 */
	public void updateMessageFlag(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception {
		MailStoreBean storeBean = new MailStoreBean(accRecvBean);
		Folder folder = null;

		try {
			folder = storeBean.getOpenedFolder(messageBean.getFolderName(), Folder.READ_WRITE);

			Message message = folder.getMessage(messageBean.getNo());

			// Each flag goes into exactly one of the two sets, so every call both sets and clears
			// read and lock.
			Flags trueFlags = new Flags();
			Flags falseFlags = new Flags();

			if (BooleanUtil.booleanValue(messageBean.getRead())) {
				trueFlags.add(Flags.Flag.SEEN);
			} else {
				falseFlags.add(Flags.Flag.SEEN);
			}

			if (BooleanUtil.booleanValue(messageBean.getLock())) {
				trueFlags.add(MailConstants.MSG_USER_FLAG_LOCK);
			} else {
				falseFlags.add(MailConstants.MSG_USER_FLAG_LOCK);
			}

			message.setFlags(trueFlags, true);
			message.setFlags(falseFlags, false);
			trueFlags = null;
			falseFlags = null;
			message = null;
		}
		finally {
			folder = JavaMailUtil.closeFolder(folder);
			storeBean = storeBean.close();
		}
	}

	/**
	 * 메시지의 Read 플래그를 수정한다
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @throws Exception
	 */
	public void updateMessageReadFlag(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception {
		MailStoreBean storeBean = new MailStoreBean(accRecvBean);
		Folder folder = null;

		try {
			folder = storeBean.getOpenedFolder(messageBean.getFolderName(), Folder.READ_WRITE);

			Message message = folder.getMessage(messageBean.getNo());
			message.setFlag(Flags.Flag.SEEN, BooleanUtil.booleanValue(messageBean.getRead()));
			message = null;
		}
		finally {
			folder = JavaMailUtil.closeFolder(folder);
			storeBean = storeBean.close();
		}
	}

	/**
	 * 메시지를 삭제한다
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @throws Exception
	 */
	public void deleteMessageList(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception {
		MailStoreBean storeBean = new MailStoreBean(accRecvBean);
		Folder folder = null;

		try {
			folder = storeBean.getOpenedFolder(messageBean.getFolderName(), Folder.READ_WRITE);
			// This deletes the bean's child message list, not the message with the bean's own
			// number.
			deleteMessageList(folder, messageBean.getChildMessageList());
		}
		finally {
			folder = JavaMailUtil.closeFolder(folder);
			storeBean = storeBean.close();
		}
	}

	/**
	 * 메시지를 다른 폴더로 이동한다
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @throws Exception
	 */
	public void moveMessageList(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception {
		MailStoreBean storeBean = new MailStoreBean(accRecvBean);
		Folder folder = null;
		Folder saveFolder = null;

		try {
			Folder defaultFolder = storeBean.getDefaultFolder();
			folder = defaultFolder.getFolder(messageBean.getFolderName());
			saveFolder = defaultFolder.getFolder(messageBean.getSaveFolderName());
			// Only the source folder is opened, since copyMessages does not need the destination
			// open. If the copy throws, the delete is never reached and the originals stay.
			folder.open(Folder.READ_WRITE);

			folder.copyMessages(getJavaMailMessageList(folder, messageBean.getChildMessageList()), saveFolder);

			deleteMessageList(folder, messageBean.getChildMessageList());

			defaultFolder = null;
		}
		finally {
			folder = JavaMailUtil.closeFolder(folder);
			storeBean = storeBean.close();
		}
	}

	/**
	 * 메시지의 첨부파일을 구한다
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @param attachBean 첨부파일 기본정보 (multipart 경로는 "|" 로 구분)
	 * @return MessageAttachBean 인스턴스
	 * @throws Exception
	 */
	public MessageAttachBean getMessageAttach(AccRecvBean accRecvBean, MessageBean messageBean, MessageAttachBean attachBean) throws Exception {
		MailStoreBean storeBean = new MailStoreBean(accRecvBean);
		Folder folder = null;

		try {
			folder = storeBean.getOpenedFolder(messageBean.getFolderName(), Folder.READ_ONLY);

			Message message = folder.getMessage(messageBean.getNo());
			BodyPart part = null;

			if (message.isMimeType("multipart/*")) {
				Multipart multipart = (Multipart) message.getContent();
				// "|" is put in a character class because on its own it means alternation in a
				// regex. A message that is not multipart yields null.
				String[] pathArray = attachBean.getMultipartPath().split("[|]");
				part = JavaMailUtil.getBodyPart(multipart, pathArray);
				pathArray = null;
				multipart = null;
			}

			if (part != null) {
				return getMessageAttach(part, attachBean.getMultipartPath(), false);
			} else {
				return null;
			}
		}
		finally {
			folder = JavaMailUtil.closeFolder(folder);
			storeBean = storeBean.close();
		}
	}
}
