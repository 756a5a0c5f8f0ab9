/*
 * Shared base for mail actions that caches per-session account data. The user's receive account
 * list is loaded once through AccService and kept in the session; the current receive account
 * defaults to the list entry flagged as default, and the send account is assembled from the
 * session user's SMTP credentials plus configured host settings. Subclasses switch the current
 * receive account by sequence number and can test the default account by building and closing a
 * mail store. Session entries are filled lazily on first read and stay as first loaded while they
 * remain in the session.
 */
package kr.bridedex.hangastudio.presentation.service.mail;

import java.util.Iterator;
import java.util.List;

import kr.bridedex.hangastudio.constants.ConfigConstants;
import kr.bridedex.hangastudio.constants.MailConstants;
import kr.bridedex.hangastudio.core.cache.CacheManager;
import kr.bridedex.hangastudio.core.exception.BizConnectException;
import kr.bridedex.hangastudio.core.util.BooleanUtil;
import kr.bridedex.hangastudio.core.util.IntegerUtil;
import kr.bridedex.hangastudio.model.config.ConfigCacheMap;
import kr.bridedex.hangastudio.model.mail.MailCacheMap;
import kr.bridedex.hangastudio.model.mail.MailStoreBean;
import kr.bridedex.hangastudio.model.mail.acc.AccRecvBean;
import kr.bridedex.hangastudio.model.mail.acc.AccSendBean;
import kr.bridedex.hangastudio.model.mail.acc.AccService;
import kr.bridedex.hangastudio.model.user.UserBean;
import kr.bridedex.hangastudio.presentation.service.ServiceSupport;

/**
 * <pre>
 *   1. 개요 : MailSupport 클래스
 *      Mail Manager Support 클래스
 * </pre>
 */
public class MailSupport extends ServiceSupport {
    
    /**
     * Injected through setMailAccService; needed the first time getSessAccRecvList runs in a
     * session.
     */
    protected AccService accService = null;
    
    public void setMailAccService(AccService accService) {
        this.accService = accService;
    }
    
    /**
     * Returns false with action errors added when no default account exists or building the store
     * throws BizConnectException; a store that was built is closed in finally. Other exceptions
     * propagate after the finally block.
     */
    protected boolean validDefaultAccRecv() throws Exception {
        AccRecvBean defaultRecvBean = getSessDefaultAccRecvBean();
        if (defaultRecvBean == null) {
            addActionError("error.mail.recvDefaultNotFound");
            return false;
        }
        MailStoreBean store = null;
        try {
            store = new MailStoreBean(defaultRecvBean);
        } catch (BizConnectException e) {
            addActionError("error.mail.recvDefaultConnectTest");
            // The connection failure's own message follows the generic key as a second error.
            addActionError(e.getMessage());
            return false;
        } finally {
            if (store != null) {
                store.close();
                store = null;
            }
            
            defaultRecvBean = null;
        } // end try/catch/finally
        return true;
    }
    
    /**
     * Looks the mail cache up in the CacheManager singleton by the MailCacheMap class name; the
     * cast expects that entry to hold a MailCacheMap.
     */
    public MailCacheMap getMailCacheMap() throws Exception {
        return (MailCacheMap) CacheManager.getInstance().get(MailCacheMap.class.getName());
    }

    @SuppressWarnings("unchecked")
    public List<AccRecvBean> getSessAccRecvList() throws Exception {
        // The first call in a session loads the list for the session user's id and stores it;
        // later calls return the stored list. A stored empty list is not null, so it is not
        // reloaded.
        if (getSessionObject(MailConstants.SESS_ACC_RECV_LIST) == null) {
            UserBean userBean = getSessUserBean();
            AccRecvBean recvBean = new AccRecvBean();
            recvBean.setUserId(userBean.getUserId());
            setSessionObject(MailConstants.SESS_ACC_RECV_LIST, accService.getAccRecvList(recvBean));
            userBean = null;
        }
        return (List<AccRecvBean>)getSessionObject(MailConstants.SESS_ACC_RECV_LIST);
    }
    
