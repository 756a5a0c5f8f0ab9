package kr.bridedex.hangastudio.core.taglib;

import java.io.Serializable;
import java.net.URLEncoder;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import kr.bridedex.hangastudio.core.type.PageNavigation;

import org.apache.log4j.Logger;

/**
 * Renders page links from a PageNavigation attribute. With jsName set, links call jsName(page)
 * through onclick. Otherwise the trimmed body is a URL prefix and the page number is appended to
 * it.
 */
public class PageNaviTag extends BodyTagSupport implements Serializable {
	private static Logger logger = Logger.getLogger(PageNaviTag.class);
	
	/** 페이지 내비게이션 링크 문자열 포멧 */
	private static final String LINK_FORMAT = "<a %s %s>%s</a>&nbsp;";
	
	/** 앞 페이지 내비게이션 팩 문자 Default 값 */ 
	private static final String PREV_PACK_TAG = "&lt;&lt;PrevPack"; 
	
	/** 다음 페이지 내비게이션 팩 문자 Default 값 */ 
	private static final String NEXT_PACK_TAG = "NextPack&gt;&gt;";
	
	public static final String REQUEST_SCOPE = "request";
	
	public static final String SESSION_SCOPE = "session"; 

	/**
	 * 	페이지 이동 시 호출할 페이지 처리를 위한 Javascript 함수 이름
	 *  이 값이 지정되면 페이지 이동은 Javascript Function을 통해 이루어 진다
	 *  {jsName}(pageIndex)를 호출하는 형태로 페이지 이동함수가 생성된다.
	 */
	private String jsName = null;
	
	/**
	 * 	Prev Pack Tag
	 *  미지정시 "&lt;&lt;PrevPack"
	 */
	private String prevPackTag = null;
	
	/**
	 * 	Next Pack Tag
	 *  미지정시 "NextPack&gt;&gt;"
	 */
	private String nextPackTag = null;
	
	/**
	 * 	페이지 이동 URL
	 */
	private String url = null;
	
	/**
	 * 	Navi Scope
	 *  페이지 정보가 저장된 Scope
	 *  REQUEST_SCOPE, SESSION_SCOPE 중 한가지를 지정할 수 있으며 Default는 REQUEST_SCOPE이다
	 */
	private String naviScope = REQUEST_SCOPE;
	
	/**
	 * 	Naivi Scope Value
	 *  PageNavigation 객체가 세팅된 Scope Attribute Name을 지정해야 한다.
	 */
	private String naviValue = null;
	
	/**
	 * PageNavigation 객체
	 */
	private PageNavigation pageNavi = null;
	
	/**
	 * CSS Class Name,  .예를 들어 cssClass="no_red"인 경우 페이지 태그 Link에 Class No_red가 설정된다.
	 */
	private String cssClass = null;
	
	/**
	 * 이전 링크 / 다음 링크에 설정되는 Css Class Name
	 * 미지정시 cssClass 가 사용된다.
	 */
	private String cssClassSide = null;
	
	/**
	 * 현재 페이지 번호 외 Page 번호에 설정되는 Css Class Name
	 * 미지정시 cssClass 가 사용된다.
	 */
	private String cssClassPage = null;
	
	/**
	 * 현재 페이지 번호에 설정되는 Css Class Name
	 * 미지정시 cssClass 가 사용된다.
	 */
	private String cssClassOnPage = null;
	
	/**
	 * DisableClass의 CssClass명을 부여, 미지정시 cssClass 가 사용된다.
	 */
	private String cssClassDisable = null;
	
	/**
	 * 패턴 URL 문자열에서 값을 변경시켜야 하는 부분을 치환하기 위한 문자값을 지정한다.
	 * 이 값은 Pattern:AttributeName[:WebScope] 형태로 구성되며 ';'로 구분하여 여러개를 지정할 수 있다.
	 * url 문자열에서 'Pattern'에 해당하는 부분을 'AttributeName' Attribute 값(URL 인코딩)으로 치환한다.
	 * 'WebScope'는 생략할 수 있으며, 생략시 REQUEST_SCOPE으로 적용된다.
	 * 
	 * 예) replaceUrl="\{currPageNo\}:PageNo"
	 *     , url="/sample/getSampleList5.do?currPage={currPageNo}&pageNo="  
	 *     으로 지정하게 되면 {currPageNo} 부분이 WebScope(Request)의 PageNo 값으로 치환된다.
	 */
	private String replaceUrl = null; 
	
