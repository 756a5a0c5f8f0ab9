/*
 * Drives the webapp over HTTP for tests. One client is shared by all calls, so the session cookie
 * set by a login post carries into later gets and posts. Each method prefixes the path with the
 * base URL. Every method except request reads the whole response body as UTF-8 text.
 */
package kr.bridedex.hangastudio;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.client.LaxRedirectStrategy;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/** A browser with its own cookies that follows redirects. */
public class Browser {

	private final String baseUrl;
	/**
	 * LaxRedirectStrategy also follows redirects that answer a POST, so post and postMultipart
	 * return the page the action redirects to, not the redirect itself.
	 */
	private final CloseableHttpClient client = HttpClients.custom().setRedirectStrategy(new LaxRedirectStrategy()).build();

	public Browser(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	/**
	 * Returns the raw response so callers can read headers and bytes; its entity is left unread.
	 */
	public HttpResponse request(String path) throws Exception {
		return client.execute(new HttpGet(baseUrl + path));
	}

	public String get(String path) throws Exception {
		return EntityUtils.toString(request(path).getEntity(), StandardCharsets.UTF_8);
	}

	/** A form post of name, value pairs. */
	public String post(String path, String... nameValues) throws Exception {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// nameValues alternate name and value, so an odd count makes the last name read past the
		// end and throws ArrayIndexOutOfBoundsException. A repeated name such as messageNos is
		// sent as repeated fields.
		for (int i = 0; i < nameValues.length; i += 2) {
			params.add(new BasicNameValuePair(nameValues[i], nameValues[i + 1]));
		}
		HttpPost post = new HttpPost(baseUrl + path);
		post.setEntity(new UrlEncodedFormEntity(params, StandardCharsets.UTF_8));
		return EntityUtils.toString(client.execute(post).getEntity(), StandardCharsets.UTF_8);
	}

	/** A multipart form post of name, value pairs and files (filesBean.files). */
	public String postMultipart(String path, File[] files, String... nameValues) throws Exception {
		MultipartEntityBuilder builder = MultipartEntityBuilder.create().setCharset(StandardCharsets.UTF_8)
				.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
		// Text fields are labelled UTF-8 so Korean values reach the server unchanged in
		// browser-compatible mode.
		ContentType text = ContentType.create("text/plain", StandardCharsets.UTF_8);
		for (int i = 0; i < nameValues.length; i += 2) {
			builder.addTextBody(nameValues[i], nameValues[i + 1], text);
		}
		// Every file goes under the same field name, so the server receives them as one list.
		for (File file : files) {
			builder.addBinaryBody("filesBean.files", file, ContentType.APPLICATION_OCTET_STREAM, file.getName());
		}
		HttpPost post = new HttpPost(baseUrl + path);
		post.setEntity(builder.build());
		return EntityUtils.toString(client.execute(post).getEntity(), StandardCharsets.UTF_8);
	}
}
