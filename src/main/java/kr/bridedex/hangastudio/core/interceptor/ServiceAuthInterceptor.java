/*
 * Stops a request with the "login" result when its session holds no user entry, so the action and
 * the rest of the chain are skipped.
 */
package kr.bridedex.hangastudio.core.interceptor;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import kr.bridedex.hangastudio.constants.ServiceConstants;

public class ServiceAuthInterceptor extends AbstractInterceptor {

	/*
	 * (非 Javadoc)
	 * @see com.opensymphony.xwork2.interceptor.AbstractInterceptor#intercept(com.opensymphony.xwork2.ActionInvocation)
	 */
	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
		Object userBean = ActionContext.getContext().getSession().get(ServiceConstants.SESS_USER);
		
		// Any non-null session value passes, whatever its type.
		if (userBean == null)
			return "login";
		else
			return invocation.invoke();
	}
}
