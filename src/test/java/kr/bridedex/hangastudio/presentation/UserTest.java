/*
 * Exercises sign-up, login, the frame pages and UserService against the shared TestServer. Sign-up
 * goes through insertAction, and its results are then read back through the userService and
 * mailAccDao beans taken from the server. A fresh Browser is shut out of guarded pages and keeps
 * its session after loginAction. Error messages are checked for a blank id, a duplicate id, a
 * wrong password and an unknown id. UserService is also called directly for counting, updating and
 * deleting a user, and expect checks the error keys raised when no row is affected.
 */
package kr.bridedex.hangastudio.presentation;

import static kr.bridedex.hangastudio.model.DataLayerTest.expect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import kr.bridedex.hangastudio.Browser;
import kr.bridedex.hangastudio.TestServer;
import kr.bridedex.hangastudio.model.mail.acc.AccRecvBean;
import kr.bridedex.hangastudio.model.mail.acc.AccDao;
import kr.bridedex.hangastudio.model.user.UserBean;
import kr.bridedex.hangastudio.model.user.UserService;

import org.junit.BeforeClass;
import org.junit.Test;

public class UserTest {

	private static TestServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = TestServer.get();
	}

	@Test
	public void signUpCreatesUserAndSystemAccount() throws Exception {
		Browser browser = new Browser(server.baseUrl);
		String form = browser.get("/service/user/insertForm.action");
		for (String field : new String[] { "userBean.userId", "userBean.password", "userBean.smtpId", "userBean.smtpPassword" }) {
			assertTrue(field, form.contains("name=\"" + field + "\""));
		}
		// Only the id and password are posted; the SMTP fields shown on the form are not required
		// for sign-up.
		String page = browser.post("/service/user/insertAction.action", "userBean.userId", "signup", "userBean.password", "pw1");
		assertTrue(page, page.contains("signup 님, 가입되었습니다.") && page.contains("/service/user/loginForm.action"));

		UserBean query = new UserBean();
		query.setUserId("signup");
		// The action records the client IP on the stored user.
		assertTrue(((UserService) server.bean("userService")).getUser(query).getWriteIp() != null);
		AccRecvBean accQuery = new AccRecvBean();
		accQuery.setUserId("signup");
		List<AccRecvBean> accList = ((AccDao) server.bean("mailAccDao")).getAccRecvList(accQuery);
		// Sign-up creates exactly one receive account, flagged as both default and system, using
		// the user id and sign-up password.
		assertEquals(1, accList.size());
		AccRecvBean acc = accList.get(0);
		assertTrue(acc.getDefault() && acc.getSystem());
		assertEquals("signup", acc.getId());
		assertEquals("pw1", acc.getPassword());
	}

	@Test
	public void loginOpensGuardedPages() throws Exception {
		Browser browser = new Browser(server.baseUrl);
		assertTrue(browser.get("/service/front/front.action").contains("name=\"userBean.password\""));
		// A guarded page returns the login page instead of its own content when no one is logged
		// in.
		assertTrue(browser.get("/service/mail/acc/recvList.action").contains("<title>로그인</title>"));

		browser.post("/service/user/insertAction.action", "userBean.userId", "guard", "userBean.password", "pw");
		// A successful login answers with the frameset, and the same Browser then sees the welcome
		// line, so the session carries over between requests.
		String frame = browser.post("/service/user/loginAction.action", "userBean.userId", "guard", "userBean.password", "pw");
		assertTrue(frame, frame.contains("<frameset"));
		assertTrue(browser.get("/service/front/front.action").contains("guard 님, 환영합니다."));
	}

	@Test
	public void frontPages() throws Exception {
		Browser browser = server.login("front", "pw");
		String frame = browser.get("/service/front/frontFrame.action");
		// The frameset loads the top menu, the mail menu and the front page in its frames.
		for (String src : new String[] { "/service/front/topMenu.action", "/service/mail/menu.action", "/service/front/front.action" }) {
			assertTrue(src, frame.contains("src=\"" + src));
		}
		String menu = browser.get("/service/front/topMenu.action");
		for (String link : new String[] { "/service/mail/menu.action", "/service/mail/acc/recvList.action",
				"/service/mail/message/sendForm.action", "/service/mail/readcheck/list.action" }) {
			assertTrue(link, menu.contains(link));
		}
	}

	@Test
	public void signUpAndLoginErrors() throws Exception {
		Browser browser = new Browser(server.baseUrl);
		// An id made only of a space counts as empty.
		assertTrue(browser.post("/service/user/insertAction.action", "userBean.userId", " ").contains("아이디를 입력하십시오."));
		browser.post("/service/user/insertAction.action", "userBean.userId", "twice", "userBean.password", "pw");
		// A repeated id is rejected before the missing password matters.
		assertTrue(browser.post("/service/user/insertAction.action", "userBean.userId", "twice").contains("이미 사용 중인 아이디입니다."));
		String wrong = browser.post("/service/user/loginAction.action", "userBean.userId", "twice", "userBean.password", "bad");
		assertTrue(wrong.contains("비밀번호가 맞지 않습니다.") && wrong.contains("<title>로그인</title>"));
		assertTrue(browser.post("/service/user/loginAction.action", "userBean.userId", "nobody", "userBean.password", "x")
				.contains("등록되지 않은 아이디입니다."));
	}

	@Test
	public void userServiceCalls() throws Exception {
		UserService service = server.bean("userService");
		server.login("svc", "old");
		UserBean user = new UserBean();
		user.setUserId("svc");
		// A null query counts every user, so the count must equal the full list size.
		int count = service.getUserCount(null);
		assertEquals(count, service.getUserList(null).size());
		assertEquals(Integer.valueOf(1), service.getUserCount(user));

		user.setPassword("new");
		user.setModifyIp("10.0.0.1");
		user.setModifyDate(new java.util.Date());
		service.updateUser(user);
		// Logging in with the new password returns the stored row, and its modifyIp shows the
		// update was saved.
		UserBean stored = service.login(user);
		assertEquals("10.0.0.1", stored.getModifyIp());

		service.deleteUser(user);
		assertEquals(count - 1, service.getUserCount(null).intValue());
		// Once the row is gone, update and delete affect zero rows and raise these error keys.
		expect("error.update.zero", () -> service.updateUser(user));
		expect("error.delete.zero", () -> service.deleteUser(user));
	}
}
