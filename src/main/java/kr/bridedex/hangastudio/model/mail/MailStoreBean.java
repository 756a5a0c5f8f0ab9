/*
 * Opens a connected JavaMail Store for one receiving account and hands out its folders. The
 * constructor builds session properties from the account's protocol, host, port and optional SSL
 * settings, connects, and turns login or connection failures into BizConnectException. Callers
 * then use getOpenedFolder or getStore and finish with close.
 */
package kr.bridedex.hangastudio.model.mail;

import java.util.Properties;

import javax.mail.AuthenticationFailedException;
import javax.mail.Folder;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;

import kr.bridedex.hangastudio.constants.MailConstants;
import kr.bridedex.hangastudio.core.exception.BizConnectException;
import kr.bridedex.hangastudio.core.exception.KnownException;
import kr.bridedex.hangastudio.core.system.SSLInitializer;
import kr.bridedex.hangastudio.core.util.BooleanUtil;
import kr.bridedex.hangastudio.core.util.JavaMailUtil;
import kr.bridedex.hangastudio.model.mail.acc.AccRecvBean;

import org.apache.log4j.Logger;

public class MailStoreBean {
	private static Logger logger = Logger.getLogger(MailStoreBean.class);

	private Store store = null;

	public MailStoreBean(AccRecvBean accRecvBean) throws Exception{
   	
		String protocol = accRecvBean.getProtocol();
		
		Properties props = new Properties();

		// JavaMail reads these as mail.<protocol>.host and mail.<protocol>.port, e.g.
		// mail.imap.host when the protocol is imap.
		props.put("mail." + protocol + ".host", accRecvBean.getHost());
		props.put("mail." + protocol + ".port", accRecvBean.getPort());

		// SSL setup and the extra SSL properties must be in place before Session.getInstance reads
		// props.
		if(BooleanUtil.booleanValue(accRecvBean.getSsl())){
			
			SSLInitializer.init();
			
			JavaMailUtil.setPropertiesForSsl(props, protocol ,accRecvBean.getSslPort());            
		}

		Session session = Session.getInstance(props, null);
        
		store = session.getStore(protocol);
		
        
        try{
        	store.connect(accRecvBean.getId(), accRecvBean.getPassword());
        }catch(AuthenticationFailedException ae){
        	throw new BizConnectException(MailConstants.RES_KEY_ERR_RECV_AUTH ,ae);
    	}catch(MessagingException me){
    		throw new BizConnectException(MailConstants.RES_KEY_ERR_RECV_CONNECT ,me);
		}
			
        
        if(logger.isDebugEnabled()){
        	logger.debug("store Connection / session properties :" + session.getProperties().toString());
        }
       
        props = null;
        session = null;
	}
	
	/**
	 * Closes only a connected store, so repeated calls do nothing; returns null so the caller can
	 * clear its reference by assigning the result.
	 */
	public MailStoreBean close() throws Exception{
		if (this.store != null && this.store.isConnected()){
			this.store.close();
		}
        return null;
	}

	public Store getStore() {
		return this.store;
	}
	
	public Folder getDefaultFolder() throws Exception{
		Folder folder = this.store.getDefaultFolder();
		
		if(folder == null){
			throw new KnownException("default folder not found");
		}
		
		return folder;
	}
	
	/**
	 * The returned folder is open in the given mode, e.g. Folder.READ_ONLY, and the caller must
	 * close it.
	 */
	public Folder getOpenedFolder(String folderName ,int mode) throws Exception{
		
		Folder folder = this.getDefaultFolder();
		folder = folder.getFolder(folderName);
    	
        if(folder == null){
        	throw new KnownException("'" + folderName + "' folder not found");
        }

        folder.open(mode);
        
        return folder;
	}
}
