/*
 * Declares a single boolean-returning preparation hook that may throw any exception.
 */
package kr.bridedex.hangastudio.core.type;

public interface ExecutePreparable {
    public boolean executePrepare() throws Exception;

}
