/*
 * Blocks an action unless the session holds an administrator entry. With no entry it returns the
 * "login" result and the action never runs; otherwise control passes on down the chain.
 */
package kr.bridedex.hangastudio.core.interceptor;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import kr.bridedex.hangastudio.constants.AdminConstants;

/**
 * 
 * <pre>
 * 관리자 로그인 체크 인터셉터
 * </pre>
 */
public class AdminAuthInterceptor extends AbstractInterceptor {

	/*
	 * (非 Javadoc)
	 * @see com.opensymphony.xwork2.interceptor.AbstractInterceptor#intercept(com.opensymphony.xwork2.ActionInvocation)
	 */
	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
		Object adminBean = ActionContext.getContext().getSession().get(AdminConstants.SESS_ADMINISTRATOR);
		
		// Only presence is checked: any non-null value counts as logged in.
		if (adminBean == null)
			return "login";
		else
			return invocation.invoke();
	}
}
