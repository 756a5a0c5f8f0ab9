/*
 * Handles a list request by doing no work and always returning the "success" result.
 */
package kr.bridedex.hangastudio.presentation.service.mail.readcheck;

import kr.bridedex.hangastudio.presentation.service.ServiceSupport;

public class ReadcheckAction extends ServiceSupport
{
	public String executeList() throws Exception
	{
		
		return "success";
	}
}
