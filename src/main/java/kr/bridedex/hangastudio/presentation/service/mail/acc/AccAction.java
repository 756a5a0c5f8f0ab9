/*
 * Handles the session user's mail receive accounts: it lists them, shows one, and inserts or
 * updates one. Each operation first stamps the bound AccRecvBean with the session user's id and
 * then calls accService. A request-bound bean is required for every operation except the list.
 * After an insert or update, the cached account list is dropped from the session so it is rebuilt.
 * The session's selected account is then handed back to changeSessAccRecvBean.
 */
package kr.bridedex.hangastudio.presentation.service.mail.acc;

import java.util.List;

import kr.bridedex.hangastudio.constants.MailConstants;
import kr.bridedex.hangastudio.core.exception.BizInputException;
import kr.bridedex.hangastudio.core.util.BooleanUtil;
import kr.bridedex.hangastudio.core.util.IntegerUtil;
import kr.bridedex.hangastudio.model.mail.acc.AccRecvBean;
import kr.bridedex.hangastudio.presentation.service.mail.MailSupport;

/**
 * 우편함 계정 정보 처리 액션 클래스
 */
public class AccAction extends MailSupport {
	
	private AccRecvBean accRecvBean = null;
	private List<AccRecvBean> accRecvList = null;
	
	public AccRecvBean getAccRecvBean() {
		return this.accRecvBean;
	}
	public void setAccRecvBean(AccRecvBean accRecvBean) {
		this.accRecvBean = accRecvBean;
	}
	
	public List<AccRecvBean> getAccRecvList() {
		return this.accRecvList;
	}
	public void setAccRecvList(List<AccRecvBean> accRecvList) {
		this.accRecvList = accRecvList;
	}
	
	public String executeRecvList() throws Exception {
		// The list works without request parameters, so an empty search bean is created when none
		// was bound.
		if (this.accRecvBean == null) {
			this.accRecvBean = new AccRecvBean();
		}
		
		// This overwrites any userId bound from the request, so the service call runs for the
		// logged-in user.
		this.accRecvBean.setUserId(super.getSessUserBean().getUserId());
		this.accRecvList = this.accService.getAccRecvList(this.accRecvBean);
		
		return "success";
	}
	
	public String executeRecvView() throws Exception {
		if (this.accRecvBean == null || this.accRecvBean.getAccRecvSeq() == null) {
			super.addActionError("error.mail.param.acc.recv.seq");
			return "error";
		}
		
		this.accRecvBean.setUserId(super.getSessUserBean().getUserId());
		// The bound bean, which carries only the seq, is replaced by the loaded record that the
		// view reads.
		this.accRecvBean = this.accService.getAccRecv(this.accRecvBean);
		
		return "success";
	}
	
	public String executeRecvInsertForm() throws Exception {
		return "success";
	}
	public String executeRecvInsertAction() throws Exception {
		if (this.accRecvBean == null) {
			super.addActionError("error.mail.param.acc.recv");
			return "error";
		}
		
		this.accRecvBean.setUserId(super.getSessUserBean().getUserId());
		this.accService.insertAccRecv(this.accRecvBean);
		
		// The currently selected account is captured before the cached list is removed, then
		// passed back to changeSessAccRecvBean.
		AccRecvBean selectedRecvBean = super.getSessAccRecvBean();
		super.removeSessionObject(MailConstants.SESS_ACC_RECV_LIST);
		super.changeSessAccRecvBean(selectedRecvBean);
		
		return "success";
	}
	
	public String executeRecvUpdateForm() throws Exception {
		// The update form reuses the view's seq check and loading, so both share the same error
		// path.
		return this.executeRecvView();
	}
	public String executeRecvUpdateAction() throws Exception {
		if (this.accRecvBean == null || this.accRecvBean.getAccRecvSeq() == null) {
			super.addActionError("error.mail.param.acc.recv");
			return "error";
		}
		
		try {
			this.accRecvBean.setUserId(super.getSessUserBean().getUserId());
			this.accService.updateAccRecv(this.accRecvBean);
			
			super.removeSessionObject(MailConstants.SESS_ACC_RECV_LIST);
			// The session copy is replaced only when the edited account is the one currently
			// selected in the session.
			if (IntegerUtil.compareIntValue(super.getSessAccRecvBean().getAccRecvSeq()
						, this.accRecvBean.getAccRecvSeq()) ) {
				super.removeSessionObject(MailConstants.SESS_ACC_RECV);
				super.changeSessAccRecvBean(this.accRecvBean);
			}			
		} catch (BizInputException bie) {
			// For system accounts, the view's bean becomes the stored record with only the
			// submitted id and password copied onto it. The exception is then rethrown to the
			// caller.
			if (BooleanUtil.booleanValue(this.accRecvBean.getSystem())) {
				AccRecvBean recvBean = this.accService.getAccRecv(this.accRecvBean);
				recvBean.setId(this.accRecvBean.getId());
				recvBean.setPassword(this.accRecvBean.getPassword());
				this.accRecvBean = recvBean;
				recvBean = null;
			}
			throw bie;
		}
		
		return "success";
	}

}
