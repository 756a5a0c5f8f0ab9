/*
 * Contract for message operations on a receiving account: read one message, a list or a count;
 * store a new message; change flags or the read flag; delete or move messages; and fetch one
 * attachment. Every method takes the account and a MessageBean.
 */
package kr.bridedex.hangastudio.model.mail.message;

import java.util.List;

import kr.bridedex.hangastudio.model.mail.acc.AccRecvBean;
import kr.bridedex.hangastudio.model.mail.acc.AccSendBean;

public interface MessageDao {

	public MessageBean getMessage(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception;
	public List<MessageBean> getMessageList(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception;
	public Integer getMessageCount(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception;
	/**
	 * This is the only operation that also receives a sending account alongside the receiving one.
	 */
	public void insertMessage(AccSendBean accSendBean, AccRecvBean accRecvBean, MessageBean messageBean) throws Exception;
	public void updateMessageFlag(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception;
	public void updateMessageReadFlag(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception;
	public void deleteMessageList(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception;
	public void moveMessageList(AccRecvBean accRecvBean, MessageBean messageBean) throws Exception;
	/**
	 * Takes the message and an attachment bean and returns a MessageAttachBean.
	 */
	public MessageAttachBean getMessageAttach(AccRecvBean accRecvBean, MessageBean messageBean,
			MessageAttachBean attachBean) throws Exception;

}
