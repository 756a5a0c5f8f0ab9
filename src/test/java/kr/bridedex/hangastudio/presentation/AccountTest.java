/*
 * Drives the receive-account and mail-menu pages through Browser sessions against the shared
 * TestServer. Results are checked both in the HTML and through the account DAO and services. start
 * builds the GreenMail fixtures once: carol gets a Work folder holding one message and a nested
 * Projects.Plans folder, and dan gets one INBOX message for POP3. Tests add accounts with the
 * account helper and find their sequence numbers on the list page with seqOf. Each test logs in as
 * a different webapp user.
 */
package kr.bridedex.hangastudio.presentation;

import static kr.bridedex.hangastudio.model.DataLayerTest.expect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Flags;

import kr.bridedex.hangastudio.Browser;
import kr.bridedex.hangastudio.TestServer;
import kr.bridedex.hangastudio.core.cache.CacheManager;
import kr.bridedex.hangastudio.model.config.ConfigCacheMap;
import kr.bridedex.hangastudio.model.mail.acc.AccDao;
import kr.bridedex.hangastudio.model.mail.acc.AccRecvBean;
import kr.bridedex.hangastudio.model.mail.acc.AccService;
import kr.bridedex.hangastudio.model.mail.folder.FolderBean;
import kr.bridedex.hangastudio.model.mail.folder.FolderService;

import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMailUtil;

public class AccountTest {

