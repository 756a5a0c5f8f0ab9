package kr.bridedex.hangastudio.model.user;

import java.util.List;

/**
 * <pre>
 *   1. 개요 : UserService 클래스
 *      User Service Interface 클래스
 * </pre>
 */
public interface UserService {
    
    /**
     * 
     * <pre>
     * 1. 개요 : 단건 조회
     * </pre>
     *
     * @param userBean
     */
    public UserBean getUser(UserBean userBean) throws Exception;
    
    /**
     * 
     * <pre>
     * 1. 개요 : 리스트 조회
     * </pre>
     *
     * @param userBean
     */
    public List<UserBean> getUserList(UserBean userBean) throws Exception;

    /**
     * 
     * <pre>
     * 1. 개요 : 리스트 수 조회
     * </pre>
     *
     * @param userBean
     */
    public Integer getUserCount(UserBean userBean) throws Exception;

    /**
     * 
     * <pre>
     * 1. 개요 : 단건 등록
     * </pre>
     *
     * @param userBean
     */
    public Integer insertUser(UserBean userBean) throws Exception;

    /**
     * 
     * <pre>
     * 1. 개요 : 단건 수정
     * </pre>
     *
     * @param userBean
     */
    public void updateUser(UserBean userBean) throws Exception;

    /**
     * 
     * <pre>
     * 1. 개요 : 단건 삭제
     * </pre>
     *
     * @param userBean
     */
    public void deleteUser(UserBean userBean) throws Exception;
    
    /**
     * 
     * <pre>
     * 1. 개요 : 로그인
     * </pre>
     *
     * @param userBean
     */
    public UserBean login(UserBean userBean) throws Exception;
    
}
