/*
 * Wraps UserDao with business checks that turn missing rows, duplicates and unexpected row counts
 * into BizException message keys. Creating a user also creates a default system receive account
 * through AccDao with the same id and password, and login reuses the lookup before comparing
 * passwords. Both DAOs are injected through setters and must be set before any call.
 */
package kr.bridedex.hangastudio.model.user;

import java.util.List;

import kr.bridedex.hangastudio.core.exception.BizException;
import kr.bridedex.hangastudio.core.util.StringUtil;
import kr.bridedex.hangastudio.model.mail.acc.AccDao;
import kr.bridedex.hangastudio.model.mail.acc.AccRecvBean;

/**
 * <pre>
 *   1. 개요 : UserServiceImpl 클래스
 *      User Service Impl 클래스
 * </pre>
 */
public class UserServiceImpl implements UserService {
    
    private UserDao userDao = null;
    private AccDao mailAccDao = null;

    public void setUserDao(UserDao userDao) {
        this.userDao = userDao;
    }

    public void setMailAccDao(AccDao mailAccDao) {
        this.mailAccDao = mailAccDao;
    }

    /**
     * Unlike the DAO, this never returns null: a missing user becomes error.user.userNotFound.
     */
    public UserBean getUser(UserBean userBean) throws Exception {
        UserBean  uBean = userDao.getUser(userBean);
        if (null == uBean) {
            throw new BizException("error.user.userNotFound");
        }
        return uBean;
    }

    public List<UserBean> getUserList(UserBean userBean) throws Exception {
        return userDao.getUserList(userBean);
    }

    public Integer getUserCount(UserBean userBean) throws Exception {
        return userDao.getUserCount(userBean);
    }

    public Integer insertUser(UserBean userBean) throws Exception {
        // Any existing match for the bean's lookup criteria blocks the insert, so the duplicate
        // check runs before any row is written.
        if (userDao.getUser(userBean) != null) {
            throw new BizException("error.user.userIdAlreadyExist");
        }
        
        Integer insertId = userDao.insertUser(userBean);
        
        // The receive account is created only when the insert returned a key; a null key skips it
        // and null is returned to the caller.
        if (insertId != null) {
            // 수신계정 자동 생성
            AccRecvBean accRecvBean = new AccRecvBean();
            accRecvBean.setDefault(true);
            accRecvBean.setSystem(true);
            accRecvBean.setUserId(userBean.getUserId());
            accRecvBean.setId(userBean.getUserId());
            accRecvBean.setPassword(userBean.getPassword());
            mailAccDao.insertAccRecv(accRecvBean);
            accRecvBean = null;
        }
        
        return insertId;
    }

    public void updateUser(UserBean userBean) throws Exception {
        // Exactly one row must change: 0 means nothing matched the bean, more than 1 means several
        // rows matched. Either case throws, but only after the update has already run.
        int affected = userDao.updateUser(userBean);
        if (affected == 0) {
            throw new BizException("error.update.zero");
        }

        if (affected > 1) {
            throw new BizException("error.update.over");
        }
    }

    /**
     * Same exactly-one rule as updateUser, with delete-specific message keys.
     */
    public void deleteUser(UserBean userBean) throws Exception {
        int affected = userDao.deleteUser(userBean);
        if (affected == 0) {
            throw new BizException("error.delete.zero");
        }

        if (affected > 1) {
            throw new BizException("error.delete.over");
        }
    }

    public UserBean login(UserBean userBean) throws Exception {
        UserBean resultBean = getUser(userBean); // 에러발생 시 에러처리(정보 없음)
        
        // getUser already threw for an unknown user, so resultBean is non-null here; the stored
        // password is compared with the submitted one through StringUtil.isEquals.
        if (!StringUtil.isEquals(resultBean.getPassword(), userBean.getPassword())) {
            throw new BizException("error.user.passwordMismatch");
        }
        return resultBean;
    }
    
}
