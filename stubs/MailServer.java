/*
 * Local mail server stand-in (GreenMail) for trying hangastudio on one machine.
 * It is not part of the webapp. Run it in Java's source-file mode:
 *
 *   java -cp target/stubs/greenmail-standalone-1.6.15.jar stubs/MailServer.java alice:secret bob:secret
 *
 * It listens on 127.0.0.1 (SMTP 3025, IMAP 3143, POP3 3110), creates each login:password user with
 * the address login@localhost (the domain of the seeded config MLRVAHS) and the folders INBOX, Sent
 * and Trash, subscribed, and runs until stopped. Mail is kept in memory only.
 */
import com.icegreen.greenmail.imap.ImapHostManager;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

public class MailServer {

	static final String DOMAIN = "localhost";

	public static void main(String[] args) throws Exception {
		GreenMail greenMail = new GreenMail(new ServerSetup[] {
				new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP),
				new ServerSetup(3143, "127.0.0.1", ServerSetup.PROTOCOL_IMAP),
				new ServerSetup(3110, "127.0.0.1", ServerSetup.PROTOCOL_POP3) });
		greenMail.start();

		ImapHostManager imap = greenMail.getManagers().getImapHostManager();
		for (String arg : args) {
			String[] loginPassword = arg.split(":", 2);
			GreenMailUser user = greenMail.setUser(loginPassword[0] + "@" + DOMAIN, loginPassword[0], loginPassword[1]);
			for (String folder : new String[] { "Sent", "Trash" }) {
				imap.createMailbox(user, folder);
			}
			for (String folder : new String[] { "INBOX", "Sent", "Trash" }) {
				imap.subscribe(user, folder);
			}
			System.out.println("user " + user.getLogin() + " <" + user.getEmail() + ">");
		}
		System.out.println("mail server on 127.0.0.1: SMTP 3025, IMAP 3143, POP3 3110");
		Runtime.getRuntime().addShutdownHook(new Thread(greenMail::stop));
		Thread.currentThread().join();
	}
}