    /**
     * 
     * <pre>
     * 1. 개요 : 세션 기본 수신계정 Bean 가져오기
     * </pre>
     *
     * @throws Exception
     */
    public AccRecvBean getSessDefaultAccRecvBean() throws Exception {
        // Scans the cached list in order and returns the first account whose default flag is true,
        // or null when none is flagged.
        Iterator<AccRecvBean> it  = getSessAccRecvList().iterator();
        AccRecvBean recvBean = null;
        while(it.hasNext()) {
            recvBean = it.next();
            if (BooleanUtil.booleanValue(recvBean.getDefault())) {
                return recvBean;
            }
        }
        return null;
    }
    
    /**
     * 
     * <pre>
     * 1. 개요 : 세션 수신계정 Bean 가져오기
     * </pre>
     *
     * @throws Exception
     */
    public AccRecvBean getSessAccRecvBean() throws Exception {
        // When no default exists, null is stored, so this check and the list scan run again on
        // every call.
        if (getSessionObject(MailConstants.SESS_ACC_RECV) == null) {
            setSessionObject(MailConstants.SESS_ACC_RECV, getSessDefaultAccRecvBean());
        }
        return (AccRecvBean)getSessionObject(MailConstants.SESS_ACC_RECV);
    }
    
    /**
     * 
     * <pre>
     * 1. 개요 : 세션 수신계정 Bean 변경하기
     * </pre>
     *
     * @param accRecvBean
     * @throws Exception
     */
    protected boolean changeSessAccRecvBean(AccRecvBean accRecvBean) throws Exception {
        // Matches by accRecvSeq only against the session list, and the list's own instance is
        // stored, not the passed bean; a sequence absent from the list leaves the current account
        // unchanged and returns false.
        Iterator<AccRecvBean> it  = getSessAccRecvList().iterator();
        AccRecvBean recvBean = null;
        while(it.hasNext()) {
            recvBean = it.next();
            if (IntegerUtil.compareIntValue(accRecvBean.getAccRecvSeq(), recvBean.getAccRecvSeq())) {
                setSessionObject(MailConstants.SESS_ACC_RECV, recvBean);
                return true;
            }
        }
        return false;
    }
    
    /**
     * 
     * <pre>
     * 1. 개요 : 세션 SMTP Bean 가져오기
     * </pre>
     *
     * @throws Exception
     */
    public AccSendBean getSessAccSendBean() throws Exception {
        // Built once per session: id and password come from the session user, host, port, auth,
        // ssl and ssl port from ConfigCacheMap. Boolean.valueOf gives true only for the text
        // "true" in any case, so a missing or other value means false.
        if (getSessionObject(MailConstants.SESS_ACC_SEND) == null) {
            UserBean userBean = getSessUserBean();
            
            AccSendBean sendBean = new AccSendBean();
            sendBean.setId(userBean.getSmtpId());
            sendBean.setPassword(userBean.getSmtpPassword());
            sendBean.setHost(ConfigCacheMap.getConfigValue(ConfigConstants.CODE_MAIL_SMTP_HOST));
            sendBean.setPort(ConfigCacheMap.getConfigValue(ConfigConstants.CODE_MAIL_SMTP_PORT));
            sendBean.setAuth(Boolean.valueOf(ConfigCacheMap.getConfigValue(ConfigConstants.CODE_MAIL_SMTP_AUTH)));
            sendBean.setSsl(Boolean.valueOf(ConfigCacheMap.getConfigValue(ConfigConstants.CODE_MAIL_SMTP_SSL)));
            sendBean.setSslPort(ConfigCacheMap.getConfigValue(ConfigConstants.CODE_MAIL_SMTP_SSL_PORT));
            
            setSessionObject(MailConstants.SESS_ACC_SEND, sendBean);            
        }
        return (AccSendBean)getSessionObject(MailConstants.SESS_ACC_SEND);
    }
    
}