	/**
	 * the replaceUrl value encoding
	 */
	private String encoding = null;
	
	/**
	 * 변수들을 초기화한다.
	 */
	private void initProperty() {
		jsName = null;
		url = null;
		naviScope = REQUEST_SCOPE;
		naviValue = null;
		pageNavi = null;
		cssClass = null;
		cssClassSide = null;
		cssClassPage = null;
		cssClassOnPage = null;
		cssClassDisable = null;		
		prevPackTag = null;
		nextPackTag = null;
		replaceUrl = null;
		encoding = null;
	}
	
	/**
	 * 문자열의 Null 여부 또는 Empty 여부를 반환한다.(null이거나 공백이면 true, 아니면 false 반환)
	 * @param str		검사대상 문자열
	 * @return			Null 또는 Empty 문자열여부
	 */
	private boolean isEmpty(String str) {
		// Whitespace-only counts as empty, so jsName=" " selects URL mode.
		return ((str == null) || str.trim().equals("")) ? true : false;
	}
	
	/**
	 * 지정된 Servlet Context의 변수값을 return한다.
	 * @param scope			WebScope(request or session)
	 * @param name			Attribute Name
	 * @return				Object
	 */
	private Object getContextAttribute(String scope, String name) {
		Object result = null;
		// Any scope other than "request" or "session" yields null. Scopes from replaceUrl are not
		// validated, so an unknown one replaces its pattern with an empty string.
		if(scope.equals(REQUEST_SCOPE))
			result = pageContext.getRequest().getAttribute(name);
		else if(scope.equals(SESSION_SCOPE))
			result = pageContext.getSession().getAttribute(name);			
		return result;
	}
	
	/**
	 * PageNavigation Object를 취득한다.
	 */
	private void setPageNavi() throws JspException {
		// Runs after validation, so scope and name are already checked. An attribute of another
		// type throws ClassCastException here.
		this.pageNavi = (PageNavigation) getContextAttribute(naviScope, naviValue);
		if(this.pageNavi == null) {
			throw new JspException("naviScope에 지정된 위치에서 naviValue Attribute를 찾을수 없습니다. Scope :" + naviScope);
		}
	}
	
	
	/**
	 * 멤버변수의 파라미터 검증을 한다.
	 */	
	private void validationParameter() throws JspException {		
		boolean valid = false;
		String msg = null;
		
		// Rules are checked in order and only the first failing one is reported.
		if(isEmpty(url) && isEmpty(jsName))
			msg = "url(Body에 정의) 또는 jsName중 하나는 반드시 정의해 주셔야 합니다.";		
		else if(isEmpty(naviScope)
				|| !(naviScope.equals(REQUEST_SCOPE) || naviScope.equals(SESSION_SCOPE)))
			msg = "naviScope는 \"request\"또는 \"session\"중 하나여야합니다";
		else if(isEmpty(naviValue))
			msg = "naviValue를 지정하셔야 합니다.";			
		else 
			valid = true;
		
		if(!valid)
			throw new JspException(msg);
	}

