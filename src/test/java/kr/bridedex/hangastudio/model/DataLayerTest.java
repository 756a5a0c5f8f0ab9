/*
 * Checks the common-code and config services against the database TestServer prepared, calling
 * Spring beans directly instead of going through HTTP. Tests either make their own rows or read
 * seeded ones. Service failures are checked through expect by the resource key in BizException's
 * message; AccountTest imports that helper too.
 */
package kr.bridedex.hangastudio.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.util.List;

import kr.bridedex.hangastudio.TestServer;
import kr.bridedex.hangastudio.core.cache.CacheMap;
import kr.bridedex.hangastudio.core.exception.BizException;
import kr.bridedex.hangastudio.model.commcode.CommCodeBean;
import kr.bridedex.hangastudio.model.commcode.CommCodeCacheMap;
import kr.bridedex.hangastudio.model.commcode.CommCodeGroupBean;
import kr.bridedex.hangastudio.model.commcode.CommCodeService;
import kr.bridedex.hangastudio.model.config.ConfigBean;
import kr.bridedex.hangastudio.model.config.ConfigCacheMap;
import kr.bridedex.hangastudio.model.config.ConfigService;

import org.junit.BeforeClass;
import org.junit.Test;

public class DataLayerTest {

	private static TestServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = TestServer.get();
	}

	@Test
	public void startupLoadsCommonCodeCache() throws Exception {
		// no servlet context here: the value can only come from the cache that HgInitializer loaded
		assertEquals("우편", CommCodeCacheMap.getCommCodeValue("CNF", "ML"));
		assertEquals("pop3", CommCodeCacheMap.getCommCodeValue("MLPTC", "POP3"));
	}

	@Test
	public void commonCodeGroupAndCodeRoundTrip() throws Exception {
		CommCodeService service = server.bean("commCodeService");
		CommCodeGroupBean group = new CommCodeGroupBean();
		group.setCommGroupCode("TST");
		group.setName("시험");
		service.insertCommCodeGroup(group);
		CommCodeBean code = new CommCodeBean();
		code.setCommGroupCode("TST");
		code.setCommCode("A");
		code.setValue("에이");
		code.setSortOrder("1");
		service.insertCommCode(code);

		assertEquals("시험", service.getCommCodeGroup(group).getName());
		assertEquals("에이", service.getCommCode(code).getValue());
		assertEquals(1, service.getCommCodeList(code).size());
		CommCodeGroupBean listed = find(service.getCommCodeGroupList(null, true), "TST");
		assertEquals("A", listed.getCommCodeList().get(0).getCommCode());
		// Passing false leaves each group's code list null, while true fills it.
		assertEquals(null, find(service.getCommCodeGroupList(null, false), "TST").getCommCodeList());

		group.setName("바뀐 이름");
		service.updateCommCodeGroup(group);
		code.setValue("비");
		service.updateCommCode(code);
		assertEquals("바뀐 이름", service.getCommCodeGroup(group).getName());
		assertEquals("비", service.getCommCode(code).getValue());

		service.deleteCommCode(code);
		service.deleteCommCodeGroup(group);
		// After both deletes, each lookup raises error.get.notFound instead of returning null.
		expect("error.get.notFound", () -> service.getCommCodeGroup(group));
		expect("error.get.notFound", () -> service.getCommCode(code));
	}

	@Test
	public void missingRowsAreRefused() throws Exception {
		CommCodeService service = server.bean("commCodeService");
		CommCodeGroupBean group = new CommCodeGroupBean();
		group.setCommGroupCode("NONE");
		CommCodeBean code = new CommCodeBean();
		code.setCommGroupCode("NONE");
		code.setCommCode("X");
		// Updating or deleting a row that does not exist raises a BizException keyed by which
		// operation matched zero rows.
		expect("error.update.zero", () -> service.updateCommCodeGroup(group));
		expect("error.delete.zero", () -> service.deleteCommCodeGroup(group));
		expect("error.update.zero", () -> service.updateCommCode(code));
		expect("error.delete.zero", () -> service.deleteCommCode(code));
	}

	@Test
	public void configRowsAndCache() throws Exception {
		ConfigService service = server.bean("configService");
		List<ConfigBean> configList = service.getConfigList(null);
		// The expected 16 must match the number of config rows that schema.sql inserts.
		assertEquals(16, configList.size());
		ConfigBean one = new ConfigBean();
		one.setConfigCode("MLFLTRB");
		assertEquals("Trash", service.getConfigList(one).get(0).getValue());

		// These ConfigCacheMap lookups need the servlet context set on CacheMap. It is reset to
		// null in finally so other tests start without it.
		CacheMap.setServletContext(server.servletContext);
		try {
			assertEquals("localhost", ConfigCacheMap.getConfigValue("MLRVHST"));
			assertNotNull(ConfigCacheMap.getConfigValue("MLSMSSP"));
		} finally {
			CacheMap.setServletContext(null);
		}
	}

	/**
	 * Fails with an AssertionError naming the code when the group is absent, rather than returning
	 * null.
	 */
	private static CommCodeGroupBean find(List<CommCodeGroupBean> groups, String groupCode) {
		for (CommCodeGroupBean group : groups) {
			if (groupCode.equals(group.getCommGroupCode())) return group;
		}
		throw new AssertionError(groupCode + " not listed");
	}

	/**
	 * Like Runnable, but allowed to throw checked exceptions, so service calls can be passed as
	 * lambdas.
	 */
	public interface Call {
		void run() throws Exception;
	}

	/** Runs the call and checks that it raised a BizException with that resource key. */
	public static void expect(String key, Call call) throws Exception {
		// A call that returns normally fails the test. A BizException with another key fails on
		// the message, and any other exception propagates and fails the test too.
		try {
			call.run();
			fail("no " + key);
		} catch (BizException e) {
			assertEquals(key, e.getMessage());
		}
	}
}
