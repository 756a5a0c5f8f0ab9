/*
 * Turns a folder name into the label shown to the user. A name equal, ignoring case, to the
 * session account's inbox, outbox or trash is replaced by the matching entry of MailCacheMap's
 * system folder names, checked in that order. Any other name is returned as is, and a map without
 * the entry yields null.
 */
package kr.bridedex.hangastudio.model.mail.folder;

import com.opensymphony.xwork2.ActionContext;

import java.util.Map;

import kr.bridedex.hangastudio.constants.MailConstants;
import kr.bridedex.hangastudio.model.mail.MailCacheMap;
import kr.bridedex.hangastudio.model.mail.acc.AccRecvBean;
import kr.bridedex.hangastudio.presentation.service.mail.MailSupport;

import org.apache.log4j.Logger;

public class FolderUtil {

	private static Logger logger = Logger.getLogger(FolderUtil.class);

	public static String getDisplayName(String folderName) throws Exception {
		try {
			// Needs a current Struts2 action context whose action is a MailSupport. Otherwise the
			// cast or lookup throws, and the exception is logged and rethrown, as is a
			// NullPointerException from a null folderName.
			MailSupport action = (MailSupport) ActionContext.getContext().getActionInvocation().getAction();
			AccRecvBean accRecvBean = action.getSessAccRecvBean();
			Map<String, String> sysFolderMap = MailCacheMap.getSysFolderDispName();
			String displayName = folderName;
			if (folderName.equalsIgnoreCase(accRecvBean.getInbox())) {
				displayName = sysFolderMap.get(MailConstants.SYS_FOLDER_ABS_INBOX);
			} else if (folderName.equalsIgnoreCase(accRecvBean.getOutbox())) {
				displayName = sysFolderMap.get(MailConstants.SYS_FOLDER_ABS_OUTBOX);
			} else if (folderName.equalsIgnoreCase(accRecvBean.getTrash())) {
				displayName = sysFolderMap.get(MailConstants.SYS_FOLDER_ABS_TRASH);
			}
			return displayName;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw e;
		}
	}

}
