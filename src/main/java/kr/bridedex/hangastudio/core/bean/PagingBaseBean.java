/*
 * Adds two nullable Integer bounds, a start number and an end number, on top of BaseBean; both
 * stay null until set.
 */
package kr.bridedex.hangastudio.core.bean;

/**
 * 목록의 시작/끝 번호를 가지는 기준 클래스
 */
public class PagingBaseBean extends BaseBean {

	private Integer startNo = null;
	private Integer endNo = null;

	public Integer getStartNo() {
		return startNo;
	}
	public void setStartNo(Integer startNo) {
		this.startNo = startNo;
	}

	public Integer getEndNo() {
		return endNo;
	}
	public void setEndNo(Integer endNo) {
		this.endNo = endNo;
	}
}
