/*
 * Builds two fixed lookup tables for the mail screens and caches them under constant keys: system
 * folder names mapped to display labels, and the selectable content types in display order. The
 * static getters read them back from the shared CacheManager under this class's name, so initCache
 * must have run before either getter is used.
 */
package kr.bridedex.hangastudio.model.mail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.bridedex.hangastudio.constants.MailConstants;
import kr.bridedex.hangastudio.core.cache.CacheManager;
import kr.bridedex.hangastudio.core.cache.CacheMap;
import kr.bridedex.hangastudio.core.type.KeyValue;

public class MailCacheMap extends CacheMap {

    /**
     * Both tables are built in memory, so no database is read here.
     */
    public void initCache() throws Exception {
    	
    	this.initSysFolderDispName();
    	this.initContentType();
    	
    }

    /**
     * Keys are the system folder constants; values are the labels shown for them.
     */
    private void initSysFolderDispName() throws Exception{
    	Map<String ,String> sysFolderDispNameMap = new HashMap<String ,String>();
    	sysFolderDispNameMap.put(MailConstants.SYS_FOLDER_ABS_INBOX ,"받은편지함");
    	sysFolderDispNameMap.put(MailConstants.SYS_FOLDER_ABS_OUTBOX ,"보낸편지함");
    	sysFolderDispNameMap.put(MailConstants.SYS_FOLDER_ABS_TRASH ,"지운편지함");
    	
    	this.put(MailConstants.CACHE_KEY_SYS_FOLDER_DISP_NAME ,sysFolderDispNameMap);
    }

    private void initContentType() throws Exception{

    	// A List keeps the order in which the options are offered, with the multipart choice
    	// first.
    	List<KeyValue> contentTypeList = new ArrayList<KeyValue>();
    	contentTypeList.add(new KeyValue("multipart/alternative" ,"혼합(권장)"));
    	contentTypeList.add(new KeyValue("text/plain" ,"Text"));
    	contentTypeList.add(new KeyValue("text/html" ,"Html"));
    	
    	this.put(MailConstants.CACHE_KEY_CONTENT_TYPE ,contentTypeList);
    }
    
    @SuppressWarnings("unchecked")
	public static Collection<KeyValue> getContentTypes() throws Exception{
    	return (Collection<KeyValue>)CacheManager.getInstance().get(MailCacheMap.class.getName(),MailConstants.CACHE_KEY_CONTENT_TYPE);
    }

    @SuppressWarnings("unchecked")
	public static Map<String, String> getSysFolderDispName() throws Exception{
    	return (Map<String, String>)CacheManager.getInstance().get(MailCacheMap.class.getName(),MailConstants.CACHE_KEY_SYS_FOLDER_DISP_NAME);
    }
}
