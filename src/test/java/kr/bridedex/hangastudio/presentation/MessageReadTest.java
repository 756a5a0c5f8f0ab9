/*
 * Reads a shared reader mailbox through the message pages: the list with paging and subject
 * search, the view of several message kinds, attachment download, flags and error pages. start
 * delivers 17 plain messages, then an HTML one, one with an attachment and one forwarding a
 * message. That gives INBOX 20 messages, with the special ones at numbers 18, 19 and 20. Tests
 * that delete, move or flag use their own GreenMail users, so the reader mailbox keeps those 20.
 * Paging is also checked directly on MessageUtil.
 */
package kr.bridedex.hangastudio.presentation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.activation.DataHandler;
import javax.mail.Flags;
import javax.mail.Session;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;
import javax.mail.util.ByteArrayDataSource;

import kr.bridedex.hangastudio.Browser;
import kr.bridedex.hangastudio.TestServer;
import kr.bridedex.hangastudio.model.mail.acc.AccDao;
import kr.bridedex.hangastudio.model.mail.acc.AccRecvBean;
import kr.bridedex.hangastudio.model.mail.message.MessageBean;
import kr.bridedex.hangastudio.model.mail.message.MessageService;
import kr.bridedex.hangastudio.model.mail.message.MessageUtil;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.user.GreenMailUser;

public class MessageReadTest {

	/**
	 * The attachment content, compared byte for byte with what the download returns.
	 */
	private static final byte[] FILE = { 'h', 'i', 0, 1, 2 };
	private static TestServer server;
	private static Browser reader;

	@BeforeClass
	public static void start() throws Exception {
		server = TestServer.get();
		GreenMailUser user = server.mailUser("reader", "secret");
		// These are numbers 1 to 17, so the HTML, attachment and forwarded messages that follow
		// become 18, 19 and 20.
		for (int i = 1; i <= 17; i++) {
			user.deliver(plain("plain " + i));
		}
		MimeMessage html = plain("html");
		html.setText("<html><head><style>p{}</style></head><body><p>안녕 <b>HTML</b></p></body></html>", "UTF-8", "html");
		user.deliver(save(html));

		MimeBodyPart file = new MimeBodyPart();
		file.setDataHandler(new DataHandler(new ByteArrayDataSource(FILE, "application/octet-stream")));
		// The name is written as a UTF-8 B-encoded word so the non-ASCII name fits in the header;
		// the view and download tests expect it decoded.
		file.setFileName(MimeUtility.encodeText("보고서.bin", "UTF-8", "B"));
		user.deliver(multipart("attach", file));

		MimeBodyPart inner = new MimeBodyPart();
		// Wraps a whole message as a message/rfc822 part, which the view page shows as a forwarded
		// mail with its own subject and sender.
		inner.setContent(plain("inner 원본"), "message/rfc822");
		user.deliver(multipart("forwarded", inner));
		reader = server.login("reader", "secret");
	}

	static MimeMessage plain(String subject) throws Exception {
		// A null session is enough because messages are only built here and handed to GreenMail,
		// never sent through JavaMail.
		MimeMessage message = new MimeMessage((Session) null);
		message.setFrom("Bob <bob@localhost>");
		message.setRecipients(MimeMessage.RecipientType.TO, "reader@localhost");
		message.setSubject(subject, "UTF-8");
		// The body has a newline and HTML special characters so the view test can check escaping
		// and the <br/> for the line break.
		message.setText("line one\nline <two> & more", "UTF-8");
		return save(message);
	}

	/**
	 * Replaces plain's body with a text part followed by the given part, so the given part sits at
	 * multipart path 1.
	 */
	static MimeMessage multipart(String subject, MimeBodyPart part) throws Exception {
		MimeMessage message = plain(subject);
		MimeBodyPart text = new MimeBodyPart();
		text.setText("see below", "UTF-8");
		message.setContent(new MimeMultipart(text, part));
		return save(message);
	}

	static MimeMessage save(MimeMessage message) throws Exception {
		// saveChanges updates headers such as Content-Type from the current content; without it, a
		// body changed after creation could be delivered with stale headers.
		message.saveChanges();
		return message;
	}

	/**
	 * Counts message rows by their checkbox, one input named messageNos per row.
	 */
	static int rows(String page) {
		int count = 0;
		for (Matcher m = Pattern.compile("name=\"messageNos\"").matcher(page); m.find();) count++;
		return count;
	}