	/**
	 * 페이지이동 URL을 치환한다.
	 * @throws Exception
	 */
	private void setUrl() throws Exception {
		if(!isEmpty(replaceUrl)) {
			// Each entry is Pattern:Attribute[:scope]. Entries with fewer than two parts are
			// skipped, and parts past the third are ignored.
			String[] replaceArray = replaceUrl.split("[;]");
			for(String setStr : replaceArray) {
				String[] setArray = setStr.split("[:]");
				if(setArray.length >= 2){
					String scope = REQUEST_SCOPE;
					if(setArray.length > 2) {
						scope = setArray[2];
					}
					Object attributeObj = getContextAttribute(scope, setArray[1]);
					// The pattern is a regular expression, so literal braces must be escaped as in
					// the field example. A missing attribute becomes an empty string.
					url = url.replaceAll(setArray[0], URLEncoder.encode(attributeObj == null ? "" : attributeObj.toString(), getEncoding()));
				}
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see javax.servlet.jsp.tagext.BodyTagSupport#doStartTag()
	 */	
	public int doStartTag() throws JspException {
		try {
			// jsName이 없으면 Body에 정의된 url을 사용하므로 Body를 평가한다.
			if(isEmpty(jsName))
				return EVAL_BODY_BUFFERED;
			else {				
				// Validation must come before setPageNavi so an empty naviValue gets its own
				// message.
				validationParameter();
				setPageNavi();
				pageContext.getOut().write(getPagingHtmlTag());
				return SKIP_BODY;
			}			
		} catch (Exception e) {
			logger.error(e, e);
			throw new JspException(e);
		}	
	}

	/* (non-Javadoc)
	 * @see javax.servlet.jsp.tagext.BodyTagSupport#doEndTag()
	 */
	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}

	/* (non-Javadoc)
	 * @see javax.servlet.jsp.tagext.BodyTagSupport#doAfterBody()
	 */

	public int doAfterBody() throws JspException {
		try {
			// Body text becomes the base URL. It is trimmed because surrounding whitespace would
			// end up in every href.
			url = getBodyContent().getString();
			url = url.trim();
			
			validationParameter();
			// Must run before rendering so every href carries the substituted values.
			setUrl();
			setPageNavi();
			// Written to the enclosing writer because this tag never emits its buffered body.
			getPreviousOut().print(getPagingHtmlTag());
			return BodyTagSupport.SKIP_BODY;

		} catch (Exception e) {
			logger.error(e, e);
			throw new JspException(e);
		}
	}	
	
	/**
	 * CssTag를 생성한다.
	 * @param css
	 * @return
	 */
	private String getCssTag( String css){
		String cssValue = css;
		// An empty specific class falls back to cssClass. If both are empty, no class attribute is
		// written.
		if(isEmpty(css)) {
			cssValue = this.cssClass;
		}
		cssValue = isEmpty(cssValue) ? "" : "class=\"" + cssValue + "\"";
		return cssValue;
	}
	
	/**
	 * 앞뒤로 이동링크의 CssTag를 생성한다.
	 * @return
	 */
	private String getCssSide() {
		return getCssTag(cssClassSide);
	}
	
	/**
	 * disable되는 Tag의 CssTag를 생성한다.
	 * @return
	 */
	private String getCssDisable() {
		return getCssTag(cssClassDisable);
	}
	
	/**
	 * 페이지 이동 Class명을 생성한다.
	 * @param page
	 * @return
	 */
	private String getCssPage(int page) {
		String css = cssClassPage;
		// The current page uses cssClassOnPage. Like the other classes, it falls back to cssClass
		// when empty.
		if(page == this.pageNavi.getCurrPageNo()) 
			css = this.cssClassOnPage;
		return getCssTag(css);
	}

	/**
	 * 페이지 Count를 취득한다.
	 * @return
	 */
	private int getPageCount() {
		// Rounds up, e.g. 45 items at 10 per page give 5 pages. Zero items still give one page.
		int pageCount = (int) Math.ceil(this.pageNavi.getItemTotalCnt() / (float) this.pageNavi.getItemCntPerPage());
		pageCount = pageCount >= 1 ? pageCount : 1;
		return pageCount;
	}
	
	/**
	 * 페이지 시작 값(First)를 취득한다.
	 * @return
	 */
	private int getPageStart() {
		// Pages come in packs of pageScale. E.g. current page 13 with scale 10: pack index
		// ceil(1.3)-1 = 1, so the start is 11.
		int pagePackIndex = (int) Math.ceil(this.pageNavi.getCurrPageNo() / (float) this.pageNavi.getPageScale()) - 1;
		return pagePackIndex * this.pageNavi.getPageScale() + 1;
	}
	
	/**
	 * 페이지 끝값(Last)를 취득한다.
	 * @param pageStart
	 * @param pageCount
	 * @return
	 */
	private int getPageEnd(int pageStart, int pageCount) {
		// Clipped to the last page, e.g. start 11, scale 10 and 15 pages give end 15.
		int pageEnd = pageStart + this.pageNavi.getPageScale() - 1; 
		pageEnd = pageEnd <= pageCount ? pageEnd : pageCount;
		return pageEnd;
	}
	
	/**
	 * PrevPack 링크 TAG값
	 * @return
	 */
	private String getPrevPackTag() {
		return isEmpty(this.prevPackTag) ? PREV_PACK_TAG : this.prevPackTag;
	}
	
	/**
	 * NextPack 링크 TAG값
	 * @return
	 */
	private String getNextPackTag() {
		return isEmpty(this.nextPackTag) ? NEXT_PACK_TAG : this.nextPackTag;
	}
	
	/**
	 * href 부분 TAG값
	 * @return
	 */
	private String getHrefAttribute(int page) {
		String hrefAttribute = "";
		if(isEmpty(this.jsName)) 
			hrefAttribute = "href=\"" + url + page + "\"";
		return hrefAttribute;
	}
	
	/**
	 * Tag Attributes Value
	 * @param page
	 * @param css
	 * @return
	 */
	private String getTagAttributes(int page, String css) {
		String tagAttributes = css;
		if(!isEmpty(this.jsName)) {
			// In jsName mode the link has no href; navigation happens only through onclick.
			tagAttributes += " onclick=\"" + this.jsName + "(" + page + ");\"";
		} 
		return tagAttributes;
	}
	
	/**
	 * 이전 페이지 팩 TAG값
	 * @param pageStart
	 * @return
	 */
	private String getPrevTag(int pageStart) {
		String hrefAttribute = "";
		// Without an earlier pack, the label stays but has no href or onclick and gets the disable
		// class.
		String tagAttributes = getCssDisable();
		// Targets the last page of the previous pack, e.g. start 11 gives 10. Start 1 gives 0, so
		// the link is disabled.
		int prevPage = pageStart - 1;
		if(prevPage > 0) {
			hrefAttribute = getHrefAttribute(prevPage);
			tagAttributes = getTagAttributes(prevPage, getCssSide());
		}		
		return String.format(LINK_FORMAT, hrefAttribute, 
				tagAttributes, getPrevPackTag());
	}
	
	/**
	 * 다음 페이지 팩 TAG값
	 * @param pageEnd
	 * @param pageCount
	 * @return
	 */
	private String getNextTag(int pageEnd, int pageCount) {
		String hrefAttribute = "";
		String tagAttributes = getCssDisable();
		// Targets the first page after this pack and is enabled only while it is within pageCount.
		int nextPage = pageEnd + 1;
		if(nextPage <= pageCount) {
			hrefAttribute = getHrefAttribute(nextPage);
			tagAttributes = getTagAttributes(nextPage, getCssSide());					
		}		
		return String.format(LINK_FORMAT, hrefAttribute, 
				tagAttributes, getNextPackTag());
	}
	
	/**
	 * 페이지 이동 html값을 취득한다.
	 * @return
	 * @throws JspException
	 */
	private String getPagingHtmlTag() throws JspException {
		// Output order: previous-pack link, one link per page from pageStart to pageEnd, then
		// next-pack link, each followed by &nbsp;.
		int pageCount = getPageCount();
		StringBuffer sbuf = new StringBuffer();
		int pageStart = getPageStart();
		int pageEnd = getPageEnd(pageStart, pageCount);
		sbuf.append(getPrevTag(pageStart));
		for (int i = pageStart; i <= pageEnd; i++) {
			sbuf.append(String.format(LINK_FORMAT, 
					getHrefAttribute(i), getTagAttributes(i, getCssPage(i)), i));
		}
		sbuf.append(getNextTag(pageEnd, pageCount));
		return sbuf.toString();
	}
	
/* (非 Javadoc)
 * @see javax.servlet.jsp.tagext.BodyTagSupport#release()
 */
	@Override
	public void release() {
		super.release();
		// Fields go back to their defaults so a reused handler does not carry attributes from an
		// earlier use.
		initProperty();
	}
	
	public void setJsName(String jsName) {
		this.jsName = jsName;
	}

	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}

	public void setCssClassOnPage(String cssClassOnPage) {
		this.cssClassOnPage = cssClassOnPage;
	}

	public void setCssClassPage(String cssClassPage) {
		this.cssClassPage = cssClassPage;
	}

	public void setCssClassSide(String cssClassSide) {
		this.cssClassSide = cssClassSide;
	}
	
	public void setCssClassDisable(String cssClassDisable) {
		this.cssClassDisable = cssClassDisable;
	}

	public void setNextPackTag(String nextPackTag) {
		this.nextPackTag = nextPackTag;
	}

	public void setPrevPackTag(String prevPackTag) {
		this.prevPackTag = prevPackTag;
	}

	public void setNaviScope(String naviScope) {
		this.naviScope = naviScope;
	}

	public void setNaviValue(String naviValue) {
		this.naviValue = naviValue;
	}

	public void setReplaceUrl(String replaceUrl) {
		this.replaceUrl = replaceUrl;
	}
	
	public String getEncoding() {
		String enc = this.encoding;
		if(isEmpty(enc)) {
			// Without an explicit encoding, replaceUrl values are URL-encoded with the JVM's
			// file.encoding.
			enc = System.getProperty("file.encoding");
		}
		return enc;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
}
