package kr.bridedex.hangastudio.core.interceptor;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.ActionSupport;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import kr.bridedex.hangastudio.core.exception.BizException;

import org.apache.log4j.Logger;

/**
 * <b>Hanga 웹 아키텍쳐 예외처리 인터셉터 클래스</b><br/>
 * 	- ActionSupport 클래스를 상속한 구현 클래스에 BizException이 발생하면,
 * 	ActionSupport의 addActionError 메소드를 호출하고 예외를 다시 발생시킨다.
 */
public class HangaExceptionInterceptor extends AbstractInterceptor {

	private static Logger logger = Logger.getLogger(HangaExceptionInterceptor.class);
	
	public String intercept(ActionInvocation invocation) throws Exception {
		try {
			return invocation.invoke();
		} catch(BizException be) {
			// Assumes every action on this stack extends ActionSupport. Any other action type
			// makes this cast throw ClassCastException, hiding the BizException.
			ActionSupport action = (ActionSupport)invocation.getAction();
			action.addActionError(be.getMessage());
			action = null;
			
			if(logger.isDebugEnabled())
				logger.debug(be.getMessage(), be);
			
			// Rethrown after recording the message so later handling still sees it. BizException
			// is logged only at debug level, other exceptions at error.
			throw be;
		} catch(Exception e) {
			logger.error(e.getMessage(), e);
			throw e;
		}
	}	
}
