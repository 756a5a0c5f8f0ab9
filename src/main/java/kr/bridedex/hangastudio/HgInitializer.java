/*
 * Servlet that runs one-time startup work in init(): SSL setup, then a common-code lookup while
 * the servlet context is published to CacheMap for the duration of that call. Any direct GET or
 * POST gets a 403, and a failure in any startup step is logged and rethrown as ServletException.
 */
package kr.bridedex.hangastudio;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import kr.bridedex.hangastudio.core.cache.CacheMap;
import kr.bridedex.hangastudio.core.system.SSLInitializer;
import kr.bridedex.hangastudio.model.commcode.CommCodeCacheMap;

import org.apache.log4j.Logger;

public class HgInitializer extends HttpServlet {

	private static Logger logger = Logger.getLogger(HgInitializer.class);

	@Override
	public void destroy() {
		if (logger.isInfoEnabled()) {
			logger.info("[HG] initialization was destroyed");
		}
	}

	@Override
	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		response.sendError(HttpServletResponse.SC_FORBIDDEN);
	}

	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		response.sendError(HttpServletResponse.SC_FORBIDDEN);
	}

	@Override
    public void init(ServletConfig servletConfig) throws ServletException {
        super.init(servletConfig);

		if (logger.isInfoEnabled()) {
			logger.info("[HG] initialization started");
		}

		try {
			SSLInitializer.init();
			// CacheMap.getSqlMapClient falls back to this static context when Struts has no action
			// context, as during servlet init.
			CacheMap.setServletContext(servletConfig.getServletContext());
			// The returned list is discarded.
			CommCodeCacheMap.getCommCodeList(null);
			// Cleared right after, so the static field does not keep the context once startup
			// ends.
			CacheMap.setServletContext(null);
		} catch (Exception e) {
			logger.error("[HG] initialization failed");
			// Throwing from init tells the container that the servlet failed to initialize.
			throw new ServletException(e);
		}

		if (logger.isInfoEnabled()) {
			logger.info("[HG] initialization successfully");
		}
	}

}
