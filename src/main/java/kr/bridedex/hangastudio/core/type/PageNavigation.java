/*
 * Declares read-only paging values, each returned as an Integer that may be null.
 */
package kr.bridedex.hangastudio.core.type;

public interface PageNavigation {
    public Integer getPageScale();
    public Integer getItemCntPerPage();
    public Integer getCurrPageNo();
    public Integer getItemTotalCnt();

}
