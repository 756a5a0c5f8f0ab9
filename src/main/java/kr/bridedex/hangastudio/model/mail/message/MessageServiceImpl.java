package kr.bridedex.hangastudio.model.mail.message;

import java.util.List;

import kr.bridedex.hangastudio.core.exception.BizException;
import kr.bridedex.hangastudio.model.mail.acc.AccRecvBean;
import kr.bridedex.hangastudio.model.mail.acc.AccSendBean;

/**
 * Thin service over MessageDao. messageDao stays null until setMessageDao is called, so the setter
 * must run before any service method.
 */
public class MessageServiceImpl implements MessageService {
	private MessageDao messageDao = null;

	public void setMessageDao(MessageDao messageDao) {
		this.messageDao = messageDao;
	}

	/**
	 * 메시지 상세정보를 구한다
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @return MessageBean 인스턴스
	 * @throws Exception
	 */
	public MessageBean getMessage(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception {
		// The DAO returns null when the message number exceeds the folder count. This null is
		// turned into the "error.mail.notFound.message" BizException, so callers never receive
		// null.
		MessageBean mBean = messageDao.getMessage(accRecvBean, messageBean);

		if (mBean == null) {
			throw new BizException("error.mail.notFound.message");
		}

		return mBean;
	}

	/**
	 * 메시지 목록을 구한다
	 * @param accRecvBean 수신 계정
	 * @param messageBean 메시지 기본정보
	 * @return 메시지 목록(MessageBean List)
	 * @throws Exception
	 */
	public List<MessageBean> getMessageList(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception {
		// Newest first. Only the headers and flags of each message are filled, not the body.
		return messageDao.getMessageList(accRecvBean, messageBean);
	}

	/**
	 * 해당메일폴더의 메시지건수를 구한다
	 * @param accRecvBean 수신 계정
	 * @param messageBean 메시지 기본정보
	 * @return 해당메일폴더의 메시지건수
	 * @throws Exception
	 */
	public Integer getMessageCount(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception {
		return messageDao.getMessageCount(accRecvBean, messageBean);
	}

	/**
	 * 메시지를 발송한다
	 * @param accSendBean 발신계정
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @throws Exception
	 */
	public void insertMessage(AccSendBean accSendBean, AccRecvBean accRecvBean, MessageBean messageBean) throws Exception {
		// The mail is sent first and then optionally saved. A failed send means no copy is saved.
		messageDao.insertMessage(accSendBean, accRecvBean, messageBean);
	}

	/**
	 * 메시지 플래그 정보를 수정한다
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @throws Exception
	 */
	public void updateMessageFlag(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception {
		messageDao.updateMessageFlag(accRecvBean, messageBean);
	}

	/**
	 * 메시지의 Read 플래그를 수정한다
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @throws Exception
	 */
	public void updateMessageReadFlag(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception {
		messageDao.updateMessageReadFlag(accRecvBean, messageBean);
	}

	/**
	 * 메시지를 삭제한다
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @throws Exception
	 */
	public void deleteMessageList(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception {
		// Deletes messageBean's child messages, not the message with its own number.
		messageDao.deleteMessageList(accRecvBean, messageBean);
	}

	/**
	 * 메시지를 다른 폴더로 이동한다
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @throws Exception
	 */
	public void moveMessageList(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception {
		// Copies the messages and then deletes them. A failed copy leaves the source folder
		// untouched.
		messageDao.moveMessageList(accRecvBean, messageBean);
	}

	/**
	 * @Method Name	: getMessageAttach
	 * @Method 설명	: 메시지의 첨부파일을 구한다
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @param attachBean 첨부파일 기본정보
	 * @return MessageAttachBean 인스턴스
	 * @throws Exception
	 */
	public MessageAttachBean getMessageAttach(AccRecvBean accRecvBean, MessageBean messageBean,	MessageAttachBean attachBean) throws Exception {
		// The returned bean holds attachment metadata without an input stream, or is null when the
		// message is not multipart.
		return messageDao.getMessageAttach(accRecvBean, messageBean, attachBean);
	}
}
