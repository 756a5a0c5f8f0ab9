/*
 * Delegates to an injected FolderDao and adds a not-found error for single-folder lookups.
 */
package kr.bridedex.hangastudio.model.mail.folder;

import java.util.List;

import kr.bridedex.hangastudio.core.exception.BizException;
import kr.bridedex.hangastudio.model.mail.acc.AccRecvBean;

public class FolderServiceImpl implements FolderService {

	private FolderDao folderDao = null;

	/**
	 * Must be called before either lookup, or both fail with a NullPointerException on folderDao.
	 */
	public void setFolderDao(FolderDao folderDao) throws Exception {
		this.folderDao = folderDao;
	}

	public FolderBean getFolder(AccRecvBean accRecvBean, FolderBean folderBean) throws Exception {
		FolderBean fBean = folderDao.getFolder(accRecvBean, folderBean);
		// A missing folder becomes a BizException with key error.mail.notFound.folder. The listing
		// below passes a null result through unchanged.
		if (fBean == null) throw new BizException("error.mail.notFound.folder");
		else return fBean;
	}

	public List<FolderBean> getFolderList(AccRecvBean accRecvBean, boolean flat,
			boolean withoutSysFolder) throws Exception {
		return folderDao.getFolderList(accRecvBean, flat, withoutSysFolder);
	}

}
