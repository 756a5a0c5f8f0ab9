/*
 * Implements FolderDao with JavaMail. Each public call builds a MailStoreBean from the account,
 * starts at the store's default folder, copies javax.mail Folder objects into FolderBean values,
 * and calls storeBean.close() in a finally block. Listing helpers return null, not an empty list,
 * when a folder has no subfolders.
 */
package kr.bridedex.hangastudio.model.mail.folder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Folder;

import kr.bridedex.hangastudio.core.util.JavaMailUtil;
import kr.bridedex.hangastudio.model.mail.MailStoreBean;
import kr.bridedex.hangastudio.model.mail.acc.AccRecvBean;

public class FolderDaoImplJavaMail implements FolderDao {

	/**
	 * A folder that can only hold subfolders is never opened and gets a count of 0. The full name
	 * is stored, and a folder that was opened is handed to JavaMailUtil.closeFolder even if
	 * reading the count throws.
	 */
	private FolderBean getFolder(Folder folder) throws Exception {
		try {
			boolean holdsMessages = (folder.getType() & Folder.HOLDS_MESSAGES) != 0;
			if (holdsMessages) folder.open(Folder.READ_ONLY);
			FolderBean folderBean = new FolderBean();
			folderBean.setName(folder.getFullName());
			folderBean.setMessageCount(holdsMessages ? folder.getMessageCount() : 0);
			return folderBean;
		} finally {
			JavaMailUtil.closeFolder(folder);
		}
	}

	private List<FolderBean> getFolderListFlat(Folder folder) throws Exception {
		List<FolderBean> folderList = null;
		// The "*" pattern returns descendants at every depth, so the result is one list and no
		// bean gets a child list.
		Folder[] folderArray = folder.list("*");
		if (folderArray != null && folderArray.length > 0) {
			folderList = new ArrayList<FolderBean>();
			for (Folder subFolder : folderArray) {
				FolderBean folderBean = getFolder(subFolder);
				folderList.add(folderBean);
				folderBean = null;
			}
		}
		folderArray = null;
		return folderList;
	}

	private List<FolderBean> getFolderListTree(Folder folder) throws Exception {
		List<FolderBean> folderList = null;
		// list() returns only direct children. The recursion below fills each bean's child list,
		// which stays null for a leaf folder.
		Folder[] folderArray = folder.list();
		if (folderArray != null && folderArray.length > 0) {
			folderList = new ArrayList<FolderBean>();
			for (Folder subFolder : folderArray) {
				FolderBean folderBean = getFolder(subFolder);
				folderList.add(folderBean);
				folderBean.setChildFolderList(getFolderListTree(subFolder));
				folderBean = null;
			}
		}
		folderArray = null;
		return folderList;
	}

	private List<FolderBean> getFolderList(Folder folder, boolean flat) throws Exception {
		if (flat) {
			return getFolderListFlat(folder);
		} else {
			return getFolderListTree(folder);
		}
	}

	public FolderBean getFolder(AccRecvBean accRecvBean, FolderBean folderBean) throws Exception {
		MailStoreBean storeBean = new MailStoreBean(accRecvBean);
		try {
			FolderBean resultFolderBean = null;
			Folder folder = storeBean.getDefaultFolder();
			// JavaMail returns a handle even for a name that does not exist, so exists() decides
			// between a bean and null.
			folder = folder.getFolder(folderBean.getName());
			if (folder.exists())
				resultFolderBean = getFolder(folder);
			folder = null;
			return resultFolderBean;
		} finally {
			storeBean = storeBean.close();
		}
	}

	public List<FolderBean> getFolderList(AccRecvBean accRecvBean, boolean flat,
			boolean withoutSysFolder) throws Exception {
		MailStoreBean storeBean = new MailStoreBean(accRecvBean);
		try {
			Folder folder = storeBean.getDefaultFolder();
			List<FolderBean> folderList = getFolderList(folder, flat);
			if (withoutSysFolder && folderList != null) {
				// matches() needs the whole name to match, ignoring case. In tree mode only
				// top-level entries are tested, and entries inside child lists are kept.
				Pattern pattern = Pattern.compile(accRecvBean.getMailboxPattern(), Pattern.CASE_INSENSITIVE);
				// Walking backwards means remove(i) never shifts an index that is still to be
				// visited.
				for (int i=folderList.size()-1; i>=0; i--) {
					Matcher matcher = pattern.matcher(folderList.get(i).getName());
					if (matcher.matches()) folderList.remove(i);
				}
				folder = null;
				return folderList;
			} else {
				folder = null;
				return folderList;
			}
		} finally {
			storeBean = storeBean.close();
		}
	}

}
