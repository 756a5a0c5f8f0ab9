/*
 * Front-page action whose three entry points prepare no data and just return the success result.
 */
package kr.bridedex.hangastudio.presentation.service.front;

import kr.bridedex.hangastudio.presentation.service.ServiceSupport;

/**
 * <pre>
 *   1. 개요 : FrontAction 클래스
 *      Front Manager Action 클래스
 * </pre>
 */
public class FrontAction extends ServiceSupport {
    
    /**
     * Nothing is read from or written to the session here.
     */
    public String executeFrontFrame() throws Exception {
        
        return "success";
    }
    
    public String executeFront() throws Exception {
        
        return "success";
    }
    
    public String executeTopMenu() throws Exception {
        
        return "success";
    }
    
}
