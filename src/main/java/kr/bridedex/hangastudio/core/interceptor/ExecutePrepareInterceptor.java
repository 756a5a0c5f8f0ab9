/*
 * Runs a preparation step before an action executes. Actions implementing ExecutePreparable get
 * executePrepare called first, and a false return ends the request with the "error" result.
 */
package kr.bridedex.hangastudio.core.interceptor;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import kr.bridedex.hangastudio.core.type.ExecutePreparable;

/**
 * <pre>
 * ExecutePreparable 객체를 실행하기 전에 준비 단계를 거치는 Interceptor.
 * </pre>
 */
public class ExecutePrepareInterceptor extends AbstractInterceptor {

	/*
	 * (非 Javadoc)
	 * @see com.opensymphony.xwork2.interceptor.AbstractInterceptor#intercept(com.opensymphony.xwork2.ActionInvocation)
	 */
	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
		Object obj = invocation.getAction();		
		if(obj instanceof ExecutePreparable) {
			if(((ExecutePreparable)obj).executePrepare() == false)
				return "error";
		}
		
		// Reached when the action is not ExecutePreparable or its preparation returned true.
		return invocation.invoke();
	}
}