	@Test
	public void listPagesNewestFirstAndSearches() throws Exception {
		String first = reader.get("/service/mail/message/list.action?messageBean.folderName=INBOX");
		// With 20 messages at 15 per page, page 1 shows numbers 20 down to 6 and not 5; page 2
		// shows 5 down to 1.
		assertEquals(15, rows(first));
		assertTrue(first, first.contains("<h1>받은편지함</h1>"));
		assertTrue(first.indexOf("value=\"20\"") < first.indexOf("value=\"6\"") && !first.contains("value=\"5\""));
		assertTrue(first.contains(">forwarded</a>") && first.contains("<td>Bob</td>") && first.contains("안읽음"));
		assertTrue(first.contains("name=\"searchBean.subject\"") && first.contains("name=\"searchBean.dateStr\""));
		assertTrue(first.contains("moveMultiAction.action") && first.contains("<option value=\"Trash\">"));

		String second = reader.get("/service/mail/message/list.action?messageBean.folderName=INBOX&pageNaviBean.pageNo=2");
		assertEquals(5, rows(second));
		assertTrue(second.contains("value=\"5\"") && second.contains("value=\"1\""));

		// The subject search matches only the HTML message, number 18.
		String found = reader.get("/service/mail/message/list.action?messageBean.folderName=INBOX&searchBean.subject=html");
		assertEquals(1, rows(found));
		assertTrue(found.contains("value=\"18\""));
	}

	@Test
	public void pageLinksAtTheEdges() throws Exception {
		// 20 messages at 15 per page make 2 pages, both in one pack, so neither pack link has an
		// href on either page. An empty folder still shows a link to page 1.
		String links = "<a  >&lt;&lt;PrevPack</a>&nbsp;<a href=\"/service/mail/message/list.action?messageBean.folderName=INBOX&amp;pageNaviBean.pageNo=1\" >1</a>&nbsp;"
				+ "<a href=\"/service/mail/message/list.action?messageBean.folderName=INBOX&amp;pageNaviBean.pageNo=2\" >2</a>&nbsp;<a  >NextPack&gt;&gt;</a>";
		assertTrue(reader.get("/service/mail/message/list.action?messageBean.folderName=INBOX").contains(links));
		assertTrue(reader.get("/service/mail/message/list.action?messageBean.folderName=INBOX&pageNaviBean.pageNo=2").contains(links));
		String empty = reader.get("/service/mail/message/list.action?messageBean.folderName=Sent");
		assertEquals(0, rows(empty));
		assertTrue(empty, empty.contains("<a  >&lt;&lt;PrevPack</a>&nbsp;<a href=\"/service/mail/message/list.action?messageBean.folderName=Sent&amp;pageNaviBean.pageNo=1\" >1</a>&nbsp;<a  >NextPack"));
	}

	@Test
	public void pagingArithmetic() {
		MessageBean bean = new MessageBean();
		// Newest first, so page 1 ends at count. For 20 messages at 15 per page, page 1 is 6 to 20
		// and page 2 is 1 to 5. With 15 or 7 messages one page holds all of them, and 0 messages
		// gives start 1 and end 0.
		int[][] cases = { // pageNo, listScale, count, startNo, endNo
				{ 1, 15, 20, 6, 20 }, { 2, 15, 20, 1, 5 }, { 1, 15, 15, 1, 15 }, { 1, 15, 7, 1, 7 }, { 1, 15, 0, 1, 0 } };
		for (int[] c : cases) {
			MessageUtil.setPagingValue(bean, c[0], c[1], c[2]);
			assertArrayEquals(new int[] { c[3], c[4] }, new int[] { bean.getStartNo(), bean.getEndNo() });
		}
	}

	@Test
	public void viewShowsBodiesAttachmentsAndForwardedMessage() throws Exception {
		// HTML bodies keep their markup inside the content div, while head and style are dropped.
		String html = reader.get("/service/mail/message/view.action?messageBean.folderName=INBOX&messageBean.no=18");
		assertTrue(html, html.contains("<div class=\"content\"><p>안녕 <b>HTML</b></p></div>"));
		assertTrue(html.contains("Bob &lt;bob@localhost&gt;") && html.contains("<td>reader@localhost</td>") && html.contains("<td>html</td>"));

		String plain = reader.get("/service/mail/message/view.action?messageBean.folderName=INBOX&messageBean.no=1");
		// Plain text is HTML-escaped and each newline gets a <br/>.
		assertTrue(plain, plain.contains("line one<br/>\nline &lt;two&gt; &amp; more"));

		String attach = reader.get("/service/mail/message/view.action?messageBean.folderName=INBOX&messageBean.no=19");
		assertTrue(attach, attach.contains("attachBean.multipartPath=1\">보고서.bin</a>"));

		// A forwarded message shows a heading with its subject and sender, then its body.
		String forwarded = reader.get("/service/mail/message/view.action?messageBean.folderName=INBOX&messageBean.no=20");
		assertTrue(forwarded, forwarded.contains("전달된 편지: inner 원본 (bob@localhost)"));
		assertTrue(forwarded.contains("<div class=\"content\">line one<br/>"));

		// Viewing marked 18, 19 and 20 as read. The list is newest first, so they appear as 20 19
		// 18; message 1, also viewed, is on page 2 and not in this list.
		String list = reader.get("/service/mail/message/list.action?messageBean.folderName=INBOX");
		Matcher seen = Pattern.compile("value=\"(\\d+)\"/></td>\\s*<td>읽음</td>").matcher(list);
		StringBuilder read = new StringBuilder();
		while (seen.find()) read.append(seen.group(1)).append(' ');
		assertEquals("20 19 18 ", read.toString());
	}

