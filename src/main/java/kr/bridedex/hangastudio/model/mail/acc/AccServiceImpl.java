/*
 * Applies account rules on top of AccDao. System accounts take their display name, server, SSL and
 * folder settings from ConfigCacheMap instead of the stored row, and are left out of lists unless
 * the receive-use config is true. updateAccRecvCancelDefault runs before an account becomes
 * default, the default flag cannot be removed by an update, and updates and deletes must change
 * exactly one row.
 */
package kr.bridedex.hangastudio.model.mail.acc;

import java.util.List;

import kr.bridedex.hangastudio.constants.ConfigConstants;
import kr.bridedex.hangastudio.core.exception.BizException;
import kr.bridedex.hangastudio.core.exception.BizInputException;
import kr.bridedex.hangastudio.core.util.BooleanUtil;
import kr.bridedex.hangastudio.model.config.ConfigCacheMap;

public class AccServiceImpl implements AccService {

	private AccDao accDao = null;

	public void setAccDao(AccDao accDao) {
		this.accDao = accDao;
	}

	/**
	 * Overwrites the bean's fields in place, and every listed config code must be cached. SSL
	 * becomes true only for the text true, in any case.
	 */
	private void changeAccRecvBeanForSystem(AccRecvBean targetBean) throws Exception {
		targetBean.setAccRecvName(ConfigCacheMap.getConfigValue(ConfigConstants.CODE_MAIL_RECV_DISPLAY_NAME));
		targetBean.setAddressHost(ConfigCacheMap.getConfigValue(ConfigConstants.CODE_MAIL_RECV_ADDRESS_HOST));

		targetBean.setProtocol(ConfigCacheMap.getConfigValue(ConfigConstants.CODE_MAIL_RECV_PROTOCOL));
		targetBean.setHost(ConfigCacheMap.getConfigValue(ConfigConstants.CODE_MAIL_RECV_HOST));
		targetBean.setPort(ConfigCacheMap.getConfigValue(ConfigConstants.CODE_MAIL_RECV_PORT));

		targetBean.setSsl(Boolean.valueOf(ConfigCacheMap.getConfigValue(ConfigConstants.CODE_MAIL_RECV_SSL)));
		targetBean.setSslPort(ConfigCacheMap.getConfigValue(ConfigConstants.CODE_MAIL_RECV_SSL_PORT));

		targetBean.setInbox(ConfigCacheMap.getConfigValue(ConfigConstants.CODE_MAIL_INBOX));
		targetBean.setOutbox(ConfigCacheMap.getConfigValue(ConfigConstants.CODE_MAIL_OUTBOX));
		targetBean.setTrash(ConfigCacheMap.getConfigValue(ConfigConstants.CODE_MAIL_TRASH));     	
	}

	public AccRecvBean getAccRecv(AccRecvBean accRecvBean) throws Exception {

		AccRecvBean recvBean = this.accDao.getAccRecv(accRecvBean);

		if (recvBean == null){         
			throw new BizException("error.get.notFound");
		}else if(recvBean.getSystem()){
			changeAccRecvBeanForSystem(recvBean);
		}
		return recvBean;
	}


	public List<AccRecvBean> getAccRecvList(AccRecvBean accRecvBean) throws Exception {

		// Boolean.valueOf(String) is true only for "true" in any case, so a value such as "Y" or
		// "1" hides system accounts.
		boolean systemUse = Boolean.valueOf(ConfigCacheMap.getConfigValue(ConfigConstants.CODE_MAIL_RECV_USE));

		List<AccRecvBean> accRecvList = this.accDao.getAccRecvList(accRecvBean);

		AccRecvBean recvBean;

		// Walks backwards so remove(i) shifts only entries already visited, e.g. [sysA, B, sysC]
		// with system use off: i=2 drops sysC, i=1 keeps B, i=0 drops sysA, leaving [B].
		for(int i = accRecvList.size()-1; i >=0; i--){

			recvBean = accRecvList.get(i);

			if(BooleanUtil.booleanValue(recvBean.getSystem())){
				if(!systemUse){
					accRecvList.remove(i);
				}else{
					changeAccRecvBeanForSystem(recvBean);
				}
			}
		}


		return accRecvList;
	}

	public Integer insertAccRecv(AccRecvBean accRecvBean) throws Exception {
		
		// The cancel-default update runs before the insert, so the new row does not exist yet when
		// it runs.
		if(accRecvBean.getDefault()){
			this.accDao.updateAccRecvCancelDefault(accRecvBean); 
		}        
		return this.accDao.insertAccRecv(accRecvBean);
	}

	public void updateAccRecv(AccRecvBean accRecvBean) throws Exception {
		
		// Loads the stored row, throwing if it is absent, to compare its default flag with the
		// requested one.
		AccRecvBean recvBean = this.getAccRecv(accRecvBean);

		// Default to not-default is rejected; not-default to default cancels defaults first; an
		// unchanged flag goes straight to the update.
		if(recvBean.getDefault() && !accRecvBean.getDefault()){    
			throw new BizInputException("error.mail.acc.recv.canNotCancelDefault");
		}else if(!recvBean.getDefault() && accRecvBean.getDefault()){
			this.accDao.updateAccRecvCancelDefault(accRecvBean);
		}

		int affected = this.accDao.updateAccRecv(accRecvBean);

		if (affected == 0){
			throw new BizException("error.update.zero");
		}else if(affected > 1){
			throw new BizException("error.update.over");
		}
	}

	public void deleteAccRecv(AccRecvBean accRecvBean) throws Exception {
		AccRecvBean recvBean = this.getAccRecv(accRecvBean);

		// System is checked first, so a system account that is also default reports
		// canNotDeleteSystem.
		if(recvBean.getSystem()){
			throw new BizException("error.mail.acc.recv.canNotDeleteSystem");
		}
		if(recvBean.getDefault()){
			throw new BizException("error.mail.acc.recv.canNotDeleteDefault");
		}

		int affected = this.accDao.deleteAccRecv(accRecvBean);

		if (affected == 0){                
			throw new BizException("error.delete.zero");
		}else if(affected > 1){
			throw new BizException("error.delete.over");
		}
	}
}
