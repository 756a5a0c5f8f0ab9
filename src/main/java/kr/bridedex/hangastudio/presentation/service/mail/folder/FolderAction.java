/*
 * A mail folder action that adds no behaviour to MailSupport.
 */
package kr.bridedex.hangastudio.presentation.service.mail.folder;

import kr.bridedex.hangastudio.presentation.service.mail.MailSupport;

public class FolderAction extends MailSupport {
	
	public FolderAction() {
		super();
	}

}