	@Test
	public void attachmentDownload() throws Exception {
		// request leaves headers readable: the download sends octet-stream, the name in UTF-8
		// filename* form, and the exact bytes.
		HttpResponse response = reader.request("/service/mail/message/attachDownload.action?messageBean.folderName=INBOX&messageBean.no=19&attachBean.multipartPath=1");
		assertEquals("application/octet-stream", response.getFirstHeader("Content-Type").getValue());
		assertTrue(response.getFirstHeader("Content-Disposition").getValue()
				.contains("filename*=UTF-8''%EB%B3%B4%EA%B3%A0%EC%84%9C.bin"));
		assertArrayEquals(FILE, EntityUtils.toByteArray(response.getEntity()));
	}

	@Test
	public void deleteMovesToTrashAndMoveMovesToFolder() throws Exception {
		GreenMailUser user = server.mailUser("trasher", "secret");
		for (int i = 1; i <= 5; i++) user.deliver(plain("mail " + i));
		Browser browser = server.login("trasher", "secret");
		// Deleting returns to the INBOX list with the remaining 4.
		String back = browser.get("/service/mail/message/deleteAction.action?messageBean.folderName=INBOX&messageBean.no=1");
		assertEquals(4, rows(back));
		assertTrue(back.contains("<h1>받은편지함</h1>"));
		// Numbers shift after each delete, so 1 and 2 are now mail 2 and mail 3, and Trash then
		// holds mail 1 to 3.
		browser.post("/service/mail/message/deleteMultiAction.action", "messageBean.folderName", "INBOX", "messageNos", "1", "messageNos", "2");
		String trash = browser.get("/service/mail/message/list.action?messageBean.folderName=Trash");
		assertTrue(trash, trash.contains(">mail 1<") && trash.contains(">mail 2<") && trash.contains(">mail 3<"));

		// INBOX number 1 is now mail 4, and Trash numbers 1 and 2 are mail 1 and mail 2. This
		// leaves mail 5 in INBOX and mail 3 in Trash.
		browser.get("/service/mail/message/moveAction.action?messageBean.folderName=INBOX&messageBean.no=1&messageBean.saveFolderName=Sent");
		browser.post("/service/mail/message/moveMultiAction.action", "messageBean.folderName", "Trash",
				"messageNos", "1", "messageNos", "2", "messageBean.saveFolderName", "Sent");
		String sent = browser.get("/service/mail/message/list.action?messageBean.folderName=Sent");
		assertTrue(sent, sent.contains(">mail 4<") && sent.contains(">mail 1<") && sent.contains(">mail 2<"));
		assertEquals(1, rows(browser.get("/service/mail/message/list.action?messageBean.folderName=INBOX")));
		assertEquals(1, rows(browser.get("/service/mail/message/list.action?messageBean.folderName=Trash")));
	}

	@Test
	public void deleteWithoutTrashExpunges() throws Exception {
		GreenMailUser user = server.mailUser("notrash", "secret");
		user.deliver(plain("gone"));
		user.deliver(plain("stays"));
		// This account has no trash folder, so delete removes the message from INBOX and Trash
		// stays empty.
		Browser browser = loginWithoutTrash("notrash", "imap", TestServer.IMAP);
		String inbox = browser.get("/service/mail/message/deleteAction.action?messageBean.folderName=INBOX&messageBean.no=1");
		assertEquals(1, rows(inbox));
		assertTrue(inbox.contains(">stays<"));
		assertEquals(0, rows(browser.get("/service/mail/message/list.action?messageBean.folderName=Trash")));
	}

