/*
 * Service contract for folder lookup and listing, mirroring FolderDao, plus JavaMail's folder open
 * modes as implicitly static final constants.
 */
package kr.bridedex.hangastudio.model.mail.folder;

import java.util.List;

import javax.mail.Folder;

import kr.bridedex.hangastudio.model.mail.acc.AccRecvBean;

public interface FolderService {
	public int READ_ONLY = Folder.READ_ONLY;
	public int READ_WRITE = Folder.READ_WRITE;
	public FolderBean getFolder(AccRecvBean accRecvBean, FolderBean folderBean) throws Exception;
	public List<FolderBean> getFolderList(AccRecvBean accRecvBean, boolean flat, boolean withoutSysFolder) throws Exception;
}
