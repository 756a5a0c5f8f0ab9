package kr.bridedex.hangastudio.model.mail.message;

import java.util.List;

import kr.bridedex.hangastudio.model.mail.acc.AccRecvBean;
import kr.bridedex.hangastudio.model.mail.acc.AccSendBean;

/**
 * Mail message operations on one account. messageBean carries the folder name, the message number,
 * the paging range, search fields and the child list used for bulk actions.
 */
public interface MessageService {
	/**
	 * @Method Name	: getMessage
	 * @Method 설명	: 메시지 상세정보를 구한다
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @return messageBean MessageBean 인스턴스
	 * @throws Exception
	 */
	public MessageBean getMessage(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception;

	/**
	 * @Method Name	: getMessageList
	 * @Method 설명	: 연결한 계정의 해당 폴더 내 메시지목록을 구한다
	 * @param accRecvBean 수신 계정
	 * @param messageBean 메시지 기본정보
	 * @return messageList 메시지 목록(MessageBean List)
	 * @throws Exception
	 */
	public List<MessageBean> getMessageList(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception;

	/**
	 * @Method Name	: getMessageCount
	 * @Method 설명	: 해당메일폴더의 메시지건수를 구한다
	 * @param accRecvBean 수신 계정
	 * @param messageBean 메시지 기본정보
	 * @return messageCount 해당메일폴더의 메시지건수
	 * @throws Exception
	 */
	public Integer getMessageCount(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception;

	/**
	 * @Method Name	: insertMessage
	 * @Method 설명	: 메시지를 발송한다
	 * @param accSendBean 발신계정
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @throws Exception
	 */
	public void insertMessage(AccSendBean accSendBean, AccRecvBean accRecvBean, MessageBean messageBean) throws Exception;

	/**
	 * @Method Name	: updateMessageFlag
	 * @Method 설명	: 메시지 플래그 정보를 수정한다
	 * @param accRecvBean
	 * @param messageBean
	 * @throws Exception
	 */
	public void updateMessageFlag(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception;

	/**
	 * @Method Name	: updateMessageReadFlag
	 * @Method 설명	: 메시지의 Read 플래그를 수정한다
	 * @param accRecvBean
	 * @param messageBean
	 * @throws Exception
	 */
	public void updateMessageReadFlag(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception;

	/**
	 * @Method Name	: deleteMessageList
	 * @Method 설명	: 메시지 배열을 삭제한다
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @throws Exception
	 */
	public void deleteMessageList(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception;

	/**
	 * @Method Name	: moveMessageList
	 * @Method 설명	: 메시지 배열을 다른 폴더로 이동한다
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @throws Exception
	 */
	public void moveMessageList(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception;

	/**
	 * @Method Name	: getMessageAttach
	 * @Method 설명	: 메시지의 첨부파일을 구한다
	 * @param accRecvBean 수신계정
	 * @param messageBean 메시지 기본정보
	 * @param attachBean 첨부파일 기본정보
	 * @return MessageAttachBean 인스턴스
	 * @throws Exception
	 */
	public MessageAttachBean getMessageAttach(AccRecvBean accRecvBean, MessageBean messageBean, MessageAttachBean attachBean) throws Exception;
}