	private static TestServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = TestServer.get();
		GreenMailUser carol = server.mailUser("carol", "secret");
		// createMailbox returns the new folder, so the message goes straight into Work and gives
		// the (1) count the menu test expects.
		server.greenMail.getManagers().getImapHostManager().createMailbox(carol, "Work")
				.appendMessage(GreenMailUtil.newMimeMessage("Subject: kept\r\n\r\nbody\r\n"), new Flags(), new Date());
		// With a dotted name, the menu test expects Projects as its own entry with (0), next to
		// Projects.Plans.
		server.greenMail.getManagers().getImapHostManager().createMailbox(carol, "Projects.Plans");
		// Delivered to dan's INBOX, the only folder POP3 reaches.
		server.mailUser("dan", "secret").deliver(GreenMailUtil.newMimeMessage("Subject: pop\r\n\r\nbody\r\n"));
	}

	static String[] account(String name, String id, String password, String protocol, int port, boolean defaultAcc) {
		return new String[] { "accRecvBean.accRecvName", name, "accRecvBean.id", id, "accRecvBean.password", password,
				"accRecvBean.addressHost", "localhost", "accRecvBean.protocol", protocol, "accRecvBean.host", "127.0.0.1",
				"accRecvBean.port", String.valueOf(port), "accRecvBean.ssl", "false", "accRecvBean.inbox", "INBOX",
				"accRecvBean.outbox", "Sent", "accRecvBean.trash", "Trash", "accRecvBean.default", String.valueOf(defaultAcc) };
	}

	/**
	 * Returns the number after accRecvSeq= in the link whose text is exactly name. Fails with the
	 * name as message when no link matches. name goes into the pattern as it stands, so its
	 * characters act as regex syntax.
	 */
	static String seqOf(Browser browser, String name) throws Exception {
		Matcher m = Pattern.compile("accRecvSeq=(\\d+)\">" + name + "<").matcher(browser.get("/service/mail/acc/recvList.action"));
		assertTrue(name, m.find());
		return m.group(1);
	}

	@Test
	public void menuShowsSystemAndOtherFolders() throws Exception {
		Browser browser = server.login("carol", "secret");
		String menu = browser.get("/service/mail/menu.action");
		// A freshly signed-up user is on the system account, whose label carries the login id in
		// parentheses.
		assertTrue(menu, menu.contains("계정: 한가 메일 (carol)"));
		assertTrue(menu.contains("name=\"accRecvBean.accRecvSeq\""));
		assertTrue(menu.contains("folderName=INBOX\" target=\"main\">받은편지함</a>"));
		assertTrue(menu.contains("folderName=Sent\" target=\"main\">보낸편지함</a>"));
		assertTrue(menu.contains("folderName=Trash\" target=\"main\">지운편지함</a>"));
		// Folders other than INBOX, Sent and Trash are listed by name with their message count;
		// INBOX appears only under its system label.
		assertTrue(menu.contains(">Work</a> (1)"));
		assertTrue(menu.contains(">Projects</a> (0)"));
		assertTrue(menu.contains("folderName=Projects.Plans\" target=\"main\">Projects.Plans</a> (0)"));
		assertFalse(menu.contains(">INBOX</a>"));
	}

	@Test
	public void receiveAccountsListViewInsertUpdate() throws Exception {
		Browser browser = server.login("acc", "secret");
		assertTrue(browser.get("/service/mail/acc/recvInsertForm.action").contains("name=\"accRecvBean.default\""));
		// Adding a second account marked default takes the default flag away from the system
		// account, as the DAO check below confirms.
		browser.post("/service/mail/acc/recvInsertAction.action", account("second", "acc", "secret", "imap", TestServer.IMAP, true));
		String list = browser.get("/service/mail/acc/recvList.action");
		assertTrue(list, list.contains(">한가 메일</a>") && list.contains("<td>" + TestServer.IMAP + "</td>"));
		String seq = seqOf(browser, "second");
		String view = browser.get("/service/mail/acc/recvView.action?accRecvBean.accRecvSeq=" + seq);
		assertTrue(view, view.contains("<td>second</td>") && view.contains("<tr><th>기본 계정</th><td>true</td></tr>"));

		AccRecvBean query = new AccRecvBean();
		query.setUserId("acc");
		List<AccRecvBean> rows = ((AccDao) server.bean("mailAccDao")).getAccRecvList(query);
		// rows.get(0) is taken to be the system account, so this depends on the DAO listing it
		// first.
		assertFalse("the system account is no longer the default", rows.get(0).getDefault());

		String[] update = account("renamed", "acc", "secret", "imap", TestServer.IMAP, true);
		// The update needs the sequence number too, so copyOf grows the field array by one
		// name-value pair.
		String[] withSeq = java.util.Arrays.copyOf(update, update.length + 2);
		withSeq[update.length] = "accRecvBean.accRecvSeq";
		withSeq[update.length + 1] = seq;
		browser.post("/service/mail/acc/recvUpdateAction.action", withSeq);
		seqOf(browser, "renamed");

		// Setting MLRVUSE to false hides the system account from the list. The config cache is
		// flushed because values are otherwise served from it. finally restores the row and
		// flushes again, so later tests see the account.
		server.sql("UPDATE config SET value = 'false' WHERE config_code = 'MLRVUSE'");
		CacheManager.getInstance().flush(ConfigCacheMap.class.getName());
		try {
			assertFalse(browser.get("/service/mail/acc/recvList.action").contains("한가 메일"));
		} finally {
			server.sql("UPDATE config SET value = 'true' WHERE config_code = 'MLRVUSE'");
			CacheManager.getInstance().flush(ConfigCacheMap.class.getName());
		}
	}

	@Test
	public void switchAccountAndLoginRefused() throws Exception {
		Browser browser = server.login("switcher", "secret");
		server.mailUser("switcher", "secret");
		// An account with a wrong password: after switching to it, the menu shows the login error
		// instead of any folder.
		browser.post("/service/mail/acc/recvInsertAction.action", account("wrong", "switcher", "bad", "imap", TestServer.IMAP, false));
		browser.get("/service/mail/accRecvChange.action?accRecvBean.accRecvSeq=" + seqOf(browser, "wrong"));
		String menu = browser.get("/service/mail/menu.action");
		assertTrue(menu, menu.contains("계정: wrong (switcher)"));
		assertTrue(menu.contains("메일 서버 로그인에 실패했습니다.") && !menu.contains("받은편지함"));
	}

	@Test
	public void pop3AccountConnects() throws Exception {
		Browser browser = server.login("popper", "secret");
		// The account logs in to POP3 as dan while the web user is popper, so account credentials
		// are separate from the webapp login.
		browser.post("/service/mail/acc/recvInsertAction.action", account("pop", "dan", "secret", "pop3", TestServer.POP3, false));
		browser.get("/service/mail/accRecvChange.action?accRecvBean.accRecvSeq=" + seqOf(browser, "pop"));
		String menu = browser.get("/service/mail/menu.action");
		assertTrue(menu, menu.contains("계정: pop (dan)") && menu.contains("받은편지함</a>"));
		assertFalse(menu.contains("class=\"error\""));
	}

	@Test
	public void accountPageErrors() throws Exception {
		Browser browser = server.login("accerr", "secret");
		// Both pages are requested without accRecvSeq, and each shows its own missing-data
		// message.
		assertTrue(browser.get("/service/mail/acc/recvView.action").contains("수신 계정 번호가 없습니다."));
		assertTrue(browser.get("/service/mail/accRecvChange.action").contains("수신 계정 정보가 없습니다."));
		String seq = seqOf(browser, "한가 메일");
		// Clearing the default flag on the system account is refused, and the form comes back with
		// the stored name filled in.
		String page = browser.post("/service/mail/acc/recvUpdateAction.action", "accRecvBean.accRecvSeq", seq,
				"accRecvBean.system", "true", "accRecvBean.id", "accerr", "accRecvBean.password", "secret", "accRecvBean.default", "false");
		assertTrue(page, page.contains("기본 계정의 기본 설정은 해제할 수 없습니다.") && page.contains("value=\"한가 메일\""));
		// A sequence number with no row gives the not-found message.
		page = browser.post("/service/mail/acc/recvUpdateAction.action", "accRecvBean.accRecvSeq", "99999", "accRecvBean.default", "false");
		assertTrue(page, page.contains("자료를 찾을 수 없습니다."));
	}

	@Test
	public void deleteAccountAndGetFolder() throws Exception {
		Browser browser = server.login("deleter", "secret");
		// The extra account logs in as carol, so getFolder reads carol's Work folder with its one
		// message.
		browser.post("/service/mail/acc/recvInsertAction.action", account("extra", "carol", "secret", "imap", TestServer.IMAP, false));
		AccService service = server.bean("mailAccService");
		AccRecvBean acc = new AccRecvBean();
		acc.setUserId("deleter");
		acc.setAccRecvSeq(Integer.valueOf(seqOf(browser, "extra")));
		AccRecvBean stored = ((AccDao) server.bean("mailAccDao")).getAccRecv(acc);
		FolderBean name = new FolderBean();
		name.setName("Work");
		FolderBean work = ((FolderService) server.bean("mailFolderService")).getFolder(stored, name);
		assertEquals("Work", work.getName());
		assertEquals(Integer.valueOf(1), work.getMessageCount());

		service.deleteAccRecv(acc);
		assertFalse(browser.get("/service/mail/acc/recvList.action").contains(">extra<"));
		// A second delete of the removed row raises error.get.notFound.
		expect("error.get.notFound", () -> service.deleteAccRecv(acc));

		acc.setAccRecvSeq(Integer.valueOf(seqOf(browser, "한가 메일")));
		// The system account is refused with its own key; below, an account made default is
		// refused with another.
		expect("error.mail.acc.recv.canNotDeleteSystem", () -> service.deleteAccRecv(acc));
		browser.post("/service/mail/acc/recvInsertAction.action", account("main", "carol", "secret", "imap", TestServer.IMAP, true));
		acc.setAccRecvSeq(Integer.valueOf(seqOf(browser, "main")));
		expect("error.mail.acc.recv.canNotDeleteDefault", () -> service.deleteAccRecv(acc));
	}
}
