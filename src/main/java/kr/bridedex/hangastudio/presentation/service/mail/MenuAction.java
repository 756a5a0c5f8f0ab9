/*
 * Mail menu action: execute loads the folder list of the session's current receive account and
 * records whether that worked, and executeAccRecvChange switches the current account to the one
 * whose sequence arrives in accRecvBean. accRecvBean is read as input by executeAccRecvChange and
 * written as output by execute.
 */
package kr.bridedex.hangastudio.presentation.service.mail;

import java.util.List;

import kr.bridedex.hangastudio.core.exception.BizConnectException;
import kr.bridedex.hangastudio.model.mail.acc.AccRecvBean;
import kr.bridedex.hangastudio.model.mail.folder.FolderBean;
import kr.bridedex.hangastudio.model.mail.folder.FolderService;

/**
 * <pre>
 *   1. 개요 : MenuAction 클래스
 *      Menu Manager Action 클래스
 * </pre>
 */
public class MenuAction extends MailSupport {
    
    private FolderService folderService = null;
    
    public void setMailFolderService(FolderService folderService) throws Exception {
        this.folderService = folderService;
    }
    
    private AccRecvBean accRecvBean = null;
    private List<FolderBean> folderList = null;
    /**
     * Stays false unless the folder list was loaded; exposed through getValidConnection.
     */
    private Boolean validConnection = false;
    
    public AccRecvBean getAccRecvBean() {
        return accRecvBean;
    }

    public void setAccRecvBean(AccRecvBean accRecvBean) {
        this.accRecvBean = accRecvBean;
    }

    public List<FolderBean> getFolderList() {
        return folderList;
    }

    public void setFolderList(List<FolderBean> folderList) {
        this.folderList = folderList;
    }

    public Boolean getValidConnection() {
        return validConnection;
    }

    /**
     * A connection failure is added as an action error but still returns success, leaving
     * folderList null and validConnection false; with no current account nothing is loaded.
     */
    public String execute() throws Exception {
        try {
            accRecvBean = getSessAccRecvBean();
            if (accRecvBean != null) {
                folderList = folderService.getFolderList(accRecvBean, true, true); //예외 처리
                validConnection = true;
            }
        } catch (BizConnectException e) {
            addActionError(e.getMessage());
        }
        return "success";
    }
    
    public String executeAccRecvChange() throws Exception {
        // accRecvBean with a sequence must be set before this call. The boolean from
        // changeSessAccRecvBean is not checked, so an unknown sequence still returns success with
        // the account unchanged.
        if (this.accRecvBean == null || this.accRecvBean.getAccRecvSeq() == null) {
            addActionError("error.mail.param.acc.recv");
            return "error";
        }
        changeSessAccRecvBean(this.accRecvBean);
        return "success";
    }
    
}
