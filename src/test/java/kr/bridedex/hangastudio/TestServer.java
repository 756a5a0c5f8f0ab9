/*
 * Builds the shared environment once, on the first get call, in a fixed order. It creates the
 * database if it is missing and runs each schema statement. It then points the mail port config
 * rows at GreenMail's ports, starts GreenMail, and finally starts Tomcat on a free port. After
 * that, tests use sql for direct row changes, mailUser for mailboxes, bean for Spring beans from
 * the webapp's context, and login for a signed-in Browser.
 */
package kr.bridedex.hangastudio;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.servlet.ServletContext;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.springframework.web.context.support.WebApplicationContextUtils;

import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * The webapp as it runs: a fresh test database loaded from src/main/sql/schema.sql, GreenMail on
 * test ports (the config rows are pointed at them), and embedded Tomcat on src/main/webapp.
 * Started once for all test classes.
 */
public final class TestServer {

	/**
	 * These fixed ports are written into the config rows and the test accounts before any mail
	 * server starts, so they must match the GreenMail setup below.
	 */
	public static final int SMTP = 13025, IMAP = 13143, POP3 = 13110;

	private static TestServer instance;

	public final GreenMail greenMail;
	public final ServletContext servletContext;
	public final String baseUrl;
	private final String jdbcUrl = System.getProperty("jdbc.url", "jdbc:mariadb://127.0.0.1:3306/hangastudio_test");

	/**
	 * Synchronized lazy start, so every test class gets the same instance instead of binding the
	 * ports and starting Tomcat twice.
	 */
	public static synchronized TestServer get() throws Exception {
		if (instance == null) instance = new TestServer();
		return instance;
	}

	private TestServer() throws Exception {
		String serverUrl = jdbcUrl.substring(0, jdbcUrl.lastIndexOf('/') + 1);
		String database = jdbcUrl.substring(jdbcUrl.lastIndexOf('/') + 1);
		try (Connection con = DriverManager.getConnection(serverUrl, "root", "")) {
			con.createStatement().execute("CREATE DATABASE IF NOT EXISTS " + database + " CHARACTER SET utf8mb4");
		}
		String schema = new String(Files.readAllBytes(Paths.get("src/main/sql/schema.sql")), StandardCharsets.UTF_8);
		// Removes whole-line -- comments and then splits on every semicolon, so each statement in
		// schema.sql must end with one and hold none inside. Blank pieces, such as the tail after
		// the last semicolon, are skipped.
		for (String sql : schema.replaceAll("(?m)^--.*$", "").split(";")) {
			if (!sql.trim().isEmpty()) sql(sql);
		}
		sql("UPDATE config SET value = '" + SMTP + "' WHERE config_code = 'MLSMPRT'");
		sql("UPDATE config SET value = '" + IMAP + "' WHERE config_code = 'MLRVPRT'");

		greenMail = new GreenMail(new ServerSetup[] { new ServerSetup(SMTP, "127.0.0.1", "smtp"),
				new ServerSetup(IMAP, "127.0.0.1", "imap"), new ServerSetup(POP3, "127.0.0.1", "pop3") });
		greenMail.start();

		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
		// Port 0 lets the operating system pick a free port. getConnector creates the default
		// connector, so its real port can be read back after start.
		tomcat.setPort(0);
		tomcat.getConnector();
		Context context = tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
		tomcat.start();
		servletContext = context.getServletContext();
		baseUrl = "http://127.0.0.1:" + tomcat.getConnector().getLocalPort();
	}

	/**
	 * Opens a fresh connection for each statement and returns the update count.
	 */
	public int sql(String sql) throws Exception {
		try (Connection con = DriverManager.getConnection(jdbcUrl, "root", ""); Statement st = con.createStatement()) {
			return st.executeUpdate(sql);
		}
	}

	/** A mail server user login@localhost with the folders Sent and Trash. */
	public GreenMailUser mailUser(String login, String password) throws Exception {
		// Sent and Trash exist because the test accounts name them as outbox and trash folders.
		GreenMailUser user = greenMail.setUser(login + "@localhost", login, password);
		for (String folder : new String[] { "Sent", "Trash" }) {
			greenMail.getManagers().getImapHostManager().createMailbox(user, folder);
		}
		return user;
	}

	@SuppressWarnings("unchecked")
	public <T> T bean(String name) {
		return (T) WebApplicationContextUtils.getWebApplicationContext(servletContext).getBean(name);
	}

	/** A signed-up and logged-in user of the webapp. */
	public Browser login(String userId, String password) throws Exception {
		// The sign-up response is not checked; the returned browser relies on the session cookie
		// from the login post.
		Browser browser = new Browser(baseUrl);
		browser.post("/service/user/insertAction.action", "userBean.userId", userId, "userBean.password", password);
		browser.post("/service/user/loginAction.action", "userBean.userId", userId, "userBean.password", password);
		return browser;
	}
}
