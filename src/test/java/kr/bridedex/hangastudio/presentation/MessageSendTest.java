/*
 * Drives the webmail's compose, reply and forward pages through a logged-in Browser on the shared
 * TestServer, then reads the recipient's GreenMail inbox to check the subject, sender, MIME layout
 * and attachment encoding of what was delivered. The inbox and last helpers read the stored mail
 * straight from GreenMail. Assertions use last, so they rely on the message just sent being the
 * newest one in that inbox. sendingRules also calls JavaMailUtil directly for body parts and SSL
 * properties, and checks that the From address follows a registered receive account.
 */
package kr.bridedex.hangastudio.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import javax.mail.BodyPart;
import javax.mail.Multipart;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

import kr.bridedex.hangastudio.Browser;
import kr.bridedex.hangastudio.TestServer;
import kr.bridedex.hangastudio.core.util.JavaMailUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.store.StoredMessage;
import com.icegreen.greenmail.user.GreenMailUser;

public class MessageSendTest {

	/**
	 * Set once before any test runs; every test reads users, logins and the GreenMail instance
	 * through it.
	 */
	private static TestServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = TestServer.get();
	}

	static List<StoredMessage> inbox(GreenMailUser user) throws Exception {
		// Reads the inbox from GreenMail's IMAP store rather than through the webapp, so
		// assertions see exactly what the mail server holds.
		return server.greenMail.getManagers().getImapHostManager().getInbox(user).getMessages();
	}

	static MimeMessage last(GreenMailUser user) throws Exception {
		List<StoredMessage> messages = inbox(user);
		// The newest message is the last element; on an empty inbox the index is -1 and List.get
		// throws IndexOutOfBoundsException.
		return messages.get(messages.size() - 1).getMimeMessage();
	}

	@Test
	public void composeAndSendWithAttachmentsAndCopy() throws Exception {
		server.mailUser("writer", "secret");
		// Only the recipient's user is kept, because its inbox is read later; the sender just
		// needs a mailbox to log in with.
		GreenMailUser rcpt = server.mailUser("rcpt", "secret");
		Browser browser = server.login("writer", "secret");
		String form = browser.get("/service/mail/message/sendForm.action");
		// Each name is a field the send action binds, so a missing one would silently drop that
		// input.
		for (String field : new String[] { "messageBean.to", "messageBean.cc", "messageBean.bcc", "messageBean.subject",
				"messageBean.content", "messageBean.save", "filesBean.files" }) {
			assertTrue(field, form.contains("name=\"" + field + "\""));
		}
		assertTrue(form.contains("<option value=\"multipart/alternative\">혼합(권장)</option>"));

		// Real files in a temp directory are uploaded; the Korean file name checks non-ASCII
		// attachment names.
		File dir = Files.createTempDirectory("attach").toFile();
		File korean = new File(dir, "보고서.txt");
		Files.write(korean.toPath(), "첨부 내용".getBytes(StandardCharsets.UTF_8));
		File ascii = new File(dir, "notes.txt");
		Files.write(ascii.toPath(), "notes".getBytes(StandardCharsets.UTF_8));
		// multipart/alternative asks for both a plain and an HTML body, and save=true asks for a
		// Sent copy, checked at the end.
		String done = browser.postMultipart("/service/mail/message/sendAction.action", new File[] { korean, ascii },
				"messageBean.to", "rcpt@localhost", "messageBean.subject", "안녕하세요", "messageBean.contentMimeType",
				"multipart/alternative", "messageBean.content", "한글 본문\n둘째 줄", "messageBean.save", "true");
		assertTrue(done, done.contains("편지를 보냈습니다: 안녕하세요"));

		MimeMessage received = last(rcpt);
		assertEquals("안녕하세요", received.getSubject());
		assertEquals("writer@localhost", ((InternetAddress) received.getFrom()[0]).getAddress());
		Multipart mixed = (Multipart) received.getContent();
		// One body part plus one part per attachment, in upload order: 1 + 2 = 3.
		assertEquals(3, mixed.getCount());
		Multipart alternative = (Multipart) mixed.getBodyPart(0).getContent();
		assertTrue(alternative.getBodyPart(0).isMimeType("text/plain") && alternative.getBodyPart(1).isMimeType("text/html"));
		assertEquals("한글 본문\n둘째 줄", alternative.getBodyPart(0).getContent());
		// The HTML version adds <br/> before each newline and keeps the newline itself.
		assertEquals("한글 본문<br/>\n둘째 줄", alternative.getBodyPart(1).getContent());
		BodyPart file = mixed.getBodyPart(1);
		// The non-ASCII name is written as a UTF-8 base64 encoded-word, which
		// MimeUtility.decodeText turns back into the original name.
		assertTrue(file.getHeader("Content-Disposition")[0].contains("=?UTF-8?B?"));
		assertEquals("보고서.txt", MimeUtility.decodeText(file.getFileName()));
		assertEquals("첨부 내용", new String(readAll(file), StandardCharsets.UTF_8));
		assertEquals("notes.txt", mixed.getBodyPart(2).getFileName());

		// The subject appearing as a link in the Sent list shows that save=true stored a copy.
		assertTrue(browser.get("/service/mail/message/list.action?messageBean.folderName=Sent").contains(">안녕하세요</a>"));
	}

	/**
	 * DataHandler.writeTo writes the decoded content, so the bytes match the uploaded file
	 * whatever transfer encoding was used.
	 */
	static byte[] readAll(BodyPart part) throws Exception {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		part.getDataHandler().writeTo(out);
		return out.toByteArray();
	}

	@Test
	public void replyGoesToTheSender() throws Exception {
		GreenMailUser replier = server.mailUser("replier", "secret");
		GreenMailUser asker = server.mailUser("asker", "secret");
		// The message is placed straight into the replier's inbox, and the form then addresses it
		// as INBOX message 1.
		replier.deliver(MessageReadTest.save(from("asker@localhost", "질문")));
		Browser browser = server.login("replier", "secret");
		String form = browser.get("/service/mail/message/replyForm.action?messageBean.folderName=INBOX&messageBean.no=1");
		// A reply gets the "[RE] " prefix, To is filled with the original sender, and the body
		// quotes the original under a separator line.
		assertTrue(form, form.contains("value=\"[RE] 질문\""));
		assertTrue(form.contains("name=\"messageBean.to\" size=\"60\" value=\"asker@localhost\""));
		assertTrue(form.contains("--- Original Message ---------------------------------------\n\nline one"));

		browser.postMultipart("/service/mail/message/sendAction.action", new File[0], "messageBean.to", "asker@localhost",
				"messageBean.subject", "[RE] 질문", "messageBean.contentMimeType", "text/html", "messageBean.content", "<b>답</b>");
		assertEquals("[RE] 질문", last(asker).getSubject());
		assertTrue(last(asker).isMimeType("text/html"));
		assertEquals("<b>답</b>", last(asker).getContent());
		assertEquals("replier@localhost", ((InternetAddress) last(asker).getFrom()[0]).getAddress());
	}

	/**
	 * Gives the test message a sender, which reply needs for To and forward shows in its header
	 * line.
	 */
	static MimeMessage from(String address, String subject) throws Exception {
		MimeMessage message = MessageReadTest.plain(subject);
		message.setFrom(address);
		return message;
	}

	@Test
	public void forwardAttachesTheOriginal() throws Exception {
		GreenMailUser forwarder = server.mailUser("forwarder", "secret");
		server.mailUser("forwardee", "secret");
		forwarder.deliver(MessageReadTest.save(from("asker@localhost", "원본 편지")));
		Browser browser = server.login("forwarder", "secret");
		String form = browser.get("/service/mail/message/forwardForm.action?messageBean.folderName=INBOX&messageBean.no=1");
		// The forward form posts to forwardAction, leaves To empty, and carries forward=true and
		// the message number as hidden fields.
		assertTrue(form, form.contains("value=\"[FW] 원본 편지\"") && form.contains("forwardAction.action"));
		assertTrue(form.contains("name=\"messageBean.to\" size=\"60\" value=\"\""));
		assertTrue(form.contains("name=\"messageBean.forward\" value=\"true\"") && form.contains("name=\"messageBean.no\" value=\"1\""));

		// The hidden fields are posted back so the action can reload INBOX message 1 and attach
		// it.
		browser.postMultipart("/service/mail/message/forwardAction.action", new File[0], "messageBean.forward", "true",
				"messageBean.folderName", "INBOX", "messageBean.no", "1", "messageBean.to", "forwardee@localhost",
				"messageBean.subject", "[FW] 원본 편지", "messageBean.contentMimeType", "text/plain", "messageBean.content", "읽어 보세요");
		Browser forwardee = server.login("forwardee", "secret");
		// Checked through the forwardee's view page: the new text sits in the content div, and the
		// original is shown with its subject, its sender and <br/> line breaks.
		String view = forwardee.get("/service/mail/message/view.action?messageBean.folderName=INBOX&messageBean.no=1");
		assertTrue(view, view.contains("<div class=\"content\">읽어 보세요</div>"));
		assertTrue(view.contains("전달된 편지: 원본 편지 (asker@localhost)") && view.contains("line one<br/>"));
	}

	@Test
	public void sendFormNeedsTheMailServer() throws Exception {
		// The mailbox password differs from the web login password, so the mail server login fails
		// and the form shows both errors instead of the fields.
		server.mailUser("locked", "other");
		String page = server.login("locked", "secret").get("/service/mail/message/sendForm.action");
		assertTrue(page, page.contains("기본 수신 계정의 메일 서버에 접속할 수 없습니다."));
		assertTrue(page.contains("메일 서버 로그인에 실패했습니다."));
	}

	@Test
	public void sendingRules() throws Exception {
		// Plain and HTML bodies come back as single parts with the charset on the content type and
		// the text unchanged.
		BodyPart plain = JavaMailUtil.getContentBodyPart("a < b", "text/plain", "UTF-8");
		assertEquals("text/plain; charset=UTF-8", plain.getContentType());
		assertEquals("a < b", plain.getContent());
		BodyPart html = JavaMailUtil.getContentBodyPart("<b>b</b>", "text/html", "UTF-8");
		assertEquals("text/html; charset=UTF-8", html.getContentType());
		assertEquals("<b>b</b>", html.getContent());
		BodyPart alternative = JavaMailUtil.getContentBodyPart("a < b", "multipart/alternative", "UTF-8");
		assertTrue(alternative.isMimeType("multipart/alternative"));
		MimeMultipart both = (MimeMultipart) alternative.getContent();
		assertEquals("a < b", both.getBodyPart(0).getContent());
		// Only the HTML alternative escapes markup: "<" becomes "&lt;", while the plain part keeps
		// it.
		assertEquals("a &lt; b", both.getBodyPart(1).getContent());

		Properties props = new Properties();
		// Each call writes keys that include the protocol name, so the IMAP and SMTP settings sit
		// side by side in one Properties object.
		JavaMailUtil.setPropertiesForSsl(props, "imap", "993");
		JavaMailUtil.setPropertiesForSsl(props, "smtp", "465");
		assertEquals("javax.net.ssl.SSLSocketFactory", props.get("mail.imap.socketFactory.class"));
		assertEquals("993", props.get("mail.imap.port"));
		assertEquals("false", props.get("mail.smtp.socketFactory.fallback"));
		assertEquals("465", props.get("mail.smtp.socketFactory.port"));

		// the From address is the default account's id at its own address domain
		GreenMailUser rcpt = server.mailUser("fromrcpt", "secret");
		server.mailUser("alias", "secret");
		Browser browser = server.login("fromrule", "secret");
		// Registers the alias mailbox as a receive account of the fromrule login.
		browser.post("/service/mail/acc/recvInsertAction.action", AccountTest.account("mine", "alias", "secret", "imap", TestServer.IMAP, true));
		browser.postMultipart("/service/mail/message/sendAction.action", new File[0], "messageBean.to", "fromrcpt@localhost",
				"messageBean.subject", "from", "messageBean.contentMimeType", "text/plain", "messageBean.content", "x");
		InternetAddress from = (InternetAddress) last(rcpt).getFrom()[0];
		// The sender is alias@localhost, not the web login's own name.
		assertEquals("alias@localhost", from.getAddress());
	}
}
