/*
 * Base for service-side actions that adds typed access to the logged-in user kept in the session.
 */
package kr.bridedex.hangastudio.presentation.service;

import kr.bridedex.hangastudio.constants.ServiceConstants;
import kr.bridedex.hangastudio.core.support.HangaSupport;
import kr.bridedex.hangastudio.model.user.UserBean;

/**
 * <pre>
 *   1. 개요 : ServiceSupport 클래스
 *      Service Manager Support 클래스
 * </pre>
 */
public class ServiceSupport extends HangaSupport {
    
    /**
     * Mail helpers call methods on this result directly, so they need a user stored under
     * SESS_USER.
     */
    protected UserBean getSessUserBean() {
        return (UserBean) getSessionObject(ServiceConstants.SESS_USER);
    }    
    
}
