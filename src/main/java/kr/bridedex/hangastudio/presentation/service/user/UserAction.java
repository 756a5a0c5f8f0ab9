/*
 * Handles login and user registration requests around a user bean and a user service, both
 * supplied through setters. Login clears the session, asks the service to authenticate the bean,
 * and on success stores the returned user in the session under the SESS_USER key. Registration
 * checks for a user id, resets fields so only server-set values remain, and then saves the user.
 */
package kr.bridedex.hangastudio.presentation.service.user;

import kr.bridedex.hangastudio.constants.ServiceConstants;
import kr.bridedex.hangastudio.core.exception.BizException;
import kr.bridedex.hangastudio.core.util.DateUtil;
import kr.bridedex.hangastudio.core.util.StringUtil;
import kr.bridedex.hangastudio.model.user.UserBean;
import kr.bridedex.hangastudio.model.user.UserService;
import kr.bridedex.hangastudio.presentation.service.ServiceSupport;

public class UserAction extends ServiceSupport
{
	/**
	 * Must be set before either action method runs, since both call it without a null check.
	 */
	private UserService userService = null;
	public void setUserService(UserService userService)
	{
		this.userService = userService;
	}
	
	private UserBean userBean = null;	
	public UserBean getUserBean() {
		return userBean;
	}
	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
	}
	
	public String executeLoginForm() throws Exception
	{
		return "success";
	}
	
	public String executeLoginAction() throws Exception
	{
		clearSession();
	
		try
		{
			userBean = userService.login(userBean);
		}
		catch(BizException e)
		{
			// On a failed login the session stays empty from the first clear, and the "input"
			// result is returned with the exception message.
			addActionError(e.getMessage());
			return "input";
		}
		
		clearSession();
		
		setSessionObject(ServiceConstants.SESS_USER, userBean);
		
		return "success";
	}

	public String executeInsertForm() throws Exception
	{
		return "success";
	}
	
	public String executeInsertAction() throws Exception
	{
		// A missing bean or empty user id stops here with an error key, before any field is
		// changed or saved.
		if(userBean == null || StringUtil.isEmpty(userBean.getUserId()))
		{
			// 파라미터 오류 처리
			addActionError("error.user.param.userId");
			return "error";
		}
		
		// Admin and modify fields are cleared so values sent with the request are not stored; only
		// the write date and client address are filled in.
		userBean.setAdminDate(null);
		userBean.setAdminId(null);
		userBean.setAdminIp(null);
		userBean.setModifyDate(null);
		userBean.setModifyIp(null);
		userBean.setWriteDate(DateUtil.getToday());
		userBean.setWriteIp(getRemoteAddr());
		
		userService.insertUser(userBean);

		return "success";
	}
}
