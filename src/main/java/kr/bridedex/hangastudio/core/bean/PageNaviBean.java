package kr.bridedex.hangastudio.core.bean;

import java.io.Serializable;

import kr.bridedex.hangastudio.constants.Constants;
import kr.bridedex.hangastudio.core.type.PageNavigation;

/**
 * <p><b>PageNaviBean</b> - 리스트의 페이지 네비게이션 처리</p>
 */
public class PageNaviBean extends BaseBean implements PageNavigation, Serializable {

	/**
	 * 페이지네비게이션 번호 표시 개수
	 */
	private Integer pageScale = Constants.BBS_PAGE_NAVI_SCALE;

	/**
	 * 한 페이지에 표시할 리스트 항목 개수
	 */
	private Integer itemCntPerPage = Constants.BBS_LIST_SCALE;

	/**
	 * 전체 리스트 항목 개수
	 */
	private Integer itemTotalCnt = 0;

	/**
	 * 현재 페이지 번호
	 */
	private Integer currPageNo = 1;

	/**
	 * <p>현재 페이지 번호를 리턴한다.</p>
	 *
	 * @return 현재 페이지 번호
	 */
	public Integer getPageNo() {
		// getPageNo and getCurrPageNo read the same field; setPageNo is its only setter.
		return currPageNo;
	}

	/**
	 * <p>현재 페이지 번호를 설정한다.</p>
	 *
	 * @param currPageNo 현재 페이지 번호
	 */
	public void setPageNo(Integer currPageNo) {
		// No range check: null, zero or a page past the last one is stored as given.
		this.currPageNo = currPageNo;
	}

	/**
	 * <p>현재 페이지 번호를 리턴한다.</p>
	 *
	 * @return 현재 페이지 번호
	 */
	public Integer getCurrPageNo() {
		return currPageNo;
	}

	/**
	 * <p>한 페이지에 표시할 리스트 항목의 개수를 리턴한다.</p>
	 *
	 * @return 한 페이지에 표시할 리스트 항목의 개수
	 */
	public Integer getItemCntPerPage() {
		return itemCntPerPage;
	}

	/**
	 * 한 페이지에 표시할 리스트 항목의 개수를 설정한다.
	 *
	 * @param itemCntPerPage 한 페이지에 표시할 리스트 항목의 개수
	 */
	public void setItemCntPerPage(Integer itemCntPerPage) {
		// Stored as given; zero or null is not rejected here, and the default is 15.
		this.itemCntPerPage = itemCntPerPage;
	}

	/**
	 * <p>전체 리스트 항목의 개수를 리턴한다.</p>
	 *
	 * @return 전체 리스트 항목의 개수
	 */
	public Integer getItemTotalCnt() {
		return itemTotalCnt;
	}

	/**
	 * <p>전체 리스트 항목의 개수를 설정한다.</p>
	 *
	 * @param itemTotalCnt 전체 리스트 항목의 개수
	 */
	public void setItemTotalCnt(Integer itemTotalCnt) {
		this.itemTotalCnt = itemTotalCnt;
	}

	/**
	 * <p>페이지 네비게이션 번호 표시 개수를 리턴한다.</p>
	 *
	 * @return 페이지 네비게이션 번호 표시 개수
	 */
	public Integer getPageScale() {
		return pageScale;
	}

	/**
	 * <p>페이지네비게이션 번호 표시 개수를 설정한다.</p>
	 *
	 * @param pageScale 페이지 네비게이션 번호 표시 개수
	 */
	public void setPageScale(Integer pageScale) {
		// Stored as given; the default is 10 page numbers per navigation block.
		this.pageScale = pageScale;
	}

}
