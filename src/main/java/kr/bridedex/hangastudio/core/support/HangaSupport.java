package kr.bridedex.hangastudio.core.support;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletResponse;

import kr.bridedex.hangastudio.core.bean.PageNaviBean;
import kr.bridedex.hangastudio.core.util.MapUtil;
import kr.bridedex.hangastudio.core.util.StringUtil;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.config.DefaultSettings;

/**
 * <b>Hanga 웹 아키텍쳐 ActionSupport 클래스</b><br/>
 * struts2의 ActionSupport를 상속받습니다. <br/><br/>
 * 결과값은 String 형태로 return하여 반환값을 최대한 간편하게 합니다. <br/><br/> 
 * CRUD를 위한 메소드를 수행하면, 기본적으로 success 결과를 반환합니다. <br/>
 * 또한, 여기에 다양한 공통 메소드를 추가 하여 업무구현에 도움이 될 수 있도록 하고, <br/>
 * 재사용이 가능한 유틸리티 객체로 활용할 수 있도록 합니다.
 */
public class HangaSupport extends ActionSupport {	
	protected String getRemoteAddr() {
		return ServletActionContext.getRequest().getRemoteAddr();
	}
	
	protected String getRealPath(String path) {
		ServletContext servletContext = ServletActionContext.getServletContext();		
		return servletContext.getRealPath(path);
	}
	
	/**
	 * Returns context path plus namespace, e.g. "/app" and "/admin" give "/app/admin". An empty or
	 * whitespace namespace falls back to the current action mapping's namespace.
	 */
	protected String getNamespaceUrl(String namespace) {
		
		//요청의 컨텍스트 경로
		String contextPath =  ServletActionContext.getRequest().getContextPath();
		
		//namespace가 비어 있으면 현재 액션 매핑의 네임스페이스를 사용합니다.
		String namespaceFinal = null;
		if(StringUtil.isEmpty(namespace))
			namespaceFinal = ServletActionContext.getActionMapping().getNamespace();
		else
			namespaceFinal = namespace;
		   return contextPath+namespaceFinal;
	}
	
	/**
	 * struts.action.extension 설정에서 액션 확장자를 가지고 옵니다. <br/>
	 * 설정값을 찾을 수 없으면 "action"을 반환합니다. <br/>
	 * @return 액션 확장자
	 */
	public String getExtension() {
		String extension = null;
		
		try {
			extension = DefaultSettings.get("struts.action.extension");
		} catch(IllegalArgumentException ie) {
			extension = "action"; 
		}
		
		return extension;
	}
	
	/**
	 * getNamespaceUrl() 메소드를 오버로딩 합니다.<br/>
	 * @return
	 */
	public String getNamespaceUrl() {
		return getNamespaceUrl(null);
	}
	
	/**
	 * HttpServletResponse 객체를 반환합니다.
	 * @return
	 */
	protected HttpServletResponse getResponse() {
		return ServletActionContext.getResponse();
	}
	
	/**
	 * ActionContext에서 세션을 가져옵니다.
	 * @param key 세션 Key
	 * @return 세션 Value
	 */
	protected Object getSessionObject(String key) {
		return ActionContext.getContext().getSession().get(key);
	}
	
	/**
	 * ActionContext에서 세션에 가져와서 지정된 세션값에 value를 삽입합니다.
	 * 기 설정되어 있다면, 설정되어 있는 값을 덮어씁니다.
	 * @param key 세션 Key
	 * @param value 세션 Value
	 */
	protected void setSessionObject(String key, Object value) {
		Map map = ActionContext.getContext().getSession();
		// Writes into the ActionContext session map, the same map the auth interceptors read their
		// login keys from.
		MapUtil.overwrite(map, key, value);
	}
	
	protected void removeSessionObject(String key) {
		ActionContext.getContext().getSession().remove(key);
	}
	
	protected void clearSession() {
		// Removes every session entry, including the admin and user keys, so both auth
		// interceptors will return "login" afterwards.
		ActionContext.getContext().getSession().clear();
	}
	
	/**
	 * Null until an action sets it.
	 */
	protected PageNaviBean pageNaviBean = null;
	
	public PageNaviBean getPageNaviBean() {
		return pageNaviBean;
	}
	
	public void setPageNaviBean(PageNaviBean pageNaviBean) {
		this.pageNaviBean = pageNaviBean;
	}
	
	/**
	 * success 문자열을 반환합니다.(CRUD 작업을 위한 기본 Method)
	 * @return success
	 * @throws Exception
	 */
	public String executeSuccess() throws Exception {
		// Lets a mapping that needs no work just return success.
		return SUCCESS;
	}	
}