	@Test
	public void deleteOnPop3Account() throws Exception {
		GreenMailUser user = server.mailUser("popdel", "secret");
		for (int i = 1; i <= 4; i++) user.deliver(plain("pop " + i));
		Browser browser = loginWithoutTrash("popdel", "pop3", TestServer.POP3);
		// Over POP3, deletes remove messages: deleting 1 of 4 leaves 3, then deleting the new 1
		// and 2 leaves only pop 4.
		assertEquals(3, rows(browser.get("/service/mail/message/deleteAction.action?messageBean.folderName=INBOX&messageBean.no=1")));
		String inbox = browser.post("/service/mail/message/deleteMultiAction.action", "messageBean.folderName", "INBOX", "messageNos", "1", "messageNos", "2");
		assertEquals(1, rows(inbox));
		assertTrue(inbox, inbox.contains(">pop 4<"));
	}

	static Browser loginWithoutTrash(String userId, String protocol, int port) throws Exception {
		// Inserts the user and one default account straight into the tables instead of signing up.
		// The user's only account therefore has no sent or trash folder set. Only the login post
		// then starts a session.
		server.sql("INSERT INTO service_user (user_id, password) VALUES ('" + userId + "', 'secret')");
		server.sql("INSERT INTO mail_acc_recv (user_id, acc_recv_name, protocol, host, port, inbox, id, password, default_use)"
				+ " VALUES ('" + userId + "', 'plain', '" + protocol + "', '127.0.0.1', '" + port + "', 'INBOX', '" + userId + "', 'secret', TRUE)");
		Browser browser = new Browser(server.baseUrl);
		browser.post("/service/user/loginAction.action", "userBean.userId", userId, "userBean.password", "secret");
		return browser;
	}

	@Test
	public void messageFlags() throws Exception {
		GreenMailUser user = server.mailUser("flagger", "secret");
		user.deliver(plain("flag me"));
		Browser browser = server.login("flagger", "secret");
		AccRecvBean query = new AccRecvBean();
		query.setUserId("flagger");
		AccRecvBean acc = ((AccDao) server.bean("mailAccDao")).getAccRecvList(query).get(0);
		// Protocol, host and port are set on this bean only, before it is passed to the service;
		// the stored row is not updated.
		acc.setProtocol("imap");
		acc.setHost("127.0.0.1");
		acc.setPort(String.valueOf(TestServer.IMAP));
		MessageService service = server.bean("mailMessageService");
		MessageBean message = new MessageBean();
		message.setFolderName("INBOX");
		message.setNo(1);
		// Setting lock and read adds the flags on the server: the list shows them and GreenMail's
		// stored message has SEEN. Clearing both removes them.
		message.setLock(true);
		message.setRead(true);
		service.updateMessageFlag(acc, message);
		String list = browser.get("/service/mail/message/list.action?messageBean.folderName=INBOX");
		assertTrue(list, list.contains("<td>읽음</td>\n\t\t\t<td>잠금</td>"));
		assertTrue(server.greenMail.getManagers().getImapHostManager().getInbox(user).getMessages().get(0).getFlags().contains(Flags.Flag.SEEN));

		message.setLock(false);
		message.setRead(false);
		service.updateMessageFlag(acc, message);
		list = browser.get("/service/mail/message/list.action?messageBean.folderName=INBOX");
		assertTrue(list, list.contains("<td>안읽음</td>\n\t\t\t<td></td>"));
	}

	@Test
	public void messagePageErrors() throws Exception {
		// An empty folder name, a view without message fields and a number past the 20 in INBOX
		// each show their own message.
		assertTrue(reader.get("/service/mail/message/list.action?messageBean.folderName=").contains("편지함 이름이 없습니다."));
		assertTrue(reader.get("/service/mail/message/view.action").contains("메일 정보가 없습니다."));
		assertTrue(reader.get("/service/mail/message/view.action?messageBean.folderName=INBOX&messageBean.no=99").contains("메일을 찾을 수 없습니다."));

		Browser nobody = server.login("noacc", "secret");
		// Sign-up gave noacc an account. After its rows are deleted and the user logs in again,
		// every listed message page shows the missing-account error, while the read-check list
		// still opens.
		server.sql("DELETE FROM mail_acc_recv WHERE user_id = 'noacc'");
		nobody.post("/service/user/loginAction.action", "userBean.userId", "noacc", "userBean.password", "secret");
		for (String page : new String[] { "list", "view", "sendForm", "deleteAction", "attachDownload" }) {
			assertTrue(page, nobody.get("/service/mail/message/" + page + ".action?messageBean.folderName=INBOX&messageBean.no=1")
					.contains("기본 수신 계정이 없습니다."));
		}
		assertTrue(nobody.get("/service/mail/readcheck/list.action").contains("<h1>수신 확인</h1>"));
	}
}
