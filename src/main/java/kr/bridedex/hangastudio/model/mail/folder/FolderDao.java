/*
 * Contract for reading the mail folders of a receiving account: one folder by name, or a flat or
 * nested list.
 */
package kr.bridedex.hangastudio.model.mail.folder;

import java.util.List;

import kr.bridedex.hangastudio.model.mail.acc.AccRecvBean;

public interface FolderDao {
	public FolderBean getFolder(AccRecvBean accRecvBean, FolderBean folderBean) throws Exception;
	public List<FolderBean> getFolderList(AccRecvBean accRecvBean, boolean flat, boolean withoutSysFolder) throws Exception;
}
