package kr.bridedex.hangastudio.model.mail.acc;

import java.util.List;

import kr.bridedex.hangastudio.core.exception.BizException;
import kr.bridedex.hangastudio.core.exception.BizInputException;
import kr.bridedex.hangastudio.core.util.BooleanUtil;
import kr.bridedex.hangastudio.model.config.ConfigCacheMap;

public class AccServiceImpl implements AccService {

	private AccDao accDao = null;

	public void setAccDao(AccDao accDao) {
		this.accDao = accDao;
	}

	private void changeAccRecvBeanForSystem(AccRecvBean targetBean) throws Exception {
		targetBean.setAccRecvName(ConfigCacheMap.getConfigValue("MLRVDNM"));
		targetBean.setAddressHost(ConfigCacheMap.getConfigValue("MLRVAHS"));

		targetBean.setProtocol(ConfigCacheMap.getConfigValue("MLRVPTC"));
		targetBean.setHost(ConfigCacheMap.getConfigValue("MLRVHST"));
		targetBean.setPort(ConfigCacheMap.getConfigValue("MLRVPRT"));

		targetBean.setSsl(Boolean.valueOf(ConfigCacheMap.getConfigValue("MLRVSSL")));
		targetBean.setSslPort(ConfigCacheMap.getConfigValue("MLRVSSP"));

		targetBean.setInbox(ConfigCacheMap.getConfigValue("MLFLINB"));
		targetBean.setOutbox(ConfigCacheMap.getConfigValue("MLFLOUB"));
		targetBean.setTrash(ConfigCacheMap.getConfigValue("MLFLTRB"));     	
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

		boolean systemUse = Boolean.valueOf(ConfigCacheMap.getConfigValue("MLRVUSE"));

		List<AccRecvBean> accRecvList = this.accDao.getAccRecvList(accRecvBean);

		AccRecvBean recvBean;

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
		
		if(accRecvBean.getDefault()){
			this.accDao.updateAccRecvCancelDefault(accRecvBean); 
		}        
		return this.accDao.insertAccRecv(accRecvBean);
	}

	public void updateAccRecv(AccRecvBean accRecvBean) throws Exception {
		
		AccRecvBean recvBean = this.getAccRecv(accRecvBean);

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
