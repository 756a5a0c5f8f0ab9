/*
 * Node for a mail folder tree: a name, a message count, and a list of child nodes of the same
 * type, so nested folders form a tree. The child list stays null until set.
 */
package kr.bridedex.hangastudio.model.mail.folder;

import java.util.List;

import kr.bridedex.hangastudio.core.bean.BaseBean;

public class FolderBean extends BaseBean {

	private String name = null;
	private Integer messageCount = null;
	private List<FolderBean> childFolderList = null;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public Integer getMessageCount() {
		return messageCount;
	}
	public void setMessageCount(Integer messageCount) {
		this.messageCount = messageCount;
	}

	public List<FolderBean> getChildFolderList() {
		return childFolderList;
	}
	public void setChildFolderList(List<FolderBean> childFolderList) {
		this.childFolderList = childFolderList;
	}

}
